/*
 * Shows terms and conditions in a bottom sheet that opens at full screen height. onCreateView
 * inflates the layout, wraps it in TermsViewHolder, creates a TermsAndConditionsPresenter with
 * this sheet as its view and starts fetchTerms. The presenter answers through
 * showTermsAndConditions, which swaps the progress bar for the content and renders the result as
 * HTML. When the dialog is shown, expandSheet stretches the sheet to the display height and
 * expands it, and taps on the continue button and close image go to the RefreshListener given to
 * the constructor.
 */
package controllers.marham.marhammed.bottomsheets3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.bottomsheets.ApiErrorBottomSheet;
import controllers.marham.marhammed.t.friendsAndFamilyViews.FnfTermsView;
import controllers.marham.marhammed.listeners.callbacks.RefreshListener;
import controllers.marham.marhammed.presenters.friendsandfamily.TermsAndConditionsPresenter;
import controllers.marham.marhammed.familymembers.TermsViewHolder;

public class FnfTermsSheet extends ApiErrorBottomSheet implements View.OnClickListener, FnfTermsView {


    /**
     * Null until onCreateView builds it; every presenter callback writes into its views.
     */
    TermsViewHolder termsView;
    TermsAndConditionsPresenter termsPresenter;
    RefreshListener termsListener;

    public FnfTermsSheet(RefreshListener listener) {
        this.termsListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_fnf_terms_and_condition, container, false);
        termsView = new TermsViewHolder(rootView);
        // The presenter holds this sheet as its view, so the holder must exist before fetchTerms
        // starts, because the answer is written into the holder's views.
        termsPresenter = new TermsAndConditionsPresenter(requireContext(), this);
        termsPresenter.fetchTerms();
        setListeners();
        return rootView;
    }

    /**
     * Reads the display height in pixels through the host's window manager; getContext must be an
     * Activity or the cast throws.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = R.style.DialogStyle;
        // Style and theme are set in onCreate so they are in place before the dialog is built in
        // onCreateDialog.
        setStyle(style, theme);
    }

    private void setListeners() {
        termsView.getContinueButton().setOnClickListener(this);
        termsView.getCloseImage().setOnClickListener(this);
    }

    private void showTermsText(String terms) {
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices fall back to the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.termsView.getTermsText().setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.termsView.getTermsText().setText(Html.fromHtml(terms));
        }
    }

    // Stretches the sheet to the screen height and opens it fully
    private void expandSheet(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getScreenHeight();
        if (layoutParams != null) {
            // The height becomes the raw pixel height of the display, for example 2340 on a 1080
            // by 2340 screen, so the sheet can cover the whole display.
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // STATE_EXPANDED opens the sheet at its full height straight away instead of stopping at
        // the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void closeSheet() {
        dismiss();
    }

    @Override
    public void showTermsAndConditions(String result) {
        // Called by the presenter once the terms arrive; the spinner is hidden and the content
        // shown before the text is filled in.
        this.termsView.getProgressBar().setVisibility(View.GONE);
        this.termsView.getLayout().setVisibility(View.VISIBLE);
        showTermsText(result);
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the sheet: continue reports onRetryLoading and the close image
        // reports onRefresh to the listener, and any other id is ignored.
        switch (v.getId()) {
            case R.id.button_terms_and_condition_continue:
                this.termsListener.onRetryLoading();
                break;
            case R.id.image_close_fnf_terms_and_conditions:
                this.termsListener.onRefresh();
                break;
            default:
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The fragment's content is not yet placed in the dialog at this point, so
        // design_bottom_sheet is looked up only once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast relies on the superclass building a BottomSheetDialog.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                expandSheet(bottomSheetDialog);
            }
        });
        return dialog;
    }
}
