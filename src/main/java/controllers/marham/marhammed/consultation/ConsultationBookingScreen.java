/*
 * Looks up the views of a consultation booking form once, at construction, and hands each one out
 * through a getter. The form has name and phone fields with a country code view and picker, a
 * promo code input with an apply button, progress bar and response message, plus fee, note, date,
 * terms checkbox and continue button. The class adds no behaviour of its own: callers fetch a view
 * and attach listeners or write text themselves. Every field comes from a lookup on the activity,
 * so an instance must be built after the activity's content with these ids is in place.
 */
package controllers.marham.marhammed.consultation;

import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ConsultationBookingScreen extends BaseViews {
    private BodyText consultationDate;
    private BodyText heading;
    /**
     * Fields the user types into; the constructor fixes the text size of the phone and name
     * fields, while the promo field keeps whatever size its layout gives it.
     */
    private BodyEditText phoneNumber, userName,promoCodeInput;
    private BodyText note;
    private CurrencyFormatterBodyText fee;
    private MyImageView backButton;
    private NumberBodyText countryCode;
    private CountryCodePicker countryCodePicker;
    private ConstraintLayout parentLayout;
    private MyButton continueButton,applyPromoButton;
    private BodyText dateInput,responseMessage,agreeText;
    private ProgressBar promoCodeProgressBar;
    private CheckBox agreeCheckBox;


    /**
     * Each lookup runs against the activity passed in, after the superclass constructor, so that
     * activity must already show a layout containing these ids; the order of the lookups
     * themselves carries no meaning.
     */
    public ConsultationBookingScreen(BaseActivity activity) {
        super(activity);

        promoCodeProgressBar=activity.findViewById(R.id.promo_code_progress_bar);
        responseMessage=activity.findViewById(R.id.promo_code_response_message);
        backButton=activity.findViewById(R.id.backBtn);
        promoCodeInput=activity.findViewById(R.id.promo_code_input_field);
        heading=activity.findViewById(R.id.heading_textview);
        consultationDate=activity.findViewById(R.id.consultation_date_text_view);
        phoneNumber=activity.findViewById(R.id.get_phone_number_edittext);
        // Runs after the lookup, so it overrides any size the layout gave the phone field; the
        // name field below is set to the same 12.
        phoneNumber.setTextSize(12f);
        userName=activity.findViewById(R.id.get_user_name_edit_text);
        userName.setTextSize(12f);
        fee=activity.findViewById(R.id.fee_text_view);
        note=activity.findViewById(R.id.note);
        countryCode=activity.findViewById(R.id.country_code_field);
        countryCodePicker=activity.findViewById(R.id.ccp);
        applyPromoButton=activity.findViewById(R.id.apply_promo_code_button);
        dateInput=activity.findViewById(R.id.date_input_field);
        parentLayout=activity.findViewById(R.id.parent_layout);
        continueButton=activity.findViewById(R.id.continue_button);
        agreeCheckBox=activity.findViewById(R.id.agree_with_terms_checkbox);
        agreeText=activity.findViewById(R.id.agree_with_terms_textview);
    }

    /**
     * Every getter returns the reference stored at construction and never queries the activity
     * again, so a screen whose content is replaced needs a new instance.
     */
    public CheckBox getAgreeCheckBox() {
        return agreeCheckBox;
    }

    public BodyText getAgreeText() {
        return agreeText;
    }

    public MyButton getApplyPromoButton() {
        return applyPromoButton;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public BodyText getConsultationDate() {
        return consultationDate;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public NumberBodyText getCountryCode() {
        return countryCode;
    }

    public BodyText getDateInput() {
        return dateInput;
    }

    public CurrencyFormatterBodyText getFee() {
        return fee;
    }

    public BodyEditText getUserName() {
        return userName;
    }

    public BodyEditText getPhoneNumber() {
        return phoneNumber;
    }

    public BodyText getHeading() {
        return heading;
    }

    public BodyText getNote() {
        return note;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyEditText getPromoCodeInput() {
        return promoCodeInput;
    }

    public ProgressBar getPromoCodeProgressBar() {
        return promoCodeProgressBar;
    }

    public BodyText getResponseMessage() {
        return responseMessage;
    }
}
