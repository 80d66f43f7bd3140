/*
 * Fetches an appointment's patient summary and routes the outcome to a summary listener, including
 * the prescription files the summary carries. loadAppointment reads the Appointment from the
 * activity's intent, and requestSummary enqueues the summary request with code 5. The callbacks
 * also handle codes 1 and 2, which show the server message and, on success, hide the home sample
 * or medicine delivery button. Only code 5 is enqueued in this class.
 */
package controllers.marham.marhammed.presenters.patientrecord;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.patientrecord.NewViewPrescriptionActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.PatientSummaryListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.HashMap;

public class PrescriptionPresenter implements ServerResponseCallback {

    private Context context;
    private PatientSummaryListener view;
    private Appointment appointment;
    /**
     * Holds the callback of the most recent summary request.
     */
    private ResponseCallback<ServerResponse> apiCallback;

    public PrescriptionPresenter(Context context, PatientSummaryListener view) {
        this.context = context;
        this.view = view;
    }

    public void requestSummary(String appointmentId) {

        // Views are put in their loading state before the request, and setViewsAfterCallingApi
        // undoes this on the success path.
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> paramsMap = new HashMap<>();
        MarhamApiClient apiClient = new MarhamApiClient();
        // The parameter name comes from a string resource, so the key sent is whatever that
        // resource holds.
        paramsMap.put(context.getString(R.string.appointmentId), appointmentId);
        apiClient.fetchPatientSummaryThree(paramsMap)
                .enqueue(apiCallback = new ResponseCallback<>(this,
                        context, 5));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void loadAppointment() {
        // context must be the NewViewPrescriptionActivity, started with extras that hold an
        // Appointment under that class's canonical name. getAppointment returns null until this
        // runs.
        Bundle bundle = ((NewViewPrescriptionActivity) context).getIntent().getExtras();
        appointment = (Appointment) bundle.getSerializable(Appointment.class.getCanonicalName());
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            // Failures for codes 1 and 2 reset the views and show the server message.
            case 1: {
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            case 2: {
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            // A failed summary load shows the message and the view's summary-unavailable state,
            // without resetting views first.
            case 5: {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                view.showSummaryUnavailable();
            }
            break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 1: {
                // Codes 1 and 2 behave the same except that on success, code 1 hides the home sample
                // button and code 2 the medicine delivery button.
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    view.hideHomeSampleButton();
                } else {
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
            break;
            case 2: {

                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    view.hideMedicineDeliveryButton();
                } else {
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
            break;
            case 5: {

                // Only the exact status "Success!" counts as success here.
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    NewPatientSummaryServerResponse serverResponse = (NewPatientSummaryServerResponse) response;
                    view.onPatientSummaryLoaded(serverResponse);
                    // A null file list and an empty one both lead to the empty-prescription state.
                    // The summary itself is shown first in either case.
                    if (serverResponse.getData().getFiles() != null && serverResponse.getData().getFiles().size() > 0) {
                        view.onPrescriptionFilesLoaded(serverResponse.getData().getFiles());
                    } else {
                        view.showPrescriptionEmpty();
                    }
                } else {
                    // An unsuccessful summary reply reports the error without resetting the views
                    // or showing a message.
                    view.onPatientSummaryError();

                }
            }
            break;

        }
    }
}
