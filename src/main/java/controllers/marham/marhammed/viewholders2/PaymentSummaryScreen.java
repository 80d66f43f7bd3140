/*
 * Binds the payment-summary screen from the activity in the constructor and hands each view out
 * through a getter. The screen holds a list of tests, two currency-formatting amount fields, a
 * review button, header and help views, and a progress layout. The activity's content view must
 * already be set, since each id is resolved against it and an absent id leaves a null field.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PaymentSummaryScreen extends BaseViews {

    private BodyText appointmentText;
    private RecyclerView allTestsRecyclerView;
    /**
     * Both fields share one declaration and one type; the total and the discounted amount are
     * looked up under separate ids.
     */
    private CurrencyFormatterBodyText totalAmountField,discountedAmount;
    private ConstraintLayout parentLayout;
    private RelativeLayout progressBarLayout;
    private MyButton reviewPaymentButton;
    private MyImageView backButton;
    private BodyText headingText;
    private MyImageView helpButton;


    /**
     * Each lookup casts to the field's declared type on assignment, so a mismatched widget class
     * under an id throws ClassCastException during construction.
     */
    public PaymentSummaryScreen(BaseActivity activity) {
        super(activity);

        appointmentText = activity.findViewById(R.id.your_appointment_text_view);
        allTestsRecyclerView = activity.findViewById(R.id.all_tests_recycler_view);
        totalAmountField = activity.findViewById(R.id.total_amount_field);
        discountedAmount = activity.findViewById(R.id.discounted_amount);
        parentLayout = activity.findViewById(R.id.parent_layout);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        // The id names review of payment and address, but the view is stored and returned as
        // reviewPaymentButton.
        reviewPaymentButton = activity.findViewById(R.id.review_payment_and_address_button);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        helpButton = activity.findViewById(R.id.help_button);

    }

    public RecyclerView getAllTestsRecyclerView() {
        return allTestsRecyclerView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CurrencyFormatterBodyText getDiscountedAmount() {
        return discountedAmount;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getHelpButton() {
        return helpButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public MyButton getReviewPaymentButton() {
        return reviewPaymentButton;
    }

    public CurrencyFormatterBodyText getTotalAmountField() {
        return totalAmountField;
    }

    public BodyText getAppointmentText() {
        return appointmentText;
    }
}
