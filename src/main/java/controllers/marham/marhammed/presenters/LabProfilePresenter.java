/*
 * Loads a lab profile and spreads it over a LabProfileView: its tabs, the lab itself, its branches
 * and its tests. readIntentExtras must run before loadLabProfile, because the request uses the id
 * of the Labs parcelable from the intent, not the separate labId string. The reply, tagged 10,
 * comes back through onSuccess or onFailure. Service names from successful replies accumulate in
 * serviceNames.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabProfileActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.LabProfileServerResponse;
import controllers.marham.marhammed.listeners.LabProfileView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LabProfilePresenter implements ServerResponseCallback {
    private LabProfileView view;
    private Context context;

    /**
     * lab is the parcelable stored under the Labs class's canonical name. labId is a separate
     * string extra and is used only by getLabId.
     */
    private Labs lab;
    private String labId;

    /**
     * Appended to on each successful reply that lists services and never cleared.
     */
    private ArrayList<String> serviceNames;

    private ResponseCallback<ServerResponse> labProfileCallback;
    /**
     * "0" unless the intent carries the notification-receiver extra.
     */
    private String openedVia;


    public LabProfilePresenter(Context context, LabProfileView view) {
        serviceNames = new ArrayList<>();
        openedVia = "0";
        this.context = context;
        this.view = view;
    }

    public String getOpenedVia() {
        return this.openedVia;
    }

    /**
     * lab must be non-null, or getId throws. The request sends the lab id and the current
     * logged-in user id under keys taken from string resources.
     */
    public void loadLabProfile() {
        ApiClient apiClient = new ApiClient();

        view.setViewsBeforeCallingApi();

        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.id), lab.getId());
        params.put(context.getResources().getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        // Each call replaces labProfileCallback, so getProfileCallback returns the latest handler.
        apiClient.fetchLabProfile(params)
                 .enqueue(labProfileCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }


    public Labs getLab() {
        return this.lab;
    }

    public ResponseCallback<ServerResponse> getProfileCallback() {
        return labProfileCallback;
    }

    public String getLabId() {
        return labId;
    }

    /**
     * The context must be a LabProfileActivity. labId keeps its old value when the extra is
     * missing. openedVia falls back to "0" when the bundle or the extra is absent.
     */
    public void readIntentExtras() {
        lab = ((LabProfileActivity) context).getIntent().getParcelableExtra(Labs.class.getCanonicalName());
        if (((LabProfileActivity) context).getIntent().getStringExtra(Constants.LAB_ID_KEY) != null) {
            labId = ((LabProfileActivity) context).getIntent().getStringExtra(Constants.LAB_ID_KEY);
        }
        Bundle bundle = ((LabProfileActivity) context).getIntent().getExtras();


        if (bundle != null && bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedVia = bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        } else {
            openedVia = "0";
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            // A transport failure ends loading and toasts the server message.
            case 10:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 10:
                // first ensure status is success, then process data
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    LabProfileServerResponse response = (LabProfileServerResponse) serverResponse;

                    // When data is null, ending the loading state is the only visible change.
                    if (response.getData() != null) {
                        // set selected lab data
                        view.showLabTabs(response.getData());

                        // update view
                        view.onLabUpdated(response.getData());
                    }

                    // set branches data
                    if (response.getData() != null) {
                        // A non-empty branch list is shown; a null or empty one calls
                        // hideBranches.
                        if (response.getData().getBranches() != null && !response.getData().getBranches().isEmpty()) {

                            view.showBranches(response.getData().getBranches());

                        } else {
                            view.hideBranches();
                        }
                    }

                    if (response.getData() != null) {
                        if (response.getData().getTests() != null && !response.getData().getTests().isEmpty()) {

                            view.showTests(response.getData().getTests());
                        } else {
                            view.hideTests();
                        }

                        // Services are kept in serviceNames only; no view method receives them
                        // here.
                        if (response.getData().getServices() != null && !response.getData().getServices().isEmpty()) {
                            serviceNames.addAll(response.getData().getServices());
                        }
                    }
                }
                break;
        }
    }
}
