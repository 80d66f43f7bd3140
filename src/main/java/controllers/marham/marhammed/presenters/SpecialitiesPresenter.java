/*
 * Loads the specialities list for a screen whose listType comes from the launching intent.
 * listType chooses the hospital type sent and also serves as the request code. loadSpecialities
 * clears the held lists, builds a parameter map with the user, city and device token, and enqueues
 * the fetch. onSuccess caches the full list in shared preferences under a key for the list type,
 * fills topSpecialities and specialities, and tells the view to show them. registerFcmToken sends
 * the token with code 63: a response saves the token, and either a response or a failure then
 * loads specialities for the user's selected city.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewAllSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.contracts.SpecialityView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialitiesPresenter extends ServerResponse implements ServerResponseCallback {

    private SpecialityView specialityView;
    /**
     * Kept from the latest loadSpecialities call. A forced refresh skips the progress view and, in
     * one success branch, hides the top-specialities heading.
     */
    private boolean forceRefresh;
    private Context context;
    private List<Speciality> topSpecialities;
    private List<DoctorInfo> doctorInfos = new ArrayList<>();
    private ArrayList<Speciality> specialityBuffer;
    private String notificationFlag = "0";

    private List<Speciality> specialities = new ArrayList<>();

    private ResponseCallback<ServerResponse> callback;
    /**
     * The token from the latest registerFcmToken call. It is saved to storage only when that
     * request returns a response.
     */
    private String fcmToken;
    private Index chatClient;
    private String fee;
    private boolean openedViaMyDoctors = false;
    /**
     * Set from the "listType" extra, and 0 until readIntentExtras finds it.
     */
    private int listType;


    // The list type also serves as the request code of the specialities call.
    private String getHospitalTypeCode() {
        // Type 1 sends "1" and every other value sends "2". For example, type 3 sends "2", the
        // same hospital type as type 2.
        if (listType == 1) {
            return "1";
        } else if (listType == 2) {
            return "2";
        }
        return "2";
    }

    /**
     * Types 2 and 3 share the "vc specialities list" key, so each overwrites the other's cache.
     * Any other type caches nothing.
     */
    private void saveSpecialities(List<Speciality> specialities){
        switch (listType){
            case 1:
                SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "appointment specialities list", specialities);
                break;
            case 2:
                SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "vc specialities list", specialities);
                break;
            case 3:
                SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "vc specialities list", specialities);
                break;
        }
    }



    public SpecialitiesPresenter(Context context, SpecialityView specialityView) {
        this.context = context;
        this.specialityView = specialityView;
        specialityBuffer = new ArrayList<>();
        topSpecialities = new ArrayList<>();

        // Builds the Algolia index handle that getChatClient returns.
        chatClient = new Client("YOUR_APP_ID", "YOUR_API_KEY").getIndex("marham");
    }

    /**
     * Shows progress, then registers the token. Its callback loads specialities afterwards, so the
     * progress view stays up through both requests.
     */
    public void registerFcmToken(String token){

        specialityView.showSpecialitiesProgress();
        MarhamApiClient apiClient = new MarhamApiClient();
        this.fcmToken = token;
        // The five fields are the user id, the token, two fixed "1" values and the device id.
        apiClient.postFiveFieldRequest(FileHelper.getInstance().getCurrentLoggedInUserId(context),
                token,
                "1",
                "1",
                AppUtils.getInstance().getDeviceId(context)
        ).enqueue(this.callback = new ResponseCallback<ServerResponse>(this, context, 63));
    }

    /**
     * When forceRefresh is true, no progress view is shown here. The flag is stored so that
     * onSuccess can adjust the heading.
     */
    public void loadSpecialities(boolean forceRefresh, String locationId) {
        this.forceRefresh = forceRefresh;

        if (!forceRefresh) {
            specialityView.showSpecialitiesProgress();
        }

        MarhamApiClient apiClient = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.new_id), "1");
        // A logged-out user, whose stored id is empty, is sent as "0".
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(context).isEmpty()) {
            params.put(context.getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        } else {
            params.put(context.getString(R.string.loggedInUserId), "0");
        }
        params.put(context.getString(R.string.CITY), locationId);
        params.put(context.getString(R.string.appRewamp), "1");
        params.put(context.getString(R.string.hospital_type), getHospitalTypeCode());
        // The lists are cleared before the call, so a successful result never appends to data from
        // an earlier load.
        specialities.clear();
        doctorInfos.clear();
        this.topSpecialities.clear();
        specialityBuffer.clear();

        params.put(context.getString(R.string.devicetoken), FileHelper.getInstance().getFCMtoken(context));
        // The request code is listType, so the response reaches the case 1 to 3 branches only for
        // those list types.
        apiClient.fetchAllSpecialities(params).enqueue(this.callback = new ResponseCallback<ServerResponse>(this, context, listType));
    }

    public List<Speciality> getSpecialities() {
        return specialities;
    }

    public String getFee() {
        return fee;
    }

    public Index getChatClient() {
        return chatClient;
    }

    public String getNotificationFlag() {
        return notificationFlag;
    }

    public List<DoctorInfo> getDoctorInfos() {
        return doctorInfos;
    }

    public int getListType() {
        return listType;
    }

    public List<Speciality> getTopSpecialities() {
        return topSpecialities;
    }

    public boolean isOpenedViaMyDoctors() {
        return openedViaMyDoctors;
    }


    /**
     * getInt and getBoolean return 0 and false when their keys are missing. The fee is set only
     * when its extra is present.
     */
    public void readIntentExtras() {
        Bundle extras = ((SpecialitiesListActivity) context).getIntent().getExtras();
        if (extras != null) {
            listType = extras.getInt("listType");
            openedViaMyDoctors = extras.getBoolean("OPENED_VIA_MY_DOCTORS_LISTING");
            if (extras.getString(context.getResources().getString(R.string.fee)) != null) {
                fee = extras.getString(context.getResources().getString(R.string.fee));
            }

            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationFlag = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            } else {
                notificationFlag = "0";
            }
        }
    }


    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {

            case 1:
            case 2:
            case 3:
                if (context == null) {
                    return;
                }
                specialityView.showAPIError(context.getResources().getString(R.string.failed_));
                // The retry view is shown only while no top specialities are held. If some are
                // already listed, only the error appears.
                if (topSpecialities.size() == 0) {
                    specialityView.showSpecialitiesRetry();
                }
                break;

            // A failed token registration still loads the list, but the token is not saved.
            case 63:
                loadSpecialities(false, FileHelper.getInstance().getUserSelectedCity(context));
                break;

        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 1:
            case 2:
            case 3:
                if (context == null) {
                    return;
                }

                // Success here means the literal status "Success!", not the AppConstants value
                // used for the token call.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    specialityView.showSpecialitiesContent();

                    NewAllSpecialitiesServerResponse globalSpecialitiesResponse = (NewAllSpecialitiesServerResponse) serverResponse;

                    // The full list is cached as received, before any of the lists below are
                    // changed.
                    saveSpecialities(globalSpecialitiesResponse.getData().getSpecialities());

                    if (globalSpecialitiesResponse.getData().getTopSpecialities() != null && !globalSpecialitiesResponse.getData().getTopSpecialities().isEmpty()) {
                        // With last-viewed doctors, both lists are cleared and the top list is
                        // replaced; a forced refresh then hides the heading it just showed.
                        // Without them, the top list is appended as is and relies on the clear
                        // done in loadSpecialities.
                        if (globalSpecialitiesResponse.getData().getLastViewedDoctors() != null && globalSpecialitiesResponse.getData().getLastViewedDoctors().size() > 0) {
                            topSpecialities.clear();
                            specialities.clear();
                            topSpecialities.addAll(globalSpecialitiesResponse.getData().getTopSpecialities());
                            specialityView.showSpecialities(topSpecialities);
                            specialityView.showTopSpecialitiesHeading();
                            if (forceRefresh) {
                                specialityView.hideTopSpecialitiesHeading();
                            }
                        } else {
                            specialityView.showTopSpecialitiesHeading();
                            topSpecialities.addAll(globalSpecialitiesResponse.getData().getTopSpecialities());
                            specialityView.showSpecialities(topSpecialities);
                        }
                    }


                    // The full list is appended after any clearing above and passed to the view
                    // separately from the top list.
                    if (globalSpecialitiesResponse.getData().getSpecialities() != null && !globalSpecialitiesResponse.getData().getSpecialities().isEmpty()) {
                        specialities.addAll(globalSpecialitiesResponse.getData().getSpecialities());
                        specialityView.showAllSpecialities(specialities);
                    }
                    // The search text is reset after every successful load.
                    specialityView.setSearchText("");
                } else {
                    specialityView.showAPIError(R.string.unexpected_error);
                    if (topSpecialities.size() == 0) {
                        specialityView.showSpecialitiesRetry();
                    }
                }
                break;

            case 63:
                // Both branches do the same thing: the token is saved and the list is loaded for
                // the selected city, whatever the status.
                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().SUCCESS_STATUS)) {
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                    loadSpecialities(false, FileHelper.getInstance().getUserSelectedCity(context));
                } else {
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                    loadSpecialities(false, FileHelper.getInstance().getUserSelectedCity(context));
                }
                break;
        }
    }
}
