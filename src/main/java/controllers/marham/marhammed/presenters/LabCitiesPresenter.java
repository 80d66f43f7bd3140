/*
 * Fetches the cities of one lab and feeds them to a LabCitiesListener. readLabId must run before
 * loadCities, because labId is the only request parameter. The reply, tagged 1, comes back through
 * onSuccess or onFailure.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabsCitiesListActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.LabCitiesListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.LabCities;
import controllers.marham.marhammed.model.LabCitiesServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabCitiesPresenter implements ServerResponseCallback {

    private LabCitiesListener view;
    private Context context;

    /**
     * Created empty in the constructor and only appended to, so getCities never returns null. It
     * is never cleared, so a second successful load places the new cities after the old ones.
     */
    private List<LabCities> cities;
    private String labId;

    private ResponseCallback<ServerResponse> citiesCallback;


    public LabCitiesPresenter(Context context, LabCitiesListener view) {
        cities = new ArrayList<>();
        this.context = context;
        this.view = view;
    }

    /**
     * The view enters its loading state first. The lab id goes under the key named by the labId
     * string resource and may be null if readLabId found nothing.
     */
    public void loadCities() {
        ApiClient apiClient = new ApiClient();

        view.setViewsBeforeCallingApi();

        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.labId), labId);

        apiClient.fetchLabCities(params)
                 .enqueue(citiesCallback = new ResponseCallback<ServerResponse>(this, context, 1));
    }


    public List<LabCities> getCities() {
        return cities;
    }

    /**
     * The context must be a LabsCitiesListActivity, and the intent must have extras. A missing
     * "labId" string leaves the field unchanged.
     */
    public void readLabId() {
        if (((LabsCitiesListActivity) context).getIntent().getExtras().getString("labId") != null) {
            labId = ((LabsCitiesListActivity) context).getIntent().getExtras().getString("labId");
        }
    }

    /**
     * A transport failure shows the try-again layout. setViewsAfterCallingApi is not called on
     * this path.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 1:
                view.showTryAgainLayout();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 1:
                // first ensure status is success, then process data
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    LabCitiesServerResponse response = (LabCitiesServerResponse) serverResponse;

                    // set cities data
                    if (response.getData().getCities() != null && response.getData().getCities().size() > 0) {

                        cities.addAll(response.getData().getCities());
                        view.updateRecyclerView(cities);
                    } else {
                        view.showEmptyView();
                    }
                }

                else {
                    view.showEmptyView();
                }
                break;
        }
    }
}
