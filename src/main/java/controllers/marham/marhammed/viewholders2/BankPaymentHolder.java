/*
 * Looks up the payment screen's widgets from the activity's layout once, in the constructor. These
 * cover the bank-transfer account details, the mobile-account and shop payment sections, the fee
 * and instruction texts, the country picker, the progress overlay and the action buttons. Each
 * widget is handed back through a getter so the screen's controller can fill and wire it. Apart
 * from making the copy button bold, nothing here sets text, visibility or listeners. Several
 * getter names describe a role rather than the resource they return, so check each getter's field
 * before swapping views.
 */
package controllers.marham.marhammed.viewholders2;

import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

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

public class BankPaymentHolder extends BaseViews {
    /**
     * Labels and their values are separate views, for example bankNameLabel holds the caption and
     * bankNameField holds the bank name itself.
     */
    private BodyText instructionHeader, headingText, easyPaisaShopText, accountTitleField,
            bankNameLabel, bankNameField, accountNumberLabel, accountTitleLabel, addToWalletText, bankDetailsText, easyPaisaCashText, chooseAnotherText;
    /**
     * Three distinct currency-formatting views, looked up from fee_field, bank_transfer_fee_field
     * and the bank-specific first instruction line.
     */
    private CurrencyFormatterBodyText feeField, meezanInstructionOne, bankTransferFee;
    private NumberBodyText accountNumberField;
    private RelativeLayout progressLayout;
    private CountryCodePicker countryPicker;
    private NumberBodyText countryCodeField;
    private BodyEditText easyPaisaMobileInput;
    private ConstraintLayout easyPaisaOnlineLayout, bankTransferPayButton, payNowButton, helplineButton, shareContainer, easyPaisaShopLayout;
    private MyButton copyButton;
    private MyImageView stepsImage, backButton, evidenceImage;
    private ScrollView scrollView;

    /**
     * The layout must already be attached to the activity, because every field comes from
     * activity.findViewById. copyButton is dereferenced straight away, so a layout without
     * copy_button makes construction throw a NullPointerException.
     */
    public BankPaymentHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        shareContainer = activity.findViewById(R.id.share_button_container);
        meezanInstructionOne = activity.findViewById(R.id.instruction_one_for_meezan_bank);
        easyPaisaOnlineLayout = activity.findViewById(R.id.easy_paisa_layout_for_online_payment);
        evidenceImage = activity.findViewById(R.id.upload_bank_transfer_evidence_image_view);
        bankTransferPayButton = activity.findViewById(R.id.pay_now_button_for_bank_transfer);
        easyPaisaCashText = activity.findViewById(R.id.pay_via_easy_paisa_cash_text_view);
        chooseAnotherText = activity.findViewById(R.id.choose_another_payement_method_text);
        payNowButton = activity.findViewById(R.id.pay_now_button);
        copyButton = activity.findViewById(R.id.copy_button);
        accountTitleField = activity.findViewById(R.id.account_title_field);
        feeField = activity.findViewById(R.id.fee_field);
        stepsImage = activity.findViewById(R.id.steps_image);
        progressLayout = activity.findViewById(R.id.progress_bar_layout);
        countryCodeField = activity.findViewById(R.id.country_code_field);
        bankNameLabel = activity.findViewById(R.id.bank_name_text_view);
        bankNameField = activity.findViewById(R.id.bank_name_field);
        accountNumberField = activity.findViewById(R.id.account_number_field);
        accountTitleLabel = activity.findViewById(R.id.account_title_text_view);
        accountNumberLabel = activity.findViewById(R.id.account_number_text_view);
        // Uses the same ccp id that DoctorHolder and RiderDetailsHolder look up.
        countryPicker = activity.findViewById(R.id.ccp);
        addToWalletText = activity.findViewById(R.id.add_to_wallet_text_view);
        easyPaisaMobileInput = activity.findViewById(R.id.easy_paisa_mobile_account_umber_field);
        instructionHeader = activity.findViewById(R.id.instruction_header_text_view);
        easyPaisaShopLayout = activity.findViewById(R.id.easy_paisa_layout_for_shop_payment);
        bankDetailsText = activity.findViewById(R.id.bank_account_details_text_view);
        bankTransferFee = activity.findViewById(R.id.bank_transfer_fee_field);
        helplineButton = activity.findViewById(R.id.bottom_helpline_button);
        easyPaisaShopText = activity.findViewById(R.id.pay_via_easy_paisa_shop_text_view);
        // This is the only styling done here; every other view keeps the look its layout gives it.
        copyButton.setTypeface(Typeface.DEFAULT_BOLD);

        // Looked up from scroll_view, whereas RiderDetailsHolder uses parent_scroll_view for its
        // scroll container.
        scrollView = activity.findViewById(R.id.scroll_view);
    }

    public ConstraintLayout getBankTransferPayButton() {
        return bankTransferPayButton;
    }

    public BodyText getEasyPaisaCashText() {
        return easyPaisaCashText;
    }

    public BodyText getEasyPaisaShopText() {
        return easyPaisaShopText;
    }

    public RelativeLayout getProgressView() {
        return progressLayout;
    }

    public ScrollView getMainLayout() {
        return scrollView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareContainer;
    }

    public MyImageView getStepsImage() {
        return stepsImage;
    }

    public MyImageView getEvidenceImageView() {
        return evidenceImage;
    }

    public NumberBodyText getAccountNumberText() {
        return accountNumberField;
    }

    public BodyText getAccountNumberLabel() {
        return accountNumberLabel;
    }

    public BodyText getAccountHolderNameText() {
        return accountTitleField;
    }

    public BodyText getAccountHolderNameLabel() {
        return accountTitleLabel;
    }

    public BodyText getAddToWalletText() {
        return addToWalletText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns the bank-account-details caption under a sub-heading name.
     */
    public BodyText getSubHeadingText() {
        return bankDetailsText;
    }

    /**
     * Returns the value view holding the bank name; the caption beside it comes from getTitleText.
     */
    public BodyText getPaymentMethodNameText() {
        return bankNameField;
    }

    /**
     * Returns the bank-name caption, not the screen heading, which getHeadingText returns.
     */
    public BodyText getTitleText() {
        return bankNameLabel;
    }

    public CurrencyFormatterBodyText getBankTransferAmountText() {
        return bankTransferFee;
    }

    public ConstraintLayout getHelplineButton() {
        return helplineButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryPicker;
    }

    public BodyText getChooseAnotherMethodButton() {
        return chooseAnotherText;
    }

    public MyButton getCopyButton() {
        return copyButton;
    }

    public NumberBodyText getCountryCodeText() {
        return countryCodeField;
    }

    /**
     * Returns the mobile-account section for online payment; the number field inside it comes from
     * getPhoneNumberInput.
     */
    public ConstraintLayout getMobileAccountLayout() {
        return easyPaisaOnlineLayout;
    }

    /**
     * Despite the name, returns the shop-payment section layout; the evidence image itself comes
     * from getEvidenceImageView.
     */
    public ConstraintLayout getEvidenceLayout() {
        return easyPaisaShopLayout;
    }

    public BodyEditText getPhoneNumberInput() {
        return easyPaisaMobileInput;
    }

    /**
     * Returns the fee_field amount, which is a separate view from the bank-transfer amount
     * returned by getBankTransferAmountText.
     */
    public CurrencyFormatterBodyText getPayAmountText() {
        return feeField;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getInstructionText() {
        return instructionHeader;
    }

    /**
     * Returns the bank-specific first instruction line, typed as a currency-formatting view.
     */
    public CurrencyFormatterBodyText getTransferInstructionText() {
        return meezanInstructionOne;
    }

    public ConstraintLayout getPayNowButton() {
        return payNowButton;
    }
}
