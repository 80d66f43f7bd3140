/*
 * Looks up and exposes the views of a payment options screen. These include currency-formatted
 * amount texts, separate appointment and online-consultation layouts, pay-online and pay-in-clinic
 * texts, a promo code tick and info text, and progress, retry and back controls. All lookups
 * happen in the constructor after BaseViews receives the activity, so the activity's content view
 * must already be set. An id missing from that layout leaves its field null. The getters hand back
 * the stored references and do no lookup of their own, and the caller sets text, visibility and
 * listeners.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PaymentOptionsViews extends BaseViews {

    private BodyText bookAppointmentText, thankYouText, cashPaymentNoteText, termsAndConditionsText, headingText;
    /**
     * Both layouts are looked up and exposed every time. Which one is shown is left to the caller.
     */
    private LinearLayout appointmentLayout, onlineConsultationLayout;
    private MyImageView backButton;
    /**
     * These five fields are cast to CurrencyFormatterBodyText by the generic lookup. An id whose
     * widget in this layout is a plain BodyText fails that cast with ClassCastException at
     * construction.
     */
    private CurrencyFormatterBodyText amountField, payInClinicAmount, previousAmount, walletAmount, discountText;
    private MyButton centralRetryButton;
    private ConstraintLayout parentLayout;
    private BodyText promoCodeInfoText, payOnlineText, payInClinicText;
    private MyImageView promoCodeTickImage;

    private RelativeLayout progressBarLayout;
    private LinearLayout tryAgainLayout;

    public PaymentOptionsViews(BaseActivity activity) {
        super(activity);
        // walletAmount is read from use_wallet_text_view, which AppointmentLabsAndMedicinePaymentViews reads as a
        // BodyText. Each class casts against its own activity's layout.
        walletAmount = activity.findViewById(R.id.use_wallet_text_view);
        bookAppointmentText = activity.findViewById(R.id.book_appointment_text);
        thankYouText = activity.findViewById(R.id.thank_you_text);
        cashPaymentNoteText = activity.findViewById(R.id.cash_payment_in_clicnic_note_message);
        amountField = activity.findViewById(R.id.amount_field);
        discountText = activity.findViewById(R.id.get_discount_of);
        payInClinicAmount = activity.findViewById(R.id.pay_in_clinic_amount);
        termsAndConditionsText = activity.findViewById(R.id.terms_and_conditions_body_text);
        // parent_layout is cast to ConstraintLayout here, whereas AppointmentReviewViews reads the
        // same id as a ScrollView.
        parentLayout = activity.findViewById(R.id.parent_layout);
        appointmentLayout = activity.findViewById(R.id.appointment_layout);
        onlineConsultationLayout = activity.findViewById(R.id.online_consultation_layout);
        payOnlineText = activity.findViewById(R.id.pay_online_text);
        payInClinicText = activity.findViewById(R.id.pay_in_clinic_text);

        backButton = activity.findViewById(R.id.backBtn);
        previousAmount = activity.findViewById(R.id.previous_amount);
        headingText = activity.findViewById(R.id.heading_textview);

        // The progress, try-again and central retry views are only held here. No action is
        // attached to the retry button, so the caller must attach one.
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        centralRetryButton = activity.findViewById(R.id.central_retry_button);

        // The lookups are independent, so placing the promo code views last carries no meaning.
        promoCodeTickImage = activity.findViewById(R.id.promo_code_tick_image_view);
        promoCodeInfoText = activity.findViewById(R.id.promo_code_info_text_view);
    }


    /**
     * Each getter returns the reference stored by the constructor unchanged, and it may be null if
     * its id was missing.
     */
    public CurrencyFormatterBodyText getAmountField() {
        return amountField;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getBookAppointmentText() {
        return bookAppointmentText;
    }

    public BodyText getCashPaymentNoteText() {
        return cashPaymentNoteText;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public CurrencyFormatterBodyText getDiscountText() {
        return discountText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }


    public LinearLayout getAppointmentLayout() {
        return appointmentLayout;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public CurrencyFormatterBodyText getPayInClinicAmount() {
        return payInClinicAmount;
    }

    public LinearLayout getOnlineConsultationLayout() {
        return onlineConsultationLayout;
    }

    public BodyText getPayInClinicText() {
        return payInClinicText;
    }

    public BodyText getPayOnlineText() {
        return payOnlineText;
    }

    public CurrencyFormatterBodyText getPreviousAmount() {
        return previousAmount;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getPromoCodeInfoText() {
        return promoCodeInfoText;
    }

    public MyImageView getPromoCodeTickImage() {
        return promoCodeTickImage;
    }

    public BodyText getTermsAndConditionsText() {
        return termsAndConditionsText;
    }

    public BodyText getThankYouText() {
        return thankYouText;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    /**
     * Returns the view from use_wallet_text_view, typed as the CurrencyFormatterBodyText it was
     * cast to in the constructor.
     */
    public CurrencyFormatterBodyText getWalletAmount() {
        return walletAmount;
    }
}
