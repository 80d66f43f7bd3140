/*
 * Drives the "visited doctor" review step for a single appointment. The appointment comes either
 * from the VisitedDoctorActivity intent or from fetchAppointmentDetail (request code 12), and
 * listener.onAppointmentTypeLoaded reports a non-empty appointment type. markAppointmentCancelled
 * posts status "8" for that appointment under code 1. On success it may send a "showed_up"
 * analytics event and always opens HowWasYourExperienceActivity with the appointment. A failure or
 * non-success status on either request ends in listener.onEmpty.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.data.AppointmentServerResponse;
import controllers.marham.marhammed.listeners.ApiResponseListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class VisitedDoctorPresenter implements ServerResponseCallback {
    private ApiResponseListener listener;
    private ResponseCallback<ServerResponse> callback;
    private Context context;
    /**
     * Null until readAppointmentFromIntent or a successful code-12 response sets it;
     * markAppointmentCancelled and the code-1 success branch both need it non-null.
     */
    private Appointment appointment;

    public Appointment getAppointment() {
        return appointment;
    }

    public VisitedDoctorPresenter(Context context, ApiResponseListener apiResponseListener) {
        this.context = context;
        listener = apiResponseListener;
    }

    public void readAppointmentFromIntent() {
        // context must be a VisitedDoctorActivity; when the extra is missing the held appointment
        // is left unchanged.
        if (((VisitedDoctorActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) (((VisitedDoctorActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()));
        }
    }

    /**
     * The request always sends ApptStatus "8" for the held appointment's id, with the logged-in
     * user id from FileHelper.
     */
    public void markAppointmentCancelled(String status) {
        final MarhamApiClient client = new MarhamApiClient();
        listener.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.apptID), appointment.getApptID());
        params.put(context.getResources().getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        params.put(context.getResources().getString(R.string.ApptStatus), "8");
        client.deleteStatus(params).enqueue(callback = new ResponseCallback<>(this, this.context, 1));
    }

    public void fetchAppointmentDetail(String apptID) {
        final MarhamApiClient client = new MarhamApiClient();
        listener.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.apptID), apptID);
        // Tagged 12, so onSuccess replaces the held appointment with the fetched one.
        client.fetchAppointments(params).enqueue(callback = new ResponseCallback<>(this, this.context, 12));
    }

    @Override
    public void onFailure(ServerResponse response) {
        int code = response.getRequestCode();
        switch (code) {
            case 12:
                listener.onEmpty();
                break;
            case 1:
                listener.onEmpty();
                break;
        }

    }

    @Override
    public void onSuccess(ServerResponse response) {
        int code = response.getRequestCode();
        switch (code) {
            case 12:
                if (response.getReturn_status().equals("Success!")) {
                    AppointmentServerResponse appResponse = (AppointmentServerResponse) response;
                    // The response replaces appointment. A non-empty appointment type is passed to
                    // onAppointmentTypeLoaded.
                    appointment = appResponse.getData();
                    if (appointment.getAppointmentType() != null && !appointment.getAppointmentType().isEmpty())
                        listener.onAppointmentTypeLoaded(appointment.getAppointmentType());

                } else listener.onEmpty();

                break;
            case 1:
                // One bundle serves both the analytics event and the next screen, so
                // HowWasYourExperienceActivity also receives any tracking strings added here.
                final Bundle intentBundle = new Bundle();
                if (response.getReturn_status().equals("Success!")) {
                    listener.setViewsAfterCallingApi();
                    // Reads the held appointment, which the status-change response does not
                    // update, so this is the status from before the request. For example, an
                    // appointment fetched with status "8" sends no event.
                    if (!appointment.getAppointmentStatusId().equals("8")) {
                        addTrackingParams(intentBundle);
                        AppUtils.getInstance().sendEvent(context, "showed_up",
                                intentBundle, 2);
                    }
                    intentBundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                    AppUtils.getInstance().startActivityWithBundle(context, HowWasYourExperienceActivity.class, intentBundle);
                } else listener.onEmpty();
                break;
        }

    }

    private void addTrackingParams(Bundle intentBundle) {
        intentBundle.putString("device_type", "android");
        intentBundle.putString("app_type", "marham");

        // "2" is tagged online_consultation; any other value is tagged appointment. A null type
        // would throw here.
        if (appointment.getAppointment_type().equals("2")) {
            intentBundle.putString("showed_up_of", "online_consultation");
        } else
            intentBundle.putString("showed_up_of", "appointment");
    }
}
