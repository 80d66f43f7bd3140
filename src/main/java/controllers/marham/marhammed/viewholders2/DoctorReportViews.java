/*
 * Binds the views of a doctor report form. These are a heading and a doctor name label, five
 * checkboxes (timings, fee, address, experience, education), info and phone edit texts, a submit
 * button and a back button. BaseViews binds the status views first. Every other view is then
 * looked up once from the activity's content and only read afterwards through getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.CheckBox;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class DoctorReportViews extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private BodyText doctorNameText;
    /**
     * Each checkbox is bound and returned on its own; nothing here groups them or limits how many
     * can be checked.
     */
    private CheckBox timingsCheckBox,feeCheckBox,addressCheckBox,experienceCheckBox,educationCheckBox;
    private BodyEditText infoEditText,phoneEditText;
    private MyButton submitButton;

    /**
     * The generic findViewById casts each result to its field's type. An id bound to a different
     * view class therefore fails here with a ClassCastException, and an id absent from the layout
     * leaves that field null.
     */
    public DoctorReportViews(BaseActivity context) {
        super(context);
        backButton = context.findViewById(R.id.backBtn);
        headingText = context.findViewById(R.id.heading_textview);
        doctorNameText = context.findViewById(R.id.drName);

        timingsCheckBox = context.findViewById(R.id.timingsCheckBox);
        feeCheckBox = context.findViewById(R.id.feeCheckBox);
        addressCheckBox = context.findViewById(R.id.addressCheckBox);
        experienceCheckBox = context.findViewById(R.id.experienceCheckBox);
        educationCheckBox = context.findViewById(R.id.educationCheckBox);

        infoEditText = context.findViewById(R.id.info_edittext);
        phoneEditText = context.findViewById(R.id.phone_edittext);

        submitButton = context.findViewById(R.id.button_submit_report);

        backButton = context.findViewById(R.id.backBtn);


    }

    public CheckBox getAddressCheckBox() {
        return addressCheckBox;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getInfoEditText() {
        return infoEditText;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public CheckBox getEducationCheckBox() {
        return educationCheckBox;
    }

    public CheckBox getExperienceCheckBox() {
        return experienceCheckBox;
    }

    public CheckBox getFeeCheckBox() {
        return feeCheckBox;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getPhoneEditText() {
        return phoneEditText;
    }

    public MyButton getSubmitButton() {
        return submitButton;
    }

    public CheckBox getTimingsCheckBox() {
        return timingsCheckBox;
    }
}
