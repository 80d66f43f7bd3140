/*
 * Drives an appointment detail screen. readIntentExtras loads the appointment and dashboard flag
 * from the launching intent, and fetchAppointmentDetails requests that appointment again from the
 * server. A successful reply replaces the stored appointment, shows it and chains a payment
 * request. Replies come back through ResponseCallback and ServerResponse2Callback to the
 * onSuccess/onFailure overloads, which branch on the integer request code given when each call was
 * enqueued. The context must be an AppointmentDetailsActivity, because it is cast to that type to
 * read the intent and to finish the screen.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.patientrecord.PatientRecordSummaryActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.CancelAppointmentResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.AppointmentDetailView;
import controllers.marham.marhammed.data.AppointmentServerResponse;
import controllers.marham.marhammed.listeners.ServerResponse2Listener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.NpsServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.net.ServerResponse2Callback;
import controllers.marham.marhammed.presenters.booking.UserAppointmentsPresenter;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.HashMap;

public class AppointmentDetailsPresenter extends ServerResponse implements
        ServerResponseCallback, ServerResponse2Listener {

    private Context context;
    private AppointmentDetailView view;
    private Appointment appointment;
    /**
     * Starts true, and only readIntentExtras can turn it off; nothing here turns it back on.
     */
    private boolean showDashboard = true;

    /**
     * Holds the most recently enqueued handler; each new request replaces it.
     */
    private ResponseCallback<ServerResponse> responseHandler;
    private ServerResponse2Callback<ServerResponse2> paymentResponseHandler;

    public AppointmentDetailsPresenter(Context context, AppointmentDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Builds the query from the stored appointment's ID, so readIntentExtras (or an earlier
     * successful fetch) must have set the appointment field first, or getApptID is called on null.
     */
    public void fetchAppointmentDetails(Appointment appointment) {
        MarhamApiClient apiClient = new MarhamApiClient();
        // The view is prepared before the request is enqueued, so the loading state is in place
        // before any reply can arrive.
        view.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.newApp), "1");
        params.put(context.getResources().getString(R.string.apptID), this.appointment.getApptID());
        // Request code 12 routes the reply to case 12 in the ServerResponse overloads of onSuccess
        // and onFailure.
        apiClient.fetchAppointments(params)
                .enqueue(responseHandler = new ResponseCallback<>(this, context, 12));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Chooses program_id from the appointment type, compared case-insensitively. Type "1" sends
     * "10", and any other type, such as "2", sends "4". Request code 105 routes the reply to
     * onSuccess(ServerResponse2). The appointment and its type must be non-null.
     */
    public void requestPayment() {
        MarhamApiClient apiClient = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        if (appointment.getAppointment_type().equalsIgnoreCase("1")) {
            params.put(context.getResources().getString(R.string.program_id), "10");
        } else {
            params.put(context.getResources().getString(R.string.program_id), "4");
        }
        params.put(context.getResources().getString(R.string.type), "Payment");
        params.put(context.getResources().getString(R.string.object_id), appointment.getApptID());
        apiClient.fetchNps(params)
                .enqueue(paymentResponseHandler = new ServerResponse2Callback<>(this, context, 105));
    }

    public boolean isShowDashboard() {
        return showDashboard;
    }

    public void openPatientRecord() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(context, PatientRecordSummaryActivity.class, bundle);
    }

    /**
     * When the appointment extra is absent, the stored appointment is left unchanged. The
     * dashboard is hidden only when take_to_dashboard is exactly "0"; a missing value or any other
     * value keeps it shown.
     */
    public void readIntentExtras() {
        if (((AppointmentDetailsActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) (((AppointmentDetailsActivity) context)
                    .getIntent().getSerializableExtra(Appointment.class.getCanonicalName()));
        }

        if (((AppointmentDetailsActivity) context).getIntent().getStringExtra(context.getString(R.string.take_to_dashboard)) != null && ((AppointmentDetailsActivity) context).getIntent().getStringExtra(context.getString(R.string.take_to_dashboard)).equals("0")) {
            showDashboard = false;
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Code 12 failures hide the form. Code 60 failures stop the loader and show a connection
        // error, but only while a context is present. Other codes are ignored.
        switch (response.getRequestCode()) {
            case 12:
                view.hideAppointmentForm();
                break;
            case 60:
                if (context != null) {
                    view.stopAPICallLoader(context);
                    view.showAPIError(R.string.failed_to_connect);
                }
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 12:
                // This branch compares against the literal "Success!", while code 60 compares
                // against AppConstants SUCCESS_KEY. Any other status leaves the view untouched.
                if (response.getReturn_status().equals("Success!")) {
                    view.showAppointmentForm();
                    AppointmentServerResponse serverResponse = (AppointmentServerResponse) response;
                    // With null data, the previously stored appointment is kept, yet the payment
                    // request below still runs.
                    if (serverResponse.getData() != null) {
                        appointment = serverResponse.getData();
                        view.showAppointment(serverResponse.getData());
                    }
                    requestPayment();
                }
                break;
            case 60:
                if (context == null) {
                    return;
                }

                // On success, the shared static UserAppointmentsPresenter.dataLoaded flag is set
                // before the activity finishes.
                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS_KEY)) {
                    view.stopAPICallLoader(context);
                    UserAppointmentsPresenter.dataLoaded = true;
                    ((AppointmentDetailsActivity) context).finish();
                }else{
                    // Any non-success status is read as a CancelAppointmentResponse for its
                    // message, so a reply of another type here would throw ClassCastException.
                    CancelAppointmentResponse serverResponse = (CancelAppointmentResponse) response;
                    view.showAPIError(serverResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        switch (response.getRequestCode()) {
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        // Code 60 returns when there is no context and otherwise falls into the code 105 handling.
        // That handling reads the NpsServerResponse data only when isSuccess is true.
        switch (response.getRequestCode()) {
            case 60:
                if (context == null) {
                    return;
                }
                // falls through
            case 105:
                if (response.isSuccess()) {
                    NpsServerResponse serverResponse = (NpsServerResponse) response;
                    if (serverResponse.getData() != null) {
                        serverResponse.getData().isShow();
                    }
                }

                break;
        }
    }
}
