/*
 * Drives the saved-doctors screen and the doctor-profile screen through one view: it lists the
 * logged-in user's doctors, deletes one, and loads a doctor profile, then routes each server reply
 * to the view. Two callback families arrive here, told apart by the overloaded onSuccess and
 * onFailure methods. ServerResponse2 replies carry request code 154 for the list and 155 for a
 * delete, and ServerResponse replies carry code 10 for the profile. A successful delete calls the
 * view's onRetry, while failed deletes and failed profile loads send the view back and show the
 * shared API error.
 */
package controllers.marham.marhammed.presenters.mydoctors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.contracts.doctorprofile.DoctorProfileView;
import controllers.marham.marhammed.listeners.ServerResponse2Listener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.myDoctor.DeleteMyDoctorObject;
import controllers.marham.marhammed.model.myDoctor.GetAllMyDoctorsResponse;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.net.ServerResponse2Callback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyDoctorsPresenter extends ServerResponse implements ServerResponseCallback, ServerResponse2Listener {

    /**
     * Created once with the presenter and only handed out through getVideoConsultanceModel, so
     * every caller shares the same instance.
     */
    private final VideoConsultanceModel videoConsultanceModel = new VideoConsultanceModel();
    DoctorProfileView view;
    /**
     * Stays false until checkOpenedViaNotification finds extras; Bundle.getBoolean yields false
     * when the key is absent.
     */
    public boolean openedViaNotification;
    private final Context context;

    public MyDoctorsPresenter(Context context, DoctorProfileView view) {
        this.context = context;
        this.view = view;
    }
    /**
     * Builds the delete request body from the logged-in user id and the saved-doctor entry's
     * object_id.
     */
    private DeleteMyDoctorObject createDeleteObject(String objectID) {
        DeleteMyDoctorObject obj = new DeleteMyDoctorObject();
        obj.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        obj.dlID = objectID;
        return obj;
    }

    /**
     * Shared by a failed list request and an unsuccessful list reply: the view shows its empty
     * state before the API error appears.
     */
    private void notifyFailure() {
        view.showEmptyState();
        AppUtils.getInstance().showApiError(view, context);
    }

    private void readNotificationExtra(Bundle extras) {
        openedViaNotification = extras.getBoolean("OPENED_VIA_NOTIFICATION");
    }

    public void deleteDoctor(MyDoctor doctor) {
        MarhamApiClient apiClient = new MarhamApiClient(context);
        // The reply comes back to the ServerResponse2 onSuccess or onFailure with request code
        // 155.
        apiClient.deleteMyDoctor(createDeleteObject(doctor.object_id)).enqueue(new ServerResponse2Callback<>(this, context, 155));

    }

    public void fetchMyDoctors() {
        MarhamApiClient apiClient = new MarhamApiClient(context);
        // Code 154 marks the reply as the doctor list.
        apiClient.fetchMyDoctors(FileHelper.getInstance().getCurrentLoggedInUserId(context)).enqueue(new ServerResponse2Callback<>(this, context, 154));

    }

    /**
     * Sends the profile request parameters as a header map whose keys come from string resources;
     * the page is fixed at "0" and the device type at "1".
     */
    public void fetchDoctorProfile(String slug_name) {
        HashMap<String, String> header = new HashMap<>();
        header.put(context.getString(R.string.dID), slug_name);
        header.put(context.getString(R.string.page_key), "0");
        header.put(context.getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        header.put(context.getString(R.string.devicetoken), FileHelper.getInstance().getFCMtoken(context));
        header.put(context.getString(R.string.deviceType), "1");

        // The language header is "ur" when the localization preference is stored as true, and "en"
        // otherwise, including when the preference was never set.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.HEADER_x_localization_Key, false)) {
            header.put(context.getString(R.string.language), "ur");
        } else {
            header.put(context.getString(R.string.language), "en");
        }

        MarhamApiClient apiClient = new MarhamApiClient();
        // Uses the no-argument client constructor and ResponseCallback, so the reply arrives at
        // the ServerResponse overloads with code 10.
        apiClient.getDoctorProfile(header).enqueue(new ResponseCallback<>(this, context, 10));
    }

    /**
     * Changes the response in place: the details object gets the response's hospital list and
     * hospital type "1", and that same details object is returned.
     */
    public DoctorInfo extractDoctorInfo(NewDoctorProfileServerResponse newDoctorProfileServerResponse) {
        newDoctorProfileServerResponse.getData().getDetails().setHospitals(newDoctorProfileServerResponse.getData().getHospitals());
        newDoctorProfileServerResponse.getData().getDetails().setHospitalType("1");
        return newDoctorProfileServerResponse.getData().getDetails();
    }

    public Hospital firstHospital(DoctorInfo doctor) {
        // Throws IndexOutOfBoundsException when the doctor has no hospitals.
        return doctor.getHospitals().get(0);
    }

    public VideoConsultanceModel getVideoConsultanceModel() {
        return videoConsultanceModel;
    }

    public void checkOpenedViaNotification() {
        // Casts the context, so this only works when the presenter was built with a
        // MyDoctorActivity.
        Intent intent = ((MyDoctorActivity) context).getIntent();
        Bundle extras = intent.getExtras();
        // With no extras, openedViaNotification keeps its previous value.
        if (extras != null) {
            readNotificationExtra(extras);
        }
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            // A failed list request leaves the screen on its empty state, while a failed delete at
            // 155 leaves the screen altogether.
            case 154:
                notifyFailure();
                break;
            case 155:
                view.navigateBack();
                AppUtils.getInstance().showApiError(view, context);
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 154:
                if (response.isSuccess()) {
                    ArrayList<MyDoctor> myDoctors = ((GetAllMyDoctorsResponse) response).data;
                    view.showDoctors(myDoctors);
                } else {
                    notifyFailure();
                }
                break;
            case 155:
                if (response.isSuccess()) {
                    // A successful delete hands control to the view's onRetry; nothing in this
                    // class reloads the list directly.
                    view.onRetry();
                } else {
                    view.navigateBack();
                    AppUtils.getInstance().showApiError(view, context);
                }
                break;
        }
    }


    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            view.navigateBack();
            AppUtils.getInstance().showApiError(view, context);
        }
    }


    @Override
    public void onSuccess(ServerResponse response) {
        // The return status must equal "Success!" exactly. Any other status for code 10 does
        // nothing, so neither a profile nor an error is shown.
        if ((response.getRequestCode() == 10) && response.getReturn_status().equals("Success!")) {
            NewDoctorProfileServerResponse profileServerResponse = (NewDoctorProfileServerResponse) response;
            view.showProfile(profileServerResponse);
        }
    }


}
