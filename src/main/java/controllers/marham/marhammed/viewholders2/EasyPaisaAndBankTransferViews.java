/*
 * Binds the views of EasyPaisaAndBankTransferActivity's payment screen, which offers several
 * methods. It covers per-method option layouts with shop and online payment buttons, a mobile
 * number and CNIC input with a country code picker, bank name, title and account number texts with
 * a copy button, and two fee amounts. It also binds instruction headers, a steps image, an
 * evidence upload image, and helpline and share buttons. The constructor accepts only that
 * activity type. BaseViews binds the shared status views first; each remaining view is then looked
 * up once, three get style tweaks, and every getter just returns a bound view.
 */
package controllers.marham.marhammed.viewholders2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.EasyPaisaAndBankTransferActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

public class EasyPaisaAndBankTransferViews extends BaseViews {


    /**
     * Final, so it is assigned exactly once, in the constructor. It is typed as plain View, so
     * central_progress_bar_container may be any view class.
     */
    private final View centralProgressContainer;
    /**
     * Returns progressBarLayout, the progress_bar_layout container, not the central progress
     * container that getProgressView returns.
     */
    public RelativeLayout getStatusLayout() {
        return progressBarLayout;
    }


    /**
     * These fields are assigned only in the constructor and read only through getters. Several
     * getter names do not echo their field, so check what a getter returns before reusing it.
     */
    private RelativeLayout progressBarLayout;
    private MyImageView backButton;
    private MyImageView stepsImage;
    private BodyText instructionOneMeezanText;
    private BodyEditText jazzCashMobileAccountField;
    private BodyEditText cnicNumberField;
    private BodyText accountTitleText;
    private ConstraintLayout payNowBankTransferButton;
    private BodyText bankAccountDetailsText;
    private ConstraintLayout bottomHelplineButton;
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout payNowButton;
    private ConstraintLayout easyPaisaShopPaymentButton;
    private BodyText bankNameField;
    private BodyText shopPaymentButtonText;
    private NumberBodyText accountNumberField;
    private MyButton copyButton;
    private ConstraintLayout easyPaisaLayout;
    private BodyText accountTitleField;
    private ConstraintLayout easyPaisaOnlinePaymentButton;
    private BodyText payViaBankTransferText;
    private ConstraintLayout bankTransferLayout;
    private BodyText bankNameText;
    private BodyText headingText;
    private ScrollView parentScrollView;
    private BodyText payViaEasyPaisaText;
    private BodyText chooseAnotherPaymentMethodText;
    private CurrencyFormatterBodyText feeField;
    private CurrencyFormatterBodyText bankTransferFeeField;
    private BodyText accountNumberText;
    private CountryCodePicker countryCodePicker;
    private NumberBodyText countryCodeField;
    private BodyText payViaJazzCashText;

    /**
     * Returns uploadBankTransferEvidenceImage, bound to upload_bank_transfer_evidence_image_view.
     */
    public MyImageView getEvidenceImageView() {
        return uploadBankTransferEvidenceImage;
    }

    private MyImageView uploadBankTransferEvidenceImage;
    private ConstraintLayout jazzCashLayout;
    private ConstraintLayout jazzLayout;
    private ConstraintLayout rootLayout;

    /**
     * Returns instructionHeaderText, bound to instruction_header_text_view.
     */
    public BodyText getEleventhLabel() {
        return instructionHeaderText;
    }

    private BodyText instructionHeaderText;
    private BodyText instructionHeaderMeezanText;

    /**
     * Returns instructionHeaderMeezanText, a header separate from the one getEleventhLabel
     * returns.
     */
    public BodyText getTwelfthLabel() {
        return instructionHeaderMeezanText;
    }

    private BodyText selectPaymentMethodText;
    private BodyText onlinePaymentButtonText;
    private BodyText payViaJazzText;
    private ConstraintLayout jazzShopPaymentButton;
    private ConstraintLayout jazzOnlinePaymentButton;


    /**
     * super(context) takes the activity as a BaseActivity. The generic findViewById casts each
     * lookup to its field's type, so a view of another class at an id throws ClassCastException,
     * and an id missing from the layout leaves its field null.
     */
    public EasyPaisaAndBankTransferViews(EasyPaisaAndBankTransferActivity context)
    {
        super(context);

        centralProgressContainer = context.findViewById(R.id.central_progress_bar_container);

        progressBarLayout = context.findViewById(R.id.progress_bar_layout);

        backButton = context.findViewById(R.id.backBtn);

        stepsImage = context.findViewById(R.id.steps_image);

        instructionOneMeezanText = context.findViewById(R.id.instruction_one_for_meezan_bank);

        jazzCashMobileAccountField = context.findViewById(R.id.jazz_cash_mobile_account_umber_field);

        cnicNumberField = context.findViewById(R.id.cnic_number_field);

        accountTitleText = context.findViewById(R.id.account_title_text_view);

        payNowBankTransferButton = context.findViewById(R.id.pay_now_button_for_bank_transfer);

        bankAccountDetailsText = context.findViewById(R.id.bank_account_details_text_view);

        bottomHelplineButton = context.findViewById(R.id.bottom_helpline_button);

        shareButtonContainer = context.findViewById(R.id.share_button_container);

        payNowButton = context.findViewById(R.id.pay_now_button);

        easyPaisaShopPaymentButton = context.findViewById(R.id.easy_paisa_shop_payment_button);

        bankNameField = context.findViewById(R.id.bank_name_field);

        shopPaymentButtonText = context.findViewById(R.id.shop_payment_btn);

        accountNumberField = context.findViewById(R.id.account_number_field);

        copyButton = context.findViewById(R.id.copy_button);

        easyPaisaLayout = context.findViewById(R.id.easy_paisa_layout);

        accountTitleField = context.findViewById(R.id.account_title_field);

        easyPaisaOnlinePaymentButton = context.findViewById(R.id.easy_paisa_online_payment_button);

        payViaBankTransferText = context.findViewById(R.id.pay_via_bank_transfer_text_view);

        bankTransferLayout = context.findViewById(R.id.bank_transfer_layout);

        bankNameText = context.findViewById(R.id.bank_name_text_view);

        headingText = context.findViewById(R.id.heading_textview);

        parentScrollView = context.findViewById(R.id.parent_scroll_view);

        payViaEasyPaisaText = context.findViewById(R.id.pay_via_easy_paisa_text_view);

        chooseAnotherPaymentMethodText = context.findViewById(R.id.choose_another_payement_method_text);

        feeField = context.findViewById(R.id.fee_field);

        bankTransferFeeField =context.findViewById(R.id.bank_transfer_fee_field);

        accountNumberText = context.findViewById(R.id.account_number_text_view);

        countryCodePicker =  context.findViewById(R.id.ccp);

        countryCodeField = context.findViewById(R.id.country_code_field);

        payViaJazzCashText = context.findViewById(R.id.pay_via_jazz_cash_text_view);

        uploadBankTransferEvidenceImage=context.findViewById(R.id.upload_bank_transfer_evidence_image_view);

        jazzCashLayout=context.findViewById(R.id.jazz_cash_layout);

        jazzLayout=context.findViewById(R.id.jazz_layout);

        rootLayout=context.findViewById(R.id.rootLayout);

        instructionHeaderText = context.findViewById(R.id.instruction_header_text_view);

        instructionHeaderMeezanText = context.findViewById(R.id.instruction_header_text_view_for_meezan_bank);

        selectPaymentMethodText = context.findViewById(R.id.select_payment_method_text_view);

        onlinePaymentButtonText = context.findViewById(R.id.online_payment_btn);

        // The two text size calls and the typeface call need their fields already bound, so they
        // must stay after those lookups. The three lookups that follow do not depend on them.
        jazzCashMobileAccountField.setTextSize(14.0F);

        cnicNumberField.setTextSize(14.0F);

        // Bold is applied once here, so callers get copyButton already bold through
        // getFifthButton.
        copyButton.setTypeface(Typeface.DEFAULT_BOLD);

        payViaJazzText = context.findViewById(R.id.pay_via_jazz_text_view);

        jazzShopPaymentButton = context.findViewById(R.id.jazz_shop_payment_button);

        jazzOnlinePaymentButton = context.findViewById(R.id.jazz_online_payment_button);

    }

    /**
     * Returns instructionOneMeezanText, which is separate from the header that getTwelfthLabel
     * returns.
     */
    public BodyText getTransferInstructionText() {
        return this.instructionOneMeezanText;
    }

    /**
     * jazzCashLayout here and jazzLayout from getJazzCashOnlineLayout are two different containers
     * with their own ids.
     */
    public ConstraintLayout getJazzCashOptionsLayout() {
        return this.jazzCashLayout;
    }

    /**
     * Returns jazzCashMobileAccountField, whose text size the constructor has already set to 14.
     */
    public BodyEditText getPhoneNumberInput() {
        return this.jazzCashMobileAccountField;
    }

    public ConstraintLayout getJazzCashOnlineLayout() {
        return this.jazzLayout;
    }

    /**
     * getEighthButton and getSeventhButton return jazzOnlinePaymentButton and
     * jazzShopPaymentButton, the last two views the constructor looks up.
     */
    public ConstraintLayout getEighthButton() {
        return this.jazzOnlinePaymentButton;
    }

    public ConstraintLayout getSeventhButton() {
        return this.jazzShopPaymentButton;
    }

    /**
     * Returns onlinePaymentButtonText, bound to online_payment_btn.
     */
    public BodyText getFourteenthLabel() {
        return this.onlinePaymentButtonText;
    }

    public ScrollView getContentLayout() {
        return this.parentScrollView;
    }

    /**
     * Returns payNowButton; the bank transfer pay button comes from getBankTransferButton instead.
     */
    public ConstraintLayout getPrimaryActionButton() {
        return this.payNowButton;
    }

    public ConstraintLayout getBankTransferButton() {
        return this.payNowBankTransferButton;
    }

    public BodyText getSeventhLabel() {
        return this.payViaBankTransferText;
    }

    public BodyText getNinthLabel() {
        return this.payViaEasyPaisaText;
    }

    public BodyText getTenthLabel() {
        return this.payViaJazzCashText;
    }

    public BodyText getFifteenthLabel() {
        return this.payViaJazzText;
    }

    /**
     * Returns rootLayout, bound to the rootLayout id.
     */
    public ConstraintLayout getSnackbarAnchor() {
        return this.rootLayout;
    }

    public BodyText getThirteenthLabel() {
        return this.selectPaymentMethodText;
    }

    public ConstraintLayout getThirdButton() {
        return this.shareButtonContainer;
    }

    /**
     * Returns shopPaymentButtonText, bound to shop_payment_btn.
     */
    public BodyText getFourthLabel() {
        return this.shopPaymentButtonText;
    }

    public MyImageView getStepsImage() {
        return this.stepsImage;
    }

    /**
     * This is the container as a plain View, unlike BaseViews.getProgressBar, which returns the
     * central ProgressBar itself.
     */
    public View getProgressView() {
        return this.centralProgressContainer;
    }

    /**
     * Returns accountNumberField, a NumberBodyText; the separate accountNumberText label comes
     * from getAccountNumberText.
     */
    public NumberBodyText getFifthLabel() {
        return this.accountNumberField;
    }

    public BodyText getAccountNumberText() {
        return this.accountNumberText;
    }

    /**
     * getSixthLabel returns accountTitleField, while getFirstLabel returns accountTitleText; the
     * two are distinct views.
     */
    public BodyText getSixthLabel() {
        return this.accountTitleField;
    }

    public BodyText getFirstLabel() {
        return this.accountTitleText;
    }

    public MyImageView getFirstButton() {
        return this.backButton;
    }

    public BodyText getSecondLabel() {
        return this.bankAccountDetailsText;
    }

    /**
     * Returns bankNameField; the bankNameText label comes from getEighthLabel.
     */
    public BodyText getThirdLabel() {
        return this.bankNameField;
    }

    public BodyText getEighthLabel() {
        return this.bankNameText;
    }

    /**
     * Returns bankTransferFeeField, separate from feeField, which getPayAmountText returns.
     */
    public CurrencyFormatterBodyText getBankPayAmountText() {
        return this.bankTransferFeeField;
    }

    public ConstraintLayout getBankTransferLayout() {
        return this.bankTransferLayout;
    }

    public ConstraintLayout getSecondButton() {
        return this.bottomHelplineButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return this.countryCodePicker;
    }

    /**
     * Returns chooseAnotherPaymentMethodText, a BodyText.
     */
    public BodyText getSecondaryActionButton() {
        return this.chooseAnotherPaymentMethodText;
    }

    public BodyEditText getCnicInput() {
        return this.cnicNumberField;
    }

    public MyButton getFifthButton() {
        return this.copyButton;
    }

    /**
     * Returns countryCodeField, a NumberBodyText separate from the picker returned by
     * getCountryCodePicker.
     */
    public NumberBodyText getCountryCodeText() {
        return this.countryCodeField;
    }

    /**
     * getEasyPaisaOptionsLayout, getSixthButton and getFourthButton return easyPaisaLayout,
     * easyPaisaOnlinePaymentButton and easyPaisaShopPaymentButton.
     */
    public ConstraintLayout getEasyPaisaOptionsLayout() {
        return this.easyPaisaLayout;
    }

    public ConstraintLayout getSixthButton() {
        return this.easyPaisaOnlinePaymentButton;
    }

    public ConstraintLayout getFourthButton() {
        return this.easyPaisaShopPaymentButton;
    }

    public CurrencyFormatterBodyText getPayAmountText() {
        return this.feeField;
    }

    public BodyText getHeadingText() {
        return this.headingText;
    }

}
