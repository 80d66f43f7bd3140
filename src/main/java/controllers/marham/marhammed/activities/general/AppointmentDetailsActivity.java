/*
 * Shows one appointment's details and decides which payment, receipt and follow-up actions the
 * screen offers. The presenter reads the intent extras in onCreate and fetches again on every
 * onResume. It drives the screen through the AppointmentDetailView callbacks:
 * setViewsBeforeCallingApi shows a loading state, and the load ends in showAppointment or in
 * hideAppointmentForm's retry state. showAppointment fills the fields, stores the fee and wallet
 * amounts for the wallet strike-through, runs the button, appointment-status and payment-status
 * updates in that order, and requests an NPS prompt. On back press, the ToggleView flag
 * paymentInProgress chooses between a payment feedback dialog and leaving, and leaving may restart
 * the dashboard as a fresh task.
 */
package controllers.marham.marhammed.activities.general;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.viewholders2.AppointmentReceiptScreen;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.contracts.AppointmentDetailView;
import controllers.marham.marhammed.contracts.ToggleView;
import controllers.marham.marhammed.nps.feedback.NpsFeedbackDialog;
import controllers.marham.marhammed.presenters.AppointmentDetailsPresenter;
import controllers.marham.marhammed.presenters.NpsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class AppointmentDetailsActivity extends BaseActivity implements AppointmentDetailView,
        ToggleView {

    /**
     * Created in onCreate after setContentView; every view access goes through it, so nothing that
     * touches binding may run before it is assigned.
     */
    private AppointmentReceiptScreen binding;
    private AppointmentDetailsPresenter appointmentPresenter;
    private NpsPresenter npsPresenter;
    /**
     * Last parsed fee and wallet amount; they keep earlier values when a later load has null
     * fields, and showWalletDiscount sums them.
     */
    private int fee;
    private int walletAmount;
    /**
     * Assigned only in showWalletDiscount, as fee + walletAmount, the pre-wallet price shown
     * struck through.
     */
    private int totalAmount;
    /**
     * Starts false, so back press leaves the screen until setAvailable(true) arrives;
     * onBackPressed reads it to choose the feedback dialog.
     */
    private boolean paymentInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set before binding is built, binding is built before
        // typefaces, title and listeners use it, and the extras are read here so the appointment
        // exists before onResume's first fetch.
        setContentView(R.layout.activity_confirm_book);
        appointmentPresenter = new AppointmentDetailsPresenter(this, this);
        npsPresenter = new NpsPresenter(this, this);
        binding = new AppointmentReceiptScreen(this);
        setTypeFaces();
        setToolbarTitle();
        appointmentPresenter.readIntentExtras();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to the screen, so coming back from the
        // payment screen reloads status and buttons.
        appointmentPresenter.fetchAppointmentDetails(appointmentPresenter.getAppointment());
    }

    @Override
    public void showAppointmentForm() {
        binding.getSubTotalTextView().setVisibility(View.VISIBLE);
        binding.getTotalAmountField().setVisibility(View.VISIBLE);
        binding.getParentScrollView().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getDownloadReceiptButton().setVisibility(View.GONE);
        binding.getPayNowButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppointment(Appointment appointment) {
        // Discount branch: fee "1500" and discount "200" give finalAmount 1300 and the label "Pay
        // <b>Rs. " + formatted 1300 + "</b> Online". A discount of 0 or less leaves the pay text
        // unchanged. A null or non-numeric fee or discount throws, and the catch skips the whole
        // branch, while the remaining fields are still filled.
        try {
            int discount = Integer.parseInt(appointment.getDiscount());
            if (discount > 0) {
                int finalAmount = Integer.parseInt(appointment.getFee()) - Integer.parseInt(appointment.getDiscount());
                String pay = "Pay <b>Rs. " + AppUtils.formatNumberWithCommas(String.valueOf(finalAmount)) + "</b> Online";
                binding.getPayNowTextView().setText(Html.fromHtml(pay));
                binding.getDiscountOnOnlinePay().setVisibility(View.VISIBLE);
                String discountAvailed = AppUtils.getInstance().setAndGetText(binding.getDiscountOnOnlinePay(), appointment.getDiscount());
                binding.getDiscountOnOnlinePay().setText("*Get " + discountAvailed + " Discount On Online Payment");
            }
        } catch (Exception e) {

        }
        binding.getYourApptIdField().setText(appointment.getApptID());
        if (appointment.getPatientName() != null) {
            binding.getPatientNameField().setText(appointment.getPatientName());
        }
        if (appointment.getDocName() != null) {
            binding.getDoctorNameField().setText(appointment.getDocName());
        }
        if (appointment.getHospitalName() != null) {
            binding.getHospitalNameField().setText(appointment.getHospitalName());
        }
        if (appointment.getHospitalAddress() != null) {
            binding.getAddressField().setText(appointment.getHospitalAddress());
        }
        // The phone row shows only for appointment type "1" with a non-empty number list, and only
        // the first number is displayed. getAppointmentType() is dereferenced directly, so it must
        // be non-null here, as must getIsWalletApplied() below.
        if (appointment.getAppointmentType().equals("1") && appointment.getHospitalPhoneNumbersList() != null &&
                appointment.getHospitalPhoneNumbersList().size() > 0) {
            binding.getPhoneTextView().setVisibility(View.VISIBLE);
            binding.getPhoneField().setVisibility(View.VISIBLE);
            binding.getPhoneField().setText(appointment.getHospitalPhoneNumbersList().get(0));
        } else {
            binding.getPhoneTextView().setVisibility(View.GONE);
            binding.getPhoneField().setVisibility(View.GONE);
        }
        if (appointment.getFee() != null) {
            binding.getTotalAmountField().setText(appointment.getFee());
        }

        if (appointment.getFormattedDate() != null) {
            binding.getDateField().setText(appointment.getFormattedDate());
        }
        if (appointment.getTime() != null) {
            binding.getTimeField().setText(appointment.getTime());
        }
        if (appointment.getAppointmentStatusTitle() != null) {
            binding.getStatusField().setText(appointment.getAppointmentStatusTitle());
        }
        if (appointment.getPaymentStatusTitle() != null) {
            binding.getPaymentStatusField().setText(appointment.getPaymentStatusTitle());
        }

        // This parse is outside the try above, so a non-null fee must be a numeric string by this
        // point. When the fee is null, fee keeps whatever value an earlier load left.
        if (appointment.getFee() != null) {
            fee = Integer.parseInt(appointment.getFee());
        }
        if (appointment.getWalletAmount() != null) {
            walletAmount = Integer.parseInt(appointment.getWalletAmount());
        }
        // showWalletDiscount reads fee and walletAmount, so it must follow the two parses above.
        if (appointment.getIsWalletApplied().equals("1")) {
            showWalletDiscount();
        }

        // Order matters: updateAppointmentStatusView runs after updateButtonVisibility, so for
        // status "8" setAppointmentColorGreen has the final say and hides pay-now and
        // download-receipt whatever updateButtonVisibility chose.
        updateButtonVisibility(appointment);
        updateAppointmentStatusView(appointment);
        updatePaymentStatusView(appointment);
//        for nps
        try {
            // Uses the presenter's appointment and its getAppointment_type(), not the parameter's
            // getAppointmentType(). The program id is "10" when that type is "1"
            // (case-insensitive) or null, and "4" otherwise. Any exception here is printed and the
            // NPS request is skipped.
            if (appointmentPresenter.getAppointment() != null) {
                NpsPostBody body = new NpsPostBody();
                if (appointmentPresenter.getAppointment().getAppointment_type() != null) {
                    if (appointmentPresenter.getAppointment().getAppointment_type().equalsIgnoreCase("1")) {
                        body.setProgram_id("10");
                    } else {
                        body.setProgram_id("4");
                    }
                } else {
                    body.setProgram_id("10");
                }
                body.setObject_id(appointmentPresenter.getAppointment().getApptID());
                body.setType(getResources().getString(R.string.Booking));
                npsPresenter.loadNps(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAppointmentForm() {
        // Failure state: the content and spinner are hidden and the retry layout is shown.
        binding.getParentScrollView().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // The loading state hides every action button and label that later callbacks reveal, so
        // nothing from a previous load stays visible while the request runs.
        binding.getSubTotalTextView().setVisibility(View.GONE);
        binding.getTotalAmountField().setVisibility(View.GONE);
        binding.getParentScrollView().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getDownloadReceiptButton().setVisibility(View.GONE);
        binding.getPayNowButton().setVisibility(View.GONE);
        binding.getWalletLayout().setVisibility(View.GONE);
        binding.getViewReceiptButton().setVisibility(View.GONE);
        binding.getBookMedicineButton().setVisibility(View.GONE);
        binding.getDiscountOnOnlinePay().setVisibility(View.GONE);
        binding.getDiscountOnOnlinePay().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // If the appointment or its online-payment flag is null, back press leaves the screen.
        // With online payment on, both inner branches open the feedback dialog
        // exactly when paymentInProgress is true and leave otherwise.
        if(appointmentPresenter.getAppointment() != null && appointmentPresenter.getAppointment().getIsOnlinePaymentEnabled() != null) {
            if(appointmentPresenter.getAppointment().getIsOnlinePaymentEnabled().equals("1")) {
                if ((appointmentPresenter.getAppointment().getPaymentStatusId().equals("2") || appointmentPresenter.getAppointment().getPaymentStatusId().equals("2")) && paymentInProgress) {
                    showFeedbackDialog();
                } else {
                    if (paymentInProgress) {
                        showFeedbackDialog();
                    } else {
                        goToDashboard();
                    }
                }
            } else {
                goToDashboard();
            }
        } else {
            goToDashboard();
        }
    }

    /**
     * When the presenter asks for it, the dashboard starts with NEW_TASK | CLEAR_TASK, which
     * clears the task's back stack; finish() runs in both cases.
     */
    private void goToDashboard() {
        if(appointmentPresenter.isShowDashboard()) {
            AppUtils.getInstance().startActivityWithFlag(AppointmentDetailsActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        finish();
    }

    private void openPaymentScreen() {
        // The appointment id is sent as the order id, and the program id is fixed at "10" here,
        // unlike the NPS bodies, which switch on appointment type. The keys come from string
        // resources, so the receiving activity must read the same ones.
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.orderId), appointmentPresenter.getAppointment().getApptID());
        bundle.putString(getResources().getString(R.string.programId), "10");
        AppUtils.getInstance().startActivityWithBundle(AppointmentDetailsActivity.this, AllowOnlinePaymentOrNotActivity.class, bundle);
    }

    private void downloadReceipt() {
        // Shared by the download and view receipt buttons. It opens the URL in a custom tab only
        // while the activity is not finishing and the URL is non-empty; otherwise the tap does
        // nothing.
        if (!isFinishing() && appointmentPresenter.getAppointment().getPaymentReceiptUrl() != null && !appointmentPresenter.getAppointment().getPaymentReceiptUrl().isEmpty()) {
            AppUtils.getInstance().openCustomTab(AppointmentDetailsActivity.this, appointmentPresenter.getAppointment().getPaymentReceiptUrl());
        }
    }

    private void updateAppointmentStatusView(Appointment appointment) {
        // A switch on a null String throws NullPointerException, so the id must be set; ids other
        // than "1", "2", "3" and "8" keep the previous colour.
        switch (appointment.getAppointmentStatusId()) {
            case "1":
                setAppointmentColorGrey();
                break;
            case "2":
                setAppointmentColorPrimary();
                break;
            case "3":
                setAppointmentColorRed();
                break;
            case "8":
                setAppointmentColorGreen();
                break;

        }

    }

    private void updatePaymentStatusView(Appointment appointment) {
        // Same null rule: "1" and "5" become green, "0", "3" and "4" grey, "2" primary, and any
        // other id keeps the earlier colour.
        switch (appointment.getPaymentStatusId()) {
            case "0":
                setPaymentColorUnpaid();
                break;
            case "3":
                setPaymentColorGrey();
                break;
            case "1":
                setPaymentColorGreen();
                break;
            case "2":
                setPaymentColorPrimary();
                break;
            case "4":
                setPaymentColorMuted();
                break;
            case "5":
                setPaymentColorSuccess();
                break;

        }

    }

    private void setToolbarTitle() {
        binding.getHeadingTextView().setText("Appointment Details");
    }

    private void setPaymentColorPrimary() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setPaymentColorGreen() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setPaymentColorGrey() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setPaymentColorSuccess() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setPaymentColorMuted() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setPaymentColorUnpaid() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setAppointmentColorRed() {
        binding.getStatusField().setTextColor(getResources().getColor(R.color.red));
    }

    private void setAppointmentColorGrey() {
        binding.getStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setAppointmentColorPrimary() {
        binding.getStatusField().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Besides the colour, this sets the action buttons for status "8": receipt, wallet, discount
     * label and medicine booking are shown, and pay-now and download receipt are hidden.
     */
    private void setAppointmentColorGreen() {
        binding.getStatusField().setTextColor(getResources().getColor(R.color.connect_green));
        binding.getViewReceiptButton().setVisibility(View.VISIBLE);
        binding.getWalletLayout().setVisibility(View.VISIBLE);
        binding.getPayNowButton().setVisibility(View.GONE);
        binding.getDownloadReceiptButton().setVisibility(View.GONE);
        binding.getDiscountOnOnlinePay().setVisibility(View.VISIBLE);
        binding.getBookMedicineButton().setVisibility(View.VISIBLE);
    }

    private void showWalletDiscount() {
        // Rebuilds the pre-wallet price: fee 1300 with walletAmount 200 gives 1500, shown struck
        // through next to the green total, which holds the fee text.
        totalAmount = fee + walletAmount;
        binding.getTotalAmountField().setTextColor(getResources().getColor(R.color.connect_green));
        binding.getPreviousAmountField().setPaintFlags(binding.getPreviousAmountField().
                getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getPreviousAmountField().setVisibility(View.VISIBLE);
        binding.getPreviousAmountField().setText(String.valueOf(totalAmount));
        binding.getWalletAppliedTextView().setVisibility(View.VISIBLE);
        String availedFromWallet = AppUtils.getInstance().setAndGetText(binding.getWalletAppliedTextView(), String.valueOf(walletAmount));
        binding.getWalletAppliedTextView().setText("(" + availedFromWallet + " availed from wallet)");
    }

    private void updateButtonVisibility(Appointment appointment) {
        // Pay-now rule: online payment "1" and payment status "0" or "3" are always needed.
        // Non-direct bookings also need appointment status "1"; direct bookings accept "1" or "2".
        // For example, a direct booking with status "2" and payment "0" shows the button, while
        // the same non-direct booking hides it.
        if (!appointment.getIsDirectBooking().equals("1")) {
            if (appointment.getIsOnlinePaymentEnabled().equals("1") &&
                    appointment.getAppointmentStatusId().equals("1") &&
                    (appointment.getPaymentStatusId().equals("0") || appointment.getPaymentStatusId().equals("3"))) {
                binding.getPayNowButton().setVisibility(View.VISIBLE);
            } else {
                binding.getPayNowButton().setVisibility(View.GONE);
            }
        } else {
            if (appointment.getIsOnlinePaymentEnabled().equals("1") &&
                    (appointment.getAppointmentStatusId().equals("2") || appointment.getAppointmentStatusId().equals("1")) &&
                    (appointment.getPaymentStatusId().equals("0") || appointment.getPaymentStatusId().equals("3"))) {
                binding.getPayNowButton().setVisibility(View.VISIBLE);
            } else {
                binding.getPayNowButton().setVisibility(View.GONE);
            }
        }
        // The download receipt button shows only for payment status "1".
        if (appointment.getPaymentStatusId().equals("1")) {
            binding.getDownloadReceiptButton().setVisibility(View.VISIBLE);
        } else {
            binding.getDownloadReceiptButton().setVisibility(View.GONE);
        }
        if (appointment.getAppointmentStatusId().equals("3")) {
            binding.getPayNowButton().setVisibility(View.GONE);
        }
    }

    private void showFeedbackDialog() {
        // Builds a "Payment" NPS body with app and device type "1" and sets a user id only when
        // one is stored. The program id follows the appointment type, as in showAppointment, and
        // any exception is printed.
        NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(AppointmentDetailsActivity.this, binding.getRootLayout());
        try {
            NpsPostBody body = new NpsPostBody();
            if (FileHelper.getInstance().getCurrentLoggedInUserId(AppointmentDetailsActivity.this) != null) {
                body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(AppointmentDetailsActivity.this));
            }
            body.setApp_type("1");
            body.setDevice_type("1");
            body.setType("Payment");
            body.setObject_id(appointmentPresenter.getAppointment().getApptID());
            if(appointmentPresenter.getAppointment().getAppointment_type() != null) {
                if (appointmentPresenter.getAppointment().getAppointment_type().equalsIgnoreCase("1")) {
                    body.setProgram_id("10");
                } else {
                    body.setProgram_id("4");
                }
            } else {
                body.setProgram_id("10");
            }
            npsFeedbackDialog.showFeedbackDialog(body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the dialog exists, dismissing it leaves through goToDashboard; if no dialog was
        // created, no listener is attached and the screen stays open.
        if (npsFeedbackDialog.getDialog() != null) {
            npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                        goToDashboard();
                }
            });
        }
    }

    private void openDirections() {
        // Hospital latitude and longitude must be numeric strings, because Float.parseFloat throws
        // on null or on other text.
        AppUtils.getInstance().openMapsDirections(AppointmentDetailsActivity.this,
                Float.parseFloat(appointmentPresenter.getAppointment().getHospitalLat()), Float.parseFloat(appointmentPresenter.getAppointment().getHospitalLng()));
    }

    private void setListeners() {
        // The activity is the click listener for all of these, and onClick dispatches on view id,
        // so a new clickable view needs both a registration here and a case there.
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getDownloadReceiptButton().setOnClickListener(this);
        binding.getPayNowButton().setOnClickListener(this);
        binding.getBookLabTestButton().setOnClickListener(this);
        binding.getViewReceiptButton().setOnClickListener(this);
        binding.getDiscountOnOnlinePay().setOnClickListener(this);
        binding.getBookMedicineButton().setOnClickListener(this);
        findViewById(R.id.book_lab_test_button).setOnClickListener(this);
        findViewById(R.id.view_prescription_button).setOnClickListener(this);
        binding.getDirectionsText().setOnClickListener(this);
    }

    private void setTypeFaces() {
        // The font is loaded from assets once per call and applied to every label and value; the
        // directions text is also underlined.
        Typeface openSansTypeface = Typeface.createFromAsset(AppointmentDetailsActivity.this.getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getYourApptIdTextView().setTypeface(openSansTypeface);
        binding.getYourApptIdField().setTypeface(openSansTypeface);
        binding.getPatientNameTextView().setTypeface(openSansTypeface);
        binding.getPatientNameField().setTypeface(openSansTypeface);
        binding.getDoctorNameTextView().setTypeface(openSansTypeface);
        binding.getDoctorNameField().setTypeface(openSansTypeface);
        binding.getHospitalNameTextView().setTypeface(openSansTypeface);
        binding.getHospitalNameField().setTypeface(openSansTypeface);
        binding.getAddressTextView().setTypeface(openSansTypeface);
        binding.getAddressField().setTypeface(openSansTypeface);
        binding.getFeeTextView().setTypeface(openSansTypeface);
        binding.getFeeField().setTypeface(openSansTypeface);
        binding.getDateTextView().setTypeface(openSansTypeface);
        binding.getTimeTextView().setTypeface(openSansTypeface);
        binding.getClinicLocationTextView().setTypeface(openSansTypeface);
        binding.getDateField().setTypeface(openSansTypeface);
        binding.getTimeField().setTypeface(openSansTypeface);
        binding.getStatusTextView().setTypeface(openSansTypeface);
        binding.getStatusField().setTypeface(openSansTypeface);
        binding.getPaymentStatusTextView().setTypeface(openSansTypeface);
        binding.getPaymentStatusField().setTypeface(openSansTypeface);
        binding.getDownloadReceiptTextView().setTypeface(openSansTypeface);
        binding.getPaymentStatusTextView().setTypeface(openSansTypeface);
        binding.getSubTotalTextView().setTypeface(openSansTypeface);
        binding.getTotalAmountField().setTypeface(openSansTypeface);
        binding.getPreviousAmountField().setTypeface(openSansTypeface);
        binding.getPhoneTextView().setTypeface(openSansTypeface);
        binding.getPhoneField().setTypeface(openSansTypeface);
        binding.getDirectionsText().setTypeface(openSansTypeface);
        AppUtils.addUnderline(binding.getDirectionsText());
    }

    private void addTrackingParams(Bundle eventTrackingParams) {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                // Routes the toolbar back button through onBackPressed, so it gets the same
                // feedback-dialog decision as the system back key.
                onBackPressed();
                break;
            case R.id.share_button_container:
                // Sends the tracking event, then asks AppUtils for call permission anchored to the
                // scroll view.
                AppUtils.getInstance().sendEvent(AppointmentDetailsActivity.this, "dr_book_appt_detail_tap_help", null, 1);
                AppUtils.getInstance().requestPermissionForCall(this, AppointmentDetailsActivity.this, binding.getParentScrollView());
                break;
            case R.id.book_medicine_button:
            // Both buttons share one case and split on id: one opens medicine delivery, the other
            // the lab listing.
            case R.id.book_lab_test_button:
                if (v.getId() == R.id.book_medicine_button) {
                    AppUtils.getInstance().startActivityOf(AppointmentDetailsActivity.this, MedicineDeliveryActivity.class);
                } else {
                    AppUtils.getInstance().startActivityOf(AppointmentDetailsActivity.this, LabListingActivity.class);

                }
                break;
            case R.id.pay_now_button:
                // eventParams passes through addTrackingParams before the event is sent; the
                // payment screen opens afterwards.
                Bundle eventParams = new Bundle();
                addTrackingParams(eventParams);
                AppUtils.getInstance().sendEvent(AppointmentDetailsActivity.this, "dr_book_appt_detail_tap_pay_online", eventParams, 1);
                openPaymentScreen();
                break;
            case R.id.download_receipt_button:
                downloadReceipt();
                break;
            case R.id.view_prescription_button:
                appointmentPresenter.openPatientRecord();
                break;
            case R.id.get_directions_text:
                openDirections();
                break;
            case R.id.view_receipt_button:
                downloadReceipt();
                break;

        }
    }

    @Override
    public void setAvailable(boolean available) {
        // Set by the ToggleView caller; onBackPressed shows the feedback dialog only while it is
        // true.
        paymentInProgress = available;
    }
}
