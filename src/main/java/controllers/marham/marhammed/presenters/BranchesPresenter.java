/*
 * Fetches the branches of one lab in one city and accumulates them for a ViewActionListener view.
 * readIntentExtras must run before loadBranches, because the request is built from the city key
 * and lab ID it copies from the LabBranchesActivity intent. The request is enqueued with request
 * code 2, and the ResponseCallback delivers the reply to onSuccess or onFailure, which switch on
 * that code to drive the view's loading states.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabBranchesActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.ViewActionListener;
import controllers.marham.marhammed.model.Branches;
import controllers.marham.marhammed.model.LabBranchesServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BranchesPresenter implements ServerResponseCallback {

    private Context context;
    private List<Branches> branches = new ArrayList<>();
    private ResponseCallback<ServerResponse> callback;
    /**
     * Both stay null unless readIntentExtras finds them; a null extra leaves the value that was
     * already there.
     */
    private String cityKey, labId;
    private ViewActionListener view;

    public BranchesPresenter(Context context, ViewActionListener view) {
        this.context = context;
        this.view = view;
    }

    public void loadBranches() {
        ApiClient apiClient = new ApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.city_key), cityKey);
        params.put(context.getResources().getString(R.string.labId), labId);
        // Code 2 is the only code that onSuccess and onFailure handle.
        apiClient.fetchLabBranches(params).enqueue(callback = new ResponseCallback<>(BranchesPresenter.this, context, 2));
    }

    public void readIntentExtras() {
        // getExtras is dereferenced with no check, so the intent must carry extras. The city is
        // read under Constants.CITY, while the lab ID uses a string-resource key.
        if (((LabBranchesActivity) context).getIntent().getExtras().getString(Constants.CITY) != null) {
            cityKey = ((LabBranchesActivity) context).getIntent().getExtras().getString(Constants.CITY);
        }
        if (((LabBranchesActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.labId)) != null) {
            labId = ((LabBranchesActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.labId));
        }
    }

    /**
     * Returns the live list, so the caller sees branches appended by later responses.
     */
    public List<Branches> getBranches() {
        return branches;
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 2: // lab branches
                // Branches are appended and never cleared, so a second load adds to the first
                // list. An empty list ends in view.showLoading(); a failed status hides the loading.
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    LabBranchesServerResponse labBranchesServerResponse = (LabBranchesServerResponse) response;
                    // A null branch list is treated the same as an empty one.
                    if (labBranchesServerResponse.getData().getBranches() != null && labBranchesServerResponse.getData().getBranches().size() > 0) {
                        // The view is not told about the new items here; it reads them through
                        // getBranches.
                        branches.addAll(labBranchesServerResponse.getData().getBranches());

                    } else {
                        view.showLoading();
                    }
                } else {
                    view.hideLoading();
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 2: // lab branches
                // A transport failure only hides the loading indicator, and no error is shown.
                view.hideLoading();
        }

    }


}
