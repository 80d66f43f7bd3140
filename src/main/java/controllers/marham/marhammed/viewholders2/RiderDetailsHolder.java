/*
 * Binds the rider-payment form from the activity's layout and exposes each view through a getter.
 * The form has address and phone inputs with a country code, a fee text and its label, heading and
 * instruction texts, a book button, a scroll container and a progress overlay. Lookups and text
 * sizing happen once in the constructor. Filling in values and handling clicks are left to whoever
 * calls the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

public class RiderDetailsHolder extends BaseViews {

    private BodyText riderDetailsText, detailsText,
            addressLabel, phoneLabel, headingText, instructionHeader, payRiderText;
    private CurrencyFormatterBodyText feeField;
    private BodyEditText addressInput, phoneInput;
    private NumberBodyText countryCodeField;
    private CountryCodePicker countryPicker;
    private MyButton bookButton;
    private ScrollView scrollView;
    private MyImageView stepsImage;
    private RelativeLayout progressLayout;
    private MyImageView backButton;

    /**
     * The activity's layout must already be set; phoneInput and countryCodeField are dereferenced
     * immediately and would throw if their ids were missing.
     */
    public RiderDetailsHolder(BaseActivity activity) {
        super(activity);
        headingText = activity.findViewById(R.id.heading_textview);
        stepsImage = activity.findViewById(R.id.steps_image);
        addressLabel = activity.findViewById(R.id.enter_your_address_text_view);
        feeField = activity.findViewById(R.id.fee_field);
        phoneLabel = activity.findViewById(R.id.enter_your_phone_number_text_view);
        instructionHeader = activity.findViewById(R.id.instruction_header_text_view);
        riderDetailsText = activity.findViewById(R.id.enter_details_text_view_for_rider);
        payRiderText = activity.findViewById(R.id.pay_via_rider_text);
        detailsText = activity.findViewById(R.id.enter_details_text_view);
        phoneInput = activity.findViewById(R.id.get_phone_number_edittext);
        // This size of 12 does not last, because the constructor sets the phone field to 11 at its
        // end.
        phoneInput.setTextSize(12.0F);
        countryCodeField = activity.findViewById(R.id.country_code_field);
        countryCodeField.setTextSize(12.0F);
        countryPicker = activity.findViewById(R.id.ccp);
        addressInput = activity.findViewById(R.id.enter_your_address_input_field);
        bookButton = activity.findViewById(R.id.book_rider_button);
        // Looked up from parent_scroll_view, unlike the scroll_view id used by BankPaymentHolder.
        scrollView = activity.findViewById(R.id.parent_scroll_view);
        progressLayout = activity.findViewById(R.id.progress_bar_layout);
        backButton = activity.findViewById(R.id.backBtn);

        // Runs last, so the phone field ends at size 11 while the country code field keeps 12.
        phoneInput.setTextSize(11.0F);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getBookRiderButton() {
        return bookButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryPicker;
    }

    public NumberBodyText getCountryCodeTextView() {
        return countryCodeField;
    }

    public BodyText getRiderDetailsTextView() {
        return riderDetailsText;
    }

    public BodyText getDescriptionTextView() {
        return detailsText;
    }

    public BodyEditText getAddressEditText() {
        return addressInput;
    }

    public BodyText getAddressLabel() {
        return addressLabel;
    }

    public BodyText getNumberLabel() {
        return phoneLabel;
    }

    public CurrencyFormatterBodyText getFeeTextView() {
        return feeField;
    }

    public BodyEditText getPhoneNumberEditText() {
        return phoneInput;
    }

    /**
     * Returns the screen heading view under a title name.
     */
    public BodyText getTitleTextView() {
        return headingText;
    }

    public BodyText getInstructionHeaderTextView() {
        return instructionHeader;
    }

    public ScrollView getContentLayout() {
        return scrollView;
    }

    /**
     * Returns the pay-via-rider text, exposed as the label for the amount from getFeeTextView.
     */
    public BodyText getFeeLabel() {
        return payRiderText;
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    public MyImageView getStepsImage() {
        return stepsImage;
    }
}
