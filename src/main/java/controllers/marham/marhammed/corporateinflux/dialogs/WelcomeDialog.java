/*
 * Shows a welcome popup with an animated image and a message chosen by member type, closed by its
 * close icon. onCreate inflates the layout, and init then finds the views, binds the close click
 * and binds the message. Binding the message also starts the image load.
 */
package controllers.marham.marhammed.corporateinflux.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.FontHelper;

public class WelcomeDialog extends Dialog implements View.OnClickListener {
    private BodyText messageText;
    private MyImageView gifView;
    private MyImageView closeButton;
    /**
     * Compared against the string "1"; null or any other value selects the premium message.
     */
    private String memberType;

    public WelcomeDialog(Context context, String memberType) {
        super(context);
        this.memberType = memberType;
    }

    private void init(){
        findViews();
        bindListeners();
        bindMessage();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void findViews() {
        messageText = findViewById(R.id.bt_premium_member_message);
        gifView = findViewById(R.id.iv_gif);
        closeButton = findViewById(R.id.iv_close);
    }

    /**
     * Glide decodes the raw resource, crops it to fill the view and ties the request to the
     * dialog's context.
     */
    private void loadGif(){
        Glide.with(getContext())
                .load(R.raw.promo_code_gif)
                .centerCrop()
                .into(gifView);
    }

    /**
     * Type "1" gets the OPD message in plain Open Sans. Any other type gets the premium message,
     * styled with two spans at fixed offsets 75 to 120 and 125 to 142, which depend on that
     * string's layout. The image loads in both cases.
     */
    private void bindMessage() {
        if (memberType != null && memberType.equals("1")){
            messageText.setTypeface(Typeface.createFromAsset(getContext().getAssets(),  "fonts/open_sans.ttf"));
            messageText.setText(getContext().getResources().getString(R.string.welcome_opd_member_body));
        }
        else {
            messageText.setText(getContext().getResources().getString(R.string.welcome_premium_member_body));
            SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(messageText.getText().toString(), 75, 120, 125, 142, getContext().getResources().getColor(R.color.black_greyish), getContext().getResources().getColor(R.color.dark_black), "fonts/open_sans.ttf", "fonts/openSans_bold2.ttf");
            messageText.setText(spannableString);
        }

        loadGif();
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; no listener is told.
        if(v.getId() == R.id.iv_close){
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before content is set. No setCancelable call is made, so a back
        // press can close this dialog too.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.corporate_influx_welcome_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }
}
