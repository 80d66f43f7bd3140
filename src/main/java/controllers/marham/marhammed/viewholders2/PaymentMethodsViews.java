/*
 * Gathers the payment screen's views from the activity's content view so that other code can fill,
 * show, hide or listen to them without doing its own lookups. The constructor casts each lookup
 * into a typed field. The getters hand back those stored references unchanged, so every caller
 * works on the same view object. Nothing here reacts to input or changes a view; any behaviour is
 * attached by whoever calls the getters. A lookup that finds no view leaves its field null, and no
 * later code in this class assigns it again.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

/**
 * Holds the payment screen's views. There is a card, radio button and text per payment method,
 * with icons, arrows and fee labels for some of them. It also holds booking detail fields, promo
 * code controls, wallet switch and amount, refund policy and reimbursement card. Each view is
 * found once in the constructor.
 */
public class PaymentMethodsViews extends BaseViews {

    /**
     * backButton is read from backBtn, the same id that NumberVerificationViews,
     * ReturningOrderHolder and SymptomsSelfDiagnosisViews use for their back views.
     */
    private MyImageView backButton;
    /**
     * headingText comes from heading_textview, the id that ReturningOrderHolder and
     * SymptomsSelfDiagnosisViews also read for their headings. It has no link to headerText below.
     */
    private BodyText headingText;
    // Not looked up in the constructor
    private BodyText headerText;
    // Not looked up in the constructor
    private BodyEditText amountInputField;
    /**
     * selectedField and selectedTxtText are bound to different ids, slected_text_field and
     * selected_txt_text_view, so they are two distinct views and writing to one leaves the other
     * unchanged.
     */
    private BodyText selectedField;
    private BodyText refundPolicyText;
    private MyImageView bankTransferArrow;
    private BodyText hospitalNameText;
    private BodyText patientNameText;
    private BodyText doctorNameText;
    /**
     * promoProgressBar is the ProgressBar under promo_code_progress_bar. progressBarLayout is a
     * separate RelativeLayout under progress_bar_layout, so showing or hiding one leaves the other
     * as it is.
     */
    private ProgressBar promoProgressBar;
    private BodyText minimumOrderText;
    /**
     * For hospital, patient and doctor name and for the date, each ...Text field reads a textview
     * or text_view id and each ...Field reads a _field id. A label and its value are therefore
     * separate views that must be set one by one.
     */
    private BodyText hospitalNameField;
    private BodyText patientNameField;
    private BodyText doctorNameField;
    private BodyText dateText;
    /**
     * Arrows are bound for jazzCash, bookRider, easyPaisa, creditCard and bankTransfer. Icons are
     * bound only for jazzCash, bookRider, creditCard and easyPaisa, so bankTransfer has an arrow
     * but no icon.
     */
    private MyImageView jazzCashArrow;
    /**
     * There are six payment-method cards (bookRider, creditCard, bankTransfer, tcsTransfer,
     * jazzCash, easyPaisa) and six matching radio buttons. paymentReimbursementCard is a seventh
     * CardView but is not a payment method.
     */
    private CardView bookRiderLayout;
    private CardView creditCardLayout;
    private MyImageView bookRiderArrow;
    private MyImageView jazzCashIcon;
    private CardView bankTransferLayout;
    /**
     * The TCS transfer option has only a layout and a radio button here. No icon, arrow, text or
     * fee is looked up for it.
     */
    private CardView tcsTransferLayout;
    private CardView jazzCashLayout;
    private BodyText previousAmountText;
    private MyImageView bookRiderIcon;
    private MyImageView easyPaisaArrow;
    /**
     * Fee labels exist only for credit card, book rider, jazz cash and easy paisa. Bank transfer
     * and TCS transfer have no fee view here.
     */
    private BodyText creditCardFee;
    private BodyText bookRiderFee;
    private BodyText jazzCashFee;
    /**
     * This class never checks or unchecks any of the six radio buttons. Any change of selection is
     * made by the code that gets them.
     */
    private RadioButton creditCardRadio;
    private RadioButton easypaisaRadio;
    private RadioButton jazzCashRadio;
    private RadioButton tcsTransferRadio;
    private RadioButton bookRiderRadio;
    private RadioButton bankTransferRadio;
    private ScrollView scrollView;
    private MyImageView creditCardIcon;
    private MyImageView creditCardArrow;
    private BodyText securePaymentText;
    private BodyText yourIdText;
    private BodyText orderIdField;
    private BodyText selectedTxtText;
    private BodyText jazzCashText;
    private BodyText dateField;
    private BodyText easyPaisaText;
    private BodyText bankTransferText;
    private BodyText riderText;
    private BodyText creditCardText;
    private BodyText easyPaisaFee;
    private MyButton applyPromoButton;
    private BodyText creditCardDiscountField;
    private BodyText useWalletText;
    private BodyText walletAmountField;
    /**
     * These lines are typed as plain View, so the assignment cannot fail its cast whatever element
     * type the layout uses for line_four, line_eleven and line_twelve.
     */
    private View lineFour;
    private View lineEleven;
    private View lineTwelve;
    private RelativeLayout progressBarLayout;
    private MyImageView easyPaisaIcon;
    private CardView easyPaisaLayout;
    /**
     * shareButtonContainer reads share_button_container, the id ReturningOrderHolder also uses.
     * Here the element under it must be a ConstraintLayout or a subclass.
     */
    private ConstraintLayout shareButtonContainer;
    private CardView paymentReimbursementCard;
    private SwitchCompat useWalletSwitch;

    /**
     * Build only after the activity's content view holds the payment layout. findViewById returns
     * null for any id missing from that hierarchy. A layout view whose class differs from its
     * field throws ClassCastException at assignment.
     */
    public PaymentMethodsViews(BaseActivity activity) {
        // Java requires the superclass constructor to run before anything else. The lookups after
        // it use only the activity argument.
        super(activity);

        // Each lookup searches the whole content view on its own, so reordering these lines
        // changes nothing.
        jazzCashRadio = activity.findViewById(R.id.jazz_cash_radio_button);
        tcsTransferRadio = activity.findViewById(R.id.tcs_transfer_radio_button);
        lineEleven = activity.findViewById(R.id.line_eleven);
        easypaisaRadio = activity.findViewById(R.id.easypaisa_radio_button);
        minimumOrderText = activity.findViewById(R.id.minimum_order_message_and_field);
        previousAmountText = activity.findViewById(R.id.previous_amount);
        bookRiderRadio = activity.findViewById(R.id.book_rider_radio_button);
        bankTransferRadio = activity.findViewById(R.id.bank_transfer_radio_button);
        bankTransferText = activity.findViewById(R.id.bank_transfer_text);
        refundPolicyText = activity.findViewById(R.id.refund_policy_text_view);
        creditCardDiscountField = activity.findViewById(R.id.credit_card_discount_field);
        creditCardRadio = activity.findViewById(R.id.credit_card_radio_button);
        easyPaisaText = activity.findViewById(R.id.easy_paisa_text);
        riderText = activity.findViewById(R.id.rider_text);
        jazzCashText = activity.findViewById(R.id.jazz_cash_text);
        securePaymentText = activity.findViewById(R.id.secure_payment_text_view);
        selectedTxtText = activity.findViewById(R.id.selected_txt_text_view);
        // The R.id name must match the layout resource spelling exactly. Renaming only one side
        // breaks the build.
        selectedField = activity.findViewById(R.id.slected_text_field);
        creditCardText = activity.findViewById(R.id.credit_card_text);
        lineTwelve = activity.findViewById(R.id.line_twelve);
        // The layout must declare SwitchCompat or a subclass here, or the cast on assignment
        // fails.
        useWalletSwitch = activity.findViewById(R.id.use_wallet_switch);
        useWalletText = activity.findViewById(R.id.use_wallet_text_view);
        lineFour = activity.findViewById(R.id.line_four);
        // orderIdField, under order_id_number_field, is the value view. Its label is yourIdText,
        // under your_id_number_text_view, which is looked up on the next line as a separate view.
        orderIdField = activity.findViewById(R.id.order_id_number_field);
        yourIdText = activity.findViewById(R.id.your_id_number_text_view);
        // walletAmountField and useWalletText are plain text views apart from useWalletSwitch, so
        // the on or off state can be read only from the switch.
        walletAmountField = activity.findViewById(R.id.wallet_amount_field);
        dateField = activity.findViewById(R.id.date_field);
        dateText = activity.findViewById(R.id.date_textview);
        doctorNameField = activity.findViewById(R.id.doctor_name_field);
        patientNameText = activity.findViewById(R.id.patient_name_textview);
        doctorNameText = activity.findViewById(R.id.doctor_name_textview);
        patientNameField = activity.findViewById(R.id.patient_name_field);
        backButton = activity.findViewById(R.id.backBtn);
        jazzCashFee = activity.findViewById(R.id.jazz_cash_fee);
        creditCardFee = activity.findViewById(R.id.credit_card_fee);
        headingText = activity.findViewById(R.id.heading_textview);
        hospitalNameText = activity.findViewById(R.id.hospital_name_text_view);
        hospitalNameField = activity.findViewById(R.id.hospital_name_field);
        promoProgressBar = activity.findViewById(R.id.promo_code_progress_bar);
        easyPaisaFee = activity.findViewById(R.id.easy_paisa_fee);
        applyPromoButton = activity.findViewById(R.id.apply_promo_code_button);
        // The element under scroll_view must be an android.widget.ScrollView or a subclass.
        // NestedScrollView extends FrameLayout rather than ScrollView, so using it there would
        // fail the cast.
        scrollView = activity.findViewById(R.id.scroll_view);
        creditCardLayout = activity.findViewById(R.id.credit_card_layout);
        bookRiderLayout = activity.findViewById(R.id.book_rider_layout);
        bookRiderIcon = activity.findViewById(R.id.book_rider_icon);
        bookRiderArrow = activity.findViewById(R.id.book_rider_arrow);
        // This R.id name is spelled as in the layout resource and must stay identical on both
        // sides.
        creditCardIcon = activity.findViewById(R.id.crdit_card_icon);
        creditCardArrow = activity.findViewById(R.id.credit_card_arrow);
        bookRiderFee = activity.findViewById(R.id.book_rider_fee);
        jazzCashLayout = activity.findViewById(R.id.jazz_cash_layout);
        tcsTransferLayout = activity.findViewById(R.id.tcs_transfer_layout);
        // progress_bar_layout must be a RelativeLayout or a subclass. A ConstraintLayout under
        // that id would throw ClassCastException here.
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        jazzCashIcon = activity.findViewById(R.id.jazzcash_icon);
        jazzCashArrow = activity.findViewById(R.id.jazzcash_arrow);
        easyPaisaLayout = activity.findViewById(R.id.easy_paisa_layout);
        easyPaisaIcon = activity.findViewById(R.id.easypaisa_icon);
        easyPaisaArrow = activity.findViewById(R.id.easypaisa_arrow);
        bankTransferLayout = activity.findViewById(R.id.bank_transfer_layout);
        bankTransferArrow = activity.findViewById(R.id.bank_transfer_arrow);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        // This R.id name is spelled as in the layout resource and must stay identical on both
        // sides.
        paymentReimbursementCard = activity.findViewById(R.id.payment_reinumbursement);
    }


    /**
     * Each getter returns the reference stored by the constructor and does no lookup of its own.
     * It returns null whenever that id was absent from the layout.
     */
    public MyImageView getEasyPaisaArrow() {
        return easyPaisaArrow;
    }

    public MyImageView getEasyPaisaIcon() {
        return easyPaisaIcon;
    }

    /**
     * Callers get null from this getter, since nothing ever assigns headerText.
     */
    public BodyText getHeaderText() {
        return headerText;
    }

    /**
     * This getter returns the view bound to heading_textview, unlike getHeaderText, whose field is
     * never set. Heading changes have to go through this one.
     */
    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getHospitalNameField() {
        return hospitalNameField;
    }

    public BodyText getHospitalNameText() {
        return hospitalNameText;
    }

    public BodyText getJazzCashFee() {
        return jazzCashFee;
    }

    public CardView getJazzCashLayout() {
        return jazzCashLayout;
    }

    public RadioButton getJazzCashRadio() {
        return jazzCashRadio;
    }

    public BodyText getJazzCashText() {
        return jazzCashText;
    }

    public MyImageView getJazzCashArrow() {
        return jazzCashArrow;
    }

    public MyImageView getJazzCashIcon() {
        return jazzCashIcon;
    }

    public View getLineEleven() {
        return lineEleven;
    }

    public View getLineFour() {
        return lineFour;
    }

    public View getLineTwelve() {
        return lineTwelve;
    }

    public BodyText getMinimumOrderText() {
        return minimumOrderText;
    }

    public BodyText getPatientNameField() {
        return patientNameField;
    }

    public BodyText getPatientNameText() {
        return patientNameText;
    }

    public CardView getPaymentReimbursementCard() {
        return paymentReimbursementCard;
    }

    public BodyText getPreviousAmountText() {
        return previousAmountText;
    }

    /**
     * This returns the RelativeLayout container, not a ProgressBar. Calling ProgressBar methods on
     * it needs getPromoProgressBar instead.
     */
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    /**
     * Callers get null from this getter, since nothing ever assigns amountInputField.
     */
    public BodyEditText getAmountInputField() {
        return amountInputField;
    }

    public ProgressBar getPromoProgressBar() {
        return promoProgressBar;
    }

    public BodyText getRefundPolicyText() {
        return refundPolicyText;
    }

    public MyImageView getBookRiderArrow() {
        return bookRiderArrow;
    }

    public BodyText getBookRiderFee() {
        return bookRiderFee;
    }

    public MyImageView getBookRiderIcon() {
        return bookRiderIcon;
    }

    public MyButton getApplyPromoButton() {
        return applyPromoButton;
    }

    public CardView getBookRiderLayout() {
        return bookRiderLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getRiderText() {
        return riderText;
    }

    public MyImageView getBankTransferArrow() {
        return bankTransferArrow;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public BodyText getBankTransferText() {
        return bankTransferText;
    }

    public BodyText getSecurePaymentText() {
        return securePaymentText;
    }

    public CardView getBankTransferLayout() {
        return bankTransferLayout;
    }

    /**
     * This returns the view under selected_txt_text_view. getSelectedField returns a different
     * view, the one under slected_text_field.
     */
    public BodyText getSelectedTxtText() {
        return selectedTxtText;
    }

    public RadioButton getBankTransferRadio() {
        return bankTransferRadio;
    }

    public CardView getTcsTransferLayout() {
        return tcsTransferLayout;
    }

    public RadioButton getBookRiderRadio() {
        return bookRiderRadio;
    }

    public RadioButton getTcsTransferRadio() {
        return tcsTransferRadio;
    }

    public MyImageView getCreditCardIcon() {
        return creditCardIcon;
    }

    /**
     * The checked state lives on the returned switch itself. This class keeps no payment or wallet
     * state of its own.
     */
    public SwitchCompat getUseWalletSwitch() {
        return useWalletSwitch;
    }

    public MyImageView getCreditCardArrow() {
        return creditCardArrow;
    }

    public BodyText getUseWalletText() {
        return useWalletText;
    }

    public BodyText getCreditCardDiscountField() {
        return creditCardDiscountField;
    }

    public BodyText getWalletAmountField() {
        return walletAmountField;
    }

    public BodyText getCreditCardFee() {
        return creditCardFee;
    }

    public BodyText getYourIdText() {
        return yourIdText;
    }

    public CardView getCreditCardLayout() {
        return creditCardLayout;
    }

    public BodyText getCreditCardText() {
        return creditCardText;
    }

    public RadioButton getCreditCardRadio() {
        return creditCardRadio;
    }

    public BodyText getDateField() {
        return dateField;
    }

    public BodyText getDateText() {
        return dateText;
    }

    public BodyText getSelectedField() {
        return selectedField;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public BodyText getEasyPaisaFee() {
        return easyPaisaFee;
    }

    public CardView getEasyPaisaLayout() {
        return easyPaisaLayout;
    }

    /**
     * The lowercase p in this getter's name differs from the other EasyPaisa getters, so callers
     * must use this exact spelling.
     */
    public RadioButton getEasypaisaRadio() {
        return easypaisaRadio;
    }

    public BodyText getEasyPaisaText() {
        return easyPaisaText;
    }

    /**
     * This is the value view under order_id_number_field. The label shown with it is a separate
     * view returned by getYourIdText.
     */
    public BodyText getOrderIdField() {
        return orderIdField;
    }
}
