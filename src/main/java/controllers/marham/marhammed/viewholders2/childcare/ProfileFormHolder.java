/*
 * Gathers the views of a form with four edit fields, a gender radio group, a scroll view and a
 * next button, looked up through the given activity at construction, and returns each through a
 * getter. A public date picker field sits alongside them and is not set here.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import android.app.DatePickerDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ProfileFormHolder extends BaseViews {

    private BodyText headingText;
    private ScrollView scrollView;
    private BodyEditText nameEditText, dobEditText, heightEditText, weightEditText;
    private MyImageView backButton;
    private RadioGroup genderRadioGroup;
    private RadioButton femaleRadioButton;
    private MyButton nextButton;
    /**
     * Not assigned by this class, so it is null until other code sets it; it has no getter and is
     * read and written directly.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * All ten lookups run once here, so the activity's layout must already contain these ids.
     */
    public ProfileFormHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        scrollView = activity.findViewById(R.id.scroll_view);
        nameEditText = activity.findViewById(R.id.name_edit_text);
        dobEditText = activity.findViewById(R.id.dob_edit_text);
        heightEditText = activity.findViewById(R.id.height_edit_text);
        weightEditText = activity.findViewById(R.id.weight_edit_text);
        genderRadioGroup = activity.findViewById(R.id.gender_radio_group);
        // Only this radio button is stored as a field; anything else in the group is reached
        // through getGenderRadioGroup.
        femaleRadioButton = activity.findViewById(R.id.female_radio_button);
        nextButton = activity.findViewById(R.id.next_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getDobEditText() {
        return dobEditText;
    }

    public RadioButton getFemaleRadioButton() {
        return femaleRadioButton;
    }

    public RadioGroup getGenderRadioGroup() {
        return genderRadioGroup;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getHeightEditText() {
        return heightEditText;
    }

    public BodyEditText getNameEditText() {
        return nameEditText;
    }

    public MyButton getNextButton() {
        return nextButton;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public BodyEditText getWeightEditText() {
        return weightEditText;
    }
}
