/*
 * Keeps one hospital list that the view renders: loadHospitals sends a page request, and onSuccess
 * or onFailure updates the list. currentPage, set in loadHospitals, is the state shared with both
 * callbacks and tells them whether a reply belongs to the first page. A second request sent before
 * the first reply arrives overwrites it, so the earlier reply is handled as the newer page. Both
 * callbacks ignore replies with another request code and do nothing once context is null.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalListingActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewHospitalListingServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.t.hospitalViews.HospitalTimingsRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages the hospital listing under request code 96. Page 1 replaces the list, with a header row
 * (id "-3") holding the top hospitals first; later pages append behind a loading row (id "-1")
 * that is removed when their result arrives.
 */
public class HospitalListingPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private HospitalTimingsRecyclerView view;
    private Index backend;
    private List<HospitalTimings> hospitals = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private String openedViaNotification = "0";
    /**
     * Holds only the most recently requested page, not the page a given reply answers.
     */
    private int currentPage;

    public HospitalListingPresenter(Context context, HospitalTimingsRecyclerView view) {
        this.context = context;
        this.view = view;
        backend = new Client("YOUR_APP_ID", "YOUR_API_KEY").getIndex("marham");
    }

    public Index getBackend() {
        return backend;
    }

    public List<HospitalTimings> getHospitals() {
        return hospitals;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public String getOpenedViaNotification() {
        return openedViaNotification;
    }

    /**
     * The context must be a HospitalListingActivity. A missing flag reads as "0".
     */
    public void readNotificationExtra() {
        Bundle extras = ((HospitalListingActivity) context).getIntent().getExtras();
        if (extras != null && extras.getString(context.getString(R.string.opened_via_notification_receiver)) != null) {
            // Stored as sent, so getOpenedViaNotification returns whatever string the launching
            // intent carried under that key.
            openedViaNotification = extras.getString(context.getString(R.string.opened_via_notification_receiver));
        } else {
            openedViaNotification = "0";
        }
    }

    /**
     * fromFilters keeps the filters visible while page 1 loads. An empty city or area is not sent.
     */
    public void loadHospitals(int page, boolean fromFilters, String city, String area) {
        currentPage = page;
        if (page == 1) {
            if (fromFilters) view.showFilterLoading();
            else view.setViewsBeforeCallingAPI();
        } else {
            // The loading row is built from a freshly obtained Parcel instead of a constructor,
            // and the parcel is recycled once the row exists.
            Parcel parcel = Parcel.obtain();
            HospitalTimings loadingItem = HospitalTimings.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            loadingItem.setHospitalID("-1");
            hospitals.add(loadingItem);
            // The view is told before the request goes out, so the loading row shows while the
            // reply is pending.
            view.insertItemRecyclerView(hospitals);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.page_key), String.valueOf(page));
        // City goes under a resource key, while area goes under the literal key "area".
        if (city != null && !city.isEmpty()) params.put(context.getString(R.string.city_key), city);
        if (area != null && !area.isEmpty()) params.put("area", area);
        ApiClient apiClient = new ApiClient();
        (page == 1 ? apiClient.getHospitalListing(params) : apiClient.getHospitalListingPage(params))
                .enqueue(new ResponseCallback<ServerResponse>(this, context, 96));
    }

    private void removeLoadingItem() {
        // Only a trailing "-1" row is removed. For example, [header, h1, h2, loading] has size 4,
        // so index 3 is dropped and 3 rows remain. If the last row is anything else, nothing
        // changes and the view is not notified.
        if (!hospitals.isEmpty() && "-1".equals(hospitals.get(hospitals.size() - 1).getHospitalID())) {
            hospitals.remove(hospitals.size() - 1);
            view.removeItemRecyclerView(hospitals);
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (context == null || response.getRequestCode() != 96) return;
        if (currentPage == 1) view.setViewsIncaseOfInternetFailure();
        else removeLoadingItem();
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (context == null || response.getRequestCode() != 96) return;
        NewHospitalListingServerResponse listing = (NewHospitalListingServerResponse) response;
        // The status must be exactly "Success!" and data must be non-null; anything else takes the
        // failure branch below.
        if ("Success!".equals(response.getReturn_status()) && listing.getData() != null) {
            if (currentPage == 1) {
                // The header row is added at index 0 even when there are no top hospitals, so on
                // page 1 it always comes first.
                hospitals.clear();
                HospitalTimings header = HospitalTimings.CREATOR.createFromParcel(Parcel.obtain());
                header.setHospitalID("-3");
                if (listing.getData().getTopHospitals() != null)
                    header.setTopHospital(listing.getData().getTopHospitals());
                hospitals.add(header);
                view.setViewsIfSuccess();
            } else {
                removeLoadingItem();
            }
            // A null hospital list still refreshes the view, which on page 1 leaves only the
            // header.
            if (listing.getData().getHospitals() != null)
                hospitals.addAll(listing.getData().getHospitals());
            view.updateRecyclerView(hospitals);
        } else {
            // A failed later page only drops its loading row, so rows from earlier pages stay.
            if (currentPage == 1) view.setViewsIfFailure();
            else removeLoadingItem();
        }
    }
}
