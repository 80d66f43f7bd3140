/*
 * Shows one booking opened from a push notification and lets the user get map directions, start
 * the call flow or cancel the booking. onCreate inflates the layout and then runs bindViews,
 * populateAppointmentData, setListeners and the delayed scroll in that order, because the later
 * steps use the view fields that bindViews sets. Cancelling goes through a confirmation dialog
 * whose listener calls cancelAppointment. That method keeps the Retrofit call in cancelRequestCall
 * so onBackPressed can cancel it and set backPressed, and the response callback checks both before
 * it stops the loader.
 */
package controllers.marham.marhammed.pushNotification.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.apiResponse.CancelAppointmentResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentsDetailsPushNotificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the intent in populateAppointmentData.
     */
    private Bundle extras;
    //Views
    private MyImageView backButton;
    private ConstraintLayout parentLayout;
    private BodyText headingText;
    private BodyText patientNameText;
    private BodyText doctorNameText;
    private BodyText timeText;
    private BodyText hospitalNameText;
    private BodyText statusText;
    private RelativeLayout prescriptionContainer;
    private MyButton locationButton;
    private MyButton callButton;
    private MyButton cancelButton;
    /**
     * Captured as the activity itself so the anonymous Retrofit callbacks can reach the loader and
     * the stored user id.
     */
    private Context context = this;
    /**
     * The latest cancel request; it stays null until cancelAppointment gets past its network
     * check.
     */
    private Call<CancelAppointmentResponse> cancelRequestCall;
    private BookingDetails appointmentDetails;
    private ScrollView scrollView;
    /**
     * Set to true by onBackPressed so that a late onResponse does not stop a loader on a screen
     * that is finishing.
     */
    private Boolean backPressed = false;

    /**
     * Positive action of the cancel confirmation dialog: it starts the cancel request and then
     * closes the dialog.
     */
    private DialogInterface.OnClickListener cancelDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            cancelAppointment();
            dialogInterface.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_book);
        parentLayout = findViewById(R.id.parent_layout);
        scrollView = findViewById(R.id.scroll_view);
        headingText = findViewById(R.id.heading_textview);


        // The heading is set in code instead of being taken from the layout.
        headingText.setText(getString(R.string.appointment_details));
        bindViews();
        populateAppointmentData();
        setListeners();
        scrollToBottomDelayed();

    }


    private void bindViews() {
        backButton = findViewById(R.id.backBtn);
        patientNameText = findViewById(R.id.appointments_detail_activity_patient_name_textview);
        doctorNameText = findViewById(R.id.appointments_detail_activity_doctor_name_textview);
        timeText = findViewById(R.id.appointments_detail_activity_time_textview);
        hospitalNameText = findViewById(R.id.appointments_detail_activity_hospital_name_textview);
        statusText = findViewById(R.id.status_field);
        locationButton = findViewById(R.id.appointments_detail_activity_location_button);
        callButton = findViewById(R.id.appointments_detail_activity_call_button);
        cancelButton = findViewById(R.id.appointments_detail_activity_cancel_appointment_button);
        prescriptionContainer = findViewById(R.id.prescription_container);
    }


    /**
     * Requires the intent to carry a BookingDetails parcelable under BookingDetails.TAG. Without
     * it appointmentDetails is null and the first getter throws.
     */
    private void populateAppointmentData() {
        extras = getIntent().getExtras();
        ServerResponsePushNotification serverResponsePushNotification = extras.getParcelable(ServerResponsePushNotification.BUNDLE_KEY);
        appointmentDetails = extras.getParcelable(BookingDetails.TAG);
        appointmentDetails.getBookingId();
        patientNameText.setText(appointmentDetails.getPatientName());
        doctorNameText.setText(appointmentDetails.getDoctorName());
        // Joins the two strings with " @ ", so a date D and a time T show as "D @ T".
        timeText.setText(appointmentDetails.getDate() + " @ " + appointmentDetails.getTime());
        hospitalNameText.setText(appointmentDetails.getHospitalName());
        prescriptionContainer.setVisibility(View.GONE);
        // A cancel-disabled value of "1" hides the button but keeps its space. Any other value
        // shows it, and the status checks below can still remove it.
        if (appointmentDetails.getCancelDisabled().equals("1")) {
            cancelButton.setVisibility(View.INVISIBLE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        statusText.setText(appointmentDetails.getStatusText());

        //Colors for txt
        if (appointmentDetails.getStatusCode().equals("1")) {
            statusText.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.medium_grey));
        } else if (appointmentDetails.getStatusCode().equals("2")) {
            statusText.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.colorPrimary));

        } else if (appointmentDetails.getStatusCode().equals("8")) {
            statusText.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.connect_green));
            cancelButton.setVisibility(View.GONE);
        } else if (appointmentDetails.getStatusCode().equals("3")) {
            statusText.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.red));
            cancelButton.setVisibility(View.GONE);
        } else if (appointmentDetails.getStatusCode().equals("12")) {
            statusText.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.red));
            cancelButton.setVisibility(View.GONE);
        } else if (appointmentDetails.getStatusCode().equals("10")) {
            statusText.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.red));
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void showCancelConfirmation() {
        // The third argument labels the button that fires cancelDialogListener, and the fourth
        // labels the button that only closes the dialog.
        AppUtils.getInstance().showDialogWithNegative(this, "Are You Sure?", "Do You Really Want to Cancel Appointment!", "Cancel Appointment", getString(R.string.close), cancelDialogListener);
    }

    private void openLocation() {

        // The latitude and longitude strings are parsed to float here, so a missing or non-numeric
        // value throws at tap time.
        AppUtils.getInstance().openMapsDirections(
                this,
                Float.parseFloat(appointmentDetails.getLatitude()),
                Float.parseFloat(appointmentDetails.getLongitude()));
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button routes here by view id. The call button hands the permission and call flow
        // to AppUtils, using parentLayout as its host view.
        int id = v.getId();
        switch (id) {
            case R.id.appointments_detail_activity_call_button:
                AppUtils.getInstance().requestPermissionFragment(AppointmentsDetailsPushNotificationActivity.this, AppointmentsDetailsPushNotificationActivity.this, parentLayout);
                break;
            case R.id.appointments_detail_activity_cancel_appointment_button:
                showCancelConfirmation();
                break;

            case R.id.backBtn:
                finish();
                break;

            case R.id.appointments_detail_activity_location_button:
                openLocation();
                break;
            default:
                break;
        }
    }

    public void cancelAppointment() {
        //Request cancel appointment API

        if (!AppUtils.getInstance().isNetworkAvailable(this)) {
            showNoInternetMessage(R.string.no_internet);
            return;
        }

        final String appointmentId = appointmentDetails.getBookingId();
        final String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);

        // The loader shown here is stopped by one of the callbacks below.
        showAPICallLoader(getString(R.string.requesting_server_msg), null);

        MarhamApiClient marhamApiClient = new MarhamApiClient();
        Call<CancelAppointmentResponse> cancelCall = marhamApiClient.cancelAppointment(appointmentId, userId);
        cancelRequestCall = cancelCall;
        cancelCall.enqueue(new Callback<CancelAppointmentResponse>() {

            @Override
            public void onResponse(Call<CancelAppointmentResponse> call, Response<CancelAppointmentResponse> response) {
                // The loader is stopped only when the call was not cancelled and the user has not
                // pressed back.
                if (!call.isCanceled()) {
                    if (!backPressed) {
                        stopAPICallLoader(context);
                    }
                }

                // Success requires an HTTP success, a body, and a return_status exactly equal to
                // "Success!". Only then does finish close the screen. Otherwise the server's
                // message or a generic error is shown.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getReturn_status().equals("Success!")) {
                        finish();
                    } else {
                        showAPIError(response.body().getMessage());
                    }
                } else {
                    showAPIError(R.string.unexpected_error);
                }
                Toast.makeText(AppointmentsDetailsPushNotificationActivity.this, "success :" + "failure", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<CancelAppointmentResponse> call, Throwable t) {
                // The loader is stopped before the cancel check. A request cancelled from
                // onBackPressed arrives here with isCanceled true and returns without an error.
                stopAPICallLoader(context);
                if (call.isCanceled()) {
                    return;
                }
                showAPIError(R.string.failed_to_connect);
                Toast.makeText(AppointmentsDetailsPushNotificationActivity.this, "failure :" + "failure", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void scrollToBottomDelayed() {
        // A Handler built with no arguments posts to the current thread's looper, which is the
        // main thread in onCreate. The runnable runs ten seconds later and scrolls to the top of
        // the content.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 10000L);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity, and then any pending cancel request is
        // cancelled so its callback takes the silent path.
        super.onBackPressed();
        if (cancelRequestCall != null) {
            cancelRequestCall.cancel();
        }
        backPressed = true;
    }

}
