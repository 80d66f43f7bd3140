/*
 * Sends a home sample collection or medicine delivery request for one appointment and turns the
 * server's reply into view updates. loadAppointmentFromIntent must run first: it reads the
 * appointment and the openVia flow string from the hosting activity's extras. submitRequest
 * branches on that flow to pick the endpoint and the request code (1 or 2) handed to
 * ResponseCallback. The callback later calls onSuccess or onFailure with that code, which picks
 * the branch that shows the server message, brings the form back and, on success, closes the
 * activity.
 */
package controllers.marham.marhammed.activities.patientrecord;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.LocationHelper;

import java.util.HashMap;

import retrofit2.Call;

public class AppointmentRequestPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    /**
     * Both appointment and openVia are set by loadAppointmentFromIntent and stay null until it has
     * run.
     */
    private Appointment appointment;
    private AppointmentView view;
    /**
     * Holds a string-resource value naming the flow; submitRequest and loadAppointmentFromIntent
     * compare it with the same two resource strings.
     */
    private String openVia;
    /**
     * Rebuilt on every submitRequest; its request code (1 for home sample, 2 for medicine
     * delivery) comes back on the ServerResponse so onSuccess and onFailure can tell which call
     * ended.
     */
    private ResponseCallback<ServerResponse> requestCallback;


    public AppointmentRequestPresenter(Context context, AppointmentView view){

        this.context = context;
        this.view = view;

    }


    public void submitRequest(String appointmentID, String city, String address, String comments){

        Call apiCall = null;

        // hideLoading shows the progress layout and hides the form while the call runs; onSuccess
        // and onFailure reverse this with showLoading.
        view.hideLoading();

        HashMap<String, String> hashMap = new HashMap<>();

        MarhamApiClient apiClient = new MarhamApiClient();

        // Map keys are read from string resources, so the parameter names sent to the server are
        // set there and not in this class.
        hashMap.put(context.getString(R.string.appointmentId), appointmentID);
        hashMap.put(context.getString(R.string.city_key), city);
        hashMap.put(context.getString(R.string.address_key), address);
        hashMap.put(context.getString(R.string.comments), comments);

        if (openVia.equals(context.getString(R.string.isHomeSampleCollectionApiCalled))) {

            // Home sample flow: the map carries only the four form values.
            apiCall = apiClient.fetchPatientSummaryAlt(hashMap);
            requestCallback = new ResponseCallback<>(this, context, 1);

        } else if (openVia.equals(context.getString(R.string.isMedicineDeliveryDelieveryApiIsCalled))) {

            LocationHelper locationHelper = new LocationHelper(context);
            // Medicine delivery flow adds LocationHelper's location parameters and userCity; the
            // city key is written again after putAll so the typed city replaces any city entry
            // those parameters carry.
            hashMap.putAll(locationHelper.buildLocationParams(locationHelper));
            hashMap.put("userCity", String.valueOf(locationHelper.getCity()));
            hashMap.put(context.getString(R.string.city_key), city);

            apiCall = apiClient.fetchPatientSummary(hashMap);
            requestCallback = new ResponseCallback<>(this, context, 2);

        }

        // Retrofit's enqueue runs the call in the background and reports through requestCallback
        // later, so this method returns before any result arrives.
        apiCall.enqueue(requestCallback);

    }


    public Appointment getAppointment(){

        return appointment;

    }


    public void loadAppointmentFromIntent(){

        // Casts the context to HomeSampleCollectionAndLabActivity, so this method needs the
        // presenter to have been built with that activity as its context.
        Bundle b = ((HomeSampleCollectionAndLabActivity)context).getIntent().getExtras();

        appointment = (Appointment) b.getSerializable(Appointment.class.getCanonicalName());
        openVia = b.getString(context.getString(R.string.open_via));

        // With no openVia, or a value matching neither flow, the heading keeps its layout default.
        if (openVia != null) {

            if (openVia.equals(context.getString(R.string.isHomeSampleCollectionApiCalled))) {

                view.setHomeSampleButtonText();

            } else if (openVia.equals(context.getString(R.string.isMedicineDeliveryDelieveryApiIsCalled))) {

                view.setMedicineDeliveryButtonText();

            }

        }

    }


    /**
     * Failures with codes other than 1, 2 and 5 are ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {

        // The request code is the number submitRequest passed to ResponseCallback.
        switch (response.getRequestCode()) {

            // Codes 1 and 2: the form is made visible again and the server message shown, so the
            // user can edit and resend.
            case 1:
            case 2:

                view.showLoading();

                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                break;

            // Code 5 shows the message and then the view's error state.
            case 5:

                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                view.showError();

                break;

        }

    }

    @Override
    public void onSuccess(ServerResponse response) {

        // For codes 1 and 2 the success and non-success branches do the same: restore the form,
        // toast the server message and finish the activity, so the user sees the server's wording
        // whatever the status.
        switch (response.getRequestCode()){

            case 1:

                if (response.getReturn_status().equals("Success!")) {

                    view.showLoading();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    ((HomeSampleCollectionAndLabActivity) context).finish();

                } else {

                    view.showLoading();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    ((HomeSampleCollectionAndLabActivity) context).finish();

                }

                break;

            case 2:

                if (response.getReturn_status().equals("Success!")) {

                    view.showLoading();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    ((HomeSampleCollectionAndLabActivity) context).finish();

                } else {

                    view.showLoading();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    ((HomeSampleCollectionAndLabActivity) context).finish();

                }

                break;

            case 5:

                // Success is a match on the exact return-status text "Success!"; any other text
                // takes the error branch.
                if (response.getReturn_status().equals("Success!")) {

                    view.setViewsAfterCallingApi();

                    // Code 5 replies are cast to NewPatientSummaryServerResponse, so whatever
                    // produces that code must deliver that subtype or the cast throws
                    // ClassCastException.
                    NewPatientSummaryServerResponse serverResponse = (NewPatientSummaryServerResponse) response;

                    view.showSummary(serverResponse);

                } else {

                    view.showError();

                }

                break;

        }

    }

}
