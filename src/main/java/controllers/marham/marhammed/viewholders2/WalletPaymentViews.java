/*
 * Holds the views of a wallet payment screen from an activity. These are the back button and
 * heading, a wallet switch with its use-wallet text and status text, a previous amount text,
 * refund policy text, a try-again layout, a progress bar layout, a scroll view, and a next-step
 * control that is a ConstraintLayout. Details come in pairs, a field and a text view each for
 * date, selected item, hospital name and doctor name, plus a single nameField. All are found in
 * the constructor and returned unchanged by getters, so the ids must already be in the activity's
 * view tree, and a missing id yields null.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class WalletPaymentViews extends BaseViews {

    private MyImageView backButton;
    private BodyText useWalletText;
    private BodyText previousAmountText;
    /**
     * Typed as ConstraintLayout, so callers attach click handling to the layout itself.
     */
    private ConstraintLayout gotoNextStepButton;
    private BodyText refundPolicyText;
    private BodyText headingText;
    private BodyText walletAmountStatus;
    private LinearLayout tryAgainLayout;
    /**
     * An AndroidX SwitchCompat whose state is read and set through isChecked and setChecked. This
     * class attaches no listener to it.
     */
    private SwitchCompat useWalletSwitch;
    /**
     * The date, selected, hospital and doctor entries each have two BodyText views with separate
     * ids and getters, one named with field and one with text view. Mixing up the two in a pair
     * writes to the wrong view.
     */
    private BodyText dateTextView;
    private BodyText selectedTextView;
    private BodyText hospitalNameField;
    private BodyText selectedTextField;
    private BodyText hospitalNameTextView;
    /**
     * nameField has no matching text-view partner in this class.
     */
    private BodyText nameField;
    private BodyText dateField;
    private BodyText doctorNameField;
    private BodyText doctorNameTextView;
    private RelativeLayout progressBarLayout;
    /**
     * This is the plain android.widget.ScrollView, so calls such as scrollTo or fullScroll are
     * available without a cast.
     */
    private ScrollView scrollView;

    public WalletPaymentViews(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        useWalletText = activity.findViewById(R.id.use_wallet_text_view);
        previousAmountText = activity.findViewById(R.id.previous_amount);
        gotoNextStepButton = activity.findViewById(R.id.goto_next_step_button);
        refundPolicyText = activity.findViewById(R.id.refund_policy_text_view);
        headingText = activity.findViewById(R.id.heading_textview);
        walletAmountStatus = activity.findViewById(R.id.wallet_amount_status);
        tryAgainLayout =activity.findViewById(R.id.try_again_layout);
        useWalletSwitch = activity.findViewById(R.id.use_wallet_switch);
        dateTextView = activity.findViewById(R.id.date_textview);
        selectedTextView = activity.findViewById(R.id.selected_txt_text_view);
        hospitalNameField = activity.findViewById(R.id.hospital_name_field);
        selectedTextField = activity.findViewById(R.id.slected_text_field);
        hospitalNameTextView = activity.findViewById(R.id.hospital_name_text_view);
        nameField = activity.findViewById(R.id.name_field);
        dateField = activity.findViewById(R.id.date_field);
        doctorNameField = activity.findViewById(R.id.doctor_name_field);
        doctorNameTextView = activity.findViewById(R.id.doctor_name_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        scrollView = activity.findViewById(R.id.scroll_view);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getDateField() {
        return dateField;
    }

    public BodyText getDateTextView() {
        return dateTextView;
    }

    public BodyText getSelectedTextField() {
        return selectedTextField;
    }

    public BodyText getSelectedTextView() {
        return selectedTextView;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorNameTextView() {
        return doctorNameTextView;
    }

    public ConstraintLayout getGotoNextStepButton() {
        return gotoNextStepButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getHospitalNameField() {
        return hospitalNameField;
    }

    public BodyText getHospitalNameTextView() {
        return hospitalNameTextView;
    }

    public BodyText getNameField() {
        return nameField;
    }

    public BodyText getPreviousAmountText() {
        return previousAmountText;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getRefundPolicyText() {
        return refundPolicyText;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    public SwitchCompat getUseWalletSwitch() {
        return useWalletSwitch;
    }

    public BodyText getUseWalletText() {
        return useWalletText;
    }

    public BodyText getWalletAmountStatus() {
        return walletAmountStatus;
    }
}
