/*
 * Collects the views of a form with three edit fields and a done button, found through the given
 * activity at construction, and returns them through getters; it also carries a public date picker
 * field that the constructor leaves unset.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import android.app.DatePickerDialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class GrowthFormHolder extends BaseViews {

    private BodyEditText dobEditText, heightEditText, weightEditText;
    private MyImageView backButton;
    private MyButton doneButton;
    private BodyText vaccinationName,growthHeading;
    private ConstraintLayout parentLayout;
    /**
     * Public and never assigned in this class, so it stays null until other code stores a dialog
     * here; it has no getter, so callers use the field directly.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * Lookups happen once here, after the required super call, so the layout with these ids must
     * already be on the activity.
     */
    public GrowthFormHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        parentLayout=activity.findViewById(R.id.parent_layout);
        vaccinationName = activity.findViewById(R.id.vaccination_name_text_view);
        growthHeading=activity.findViewById(R.id.hows_your_growth_heading_text_view);
        // The edit fields are returned as views only; this class does not read, parse or check
        // their text.
        dobEditText = activity.findViewById(R.id.dob_edit_text);
        heightEditText = activity.findViewById(R.id.height_edit_text);
        weightEditText = activity.findViewById(R.id.weight_edit_text);
        doneButton = activity.findViewById(R.id.done_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getDobEditText() {
        return dobEditText;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public BodyEditText getHeightEditText() {
        return heightEditText;
    }

    public BodyText getGrowthHeading() {
        return growthHeading;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getVaccinationName() {
        return vaccinationName;
    }

    public BodyEditText getWeightEditText() {
        return weightEditText;
    }
}
