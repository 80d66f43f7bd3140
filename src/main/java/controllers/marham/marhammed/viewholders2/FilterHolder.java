/*
 * Gathers the controls of a filter screen (checkboxes, a fee range spinner, city, area and
 * speciality text views, and clear and apply cards) from the activity and exposes each through a
 * getter. The constructor lets BaseViews take the activity, then binds every view in one pass.
 * After that, nothing here reads or changes a control. Checked states and the spinner selection
 * therefore live only in the widgets, and whoever holds this object reads them there.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class FilterHolder extends BaseViews {

    private MyImageView crossIcon;
    /**
     * Six text views share this one declaration; selectYourAreaField and selectYourAreaText are
     * distinct views bound to different ids.
     */
    private BodyText topSpecialityText,
            specialistDoctorField,
            selectYourCityField,
            selectYourAreaField,
            selectYourAreaText, feeText;
    /**
     * Seven checkboxes, each with its own getter. None of them gets a listener here, so reacting
     * to checked changes is up to the code using the holder.
     */
    private
    CheckBox inClinicCheckbox, maleCheckbox, femaleCheckbox,
            nearbyCheckbox, videoOrCheckbox, availabilityCheckbox, discountCheckbox;
    private Spinner feeRangeSpinner;
    private CardView clearButtonCard, applyButtonCard;
    private ConstraintLayout parentLayout, feeContainer;


    /**
     * Java requires super(...) to come first, so BaseViews is set up before any view here is
     * bound.
     */
    public FilterHolder(BaseActivity activity) {
        super(activity);
        bindViews(activity);
    }


    /**
     * The order of these lookups does not change the result: each field is assigned independently
     * from its own id, and an id missing from the current layout leaves just that field null.
     */
    private void bindViews(BaseActivity activity) {
        crossIcon = activity.findViewById(R.id.cross_icon);

        femaleCheckbox = activity.findViewById(R.id.female_checkbox);
        inClinicCheckbox = activity.findViewById(R.id.in_clinic_checkbox);

        topSpecialityText = activity.findViewById(R.id.top_speciality_text_view);
        applyButtonCard = activity.findViewById(R.id.apply_button_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        selectYourAreaField = activity.findViewById(R.id.select_your_area_field);

        maleCheckbox = activity.findViewById(R.id.male_checkbox);
        clearButtonCard = activity.findViewById(R.id.clear_button_layout);

        selectYourAreaText = activity.findViewById(R.id.select_your_area_text_view);

        feeContainer = activity.findViewById(R.id.fee_container);
        feeText = activity.findViewById(R.id.fee_textview);
        // No adapter is set on the spinner here, so it shows no entries until a user of this
        // holder gives it one.
        feeRangeSpinner = activity.findViewById(R.id.feeRange);
        nearbyCheckbox = activity.findViewById(R.id.nearby_checkbox);
        availabilityCheckbox = activity.findViewById(R.id.availability_checkbox);
        videoOrCheckbox = activity.findViewById(R.id.video_or_checkbox);
        selectYourCityField = activity.findViewById(R.id.select_your_city_field);
        specialistDoctorField = activity.findViewById(R.id.specialist_doctor_field);
        discountCheckbox = activity.findViewById(R.id.discount_checkbox);
    }


    public CardView getApplyButtonCard() {
        return applyButtonCard;
    }

    public CheckBox getVideoOrCheckbox() {
        return videoOrCheckbox;
    }

    public CheckBox getAvailabilityCheckbox() {
        return availabilityCheckbox;
    }


    public CardView getClearButtonCard() {
        return clearButtonCard;
    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public CheckBox getDiscountCheckbox() {
        return discountCheckbox;
    }

    public ConstraintLayout getFeeContainer() {
        return feeContainer;
    }

    public Spinner getFeeRangeSpinner() {
        return feeRangeSpinner;
    }

    public BodyText getFeeText() {
        return feeText;
    }

    public CheckBox getFemaleCheckbox() {
        return femaleCheckbox;
    }

    public CheckBox getInClinicCheckbox() {
        return inClinicCheckbox;
    }

    public CheckBox getMaleCheckbox() {
        return maleCheckbox;
    }

    public CheckBox getNearbyCheckbox() {
        return nearbyCheckbox;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getSelectYourAreaField() {
        return selectYourAreaField;
    }

    public BodyText getSelectYourAreaText() {
        return selectYourAreaText;
    }

    public BodyText getSelectYourCityField() {
        return selectYourCityField;
    }

    public BodyText getSpecialistDoctorField() {
        return specialistDoctorField;
    }

    public BodyText getTopSpecialityText() {
        return topSpecialityText;
    }
}
