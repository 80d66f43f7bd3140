/*
 * Loads all specialities for a SpecialityListener, identifying the user by the stored user id and
 * FCM token. loadSpecialities sets the loading state and sends the request with code 10. onSuccess
 * fills the held list and reports it as loaded or empty. A non-success status and a transport
 * failure both end in setViewsIfFailure. The list can be read or swapped through getSpecialities
 * and setSpecialities.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewAllSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.SpecialityListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialityListingPresenter implements ServerResponseCallback {
    private Context context;
    private SpecialityListener view;
    private ResponseCallback<ServerResponse> callback;
    /**
     * Cleared and refilled on each successful reply. After setSpecialities replaces the reference,
     * the next reply clears and fills the new list.
     */
    private List<Speciality> specialities = new ArrayList<>();

    public SpecialityListingPresenter(Context context, SpecialityListener specialityListener) {
        this.context = context;
        this.view = specialityListener;
    }

    public void loadSpecialities(String statusID) {
        MarhamApiClient client = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.new_id),"1");
        // A logged-out user, whose stored id is empty, is sent as "0"; a non-empty id is sent as
        // it is.
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(context).isEmpty()) {
            map.put(context.getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        } else {
            map.put(context.getString(R.string.loggedInUserId), "0");
        }
        // The device token comes from the FCM token that FileHelper has stored.
        map.put(context.getString(R.string.devicetoken), FileHelper.getInstance().getFCMtoken(context));
        callback = new ResponseCallback<>(this, context, 10);
        client.fetchAllSpecialities(map).enqueue(callback);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();

        if(requestCode == 10){
            if (serverResponse.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                // Cleared before the contents are checked, so an empty reply leaves the list empty
                // and calls onSpecialitiesEmpty.
                specialities.clear();
                NewAllSpecialitiesServerResponse specialitiesServerResponse = (NewAllSpecialitiesServerResponse) serverResponse;
                if (specialitiesServerResponse.getData().getSpecialities() != null && specialitiesServerResponse.getData().getSpecialities().size() > 0) {
                    //success case
                    specialities.addAll(specialitiesServerResponse.getData().getSpecialities());
                    view.onSpecialitiesLoaded(specialities);
                } else {
                    view.onSpecialitiesEmpty();
                }
            } else {
                view.setViewsIfFailure();
            }
        }

    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();

        if(requestCode == 10)
            view.setViewsIfFailure();
    }

    public List<Speciality> getSpecialities() {
        return specialities;
    }

    public void setSpecialities(List<Speciality> specialities) {
        this.specialities = specialities;
    }
}
