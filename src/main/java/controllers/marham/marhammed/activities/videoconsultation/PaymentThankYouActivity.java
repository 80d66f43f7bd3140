/*
 * Shows the outcome of a consultation booking or payment and, on exit, may ask for NPS feedback
 * before returning to the dashboard. ThankYouPresenter loads an order object or an appointment
 * from the intent. Details are bound from the order object when it is present and from the
 * appointment otherwise. While binding details, NpsPresenter receives the program, object id and
 * type; setAvailable records whether feedback is enabled, and handleExit reads that flag. System
 * back and the back button both go through handleExit, while the appointments button clears the
 * task and opens UserPanelActivity.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.contracts.ToggleView;
import controllers.marham.marhammed.listeners.EmptyCallback;
import controllers.marham.marhammed.nps.feedback.NpsFeedbackDialog;
import controllers.marham.marhammed.presenters.NpsPresenter;
import controllers.marham.marhammed.presenters.consultation.ThankYouPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.consultation.PaymentSuccessScreen;

public class PaymentThankYouActivity extends BaseActivity implements EmptyCallback, ToggleView {

    /**
     * Starts false, so exiting goes straight to the dashboard until setAvailable turns feedback
     * on.
     */
    boolean npsEnabled;
    private PaymentSuccessScreen views;
    private ThankYouPresenter presenter;
    private NpsPresenter npsPresenter;


    public PaymentThankYouActivity() {
        npsEnabled = false;
    }

    /**
     * Sub status "2" shows the verified text; any other value shows the pending text, which
     * showFreeConsultation may later replace.
     */
    private void showPaymentStatus() {
        if (presenter.getAppointment().getAppointmentSubStatusID().equals("2")) {
            views.getPaymentSuccessText().setText("Your payment has been verified.");
        } else {
            views.getPaymentSuccessText().setText("Your payment is being verified ...");
        }
    }

    /**
     * Order object fields win over the appointment's; the appointment is used only when there is
     * no order object, and nothing is bound when both are absent. The NPS request uses the order's
     * program id, or for an appointment "10" when its type is "1" and "4" otherwise.
     */
    private void bindAppointmentDetails() {
        if (presenter.getOrderObject() != null) {
            views.getPatientNameField().setText(presenter.getOrderObject().getPatientName());
            views.getDoctorNameField().setText(presenter.getOrderObject().getDoctorName());
            views.getDateField().setText(presenter.getOrderObject().getOrderDateTime());
            views.getHospitalNameField().setText(presenter.getOrderObject().getHospitalName());
            views.getSelectedField().setText(presenter.getOrderObject().getOrderAmount());
            try {
                NpsPostBody npsPostBody = new NpsPostBody();
                npsPostBody.setProgram_id(presenter.getOrderObject().getProgramId());
                npsPostBody.setObject_id(presenter.getOrderObject().getOrderId());
                npsPostBody.setType(getResources().getString(R.string.Payment));
                npsPresenter.loadNps(npsPostBody);

            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        } else {
            if (presenter.getAppointment() != null) {
                views.getPatientNameField().setText(presenter.getAppointment().getPatientName());
                views.getDoctorNameField().setText(presenter.getAppointment().getDoctorName());
                views.getDateField().setText(presenter.getAppointment().getFormattedDate() + ", " + presenter.getAppointment().getFormattedTime());
                views.getHospitalNameField().setText(presenter.getAppointment().getHospitalName());
                views.getSelectedField().setText(presenter.getAppointment().getFee());
                try {
                    NpsPostBody npsPostBody = new NpsPostBody();
                    if (presenter.getAppointment().getAppointment_type().equalsIgnoreCase("1")) {
                        npsPostBody.setProgram_id("10");
                    } else {
                        npsPostBody.setProgram_id("4");
                    }
                    npsPostBody.setObject_id(presenter.getAppointment().getApptID());
                    npsPostBody.setType(getResources().getString(R.string.Payment));
                    npsPresenter.loadNps(npsPostBody);

                } catch (Resources.NotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    private void setTitleText() {
        views.getHeading().setText("Payment Verification");
    }

    private void applyTypeface() {
        Typeface semiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getPatientNameLabel().setTypeface(semiBold);
        views.getPatientNameField().setTypeface(semiBold);
        views.getPaymentSuccessText().setTypeface(semiBold);
        views.getNameField().setTypeface(semiBold);
        views.getDoctorNameLabel().setTypeface(semiBold);
        views.getDoctorNameField().setTypeface(semiBold);
        views.getDateLabel().setTypeface(semiBold);
        views.getDateField().setTypeface(semiBold);
        views.getHospitalNameLabel().setTypeface(semiBold);
        views.getHospitalNameField().setTypeface(semiBold);
        views.getSelectedTextView().setTypeface(semiBold);
        views.getSelectedField().setTypeface(semiBold);

    }

    /**
     * Runs after showPaymentStatus and bindAppointmentDetails, so for type "2" appointments whose
     * fee equals Constants.FREE_FEE, its text and the "Free" amount replace theirs.
     */
    private void showFreeConsultation() {
        if (presenter.getAppointment() != null && presenter.getAppointment().getAppointmentType().equals("2")) {
            if (presenter.getAppointment().getFee().equals(Constants.FREE_FEE)) {
                views.getPaymentSuccessText().setText("Free Consultation Booked");
                views.getSelectedField().setText("Free");
            }
        }
    }

    // Shows the NPS feedback dialog when enabled, then returns to the dashboard
    private void handleExit() {

        if (npsEnabled) {
            NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(this, views.getParentScrollView());
            try {

                // The type starts as "Payment" and is then replaced from string resources: paid
                // orders and appointments with sub status "2" use Payment, and others use Booking.
                // The object id comes from the order object, or from the appointment when there is
                // no order.
                NpsPostBody npsPostBody = new NpsPostBody();
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                    npsPostBody.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                }
                npsPostBody.setApp_type("1");
                npsPostBody.setDevice_type("1");
                npsPostBody.setType("Payment");
                if (presenter.getOrderObject() != null) {
                    npsPostBody.setObject_id(presenter.getOrderObject().getOrderId());
                    if (presenter.getOrderObject().getIsPaid().equals("1")) {
                        npsPostBody.setType(getResources().getString(R.string.Payment));
                    } else {
                        npsPostBody.setType(getResources().getString(R.string.Booking));
                    }
                } else {
                    if (presenter.getAppointment() != null) {
                        if (presenter.getAppointment().getApptID() != null) {
                            if (presenter.getAppointment().getAppointmentSubStatusID().equalsIgnoreCase("2")) {
                                npsPostBody.setType(getResources().getString(R.string.Payment));
                            } else {
                                npsPostBody.setType(getResources().getString(R.string.Booking));

                            }
                        }
                        npsPostBody.setObject_id(presenter.getAppointment().getApptID());
                    }
                }
                // The program id follows the same rule as in bindAppointmentDetails; when neither
                // source supplies one it is left unset.
                if (presenter.getOrderObject() != null && presenter.getOrderObject() != null && presenter.getOrderObject().getProgramId() != null) {
                    npsPostBody.setProgram_id(presenter.getOrderObject().getProgramId());
                } else {
                    if (presenter.getAppointment() != null && presenter.getAppointment().getAppointment_type() != null) {
                        if (presenter.getAppointment().getAppointment_type().equalsIgnoreCase("1")) {
                            npsPostBody.setProgram_id("10");
                        } else {
                            npsPostBody.setProgram_id("4");
                        }
                    }

                }
                npsFeedbackDialog.showFeedbackDialog(npsPostBody);
            } catch (Exception ex) {
                ex.printStackTrace();
                if (npsFeedbackDialog.getDialog() == null) {
                    // Clearing the task and starting a new one leaves the dashboard as the only
                    // screen, so back from it cannot return here.
                    AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    return;
                }
            }
            // With NPS enabled, navigation happens only when the dialog is dismissed. If building
            // the request fails before a dialog exists, navigation happens at once.
            if (npsFeedbackDialog.getDialog() != null) {
                npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AppUtils.getInstance().startActivityWithFlag(PaymentThankYouActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                    }
                });
            }
        } else {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
        }
    }
    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getGoToAppointmentsButton().setOnClickListener(this);
    }
    /**
     * Stores whether NPS feedback is available, for handleExit to read.
     */
    @Override
    public void setAvailable(boolean npsEnable) {
        npsEnabled = npsEnable;
    }

    /**
     * The superclass is not called, so back never just closes this screen; it always follows
     * handleExit.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.backBtn:
                handleExit();
                break;
            case R.id.go_to_my_appointments_button:
                AppUtils.getInstance().startActivityWithFlag(this, UserPanelActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
        }

    }


    /**
     * loadFromIntent must run first, because the status, detail and free-consultation steps read
     * its order and appointment; npsPresenter must exist before bindAppointmentDetails calls
     * loadNps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_thank_you);
        views = new PaymentSuccessScreen(this);
        presenter = new ThankYouPresenter(this, this);
        npsPresenter = new NpsPresenter(this, this);
        presenter.loadFromIntent();
        showPaymentStatus();
        setTitleText();
        setListeners();
        bindAppointmentDetails();
        showFreeConsultation();
        applyTypeface();
    }

}
