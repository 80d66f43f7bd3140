/*
 * Loads the city list for a location-picker screen and turns the user's pick into navigation.
 * readIntentExtras pulls a Speciality parcelable and an opened_via_dashboard flag from the
 * SelectLocationActivity intent. loadCities checks connectivity and then fetches all cities under
 * request code 101, and onSuccess or onFailure update the progress bar, search bar and retry
 * button. Fetched cities gather in one list that the view shows and that selectCity reads by
 * position, saving the chosen name before opening the dashboard with the speciality.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.SelectLocationActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AllCitiesResponse;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.contracts.CityView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class CitySelectionPresenter extends ServerResponse implements ServerResponseCallback {
    private CityView view;
    private Context context;
    private String openedViaDashboard;
    private Speciality speciality;
    private ResponseCallback<ServerResponse> pendingRequest;
    /**
     * Shared with the view through getCities and read by index in selectCity; onSuccess appends to
     * it rather than replacing it.
     */
    private List<City> cities = new ArrayList<>();

    public CitySelectionPresenter(Context context, CityView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Passes the speciality from readIntentExtras under the Speciality canonical class name; the
     * value is null if the intent carried none.
     */
    private void navigateNext() {
        Bundle bundle=new Bundle();
        bundle.putParcelable(Speciality.class.getCanonicalName(),speciality);
        view.openDashboard(bundle);
    }

    /**
     * position must be a valid index into cities as shown; the city name is saved through
     * FileHelper before navigating.
     */
    public void selectCity(int position) {
        FileHelper.getInstance().saveUserSelectedCity(context,cities.get(position).getCityName());
        if(openedViaDashboard != null){
            navigateNext();
        }
        else{
            navigateNext();
        }
    }

    /**
     * Returns the presenter's own list, not a copy, so rows added later by onSuccess show up for
     * whoever holds it.
     */
    public List<City> getCities(){
        return cities;
    }

    /**
     * Requires context to be a SelectLocationActivity; each extra is copied only when present, so
     * a missing extra keeps the field's earlier value.
     */
    public void readIntentExtras(){
        if (((SelectLocationActivity) context).getIntent().getParcelableExtra(Speciality.class.getCanonicalName()) != null) {
            speciality= ((SelectLocationActivity) context).getIntent().getParcelableExtra(Speciality.class.getCanonicalName());
            if(speciality !=null){
                String spID = null;
                if(speciality.getSpID()!=null) {
                    spID = String.valueOf(speciality.getSpID());
                }
                String speciality = null;
                if(this.speciality.getSpeciality()!=null) {
                    speciality = this.speciality.getSpeciality();
                }
            }

        }
        Bundle bundle = ((SelectLocationActivity) context).getIntent().getExtras();

        if (bundle != null) {
            if(bundle.getString("opened_via_dashboard") != null) {
                openedViaDashboard = bundle.getString("opened_via_dashboard");
            }
        }
    }

    public void loadCities(){
        // With no network no request is sent; the view shows no_internet and a retry button
        // instead.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            view.showTryAgainButton();
        } else {

            view.hideSearchBar();
            view.showProgressBar();
            view.hideTryAgainButton();

            ApiClient apiClient = new ApiClient();
            // Request code 101 tags this call so onSuccess and onFailure can skip answers to other
            // requests.
            apiClient.fetchAllCities().enqueue(pendingRequest = new ResponseCallback<>(this,101));
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 101) {
            // A null context leaves no screen to update, so the answer is dropped.
            if (context == null) {
                return;
            }
            view.hideProgressBar();
            view.showTryAgainButton();
            view.showNoInternetMessage(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 101) {
            if (context == null) {
                return;
            }
            view.hideProgressBar();
            // Cities are shown only when the return status matches the success string; the view
            // then gets the whole gathered list, otherwise a retry button and an error.
            if (response.getReturn_status().equals("Success!")) {
                if (response.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS_SUCCESS)) {
                    view.showSearchBar();
                    AllCitiesResponse allCitiesResponse = (AllCitiesResponse) response;
                    cities.addAll(allCitiesResponse.getData());
                    view.showCities(cities);
                } else {
                    view.showTryAgainButton();
                    view.showAPIError(R.string.request_failed);
                }
            } else {
                view.showTryAgainButton();
                view.showNoInternetMessage(R.string.unexpected_error);
            }
        }
    }
}
