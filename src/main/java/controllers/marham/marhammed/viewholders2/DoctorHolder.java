/*
 * Binds the doctor booking form from the activity's layout: doctor photo card, name and
 * speciality, patient name and phone inputs with country code, next button and progress overlay.
 * It builds on the promo-code holder, whose constructor runs first. It replaces that parent's fees
 * view with this layout's fees_field only when the app language is not English.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.promocode.PromoCodeViewHolder;

public class DoctorHolder extends PromoCodeViewHolder {
    private BodyText headingText, doctorName, specialityText;
    private BodyEditText phoneInput;
    private CountryCodePicker countryPicker;
    private NumberBodyText countryCodeField;
    private MyImageView doctorImage;
    private MyButton nextButton;
    private RelativeLayout progressLayout;
    private CardView imageCard;
    private BodyEditText patientName;
    private ConstraintLayout parentLayout;
    private MyImageView backButton;

    /**
     * The activity's layout must already be set, because every field is read with findViewById.
     * phoneInput, countryCodeField and patientName are dereferenced immediately and would throw if
     * their ids were missing.
     */
    public DoctorHolder(BaseActivity activity) {
        super(activity);
        headingText = activity.findViewById(R.id.heading_textview);
        doctorImage = activity.findViewById(R.id.doctor_image);
        doctorName = activity.findViewById(R.id.doctor_name);
        specialityText = activity.findViewById(R.id.speciality_name);
        phoneInput = activity.findViewById(R.id.get_phone_number_edittext);
        // Phone input, country code and patient name are all set to the same text size, 12,
        // overriding whatever the layout declares.
        phoneInput.setTextSize(12.0F);
        countryPicker = activity.findViewById(R.id.ccp);
        countryCodeField = activity.findViewById(R.id.country_code_field);
        countryCodeField.setTextSize(12.0F);
        patientName = activity.findViewById(R.id.patient_name_field);
        patientName.setTextSize(12.0F);
        nextButton = activity.findViewById(R.id.next_button);
        backButton = activity.findViewById(R.id.backBtn);
        imageCard = activity.findViewById(R.id.image_card_view);
        progressLayout = activity.findViewById(R.id.progress_bar_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        // In English, feesField keeps whatever the parent constructor gave it; in any other
        // language it is rebound to this layout's fees_field.
        if(!AppUtils.getInstance().isEnglishLanguage(activity)){
            // field inherited from PromoCodeViewHolder
            feesField = activity.findViewById(R.id.fees_field);
        }
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CountryCodePicker getCountryPicker() {
        return countryPicker;
    }

    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public MyImageView getDoctorImage() {
        return doctorImage;
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public BodyEditText getPhoneInput() {
        return phoneInput;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * Returns the card that frames the doctor photo, separate from the image view returned by
     * getDoctorImage.
     */
    public CardView getImageCard() {
        return imageCard;
    }

    public MyButton getNextButton() {
        return nextButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyEditText getPatientName() {
        return patientName;
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    public BodyText getSpecialityText() {
        return specialityText;
    }
}
