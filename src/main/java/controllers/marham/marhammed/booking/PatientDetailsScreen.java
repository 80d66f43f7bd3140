/*
 * Looks up the input views of a patient details form from the activity layout. These are name and
 * phone fields, a male/female radio pair, a weight field, height split into feet and inches
 * fields, and a next-step button. The constructor resolves them all once, and the getters give
 * callers the same references to read input or attach listeners. Nothing here reads, validates or
 * converts the entered values.
 */
package controllers.marham.marhammed.booking;

import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PatientDetailsScreen extends BaseViews {

    private MyImageView backButton;

    private BodyText heading;

    private ConstraintLayout shareButtonContainer;
    private BodyEditText nameEditText;
    private BodyEditText phoneEditText;
    private BodyText genderHeading;
    /**
     * The two radio buttons are held separately. Whether they exclude each other depends on the
     * layout placing them in a common RadioGroup, which this class does not look up.
     */
    private RadioButton maleRadioButton;
    private RadioButton femaleRadioButton;
    private BodyText weightHeading;
    private BodyEditText weightEditText;
    private BodyText heightHeading;
    /**
     * Height comes in two separate fields, feet and inches, and combining them into one figure is
     * left to the caller.
     */
    private BodyEditText heightFeetEditText;
    private BodyEditText heightInchesEditText;
    private ConstraintLayout nextStepButton;

    /**
     * Must run after the activity's content view is set, because findViewById returns null for ids
     * not in the current layout. A view whose class does not match its field type throws
     * ClassCastException on assignment.
     */
    public PatientDetailsScreen(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        heading = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        nameEditText = activity.findViewById(R.id.name_edit_text);
        phoneEditText = activity.findViewById(R.id.phone_number_edit_text);
        genderHeading = activity.findViewById(R.id.gender_heading_text_view);
        maleRadioButton = activity.findViewById(R.id.male_radio_button);
        femaleRadioButton = activity.findViewById(R.id.female_radio_button);
        weightHeading = activity.findViewById(R.id.weight_heading_text_view);
        weightEditText = activity.findViewById(R.id.weight_edit_text);
        heightHeading = activity.findViewById(R.id.height_heading_text_view);
        heightFeetEditText = activity.findViewById(R.id.height_in_feets_edit_text);
        heightInchesEditText = activity.findViewById(R.id.height_in_inches_edit_text);
        nextStepButton = activity.findViewById(R.id.next_step_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RadioButton getFemaleRadioButton() {
        return femaleRadioButton;
    }

    public BodyText getGenderHeading() {
        return genderHeading;
    }

    public BodyText getHeading() {
        return heading;
    }

    public BodyText getHeightHeading() {
        return heightHeading;
    }

    public BodyEditText getHeightFeetEditText() {
        return heightFeetEditText;
    }

    public BodyEditText getHeightInchesEditText() {
        return heightInchesEditText;
    }


    public RadioButton getMaleRadioButton() {
        return maleRadioButton;
    }

    public BodyEditText getNameEditText() {
        return nameEditText;
    }

    public ConstraintLayout getNextStepButton() {
        return nextStepButton;
    }

    public BodyEditText getPhoneEditText() {
        return phoneEditText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyEditText getWeightEditText() {
        return weightEditText;
    }

    public BodyText getWeightHeading() {
        return weightHeading;
    }

}
