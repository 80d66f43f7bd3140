/*
 * Collects the views of a phone-verification screen from one activity into fields and hands them
 * out through getters, so screen logic works with typed references instead of ids. The fields
 * include two separate code inputs, a country code picker and a country code text, a phone-number
 * layout, an email container with its field, and an insurance check box with its container and
 * code field. They also include message and call PIN buttons, a timer text, and login, skip-login
 * and terms texts. Lookups run once in the constructor, so the activity's layout must already hold
 * these ids, and a missing id leaves its getter returning null.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.NumberBodyText;

public class PhoneVerificationViews extends BaseViews {

    private CountryCodePicker countryCodePicker;
    private TextView emailText;
    /**
     * This is a field, not a method. It holds the view with id
     * get_user_number_activity_verfication_code_edittext, is returned by getUserNumberCodeField,
     * and is separate from phoneVerificationCodeField.
     */
    private BodyEditText getUserNumberCodeField;
    private MyButton getUserNumberDoneButton;
    private BodyText phoneVerificationSubheading;
    private BodyEditText phoneVerificationCodeField;
    private BodyText timerText;
    private MyButton msgMePinButton;
    private MyButton callMePinButton;
    /**
     * A NumberBodyText kept apart from countryCodePicker, each with its own id and getter.
     */
    private NumberBodyText countryCodeField;
    private ConstraintLayout insuranceCheckBoxContainer;
    private BodyEditText insuranceCodeField;
    private CheckBox insuranceCheckBox;
    private BodyText loginText;
    private ConstraintLayout phoneNumberLayout;
    private BodyText skipLoginText;
    private TextView termsOfServiceText;
    private ConstraintLayout emailContainer;
    private EditText emailField;

    public PhoneVerificationViews(BaseActivity activity) {
        super(activity);
        emailContainer = activity.findViewById(R.id.international_user_email_container);
        emailField = activity.findViewById(R.id.enter_email_edit_text);
        skipLoginText = activity.findViewById(R.id.skip_login_textview);
        termsOfServiceText = activity.findViewById(R.id.terms_of_service_text);
        phoneNumberLayout = activity.findViewById(R.id.phone_number_field_layout);
        loginText = activity.findViewById(R.id.login_text_view);
        countryCodePicker = activity.findViewById(R.id.ccp);
        emailText = activity.findViewById(R.id.email_text);
        getUserNumberCodeField = activity.findViewById(R.id.get_user_number_activity_verfication_code_edittext);
        getUserNumberDoneButton = activity.findViewById(R.id.get_user_number_activity_done_button);
        phoneVerificationSubheading = activity.findViewById(R.id.phone_number_verification_activity_sub_heading);
        phoneVerificationCodeField = activity.findViewById(R.id.phone_number_verification_activity_verfication_code_edittext);
        timerText = activity.findViewById(R.id.timer_text_view);
        msgMePinButton = activity.findViewById(R.id.msg_me_pin_button);
        callMePinButton = activity.findViewById(R.id.call_me_pin_button);
        countryCodeField = activity.findViewById(R.id.country_code_field);
        insuranceCheckBoxContainer = activity.findViewById(R.id.insurance_check_box_container);
        // The id is enter_14_digit_code_edit_text. This class checks no input length; the number
        // appears only in the id.
        insuranceCodeField = activity.findViewById(R.id.enter_14_digit_code_edit_text);
        insuranceCheckBox = activity.findViewById(R.id.insurance_check_box);
    }

    public MyButton getCallMePinButton() {
        return callMePinButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public BodyEditText getPhoneVerificationCodeField() {
        return phoneVerificationCodeField;
    }

    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public TextView getEmailText() {
        return emailText;
    }

    public ConstraintLayout getEmailContainer() {
        return emailContainer;
    }

    public BodyEditText getInsuranceCodeField() {
        return insuranceCodeField;
    }

    public EditText getEmailField() {
        return emailField;
    }

    public CheckBox getInsuranceCheckBox() {
        return insuranceCheckBox;
    }

    public ConstraintLayout getInsuranceCheckBoxContainer() {
        return insuranceCheckBoxContainer;
    }

    public BodyText getLoginText() {
        return loginText;
    }

    /**
     * Returns phoneVerificationSubheading under a different name, so search for both names when
     * tracing where this text is set.
     */
    public BodyText getCodeSentMessageText() {
        return phoneVerificationSubheading;
    }

    public MyButton getMsgMePinButton() {
        return msgMePinButton;
    }

    /**
     * Has the same name as the field it returns. Inside this class, getUserNumberCodeField without
     * parentheses means the field.
     */
    public BodyEditText getUserNumberCodeField() {
        return getUserNumberCodeField;
    }

    public ConstraintLayout getPhoneNumberLayout() {
        return phoneNumberLayout;
    }

    public BodyText getSkipLoginText() {
        return skipLoginText;
    }

    public TextView getTermsOfServiceText() {
        return termsOfServiceText;
    }

    public BodyText getTimerText() {
        return timerText;
    }

    public MyButton getUserNumberDoneButton() {
        return getUserNumberDoneButton;
    }
}
