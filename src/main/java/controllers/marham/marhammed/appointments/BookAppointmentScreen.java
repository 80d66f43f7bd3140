/*
 * Holds the widgets of an appointment booking screen, looked up from the activity by id. The
 * constructor reads the screen name from AppUtils and runs exactly one of two binding methods.
 * "v1" and "v3" use the compact binding, which fills seven fields, while "v2" and any other name
 * use the default binding, which fills a larger set and may also set the inherited feesField.
 * Fields the chosen binding leaves out stay null, so callers may only use getters that match the
 * active variant. Several getters are named differently from the field they return.
 */
package controllers.marham.marhammed.appointments;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.promocode.PromoCodeViewHolder;

/**
 * Extends PromoCodeViewHolder, whose constructor runs first with the same activity, so any lookups
 * it makes happen before either binding method below. feesField comes from it.
 */
public class BookAppointmentScreen extends PromoCodeViewHolder {
    private ConstraintLayout parentLayout, communicationOfBenefitsLayout, urduEnglishTranslatorLayout, bookAppointmentNowButton, secondaryContainer, shareButtonContainer, tertiaryLayout, extraLayout;
    private MyImageView hospitalIconImageView, doctorImageView, bookAppointmentIcon, videoIcon, backButton, sunIcon, afternoonIcon, eveningIcon, whiteArrow;
    private BodyText headingTextView, hospitalAddressTextView, noSlotsFoundTextView, slotNoteText, appointmentInstructionsTextView, reviewsTextView, bookingNoteText, summaryText,
            morningTextView, afternoonTextView, eveningTextView, agreeWithTermsTextView, enterPatientNameTextView, enterNameTextView, termsAndConditionButton, urduEnglishTextView, doctorNameField,
            hospitalNameField, buttonText, supplementaryText, extraText, auxiliaryText, timingNoteText, payOnlineField, secondaryText, additionalText, extraInfoText, selectAppointmentTimeTextView, selectHospitalHeadingTextView, auxiliaryNoteText, secondaryNoteText;
    private MyButton seeAllReviewsButton, urduEnglishButton;
    private RelativeLayout progressBarLayout, progressBarLayoutForTimeSlots, noRecordLayout;
    private NumberBodyText countryCodeField;
    private CountryCodePicker countryCodePicker, secondaryCountryCodePicker;
    private ProgressBar reviewsProgressBar, progressBar;
    private RecyclerView hospitalListRecyclerView, appointmentDateTimeRecyclerView, morningTimingSlotsRecyclerView, afternoonTimingSlotsRecyclerView, eveningTimingSlotsRecyclerView, timingSlotsRecyclerView, reviewsRecyclerView, extraRecyclerView, auxiliaryRecyclerView, secondaryRecyclerView;
    private ScrollView parentScrollViewLayout, secondaryScrollView;
    private CurrencyFormatterBodyText rupeesField;
    private BodyEditText userNameEditText, phoneNumberEditText;
    private BodyEditText patientPhoneNumberField;
    private CardView doctorInfoCardView, walletLayout;
    /**
     * Public and not assigned anywhere in this class, so it is null until outside code assigns it.
     */
    public DatePickerDialog datePickerDialog;
    private BodyText nameNumberField;
    private LinearLayout retryLayoutForHospital;
    private BodyText legacyButtonText;
    private BodyText appointmentDateTextView;
    private RelativeLayout slotsLoadingLayout;

    /**
     * getScreenName() must not return null, because a switch on a String throws
     * NullPointerException for null instead of reaching default. Example: "v3" binds the compact
     * views, while "v4" falls to default and binds the full set.
     */
    public BookAppointmentScreen(BaseActivity baseActivity) {
        super(baseActivity);

        // Screen variants v1 and v3 use the compact layout
        switch (AppUtils.getInstance().getScreenName()) {
            case "v1": {
                bindCompactViews(baseActivity);
                break;
            }

            case "v2": {
                bindDefaultViews(baseActivity);

                break;
            }

            case "v3": {
                bindCompactViews(baseActivity);
                break;
            }

            default: {
                bindDefaultViews(baseActivity);
                break;
            }
        }
    }

    /**
     * Looks up the full booking layout: doctor and hospital details, reviews, morning, afternoon
     * and evening slot lists, the date list, name and phone inputs with a country code picker,
     * fees and the book-now container. Each widget method called right after its lookup
     * (setTextSize, setTypeface) throws NullPointerException if the activity's layout lacks that
     * id, so this method assumes the full layout is the content view.
     */
    private void bindDefaultViews(BaseActivity baseActivity) {
        communicationOfBenefitsLayout = baseActivity.findViewById(R.id.communication_of_benefits_layout);
        extraLayout = baseActivity.findViewById(R.id.booking_form_layout);
        secondaryScrollView = baseActivity.findViewById(R.id.secondary_scroll_view);
        phoneNumberEditText = baseActivity.findViewById(R.id.get_phone_number_edittext);
        // setTextSize(float) takes scaled pixels, so 12 here follows the user's font size setting.
        // It overrides whatever size the layout gives the two input fields.
        phoneNumberEditText.setTextSize(12);
        userNameEditText = baseActivity.findViewById(R.id.get_user_name_edit_text);
        userNameEditText.setTextSize(12);
        termsAndConditionButton = baseActivity.findViewById(R.id.terms_and_condition_button);
        agreeWithTermsTextView = baseActivity.findViewById(R.id.agree_with_terms_textview);
        urduEnglishTextView = baseActivity.findViewById(R.id.urdu_english_text);
        doctorImageView = baseActivity.findViewById(R.id.doctor_image_view);
        eveningTextView = baseActivity.findViewById(R.id.evening_text_view);
        urduEnglishTranslatorLayout = baseActivity.findViewById(R.id.urdu_english_translator_layout);
        noRecordLayout = baseActivity.findViewById(R.id.no_record_layout);
        urduEnglishButton = baseActivity.findViewById(R.id.urdu_english_button);
        enterNameTextView = baseActivity.findViewById(R.id.enter_name_text_view);
        doctorNameField = baseActivity.findViewById(R.id.doctor_name_field);
        reviewsProgressBar = baseActivity.findViewById(R.id.reviews_progress_bar);
        walletLayout = baseActivity.findViewById(R.id.wallet_layout);
        hospitalNameField = baseActivity.findViewById(R.id.hospital_name_field);
        reviewsRecyclerView = baseActivity.findViewById(R.id.reviews_recycler_view);
        reviewsTextView = baseActivity.findViewById(R.id.reviews_text);
        doctorInfoCardView = baseActivity.findViewById(R.id.doctor_info_card_view);
        seeAllReviewsButton = baseActivity.findViewById(R.id.see_all_reviews_button);
        retryLayoutForHospital = baseActivity.findViewById(R.id.retry_layout_for_hospital);
        eveningTimingSlotsRecyclerView = baseActivity.findViewById(R.id.evening_timing_slots_recycler_view);
        afternoonTextView = baseActivity.findViewById(R.id.afternoon_text_view);
        eveningIcon = baseActivity.findViewById(R.id.evening_icon);
        videoIcon = baseActivity.findViewById(R.id.video_icon);
        bookAppointmentIcon = baseActivity.findViewById(R.id.book_appointment_icon);
        morningTextView = baseActivity.findViewById(R.id.morning_text_view);
        // The slots loading layout comes from the id parent_progress_bar. It is separate from
        // progress_bar_layout and progress_bar_layout_for_time_slots bound below, so this variant
        // has three distinct loading layouts.
        slotsLoadingLayout = baseActivity.findViewById(R.id.parent_progress_bar);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        whiteArrow = baseActivity.findViewById(R.id.white_arrow);
        selectHospitalHeadingTextView = baseActivity.findViewById(R.id.select_hospital_heading_text_view);
        // bindCompactViews stores this same id in legacyButtonText, but here it goes into
        // buttonText. getButtonText therefore works only in the default variant and
        // getLegacyButtonText only in the compact one.
        buttonText = baseActivity.findViewById(R.id.button_text);
        afternoonIcon = baseActivity.findViewById(R.id.afternoon_icon);
        payOnlineField = baseActivity.findViewById(R.id.pay_online_field);
        enterPatientNameTextView = baseActivity.findViewById(R.id.enter_patient_name_text_view);
        morningTimingSlotsRecyclerView = baseActivity.findViewById(R.id.morning_timing_slots_recycler_view);
        parentScrollViewLayout = baseActivity.findViewById(R.id.parent_scroll_view_layout);
        afternoonTimingSlotsRecyclerView = baseActivity.findViewById(R.id.afternoon_timing_slots_recycler_view);
        sunIcon = baseActivity.findViewById(R.id.sun_icon);
        selectAppointmentTimeTextView = baseActivity.findViewById(R.id.select_appointment_time_text_view);
        countryCodePicker = baseActivity.findViewById(R.id.ccp);
        countryCodeField = baseActivity.findViewById(R.id.country_code_field);
        progressBarLayoutForTimeSlots = baseActivity.findViewById(R.id.progress_bar_layout_for_time_slots);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
        // bookAppointmentNowButton is bound only here, so in the compact variant its getter
        // returns null.
        bookAppointmentNowButton = baseActivity.findViewById(R.id.book_appointment_now_button);
        noSlotsFoundTextView = baseActivity.findViewById(R.id.no_slots_found_text_view);
        timingSlotsRecyclerView = baseActivity.findViewById(R.id.timing_slots_recycler_view);
        parentLayout = baseActivity.findViewById(R.id.parent_layout);
        // backButton, headingTextView, doctorImageView and progressBarLayout are the fields both
        // bindings set, so their getters work in every variant.
        backButton = baseActivity.findViewById(R.id.backBtn);
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        hospitalIconImageView = baseActivity.findViewById(R.id.hospital_icon_image_view);
        hospitalAddressTextView = baseActivity.findViewById(R.id.hospital_address_text_view);
        hospitalListRecyclerView = baseActivity.findViewById(R.id.hospital_list_recycler_view);
        appointmentDateTimeRecyclerView = baseActivity.findViewById(R.id.appointment_date_and_time_recycler_view);
        appointmentDateTextView = baseActivity.findViewById(R.id.appointment_date_text_view);
        rupeesField = baseActivity.findViewById(R.id.rupees_field);
        // A null typeface with Typeface.BOLD makes the view use the default font family in bold,
        // so only the style of this field changes.
        rupeesField.setTypeface(null, Typeface.BOLD);
        appointmentInstructionsTextView = baseActivity.findViewById(R.id.appointment_instructions_text_view);

        // Only non-English languages replace the inherited feesField with the fees_field view from
        // this layout; in English it keeps whatever the superclass left there. The cast assumes
        // that view is a CurrencyFormatterBodyText and throws ClassCastException otherwise.
        if (!AppUtils.getInstance().isEnglishLanguage(baseActivity)) {
            feesField = (CurrencyFormatterBodyText) baseActivity.findViewById(R.id.fees_field);
        }
    }

    /**
     * Binds only the seven views the compact layout needs; every other field, including buttonText
     * and rupeesField, stays null in this variant.
     */
    private void bindCompactViews(BaseActivity baseActivity) {
        // Image View
        doctorImageView = baseActivity.findViewById(R.id.doctor_image_view);

        // Button
        legacyButtonText = baseActivity.findViewById(R.id.button_text);
        patientPhoneNumberField = baseActivity.findViewById(R.id.patient_phone_number_field);
        nameNumberField = baseActivity.findViewById(R.id.name_number_field);
        backButton = baseActivity.findViewById(R.id.backBtn);

        // Relative Layout
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);

        // Text View
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        // Text sizes are set after all lookups, so both fields must already be found or these
        // calls throw NullPointerException. 13 is in scaled pixels, one step larger than the
        // default variant's inputs.
        patientPhoneNumberField.setTextSize(13);
        nameNumberField.setTextSize(13);
    }

    public ConstraintLayout getCommunicationOfBenefitsLayout() {
        return communicationOfBenefitsLayout;
    }

    public MyImageView getSunIcon() {
        return sunIcon;
    }

    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public BodyText getTermsAndConditionButton() {
        return termsAndConditionButton;
    }

    public BodyText getAdditionalText() {
        return additionalText;
    }

    /**
     * Returns extraText, not a field named after slot dates. The first, second and third slot
     * groups map to extraText, secondaryText and bookingNoteText for dates, slotNoteText,
     * secondaryNoteText and auxiliaryNoteText for counts, and timingSlotsRecyclerView,
     * secondaryRecyclerView and auxiliaryRecyclerView for lists.
     */
    public BodyText getFirstSlotsDateTextView() {
        return extraText;
    }

    public ProgressBar getBookingProgressBar() {
        return progressBar;
    }

    public BodyText getSecondSlotsDateTextView() {
        return secondaryText;
    }

    public MyImageView getDoctorImageView() {
        return doctorImageView;
    }

    public RecyclerView getSecondSlotsRecyclerView() {
        return secondaryRecyclerView;
    }

    /**
     * Returns doctorInfoCardView, bound from doctor_info_card_view in the default variant.
     */
    public CardView getClinicInfoLayout() {
        return doctorInfoCardView;
    }

    public MyButton getUrduEnglishButton() {
        return urduEnglishButton;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getUrduEnglishTextView() {
        return urduEnglishTextView;
    }

    public BodyText getEnterPatientNameTextView() {
        return enterPatientNameTextView;
    }

    public ConstraintLayout getUrduEnglishTranslatorLayout() {
        return urduEnglishTranslatorLayout;
    }

    public BodyText getEnterNameTextView() {
        return enterNameTextView;
    }

    /**
     * Returns the videoIcon image view, not a layout.
     */
    public MyImageView getVideoInfoLayout() {
        return videoIcon;
    }

    public MyImageView getEveningIcon() {
        return eveningIcon;
    }

    public CardView getWalletLayout() {
        return walletLayout;
    }

    public BodyText getEveningTextView() {
        return eveningTextView;
    }

    public MyImageView getWhiteArrow() {
        return whiteArrow;
    }

    public RecyclerView getEveningTimingSlotsRecyclerView() {
        return eveningTimingSlotsRecyclerView;
    }

    public BodyText getFirstSlotsCountTextView() {
        return slotNoteText;
    }

    public BodyText getThirdSlotsDateTextView() {
        return bookingNoteText;
    }

    /**
     * Returns extraRecyclerView, which is a different field from the hospitalListRecyclerView
     * returned by getHospitalListRecyclerView. The list bound from hospital_list_recycler_view
     * comes only from the latter.
     */
    public RecyclerView getHospitalRecyclerView() {
        return extraRecyclerView;
    }

    /**
     * userNameEditText and phoneNumberEditText are bound only in the default variant; the compact
     * variant binds nameNumberField and patientPhoneNumberField instead.
     */
    public BodyEditText getUserNameEditText() {
        return userNameEditText;
    }

    public BodyEditText getPhoneNumberEditText() {
        return phoneNumberEditText;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    /**
     * Returns the list bound from appointment_date_and_time_recycler_view.
     */
    public RecyclerView getDaysRecyclerView() {
        return appointmentDateTimeRecyclerView;
    }

    public RecyclerView getHospitalListRecyclerView() {
        return hospitalListRecyclerView;
    }

    public BodyText getHospitalNameField() {
        return hospitalNameField;
    }

    public RecyclerView getThirdSlotsRecyclerView() {
        return auxiliaryRecyclerView;
    }

    public BodyText getSupplementaryText() {
        return supplementaryText;
    }

    public MyImageView getHospitalIconImageView() {
        return hospitalIconImageView;
    }

    public BodyText getHospitalAddressTextView() {
        return hospitalAddressTextView;
    }

    public BodyText getMorningTextView() {
        return morningTextView;
    }

    public RecyclerView getMorningTimingSlotsRecyclerView() {
        return morningTimingSlotsRecyclerView;
    }

    /**
     * nameNumberField is bound only by the compact binding, so this returns null in the default
     * variant.
     */
    public BodyText getNameNumberField() {
        return nameNumberField;
    }

    /**
     * Returns noRecordLayout from no_record_layout, the same id AppointmentListScreen binds as its
     * no-record layout.
     */
    public RelativeLayout getNoReviewsLayout() {
        return noRecordLayout;
    }

    public BodyText getNoSlotsFoundTextView() {
        return noSlotsFoundTextView;
    }

    public BodyText getTimingNoteText() {
        return timingNoteText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public ScrollView getParentScrollViewLayout() {
        return parentScrollViewLayout;
    }

    public ScrollView getSecondaryScrollView() {
        return secondaryScrollView;
    }

    public BodyText getPayOnlineField() {
        return payOnlineField;
    }

    public BodyText getExtraInfoText() {
        return extraInfoText;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public MyImageView getAfternoonIcon() {
        return afternoonIcon;
    }

    public RelativeLayout getProgressBarLayoutForTimeSlots() {
        return progressBarLayoutForTimeSlots;
    }

    public BodyText getAfternoonTextView() {
        return afternoonTextView;
    }

    public LinearLayout getRetryLayoutForHospital() {
        return retryLayoutForHospital;
    }

    public RecyclerView getAfternoonTimingSlotsRecyclerView() {
        return afternoonTimingSlotsRecyclerView;
    }

    /**
     * Returns the reviews ProgressBar itself, not a layout around it.
     */
    public ProgressBar getReviewsLoadingLayout() {
        return reviewsProgressBar;
    }

    public BodyText getAgreeWithTermsTextView() {
        return agreeWithTermsTextView;
    }

    public RecyclerView getReviewsRecyclerView() {
        return reviewsRecyclerView;
    }

    public BodyText getAppointmentInstructionsTextView() {
        return appointmentInstructionsTextView;
    }

    public BodyText getReviewsTextView() {
        return reviewsTextView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CurrencyFormatterBodyText getRupeesField() {
        return rupeesField;
    }

    public BodyText getButtonText() {
        return buttonText;
    }

    public BodyText getSecondSlotsCountTextView() {
        return secondaryNoteText;
    }

    public MyImageView getBookAppointmentIcon() {
        return bookAppointmentIcon;
    }

    public BodyText getThirdSlotsCountTextView() {
        return auxiliaryNoteText;
    }

    public ConstraintLayout getTertiaryLayout() {
        return tertiaryLayout;
    }

    /**
     * Returns timingSlotsRecyclerView from timing_slots_recycler_view, which is separate from the
     * morning, afternoon and evening slot lists.
     */
    public RecyclerView getFirstSlotsRecyclerView() {
        return timingSlotsRecyclerView;
    }

    /**
     * Returned as a ConstraintLayout container, not a Button.
     */
    public ConstraintLayout getBookAppointmentNowButton() {
        return bookAppointmentNowButton;
    }

    public MyButton getSeeAllReviewsButton() {
        return seeAllReviewsButton;
    }

    /**
     * Returns secondaryContainer, despite the button name.
     */
    public ConstraintLayout getSecondaryBookButton() {
        return secondaryContainer;
    }

    public BodyText getSelectAppointmentTimeTextView() {
        return selectAppointmentTimeTextView;
    }

    public BodyText getLegacyButtonText() {
        return legacyButtonText;
    }

    public BodyText getSelectHospitalHeadingTextView() {
        return selectHospitalHeadingTextView;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public BodyText getAuxiliaryText() {
        return auxiliaryText;
    }

    public CountryCodePicker getSecondaryCountryCodePicker() {
        return secondaryCountryCodePicker;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getSummaryText() {
        return summaryText;
    }

    /**
     * Returns extraLayout, bound from booking_form_layout in the default variant.
     */
    public ConstraintLayout getBookingFormLayout() {
        return extraLayout;
    }

    public BodyText getAppointmentDateTextView() {
        return appointmentDateTextView;
    }

    /**
     * Returns the layout bound from parent_progress_bar.
     */
    public RelativeLayout getSlotsLoadingLayout() {
        return slotsLoadingLayout;
    }
}
