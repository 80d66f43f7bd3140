/*
 * Holds the controls of a screen for reporting hospital information: three checkboxes for timings,
 * fee and address, a details field, a phone field, a submit button and a back button. The
 * constructor hands the ReportHospitalInfoActivity to BaseViews, then finds each view by id in
 * that activity's layout. The getters expose the views so that calling code can read the checkbox
 * states and the typed text.
 */
package controllers.marham.marhammed.hospital;

import android.widget.CheckBox;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.ReportHospitalInfoActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ReportHospitalInfoHolder extends BaseViews {

    private BodyText headingText;
    private BodyText hospitalName;
    /**
     * The three checkboxes are independent flags. Nothing here links them, so any combination can
     * be checked, including none.
     */
    private CheckBox timingsCheckBox;
    private CheckBox feeCheckBox;
    private CheckBox addressCheckBox;
    private BodyEditText infoEdit;

    private BodyEditText phoneEdit;
    private MyButton submitButton;
    private MyImageView backButton;

    /**
     * Requires this specific activity type rather than any BaseActivity. The lookups only succeed
     * once that activity's content view has been set; before that, each field is null.
     */
    public ReportHospitalInfoHolder(ReportHospitalInfoActivity activity) {
        super(activity);

        headingText = activity.findViewById(R.id.heading_textview);
        hospitalName = activity.findViewById(R.id.hospital_name);
        timingsCheckBox = activity.findViewById(R.id.timingsCheckBox);
        feeCheckBox = activity.findViewById(R.id.feeCheckBox);
        addressCheckBox = activity.findViewById(R.id.addressCheckBox);
        infoEdit = activity.findViewById(R.id.info_edittext);
        phoneEdit = activity.findViewById(R.id.phone_edittext);
        submitButton = activity.findViewById(R.id.button_submit_report);
        backButton = activity.findViewById(R.id.backBtn);
    }

    public CheckBox getAddressCheckBox() {
        return addressCheckBox;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CheckBox getFeeCheckBox() {
        return feeCheckBox;
    }

    public BodyText getHospitalName() {
        return hospitalName;
    }

    public BodyEditText getInfoEdit() {
        return infoEdit;
    }

    public BodyEditText getPhoneEdit() {
        return phoneEdit;
    }

    public MyButton getSubmitButton() {
        return submitButton;
    }

    public CheckBox getTimingsCheckBox() {
        return timingsCheckBox;
    }

    public BodyText getHeadingText() {
        return headingText;
    }
}
