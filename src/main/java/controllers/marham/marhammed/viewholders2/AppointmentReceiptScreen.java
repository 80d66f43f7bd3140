/*
 * Looks up every view of an appointment receipt layout once, in the constructor, from the hosting
 * activity, and keeps each in a private field that callers reach only through a getter. Callers
 * fill the screen and attach behaviour through these getters; the class itself sets no text,
 * listeners or visibility. Because each lookup runs only at construction, the activity must
 * already show a layout holding these ids when the object is built, and views added or swapped
 * later are not seen. Money values sit in CurrencyFormatterBodyText views and the phone number in
 * a NumberBodyText, so their formatting is left to those view types.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

/**
 * The activity goes first to the BaseViews constructor, as Java requires, and only then to the
 * findViewById calls that fill the fields.
 */
public class AppointmentReceiptScreen extends BaseViews {
    private MyImageView backButton;
    /**
     * This field, feeField, walletAppliedTextView, totalAmountField and previousAmountField share
     * the CurrencyFormatterBodyText type, unlike the plain BodyText labels around them.
     */
    private CurrencyFormatterBodyText discountOnOnlinePay;
    private BodyText statusField;
    private BodyText statusTextView;
    private CurrencyFormatterBodyText feeField;
    private BodyText feeTextView;
    private BodyText subTotalTextView;
    /**
     * A ConstraintLayout rather than a button widget, so click handling goes on the container; the
     * pay-now text is reached separately through payNowTextView.
     */
    private ConstraintLayout payNowButton;
    /**
     * Bound from the view_receipt_button id yet typed as BodyText, and exposed through
     * getViewReceiptButton rather than a getter named after the field.
     */
    private BodyText viewReceiptTextView;
    private BodyText payNowTextView;
    private CurrencyFormatterBodyText walletAppliedTextView;
    private ConstraintLayout walletLayout;
    private ConstraintLayout downloadReceiptButton;
    private BodyText downloadReceiptTextView;
    private BodyText dateTextView;
    private BodyText timeTextView;
    private BodyText paymentStatusTextView;
    private BodyText dateField;
    private BodyText timeField;
    private BodyText clinicLocationTextView;
    private BodyText getDirectionsText;
    private BodyText addressField;
    private BodyText paymentStatusField;
    private BodyText patientNameTextView;
    private BodyText headingTextView;
    private BodyText addressTextView;
    private BodyText phoneTextView;
    /**
     * The only NumberBodyText on this screen, so getPhoneField returns that type instead of
     * BodyText.
     */
    private NumberBodyText  phoneField;
    private CurrencyFormatterBodyText totalAmountField;
    private LinearLayout tryAgainLayout;
    private BodyText yourApptIdField;
    private BodyText hospitalNameTextView;
    private BodyText hospitalNameField;
    private ScrollView parentScrollView;
    private BodyText patientNameField;
    private CurrencyFormatterBodyText previousAmountField;
    private BodyText doctorNameField;
    private ConstraintLayout shareButtonContainer;
    private RelativeLayout progressBarLayout;
    private BodyText doctorNameTextView;
    private BodyText yourApptIdTextView;
    private ConstraintLayout parentLayout;
    /**
     * Both are MyButton instances, bound at the end of the constructor from book_lab_test_button
     * and book_medicine_button.
     */
    private MyButton bookLabTestButton,bookMedicineButton;

    /**
     * findViewById is assigned straight to fields of several view types with no explicit cast, so
     * each result is cast on assignment: an id that resolves to a view of another class fails here
     * with ClassCastException, and an id that is not found leaves its field null, which the
     * matching getter then returns.
     */
    public AppointmentReceiptScreen(BaseActivity act) {
        super(act);
        // The backBtn id is also used by the other screens in this package; each resolves it
        // against the layout its own activity is showing.
        backButton= act.findViewById(R.id.backBtn);
        discountOnOnlinePay= act.findViewById(R.id.get_discount_on_online_pay);
        statusField= act.findViewById(R.id.status_field);
        statusTextView= act.findViewById(R.id.status_text_view);
        feeField= act.findViewById(R.id.fee_field);
        feeTextView= act.findViewById(R.id.fee_text_view);
        subTotalTextView= act.findViewById(R.id.sub_total_text_view);
        payNowButton= act.findViewById(R.id.pay_now_button);
        viewReceiptTextView= act.findViewById(R.id.view_receipt_button);
        payNowTextView= act.findViewById(R.id.pay_now_text_view);
        walletAppliedTextView= act.findViewById(R.id.wallet_applied_text_view);
        walletLayout= act.findViewById(R.id.wallet_layout);
        downloadReceiptButton= act.findViewById(R.id.download_receipt_button);
        downloadReceiptTextView= act.findViewById(R.id.download_receipt_text_view);
        dateTextView= act.findViewById(R.id.date_text_view);
        timeTextView= act.findViewById(R.id.time_text_view);
        paymentStatusTextView= act.findViewById(R.id.payment_status_text_view);
        dateField= act.findViewById(R.id.date_field);
        timeField= act.findViewById(R.id.time_field);
        clinicLocationTextView= act.findViewById(R.id.clinic_location_text_view);
        getDirectionsText= act.findViewById(R.id.get_directions_text);
        addressField= act.findViewById(R.id.address_field);
        paymentStatusField= act.findViewById(R.id.payment_status_field);
        patientNameTextView= act.findViewById(R.id.patient_name_text_view);
        headingTextView= act.findViewById(R.id.heading_textview);
        addressTextView= act.findViewById(R.id.address_text_view);
        phoneTextView = act.findViewById(R.id.phone_text_view);
        phoneField= act.findViewById(R.id.phone_field);
        totalAmountField= act.findViewById(R.id.total_amount_field);
        // try_again_layout and progress_bar_layout, bound below, carry the same id names in
        // MedicinesPaymentScreen and PatientReportsScreen, so loading and retry handling looks
        // alike across those screens.
        tryAgainLayout = act.findViewById(R.id.try_again_layout);
        yourApptIdField = act.findViewById(R.id.your_appt_id_field);
        hospitalNameTextView= act.findViewById(R.id.hospital_name_text_view);
        hospitalNameField= act.findViewById(R.id.hospital_name_field);
        parentScrollView= act.findViewById(R.id.parent_scroll_view);
        patientNameField= act.findViewById(R.id.patient_name_field);
        previousAmountField= act.findViewById(R.id.previous_amount_field);
        doctorNameField= act.findViewById(R.id.doctor_name_field);
        shareButtonContainer = act.findViewById(R.id.share_button_container);
        progressBarLayout = act.findViewById(R.id.progress_bar_layout);
        doctorNameTextView= act.findViewById(R.id.doctor_name_text_view);
        yourApptIdTextView= act.findViewById(R.id.your_appt_id_text_view);
        // parent_layout is stored in parentLayout but handed out by getRootLayout, not by a getter
        // named after the field.
        parentLayout= act.findViewById(R.id.parent_layout);
        bookLabTestButton =act.findViewById(R.id.book_lab_test_button);
        bookMedicineButton =act.findViewById(R.id.book_medicine_button);

    }

    public BodyText getPatientNameField() {
        return patientNameField;
    }

    public BodyText getPatientNameTextView() {
        return patientNameTextView;
    }

    /**
     * Returns the container, not a text view; set the click listener here and change the label
     * through getPayNowTextView.
     */
    public ConstraintLayout getPayNowButton() {
        return payNowButton;
    }

    public BodyText getPayNowTextView() {
        return payNowTextView;
    }

    public BodyText getPaymentStatusField() {
        return paymentStatusField;
    }

    public BodyText getPaymentStatusTextView() {
        return paymentStatusTextView;
    }

    public CurrencyFormatterBodyText getPreviousAmountField() {
        return previousAmountField;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getStatusField() {
        return statusField;
    }

    public BodyText getStatusTextView() {
        return statusTextView;
    }

    public BodyText getSubTotalTextView() {
        return subTotalTextView;
    }

    public BodyText getTimeField() {
        return timeField;
    }

    public BodyText getTimeTextView() {
        return timeTextView;
    }

    public CurrencyFormatterBodyText getTotalAmountField() {
        return totalAmountField;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    /**
     * Returns the getDirectionsText field, the BodyText bound from the get_directions_text id.
     */
    public BodyText getDirectionsText() {
        return getDirectionsText;
    }

    /**
     * Returns viewReceiptTextView, a BodyText, so only BodyText methods are available to callers
     * despite the button-style name.
     */
    public BodyText getViewReceiptButton() {
        return viewReceiptTextView;
    }

    /**
     * Typed CurrencyFormatterBodyText like the other amount views, while walletLayout is the
     * separate container returned by getWalletLayout.
     */
    public CurrencyFormatterBodyText getWalletAppliedTextView() {
        return walletAppliedTextView;
    }

    public ConstraintLayout getWalletLayout() {
        return walletLayout;
    }

    public BodyText getYourApptIdField() {
        return yourApptIdField;
    }

    public BodyText getYourApptIdTextView() {
        return yourApptIdTextView;
    }

    public BodyText getAddressField() {
        return  addressField ; }


    public BodyText getAddressTextView() {
        return addressTextView;
    }


    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns the CurrencyFormatterBodyText bound from get_discount_on_online_pay.
     */
    public CurrencyFormatterBodyText getDiscountOnOnlinePay() {
        return discountOnOnlinePay;
    }

    public MyButton getBookLabTestButton() {
        return bookLabTestButton;
    }

    public MyButton getBookMedicineButton() {
        return bookMedicineButton;
    }

    public BodyText getClinicLocationTextView() {
        return clinicLocationTextView;
    }

    public BodyText getDateField() {
        return dateField;
    }

    public BodyText getDateTextView() {
        return dateTextView;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorNameTextView() {
        return doctorNameTextView;
    }

    public ConstraintLayout getDownloadReceiptButton() {
        return downloadReceiptButton;
    }

    public BodyText getDownloadReceiptTextView() {
        return downloadReceiptTextView;
    }

    public CurrencyFormatterBodyText getFeeField() {
        return feeField;
    }

    public BodyText getFeeTextView() {
        return feeTextView;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    /**
     * Returns the ConstraintLayout bound from share_button_container; it is a container, so click
     * handling goes on it directly.
     */
    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getHospitalNameField() {
        return hospitalNameField;
    }


    public BodyText getHospitalNameTextView() {
        return hospitalNameTextView;
    }

    /**
     * Unlike the other field getters it returns NumberBodyText, matching the type given to
     * phoneField.
     */
    public NumberBodyText getPhoneField() {
        return  phoneField; }

    public BodyText getPhoneTextView() {
        return  phoneTextView; }

    /**
     * The only access to the parent_layout view of this screen, returned under the name
     * getRootLayout.
     */
    public ConstraintLayout getRootLayout() {
        return parentLayout;
    }

    /**
     * Returns the ScrollView bound from parent_scroll_view; calls that scroll the receipt content
     * go through this reference.
     */
    public ScrollView getParentScrollView() {
        return parentScrollView;
    }
}
