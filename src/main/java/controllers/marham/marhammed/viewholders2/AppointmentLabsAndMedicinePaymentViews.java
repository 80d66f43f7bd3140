/*
 * Looks up, once at construction, the views of a payment screen and hands each one out through a
 * getter. The screen has a wallet switch and status, hospital, doctor, name and date rows, a
 * next-step button, and progress, scroll and retry layouts. The constructor gives the activity to
 * BaseViews first and then calls the activity's findViewById for each id, so the activity's
 * content view must already be set. An id that the layout lacks leaves its field null. The getters
 * only return the stored references and never look anything up again, so the holder of this object
 * reads and changes the live views through them.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class AppointmentLabsAndMedicinePaymentViews extends BaseViews {

    /**
     * Each field takes the type it is declared with, because the generic findViewById result is
     * cast on assignment; an id that is bound to another widget class throws ClassCastException
     * inside the constructor, not later when the getter is used.
     */
    private BodyText useWalletText, previousAmountText, headingText, hospitalNameText, selectedTxt, selectedTextField, hospitalNameField, dateText, nameField, dateField, doctorNameText,
            doctorNameField, walletAmountStatus;
    private ConstraintLayout goToNextStepButton;

    private SwitchCompat useWalletSwitch;
    private MyImageView backButton;
    /**
     * These are held as plain View, so the lookup accepts any widget class under these ids; only
     * the reference is kept.
     */
    private View lineEight, lineSeven, lineFour, lineTen;
    private RelativeLayout progressBarLayout;
    private ScrollView scrollView;
    private LinearLayout tryAgainLayout;

    public AppointmentLabsAndMedicinePaymentViews(BaseActivity activity){
        // The superclass receives the activity before any lookup runs. None of the lookups below
        // depends on another, so their order can change without effect.
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        useWalletText = activity.findViewById(R.id.use_wallet_text_view);
        previousAmountText = activity.findViewById(R.id.previous_amount);

        goToNextStepButton = activity.findViewById(R.id.goto_next_step_button);
        headingText = activity.findViewById(R.id.heading_textview);
        lineEight = activity.findViewById(R.id.line_eight);
        walletAmountStatus = activity.findViewById(R.id.wallet_amount_status);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        useWalletSwitch = activity.findViewById(R.id.use_wallet_switch);
        dateText = activity.findViewById(R.id.date_textview);
        lineSeven = activity.findViewById(R.id.line_seven);
        selectedTxt = activity.findViewById(R.id.selected_txt_text_view);
        hospitalNameField = activity.findViewById(R.id.hospital_name_field);
        selectedTextField = activity.findViewById(R.id.slected_text_field);
        hospitalNameText = activity.findViewById(R.id.hospital_name_text_view);
        lineFour = activity.findViewById(R.id.line_four);
        nameField = activity.findViewById(R.id.name_field);

        dateField = activity.findViewById(R.id.date_field);
        lineTen = activity.findViewById(R.id.line_ten);
        doctorNameField = activity.findViewById(R.id.doctor_name_field);

        doctorNameText = activity.findViewById(R.id.doctor_name_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        scrollView = activity.findViewById(R.id.scroll_view);
    }

    /**
     * Each getter returns the reference stored by the constructor. It may be null if the layout
     * had no such id, and a view swapped into the layout later is not seen.
     */
    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getDateField() {
        return dateField;
    }

    public BodyText getDateText() {
        return dateText;
    }

    public BodyText getSelectedTextField() {
        return selectedTextField;
    }

    public BodyText getSelectedTxt() {
        return selectedTxt;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public ConstraintLayout getGoToNextStepButton() {
        return goToNextStepButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getHospitalNameField() {
        return hospitalNameField;
    }

    public BodyText getHospitalNameText() {
        return hospitalNameText;
    }

    public View getLineEight() {
        return lineEight;
    }

    public View getLineFour() {
        return lineFour;
    }

    public View getLineSeven() {
        return lineSeven;
    }

    public View getLineTen() {
        return lineTen;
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
