/*
 * Loads a patient's record for the appointment passed to the summary screen and feeds the result
 * to the view. loadAppointment must run first, because loadPatientRecord reads the patient ID from
 * the appointment it stores. The request is enqueued with code 42, and both callbacks act only on
 * that code. A failure shows a connection error or a generic error, depending on network
 * availability. A reply whose status matches the app's success constant is cast to an appointments
 * wrapper, and its appointments are shown.
 */
package controllers.marham.marhammed.presenters.patientrecord;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.patientrecord.PatientRecordSummaryActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsWrapperResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.reimbursementform.PatientRecordSummaryView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.HashMap;

public class PatientRecordSummaryPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private PatientRecordSummaryView view;
    /**
     * Holds the callback of the most recent request.
     */
    private ResponseCallback<ServerResponse> callback;
    private Appointment appointment;

    public PatientRecordSummaryPresenter(Context context, PatientRecordSummaryView view) {
        this.context = context;
        this.view = view;
    }

    public void loadPatientRecord() {
        view.showRecordsLoading();

        HashMap<String, String> paramsMap = new HashMap<>();
        // Throws if loadAppointment has not stored an appointment yet.
        paramsMap.put("patientId", appointment.getPatientID());

        MarhamApiClient apiClient = new MarhamApiClient();
        apiClient.fetchDoctorHealthTips(paramsMap)
                .enqueue(callback = new ResponseCallback<>(this,
                        context, 42));
    }

    public void loadAppointment() {
        // context must be the PatientRecordSummaryActivity, started with extras that hold an
        // Appointment under that class's canonical name.
        Bundle bundle = ((PatientRecordSummaryActivity) context).getIntent().getExtras();
        appointment = (Appointment) bundle.getSerializable(Appointment.class.getCanonicalName());
    }

    @Override
    public void onFailure(ServerResponse response) {

        switch (response.getRequestCode()) {
            case 42: {
                // A reply with no context is dropped before the view is touched.
                if (context == null) return;

                // Network availability is checked when the failure arrives, and it picks between
                // the connection message and the generic error message.
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                    view.hideFormLoading();
                } else {
                    view.showAPIError(R.string.unexpected_error);
                    view.hideFormLoading();

                }


            }
            break;
        }


    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 42: {
                if (context == null) return;

                // The status is compared with the shared success constant, not a literal.
                if (response.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS)) {

                    view.showRecordsList();
                    AppointmentsWrapperResponse appointmentWrapper = (AppointmentsWrapperResponse) response;
                    view.showFormResult(appointmentWrapper.getAppointments());
                } else {
                    AppointmentsWrapperResponse appointmentWrapper = (AppointmentsWrapperResponse) response;
                    view.showAPIError(R.string.unexpected_error);
                    // An unsuccessful reply offers a retry instead of the list.
                    view.showTryAgain();
                }

            }
            break;
        }

    }
}
