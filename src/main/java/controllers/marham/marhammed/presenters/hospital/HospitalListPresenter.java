/*
 * Loads a paged list of hospitals, searched either by the saved city or by the device location as
 * searchMode selects, and keeps the accumulated items in hospitals for the view. For page 1 the
 * view is reset to its loading state; for later pages a placeholder item with id "-1" is appended
 * and later removed by the reply handlers before results are added or a failure is shown. Each
 * request is tagged with code 96, and both handlers return early when the context is null.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.content.Context;
import android.os.Parcel;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewHospitalListingServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.t.hospitalViews.HospitalTimingsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HospitalListPresenter extends ServerResponse implements
        ServerResponseCallback {

    /**
     * Page of the request in flight, read by the handlers to choose between replacing the list and
     * appending to it.
     */
    public int currentPage;

    private List<HospitalTimings> hospitals = new ArrayList<>();
    private Context context;
    private HashMap<String, String> requestParams;
    /**
     * 1 selects city search; any other value, including the default 0, sends the current latitude
     * and longitude instead.
     */
    private int searchMode;
    private HospitalTimingsView view;

    public HospitalListPresenter(Context context, HospitalTimingsView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The item is created from a freshly obtained Parcel so no real hospital data is needed, and
     * only its id marks it as the loading row.
     */
    private void addLoadingItem() {
        Parcel parcel = Parcel.obtain();
        HospitalTimings tempItem = HospitalTimings.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        tempItem.setHospitalID("-1");// placeholder item that shows the loading
        // circle at the bottom of the list view
        hospitals.add(tempItem);
        view.insertItemRecyclerView(hospitals);
    }

    public void fetchHospitals(int page) {
        // Set before the view changes and the call, so the handlers see this page.
        setCurrentPage(page);
        if (page == 1) {
            view.setViewsBeforeCallingAPI();
        } else {
            addLoadingItem();
        }
        // A fresh map for each call, so a city entry from an earlier city-mode request cannot
        // carry over into a location request.
        requestParams = new HashMap<>();

        if (searchMode == 1) {
            // City mode sends empty coordinates together with the city saved under "city", or an
            // empty string if none is saved.
            requestParams.put(context.getString(R.string.lat_key), "");
            requestParams.put(context.getString(R.string.lng_key), "");
            requestParams.put(context.getString(R.string.city_key), SharedPreferenceHelper.getInstance()
                    .getSharedPreferenceString(context, "city", ""));
        } else {
            // Coordinates are read from Constants.locationHelper at call time and sent as decimal
            // strings.
            requestParams.put(context.getString(R.string.lat_key), String.valueOf(Constants.locationHelper.getLatitude()));
            requestParams.put(context.getString(R.string.lng_key), String.valueOf(Constants.locationHelper.getLongitude()));
        }

        requestParams
                .put(context.getString(R.string.page_key), String.valueOf(page));
        new ApiClient().getHospitalListingPage(requestParams).enqueue(new ResponseCallback<ServerResponse>(this, context, 96));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<HospitalTimings> getHospitals() {
        return hospitals;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public void onFailure(ServerResponse response) {
        int requestCode = response.getRequestCode();
        if (requestCode == 96) {
            currentPage = getCurrentPage();

            if (context == null)
                return;

            if (currentPage == 1) {
                view.setViewsIncaseOfInternetFailure();

            } else {
                // Removes the trailing loading row; with 10 hospitals plus the placeholder (11
                // items), index 10 is dropped.
                hospitals.remove(hospitals.size() - 1);
                view.removeItemRecyclerView(hospitals);
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        int requestCode = response.getRequestCode();
        if (requestCode == 96) {
            int page = getCurrentPage();

            if (context == null)
                return;

            if (response.getReturn_status()
                    .equals("Success!")) {
                NewHospitalListingServerResponse thisrespnse = (NewHospitalListingServerResponse) response;

                // Page 1 replaces the list, and later pages drop the placeholder and append the
                // hospitals from the response data.
                if (page == 1) {
                    hospitals.clear();
                    view.setViewsIfSuccess();
                } else
                    hospitals.remove(hospitals.size() - 1);

                hospitals.addAll(thisrespnse.getData().getHospitals());
                view.updateRecyclerView(hospitals);
            } else if (response.getReturn_status()
                    .equals("Failed")) {
                if (context == null)
                    return;

                // A "Failed" status on page 1 shows the failure view; on later pages only the
                // loading row is removed and the earlier items stay.
                if (page == 1)
                    view.setViewsIfFailure();
                else {
                    hospitals.remove(hospitals.size() - 1);
                    view.removeItemRecyclerView(hospitals);
                }
            }
        }
    }


}
