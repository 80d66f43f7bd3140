/*
 * Collects the views of a medicines payment screen from the hosting activity in its constructor: a
 * RecyclerView for the item list, subtotal and total amount views, a pay button, progress and
 * retry layouts, a helpline action, a heading and a back button. The class only stores references;
 * callers set the adapter, text, visibility and listeners through the getters. The loading and
 * retry layouts use the same id names as in AppointmentReceiptScreen and PatientReportsScreen, and
 * each resolves against whatever layout its activity shows.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class MedicinesPaymentScreen extends BaseViews {
    private MyImageView backButton;
    /**
     * No adapter or layout manager is set here; the caller must attach both before the list can
     * show any rows.
     */
    private RecyclerView medicinesRecyclerView;
    private BodyText subTotalTextView;
    private ConstraintLayout parentLayout;
    /**
     * A CurrencyFormatterBodyText like the amount views on the receipt screen, so the total's
     * formatting is left to that view type.
     */
    private CurrencyFormatterBodyText totalAmountField;
    /**
     * Here pay_now_button is bound as a MyButton, whereas AppointmentReceiptScreen binds the same
     * id name as a ConstraintLayout; each cast is checked only against the layout its own activity
     * shows.
     */
    private MyButton payNowButton;
    private RelativeLayout progressBarLayout;
    private BodyText headingTextView;
    private LinearLayout tryAgainLayout;
    /**
     * A ConstraintLayout container, so the helpline action takes its click listener on the
     * container.
     */
    private ConstraintLayout callHelplineButton;

    public MedicinesPaymentScreen(BaseActivity act) {
        super(act);
        medicinesRecyclerView= act.findViewById(R.id.medicines_recycler_view);
        subTotalTextView= act.findViewById(R.id.sub_total_text_view);
        parentLayout= act.findViewById(R.id.parent_layout);
        totalAmountField= act.findViewById(R.id.total_amount_field);
        payNowButton= act.findViewById(R.id.pay_now_button);
        progressBarLayout= act.findViewById(R.id.progress_bar_layout);
        backButton= act.findViewById(R.id.backBtn);
        headingTextView= act.findViewById(R.id.heading_textview);
        tryAgainLayout = act.findViewById(R.id.try_again_layout);
        callHelplineButton= act.findViewById(R.id.call_helpline_button);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getCallHelplineButton() {
        return callHelplineButton;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public RecyclerView getMedicinesRecyclerView() {
        return medicinesRecyclerView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public MyButton getPayNowButton() {
        return payNowButton;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getSubTotalTextView() {
        return subTotalTextView;
    }

    public CurrencyFormatterBodyText getTotalAmountField() {
        return totalAmountField;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
