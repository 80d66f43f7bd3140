/*
 * Looks up the views of a payment screen in the given activity once, at construction, and hands
 * each one out through a getter. The activity uses these getters to fill in account, fee and
 * instruction text, show or hide layouts and attach click handlers. No field is reassigned after
 * the constructor, so each getter returns the same view object for the life of this holder.
 * Several getter names differ from the ids of the views they return, so trace a getter through the
 * constructor's id before changing which view it exposes.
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

public class BankTransferPaymentViews extends BaseViews {
    private MyImageView backButton;
    private BodyText headingTextView;
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout easyPaisaOnlineLayout;
    private MyImageView uploadEvidenceImageView;
    private ConstraintLayout payNowButtonForBankTransfer;
    private RelativeLayout progressBarLayout;
    private ScrollView scrollView;
    private MyButton copyButton;
    private NumberBodyText countryCodeField;
    private BodyText instructionOneMeezanTextView;
    private BodyText payViaEasyPaisaCashTextView;
    private BodyText chooseAnotherPaymentMethodText;
    private ConstraintLayout payNowButton;
    private BodyText accountTitleField;
    private CurrencyFormatterBodyText feeField;
    private BodyText bankNameTextView;
    private BodyText bankNameField;
    private NumberBodyText accountNumberField;
    private BodyText accountTitleTextView;
    private BodyText accountNumberTextView;
    private CountryCodePicker countryCodePicker;
    private BodyText addToWalletTextView;
    private BodyEditText easyPaisaMobileAccountField;
    private BodyText instructionHeaderTextView;
    private ConstraintLayout easyPaisaShopLayout;
    private BodyText bankAccountDetailsTextView;
    private CurrencyFormatterBodyText bankTransferFeeField;
    private MyImageView stepsImage;
    private ConstraintLayout bottomHelplineButton;
    private BodyText payViaEasyPaisaShopTextView;

    /**
     * The activity must already hold a content view containing every id below, because
     * findViewById returns null for an id it cannot find. The last two statements dereference the
     * mobile-account field and the copy button, so a missing id for either throws a
     * NullPointerException here; other missing ids only show up later as nulls from their getters.
     * Each assignment also casts to the field's declared type, so a view of another class at an id
     * throws ClassCastException.
     */
    public BankTransferPaymentViews(BaseActivity baseActivity) {
        super(baseActivity);
        backButton = baseActivity.findViewById(R.id.backBtn);
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        easyPaisaOnlineLayout = baseActivity.findViewById(R.id.easy_paisa_layout_for_online_payment);
        uploadEvidenceImageView = baseActivity.findViewById(R.id.upload_bank_transfer_evidence_image_view);
        payNowButtonForBankTransfer = baseActivity.findViewById(R.id.pay_now_button_for_bank_transfer);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
        scrollView = baseActivity.findViewById(R.id.scroll_view);
        copyButton = baseActivity.findViewById(R.id.copy_button);
        countryCodeField = baseActivity.findViewById(R.id.country_code_field);
        instructionOneMeezanTextView = baseActivity.findViewById(R.id.instruction_one_for_meezan_bank);
        payViaEasyPaisaCashTextView = baseActivity.findViewById(R.id.pay_via_easy_paisa_cash_text_view);
        chooseAnotherPaymentMethodText = baseActivity.findViewById(R.id.choose_another_payement_method_text);
        payNowButton = baseActivity.findViewById(R.id.pay_now_button);
        accountTitleField = baseActivity.findViewById(R.id.account_title_field);
        feeField = baseActivity.findViewById(R.id.fee_field);
        bankNameTextView = baseActivity.findViewById(R.id.bank_name_text_view);
        bankNameField = baseActivity.findViewById(R.id.bank_name_field);
        accountNumberField = baseActivity.findViewById(R.id.account_number_field);
        accountTitleTextView = baseActivity.findViewById(R.id.account_title_text_view);
        accountNumberTextView = baseActivity.findViewById(R.id.account_number_text_view);
        countryCodePicker = baseActivity.findViewById(R.id.ccp);
        addToWalletTextView = baseActivity.findViewById(R.id.add_to_wallet_text_view);
        easyPaisaMobileAccountField = baseActivity.findViewById(R.id.easy_paisa_mobile_account_umber_field);
        instructionHeaderTextView = baseActivity.findViewById(R.id.instruction_header_text_view);
        easyPaisaShopLayout = baseActivity.findViewById(R.id.easy_paisa_layout_for_shop_payment);
        bankAccountDetailsTextView = baseActivity.findViewById(R.id.bank_account_details_text_view);
        bankTransferFeeField = baseActivity.findViewById(R.id.bank_transfer_fee_field);
        stepsImage = baseActivity.findViewById(R.id.steps_image);
        bottomHelplineButton = baseActivity.findViewById(R.id.bottom_helpline_button);
        payViaEasyPaisaShopTextView = baseActivity.findViewById(R.id.pay_via_easy_paisa_shop_text_view);

        // Runs after the lookup, so this size replaces whatever text size the layout gave the
        // field; changing it in the layout resource alone is overridden here.
        easyPaisaMobileAccountField.setTextSize(11);
        // Applies the platform's default bold typeface to the copy button, again replacing any
        // typeface the layout set.
        copyButton.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Returns the layout found by pay_now_button_for_bank_transfer; getPayNowButton further down
     * returns a different view, found by pay_now_button.
     */
    public ConstraintLayout getBankTransferPayButton() {
        return payNowButtonForBankTransfer;
    }

    public BodyText getPayViaEasyPaisaCashTextView() {
        return payViaEasyPaisaCashTextView;
    }

    public BodyText getPayViaEasyPaisaShopTextView() {
        return payViaEasyPaisaShopTextView;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    /**
     * Returns the ScrollView found by scroll_view; no separate main-layout view is looked up.
     */
    public ScrollView getMainLayout() {
        return scrollView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public MyImageView getStepsImage() {
        return stepsImage;
    }

    public MyImageView getEvidenceImageView() {
        return uploadEvidenceImageView;
    }

    /**
     * The Text getters return the value views found by the account_number_field and
     * account_title_field ids, while the matching Label getters return the views found by the
     * text_view ids.
     */
    public NumberBodyText getAccountNumberText() {
        return accountNumberField;
    }

    public BodyText getAccountNumberLabel() {
        return accountNumberTextView;
    }

    public BodyText getAccountHolderNameText() {
        return accountTitleField;
    }

    public BodyText getAccountHolderLabel() {
        return accountTitleTextView;
    }

    public BodyText getAddToWalletTextView() {
        return addToWalletTextView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getBankAccountDetailsTextView() {
        return bankAccountDetailsTextView;
    }

    /**
     * Returns the view found by bank_name_field, not a separate title view; getBankNameTextView
     * returns the view found by bank_name_text_view.
     */
    public BodyText getPaymentMethodTitle() {
        return bankNameField;
    }

    public BodyText getBankNameTextView() {
        return bankNameTextView;
    }

    public CurrencyFormatterBodyText getBankTransferFeeField() {
        return bankTransferFeeField;
    }

    public ConstraintLayout getHelplineButton() {
        return bottomHelplineButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public BodyText getChooseAnotherMethodText() {
        return chooseAnotherPaymentMethodText;
    }

    public MyButton getCopyButton() {
        return copyButton;
    }

    public NumberBodyText getCountryCodeText() {
        return countryCodeField;
    }

    /**
     * Returns the layout looked up by the online-payment id, and getEvidenceLayout returns the one
     * looked up by the shop-payment id. Neither id refers to a phone number or to evidence, so the
     * upload-evidence image is reached through getEvidenceImageView instead.
     */
    public ConstraintLayout getPhoneNumberLayout() {
        return easyPaisaOnlineLayout;
    }

    public ConstraintLayout getEvidenceLayout() {
        return easyPaisaShopLayout;
    }

    /**
     * Returns the edit field whose text size the constructor set; the country code picker and the
     * country code text are separate views with their own getters.
     */
    public BodyEditText getPhoneNumberEditText() {
        return easyPaisaMobileAccountField;
    }

    /**
     * Returns the view found by fee_field, while getBankTransferFeeField returns the one found by
     * bank_transfer_fee_field; both are currency-formatting text views.
     */
    public CurrencyFormatterBodyText getPayAmountText() {
        return feeField;
    }

    public BodyText getTitleText() {
        return headingTextView;
    }

    public BodyText getStepsTitleText() {
        return instructionHeaderTextView;
    }

    /**
     * Returns the first-instruction view found by its bank-specific id.
     */
    public BodyText getTransferInstructionText() {
        return instructionOneMeezanTextView;
    }

    public ConstraintLayout getPayNowButton() {
        return payNowButton;
    }
}
