/*
 * Loads one appointment from the server and routes the result to an AppointmentCallback view.
 * readIntentExtras is expected to run first: it takes the appointment, an optional type and an
 * optional tabId from the launching ReportsChatAndPrescriptionActivity intent. loadAppointment
 * then sends an appointment id, and the reply comes back through onSuccess or onFailure under
 * request code 12. tabId decides which view callback receives the loaded appointment, and type
 * names a section to open once the reply is handled. The appointment field holds the intent copy
 * until a successful load replaces it with the server copy.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.data.AppointmentServerResponse;
import controllers.marham.marhammed.listeners.AppointmentCallback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.HashMap;

/**
 * Implements ServerResponseCallback so that each ResponseCallback it creates can hand results back
 * here, keyed by the request code given to that callback.
 */
public class AppointmentPresenter implements ServerResponseCallback {

    /**
     * Reassigned on every loadAppointment call, so it refers only to the most recent request.
     */
    private ResponseCallback<ServerResponse> callback;
    private AppointmentCallback view;
    /**
     * Starts at "0" and is only read and written through its getter and setter; no other code here
     * uses it.
     */
    private String selectedValue = "0";
    private String type;
    private String tabId;
    private Appointment appointment;
    /**
     * Must be a ReportsChatAndPrescriptionActivity, because readIntentExtras casts it to read the
     * intent.
     */
    private Context context;

    public AppointmentPresenter(Context context, AppointmentCallback callback) {
        this.context = context;
        view = callback;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Puts the view into its loading state before the request and sends the id under the key from
     * the apptID string resource. Request code 12 ties the reply to the case-12 branches of
     * onSuccess and onFailure.
     */
    public void loadAppointment(String apptId) {
        MarhamApiClient apiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.apptID), apptId);
        apiClient.fetchAppointments(map)
                .enqueue(callback = new ResponseCallback<>(this, context, 12));
    }

    /**
     * Assumes the intent has an extras bundle. The appointment is stored as a Serializable under
     * the canonical class name. type and tabId are only assigned when present, so a missing extra
     * keeps any earlier value.
     */
    public void readIntentExtras() {
        appointment = (Appointment) ((ReportsChatAndPrescriptionActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
        if (((ReportsChatAndPrescriptionActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.type)) != null) {
            type = ((ReportsChatAndPrescriptionActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.type));
        }
        if (((ReportsChatAndPrescriptionActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.tabId)) != null) {
            tabId = ((ReportsChatAndPrescriptionActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.tabId));
        }
        if (((ReportsChatAndPrescriptionActivity) context).getIntent().getStringExtra("11") != null) {
            String msg = ((ReportsChatAndPrescriptionActivity) context).getIntent().getStringExtra("11");
        }
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Code 12 shows the empty state, code 25 toasts the server message, and any other code is
     * ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {

        switch (response.getRequestCode()) {
            case 12:
                view.onEmpty();
                break;

            case 25:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {

            case 12:
                // Only the exact status "Success!" counts as success; any other status shows the
                // empty state instead of updating the appointment.
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    appointment = ((AppointmentServerResponse) response).getData();

                    // With no tabId the view gets onAppointmentUpdated, and with tabId "1" it gets
                    // onAppointmentLoaded. Any other tabId gets neither, but setChatWithDoctorText still
                    // runs.
                    if(tabId!=null){
                        if(tabId.equals("1")){
                            view.onAppointmentLoaded(appointment);
                        }
                    }else{
                        view.onAppointmentUpdated(appointment);
                    }

                    view.setChatWithDoctorText();
                } else {
                    view.onEmpty();
                }

                // Runs after both the success and the non-success branch, so a section for type is
                // opened even after onEmpty was shown.
                if (type != null && !type.isEmpty()) {
                    view.openSectionForType(type);
                }
                break;

            case 25:
                if (response.getReturn_status().equals("Success!")) {
                }
                break;

        }

    }

}
