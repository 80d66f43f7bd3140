/*
 * Shows a confirmation popup whose message comes from the model and reports back through a
 * ProgressListener. The model's dialog type decides the button styling and the result code.
 * onCreate inflates the layout and runs initAll, which finds the views, binds clicks, sets the
 * message and applies one of four button styles. The accept button turns the type into a progress
 * code passed to onProgress, and the cancel button calls onFinished. Neither click dismisses the
 * dialog here.
 */
package controllers.marham.marhammed.corporateinflux.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.content.res.AppCompatResources;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks.dialog.ProgressListener;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.model.coporateInfluxManagement.dialogs.CorporateInfluxConfirmDialogModel;
import controllers.marham.marhammed.utils.FontHelper;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private final ProgressListener callback;
    private final CorporateInfluxConfirmDialogModel model;

    private BodyText messageText;
    private BodyText acceptButton;
    private BodyText cancelButton;

    public ConfirmDialog(Context context, CorporateInfluxConfirmDialogModel model, ProgressListener callback) {
        super(context);
        this.context = context;
        this.model = model;
        this.callback = callback;
    }

    /**
     * Accept only reports a result code; the listener decides what happens next.
     */
    private void onAcceptClicked() {
        notifyResultType();
    }

    /**
     * Maps the type to a code: 6 or 7 give 1, 5 gives 3, and 4 gives 2. Any other type still gets
     * the call-now style but reports nothing on accept.
     */
    private void notifyResultType() {
        if (model.getDialogType() == 6 || model.getDialogType() == 7) {
            callback.onProgress(1);
        }
        else if (model.getDialogType() == 5) {
            callback.onProgress(3);
        }
        else if (model.getDialogType() == 4) {
            callback.onProgress(2);
        }
    }

    private void initAll() {
        findViews();
        bindListeners();
        applyDialogStyle();
    }

    private void bindListeners() {
        acceptButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void findViews() {
        messageText = findViewById(R.id.bt_message);
        acceptButton = findViewById(R.id.bt_accept);
        cancelButton = findViewById(R.id.bt_cancel);
    }

    private void onCancelClicked() {
        this.callback.onFinished();
    }

    /**
     * Used for type 4 and for any type not matched in applyDialogStyle. It pairs an outlined
     * primary-color "no" button with a filled primary "yes, call now" button, both in semibold.
     */
    private void showCallNowStyle() {
        Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);

        cancelButton.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.bg_blue_corners_4_transparent_background));
        cancelButton.setText(context.getResources().getString(R.string.no));
        cancelButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        cancelButton.setTypeface(typeface);

        acceptButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        acceptButton.setText(context.getResources().getString(R.string.yes_call_now));
        acceptButton.setTypeface(typeface);
    }

    /**
     * Style for type 5: an outlined red keep button beside a red-tinted cancel button, so the
     * cancel choice is the filled one.
     */
    private void showCancelTokenStyle() {
        Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);

        cancelButton.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.bg_red_corners_4_transparent_background));
        cancelButton.setText(context.getResources().getString(R.string.keep_token));
        cancelButton.setTextColor(context.getResources().getColor(R.color.red));
        cancelButton.setTypeface(typeface);

        acceptButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
        acceptButton.setText(context.getResources().getString(R.string.cancel_token));
        acceptButton.setTypeface(typeface);
    }

    /**
     * Style for type 7. It sets the same properties as showOkayOnlyStyle, which type 6 uses, and
     * hides cancel so accept is the only action.
     */
    private void showOkayStyle() {
        cancelButton.setVisibility(View.GONE);

        acceptButton.setText(context.getString(R.string.okay_got_it));
        Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);
        acceptButton.setTypeface(typeface);
        acceptButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        acceptButton.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Runs before any button style, so the message is set for every type.
     */
    private void bindMessage() {
        messageText.setText(model.getMessage());
        messageText.setTextColor(context.getResources().getColor(R.color.black_greyish));
        Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);
        messageText.setTypeface(typeface);
    }

    private void showOkayOnlyStyle() {
        cancelButton.setVisibility(View.GONE);

        acceptButton.setText(context.getString(R.string.okay_got_it));
        Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);
        acceptButton.setTypeface(typeface);
        acceptButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        acceptButton.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Branch order decides the style. Types 5, 6 and 7 are checked by name, and every other value,
     * including 4, falls through to the call-now style.
     */
    private void applyDialogStyle() {
        bindMessage();
        if (model.getDialogType() == 5) {
            showCancelTokenStyle();
        } else if (model.getDialogType() == 6) {
            showOkayOnlyStyle();
        } else if (model.getDialogType() == 7) {
            showOkayStyle();
        }
        else {
            showCallNowStyle();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_accept) {
            onAcceptClicked();
        } else if (v.getId() == R.id.bt_cancel) {
            onCancelClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before content, and views are looked up only after
        // setContentView. Unlike the apology and wait dialogs, this one never calls
        // setCancelable(false). The default therefore lets a back press or outside touch close it
        // without calling either listener method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.corporate_influx_confirm_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initAll();
    }
}
