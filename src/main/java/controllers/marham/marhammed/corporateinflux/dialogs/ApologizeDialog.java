/*
 * Shows a transparent, non-cancelable apology popup and reports the user's choice through the
 * DialogActions callback. The model's dialog type decides the wording, the styling and the button
 * labels. onCreate inflates the layout and runs init, which finds the views, makes this dialog
 * their click listener and fills them in. Filling writes the model's main and footer text,
 * restyles each from the text just written, and then sets the accept label for the type. onClick
 * later reads that label back to pick the callback method, so the label text doubles as the
 * dialog's state.
 */
package controllers.marham.marhammed.corporateinflux.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks.dialog.DialogActions;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.model.coporateInfluxManagement.dialogs.CorporateInfluxApologizeDialogModel;
import controllers.marham.marhammed.utils.FontHelper;

public class ApologizeDialog extends Dialog implements View.OnClickListener {
    DialogActions callback;
    Context context;
    CorporateInfluxApologizeDialogModel model;

    private BodyText mainText;
    private BodyText footerText;
    private BodyText cancelButton;
    private BodyText acceptButton;

    public ApologizeDialog(Context context, DialogActions callback, CorporateInfluxApologizeDialogModel model) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.model = model;
    }

    /**
     * Order matters here: views must be found before listeners are bound or text is written. init
     * must also run after setContentView, or findViewById cannot resolve the ids.
     */
    private void init() {
        findViews();
        bindListeners();
        populate();
    }

    private void bindListeners() {
        acceptButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void findViews() {
        mainText = findViewById(R.id.bt_main_text);
        footerText = findViewById(R.id.bt_footer_text);
        cancelButton = findViewById(R.id.bt_cancel);
        acceptButton = findViewById(R.id.bt_accept);
    }

    /**
     * Types 1 and 3 share the notify label, and type 2 gets the book label. Type 8 hides cancel,
     * which leaves a single acknowledge button. Any other type keeps whatever label the layout
     * defines.
     */
    private void updateAcceptText() {
        if (model.getDialogType() == 1 || model.getDialogType() == 3) {
            acceptButton.setText(context.getResources().getString(R.string.yes_notify));
        } else if (model.getDialogType() == 8) {
            acceptButton.setText(context.getString(R.string.okay_got_it));
            cancelButton.setVisibility(View.GONE);
        } else if (model.getDialogType() == 2) {
            acceptButton.setText(context.getResources().getString(R.string.book_now));
        }
    }

    private void updateFooter() {
        footerText.setText(model.getFooterText());
        styleFooter();
    }

    /**
     * Styling reads the footer back from the view, so updateFooter must set the text first. The
     * span starts at a fixed offset of 26 for types 1 and 3, or 32 for type 8, and runs for the
     * model's estimated-time length. For example, a length of 7 gives offsets 26 to 33.
     */
    private void styleFooter() {
        if (model.getDialogType() == 1 || model.getDialogType() == 3) {
            SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(footerText.getText().toString(), 26, 26 + model.getEstimatedTimeLength(), -1, -1, context.getResources().getColor(R.color.black_greyish), context.getResources().getColor(R.color.black), "fonts/open_sans.ttf", "fonts/openSans_bold2.ttf");
            footerText.setText(spannableString);
        } else if (model.getDialogType() == 8) {
            SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(footerText.getText().toString(), 32, 32 + model.getEstimatedTimeLength(), -1, -1, context.getResources().getColor(R.color.black_greyish), context.getResources().getColor(R.color.black), "fonts/open_sans.ttf", "fonts/openSans_bold2.ttf");
            footerText.setText(spannableString);
        } else if (model.getDialogType() == 2) {
            footerText.setTextColor(context.getResources().getColor(R.color.black_greyish));
            footerText.setTypeface(FontHelper.getInstance().getOpenSansSemiboldTypeface(context));
        }
    }

    private void updateMainText() {
        mainText.setText(model.getMainText());
        styleMainText();
    }

    /**
     * Each listed type styles the first 14 characters of the main text with the regular and bold
     * Open Sans fonts and the greyish and black colors.
     */
    private void styleMainText() {
        SpannableString spannableString = null;
        if (model.getDialogType() == 1 || model.getDialogType() == 2 || model.getDialogType() == 3 || model.getDialogType() == 8) {
            spannableString = FontHelper.getInstance().styleTextWithSpans(mainText.getText().toString(), 0, 14, -1, -1, context.getResources().getColor(R.color.black_greyish), context.getResources().getColor(R.color.black), "fonts/open_sans.ttf", "fonts/openSans_bold2.ttf");
        }
        mainText.setText(spannableString);
    }

    private void populate() {
        updateMainText();
        updateFooter();
        updateAcceptText();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_accept) {
            // The accept button's label tells which action it stands for
            if (acceptButton.getText().toString().equals(context.getString(R.string.yes_notify))) {
                callback.onNotifyMeClicked();
            } else if (acceptButton.getText().toString().equals(context.getString(R.string.book_now))) {
                callback.onBookNowClicked();
            } else if (acceptButton.getText().toString().equals(context.getString(R.string.okay_got_it))) {
                callback.onConfirm();
            }
        } else if (view.getId() == R.id.bt_cancel) {
            // Neither branch dismisses the dialog here; both only forward the choice to the
            // callback.
            callback.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after content is added. The transparent window background lets the
        // layout's own shape show. setCancelable(false) stops back presses and outside touches
        // from closing the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.corporate_influx_apologize_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        init();
    }
}
