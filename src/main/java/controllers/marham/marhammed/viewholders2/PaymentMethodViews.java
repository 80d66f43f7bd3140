/*
 * Looks up and exposes the views of a payment method screen that covers several methods. These
 * include an order summary (amount, order type, payment type image), three numbered step images
 * with texts, mobile-account and CNIC inputs with a country code picker, and bank transfer details
 * with copy, upload-evidence and pay-now controls. It also binds easyPaisaLayout and a save-info
 * checkbox. BaseViews binds the shared status views first. The constructor then binds the rest
 * once and styles three of them, and callers only read the views through getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.graphics.Typeface;
import android.widget.CheckBox;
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

public class PaymentMethodViews extends BaseViews {
    /**
     * The top amount label; a bank-transfer copy is held separately in
     * orderAmountTopTextBankTransfer.
     */
    private CurrencyFormatterBodyText orderAmountTopText;
    private BodyText orderTypeText;
    private MyImageView paymentTypeImage;
    /**
     * These form three parallel step pairs: image n goes with text n, bound from
     * payment_step_image_view_n and payment_step_text_view_n.
     */
    private MyImageView paymentStepImage1;
    private MyImageView paymentStepImage2;
    private MyImageView paymentStepImage3;
    private BodyText paymentStepText1;
    private BodyText paymentStepText2;
    private BodyText paymentStepText3;
    private BodyText jazzCashMobileHeading;
    private ConstraintLayout rootLayout;
    private RelativeLayout progressBarLayout;
    private ScrollView scrollView;
    /**
     * jazz_cash_layout and jazz_layout are two distinct containers, each with its own getter.
     */
    private ConstraintLayout jazzCashLayout;
    private ConstraintLayout jazzLayout;
    private ConstraintLayout payNowBankTransferButton;
    private ConstraintLayout uploadBankTransferEvidenceButton;
    private NumberBodyText accountNumberField;

    /**
     * Bound to pay_now_text_view_bank_transfer; this label is separate from the
     * payNowBankTransferButton container.
     */
    private BodyText payNowTextBankTransfer;

    public MyImageView getPaymentTypeImage() {
        return paymentTypeImage;
    }

    private ConstraintLayout payNowButton;
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout bankTransferLayout;
    private ConstraintLayout easyPaisaLayout;
    private MyImageView backButton;
    private BodyText headingText;
    private MyImageView uploadBankTransferEvidenceImage;
    private BodyEditText jazzCashMobileAccountField;
    private BodyText enterCnicText;
    private BodyEditText cnicNumberField;
    private CountryCodePicker countryCodePicker;
    private NumberBodyText countryCodeField;
    private MyButton copyButton;
    /**
     * The container around copyButton, returned separately from the button itself.
     */
    private ConstraintLayout copyButtonLayout;
    private CheckBox saveInfoBankCheckBox;
    /**
     * Bank-transfer counterparts of the top amount and order type texts, each bound to its own id.
     */
    private CurrencyFormatterBodyText orderAmountTopTextBankTransfer;
    private BodyText orderTypeTextBankTransfer;
    private MyImageView crossImage;
 



    /**
     * super(context) runs first, so the progress bar, retry button and no-record layout are bound
     * before any lookup here. The generic findViewById casts each result to its field's type. An
     * id bound to another view class therefore throws ClassCastException, while a missing id
     * leaves that field null.
     */
    public PaymentMethodViews(BaseActivity context){
        super(context);
        paymentTypeImage = context.findViewById(R.id.payment_type_image_view);
        orderAmountTopText = context.findViewById(R.id.order_amount_top_text_view);
        orderTypeText = context.findViewById(R.id.order_type_text_view);
        paymentStepImage1 = context.findViewById(R.id.payment_step_image_view_1);
        paymentStepImage2 = context.findViewById(R.id.payment_step_image_view_2);
        paymentStepImage3 = context.findViewById(R.id.payment_step_image_view_3);
        paymentStepText1 = context.findViewById(R.id.payment_step_text_view_1);
        paymentStepText2 = context.findViewById(R.id.payment_step_text_view_2);
        paymentStepText3 = context.findViewById(R.id.payment_step_text_view_3);
        jazzCashMobileHeading=context.findViewById(R.id.jazz_cash_mobile_account_umber_field_heading_text_view);
        rootLayout = context.findViewById(R.id.rootLayout);
        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        scrollView=context.findViewById(R.id.scroll_view);
        jazzCashLayout=context.findViewById(R.id.jazz_cash_layout);
        jazzLayout=context.findViewById(R.id.jazz_layout);
        payNowBankTransferButton=context.findViewById(R.id.pay_now_button_for_bank_transfer);
        uploadBankTransferEvidenceButton=context.findViewById(R.id.upload_bank_transfer_evidence_button);

        accountNumberField = context.findViewById(R.id.account_number_field);

        payNowTextBankTransfer = context.findViewById(R.id.pay_now_text_view_bank_transfer);
        
        payNowButton=context.findViewById(R.id.pay_now_button);
        shareButtonContainer = context.findViewById(R.id.share_button_container);
        bankTransferLayout=context.findViewById(R.id.bank_transfer_layout);
        easyPaisaLayout= context.findViewById(R.id.easy_paisa_layout);
        
        backButton = context.findViewById(R.id.backBtn);
        headingText = context.findViewById(R.id.heading_textview);
        uploadBankTransferEvidenceImage=context.findViewById(R.id.upload_bank_transfer_evidence_image_view);


        jazzCashMobileAccountField=context.findViewById(R.id.jazz_cash_mobile_account_umber_field);
        enterCnicText=context.findViewById(R.id.enter_cnic_text_view);
        cnicNumberField=context.findViewById(R.id.cnic_number_field);

        countryCodePicker = context.findViewById(R.id.ccp);
        countryCodeField = context.findViewById(R.id.country_code_field);

          copyButton= context.findViewById(R.id.copy_button);
          copyButtonLayout= context.findViewById(R.id.copy_button_layout);
        // Goes through the getter, which returns the field assigned just above. The text size call
        // must follow that lookup or it would run on null, and the same holds for the CNIC field
        // and copy button calls below.
        getJazzCashMobileAccountField().setTextSize(14.0F);

            getCnicNumberField().setTextSize(14.0F);
        copyButton.setTypeface(Typeface.DEFAULT_BOLD);
        saveInfoBankCheckBox = context.findViewById(R.id.save_info_bank_check_box);
        // These explicit casts repeat what the generic findViewById already infers from the field
        // types.
        orderAmountTopTextBankTransfer = (controllers.marham.marhammed.customViews.CurrencyFormatterBodyText) context.findViewById(R.id.order_amount_top_text_view_bank_transfer);
        orderTypeTextBankTransfer = (controllers.marham.marhammed.customViews.BodyText) context.findViewById(R.id.order_type_text_view_bank_transfer);
        crossImage = context.findViewById(R.id.cross_image_view);}

    public BodyText getPayNowTextBankTransfer() {
        return payNowTextBankTransfer;
    }

    public MyImageView getPaymentStepImage1() {
        return paymentStepImage1;
    }

    public MyImageView getPaymentStepImage2() {
        return paymentStepImage2;
    }

    public MyImageView getPaymentStepImage3() {
        return paymentStepImage3;
    }

    public BodyText getPaymentStepText1() {
        return paymentStepText1;
    }

    public BodyText getPaymentStepText2() {
        return paymentStepText2;
    }

    public BodyText getPaymentStepText3() {
        return paymentStepText3;
    }



    /**
     * Returns the progress_bar_layout container, distinct from BaseViews.getProgressBar, which
     * returns central_progressBar.
     */
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }



    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public CheckBox getSaveInfoBankCheckBox() {
        return saveInfoBankCheckBox;
    }

    /**
     * Returns the view at scroll_view; EasyPaisaAndBankTransferViews binds its scroll view from a
     * different id, parent_scroll_view.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    /**
     * Returns the evidence image; the separate upload_bank_transfer_evidence_button container
     * comes from getUploadBankTransferEvidenceButton.
     */
    public MyImageView getUploadBankTransferEvidenceImage() {
        return uploadBankTransferEvidenceImage;
    }

    



    public NumberBodyText getAccountNumberField() {
        return accountNumberField;
    }



    public ConstraintLayout getUploadBankTransferEvidenceButton() {
        return uploadBankTransferEvidenceButton;
    }


    public MyImageView getBackButton() {
        return backButton;
    }



    public ConstraintLayout getBankTransferLayout() {
        return bankTransferLayout;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    /**
     * The constructor has already set this field's text size to 14.
     */
    public BodyEditText getCnicNumberField() {
        return cnicNumberField;
    }

    /**
     * Already bold from the constructor; a later setTypeface by a caller replaces that.
     */
    public MyButton getCopyButton() {
        return copyButton;
    }

    public ConstraintLayout getCopyButtonLayout() {
        return copyButtonLayout;
    }

    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public MyImageView getCrossImage() {
        return crossImage;
    }

    public ConstraintLayout getEasyPaisaLayout() {
        return easyPaisaLayout;
    }


    public BodyText getEnterCnicText() {
        return enterCnicText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getJazzCashLayout() {
        return jazzCashLayout;
    }

    /**
     * The constructor has already set this field's text size to 14.
     */
    public BodyEditText getJazzCashMobileAccountField() {
        return jazzCashMobileAccountField;
    }

    public BodyText getJazzCashMobileHeading() {
        return jazzCashMobileHeading;
    }

    public ConstraintLayout getJazzLayout() {
        return jazzLayout;
    }

    public CurrencyFormatterBodyText getOrderAmountTopText() {
        return orderAmountTopText;
    }

    /**
     * Returns the bank-transfer amount label, separate from the one getOrderAmountTopText returns.
     */
    public CurrencyFormatterBodyText getOrderAmountTopTextBankTransfer() {
        return orderAmountTopTextBankTransfer;
    }

    public BodyText getOrderTypeTextBankTransfer() {
        return orderTypeTextBankTransfer;
    }

    public BodyText getOrderTypeText() {
        return orderTypeText;
    }

    public ConstraintLayout getPayNowButton() {
        return payNowButton;
    }

    /**
     * Returns pay_now_button_for_bank_transfer, distinct from pay_now_button, which
     * getPayNowButton returns.
     */
    public ConstraintLayout getPayNowBankTransferButton() {
        return payNowBankTransferButton;
    }
}
