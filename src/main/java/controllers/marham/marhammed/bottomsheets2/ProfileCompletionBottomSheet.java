/*
 * Shows a bottom sheet, which cannot be cancelled, congratulating the user on a completed profile
 * and a wallet bonus. onCreateView binds the views, styles the text, plays a GIF once, hooks up
 * the explore button and logs an "opened_profile_completed_screen" event. onViewCreated then
 * blocks dismissal by the back key or by tapping outside. The explore button opens
 * DashboardRevampActivity and closes the sheet.
 */
package controllers.marham.marhammed.bottomsheets2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.CompletionHolder;

import java.util.Objects;

public class ProfileCompletionBottomSheet extends BottomSheetDialogFragment implements View.OnTouchListener, TextWatcher, View.OnClickListener {


    /**
     * Created in initGui; every other step in onCreateView reads it, so initGui runs first.
     */
    private CompletionHolder binding;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Loads the GIF resource into the completion image. onLoadFailed also returns false, so Glide
     * handles a failed load itself.
     */
    private void loadGif(){


            Glide.with(this)
                    .asGif()
                    .load(R.drawable.wallet_white)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            resource.setLoopCount(1); // Only plays once.
                            return false; // Allow the resource to be set on the target.
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.getCompletionGif());

    }

    private void showBonusMessage() {

        // The spans below split this 70-character string at index 16: the primary color covers [0,
        // 16) for "Congratulations!", and gray covers [16, 70), which includes the leading space.
        String text = "Congratulations!" + " You've received a bonus of 200 in your wallet credit.";

        SpannableString spannableString = new SpannableString(text);

        // Apply color span to "Congratulations!"
        int startIndex = 0;
        // Taking the length of the literal keeps the split point tied to the heading text rather
        // than to a fixed number.
        int endIndex = "Congratulations!".length();
        int primaryColor = getResources().getColor(R.color.colorPrimary);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(primaryColor);
        spannableString.setSpan(colorSpan, startIndex, endIndex, 0);

        // Apply color span to the rest of the string
        startIndex = endIndex;
        endIndex = spannableString.length();
        int grayMediumDarkColor = getResources().getColor(R.color.gray_medium_dark);
        colorSpan = new ForegroundColorSpan(grayMediumDarkColor);
        spannableString.setSpan(colorSpan, startIndex, endIndex, 0);

        // Set the styled text to the TextView
        binding.getCongratulations().setText(spannableString);
    }

    private void applyTypeface() {
        // Get the OpenSans Semibold typeface from the assets folder
        Typeface openSansSemibold = Typeface.createFromAsset(requireContext().getAssets(), "fonts/OpenSans_Semibold.ttf");

        // Set the typeface for the completion TextView
        binding.getCompletionText().setTypeface(openSansSemibold);
    }


    private void initGui(View view) {

        binding = new CompletionHolder(view);

        // This HTML text does not last: showBonusMessage, called later in onCreateView, replaces
        // it with the spannable version.
        binding.getCongratulations().setText(Html.fromHtml("<font color=#014E78>Congratulations!</font>You've received a bonus of 200 in your wallet credit."));
    }

    private void initVariables() {
        getContext();


    }








    private void setListeners() {
        binding.getExploreNowButton().setOnClickListener(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pofile_completion_bottom_sheet,container,false);
        initGui(v);
        applyTypeface();
        initVariables();
        showBonusMessage();
        loadGif();
        setListeners();

        Bundle bundle = new Bundle();

        // The event carries an empty bundle.
        AppUtils.getInstance().sendEvent(getContext(), "opened_profile_completed_screen", bundle, 2);
        return v;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // requireNonNull throws if the fragment has no dialog. Making both the dialog and the
        // fragment non-cancelable leaves the explore button's dismiss as the way this code closes
        // the sheet.
        Objects.requireNonNull(dialog).setCancelable(false);
        setCancelable(false);

    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.explore_now_button:{
                // Opens the dashboard from the host activity, then closes the sheet.
                startActivity(new Intent(getActivity(), DashboardRevampActivity.class));
                dismiss();
                break;
            }
        }
    }


}
