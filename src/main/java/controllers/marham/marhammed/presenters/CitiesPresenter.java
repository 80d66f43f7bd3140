/*
 * Loads location lists for a picker screen: loadByType checks the network, then sends one of four
 * requests chosen by a type string, each tagged with its own request code. onSuccess stores the
 * returned list in the matching field and pushes it to the LocationView. onFailure, or a status
 * other than "Success!", shows a try-again button with an error message. The all-cities and
 * medicine-delivery replies both write the cities field, so it holds whichever arrived last.
 * saveSelectedCity stores the chosen city name in shared preferences, while the areas request
 * reads the selected city through FileHelper.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AllCitiesResponse;
import controllers.marham.marhammed.apiClient.apiResponse.BankNameServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.FiltersResponse;
import controllers.marham.marhammed.apiClient.dataModels.Area;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.listeners.LocationView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.BankModel;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.general.MedicineDeliveryCitiesServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class CitiesPresenter implements ServerResponseCallback {

    private Context context;
    private ResponseCallback<ServerResponse> apiCallback;
    /**
     * Stays null until a type "1" or "4" reply succeeds; both of those replies overwrite it.
     */
    private List<City> cities;
    /**
     * Each successful areas reply replaces this list rather than appending to it; banks works the
     * same way.
     */
    private List<Area> areas = new ArrayList<>();
    private List<BankModel> banks = new ArrayList<>();

    private LocationView view;

    public CitiesPresenter(Context context, LocationView view) {
        this.context = context;
        this.view = view;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public List<BankModel> getBanks() {
        return banks;
    }

    // type: "1" all cities, "2" areas of the selected city, "3" banks, "4" medicine delivery cities
    public void loadByType(String type) {

        // With no network no request is sent; the view gets the no-internet message and a
        // try-again button so the user can retry.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            view.showTryAgainButton();
        } else {
            view.hideTryAgainButton();
            view.setViewsBeforeCallingAPI();
            // The plain client serves types "1" and "2"; types "3" and "4" replace it with a
            // client built from the context.
            ApiClient client = new ApiClient();

            // A type other than "1" to "4" sends nothing, leaving the view as
            // setViewsBeforeCallingAPI set it.
            if (type.equals("1")) {
                Call<AllCitiesResponse> call = client.fetchAllCities();
                // Unlike the other three callbacks, this one is built without a context.
                apiCallback = new ResponseCallback<>(this, 101);
                call.enqueue(apiCallback);
            } else if (type.equals("2")) {
                String cityName = FileHelper.getInstance().getUserSelectedCity(context);
                // The areas request filters only by the selected city; the other two filter
                // arguments are passed as null.
                Call<FiltersResponse> call = client.fetchFilters(cityName, null, null);
                apiCallback = new ResponseCallback<>(this, context, 21);
                call.enqueue(apiCallback);
            } else if (type.equals("3")) {
                client = new ApiClient(context);
                Call<BankNameServerResponse> call = client.fetchBankNames();
                apiCallback = new ResponseCallback<>(this, context, 110);
                call.enqueue(apiCallback);
            } else if (type.equals("4")) {
                client = new ApiClient(context);
                Call<MedicineDeliveryCitiesServerResponse> call = client.fetchMedicineDeliveryCities();
                apiCallback = new ResponseCallback<>(this, context, 115);
                call.enqueue(apiCallback);
            }
        }
    }

    public List<City> getCities() {
        return cities;
    }

    public Context getContext() {
        return context;
    }

    public void saveSelectedCity(String cityName) {
        SharedPreferenceHelper.getInstance().setString(context, Constants.SELECTED_CITY_KEY, cityName);
    }

    public void onSelectionChanged(String selectedItem) {

    }

    @Override
    public void onFailure(ServerResponse response) {
        // Each request code has one branch; codes not listed are ignored.
        switch (response.getRequestCode()) {
            case 101:
                // Only code 101 checks for a missing context here; the other codes update the view
                // regardless.
                if (context == null) return;
                view.hideProgressBar();
                view.showTryAgainButton();
                view.showNoInternetMessage(R.string.failed_to_connect);
                break;

            // Areas, banks and delivery cities share one failure handling.
            case 21:
            case 110:
            case 115:
                view.hideProgressBar();
                view.showTryAgainButton();
                view.showNoInternetMessage(R.string.failed_to_connect);
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 101:
                if (context == null) return;
                // hideProgressBar is called only on the success path. Any other status shows the
                // unexpected-error message with a try-again button.
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgressBar();
                    AllCitiesResponse citiesList = (AllCitiesResponse) response;
                    cities = citiesList.getData();
                    view.showCities(cities);
                } else {
                    view.showTryAgainButton();
                    view.showNoInternetMessage(R.string.unexpected_error);
                }
                break;

            // The areas branch replaces the areas field with the areas from the filter reply's
            // data.
            case 21:
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgressBar();
                    FiltersResponse filterResponse = (FiltersResponse) response;
                    areas = filterResponse.getData().getAreas();
                    view.showAreas(areas);
                } else {
                    view.showTryAgainButton();
                    view.showNoInternetMessage(R.string.unexpected_error);
                }
                break;

            case 110:
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgressBar();
                    BankNameServerResponse bankNameServerResponse = (BankNameServerResponse) response;
                    banks = bankNameServerResponse.getData().getBanks();
                    view.showBanks(banks);
                } else {
                    view.showTryAgainButton();
                    view.showNoInternetMessage(R.string.unexpected_error);
                }
                break;

            case 115:
                if (context == null) return;
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgressBar();
                    MedicineDeliveryCitiesServerResponse citiesList = (MedicineDeliveryCitiesServerResponse) response;
                    cities = citiesList.getData().getCities();
                    // Delivery cities go through showCitiesFiltered instead of showCities,
                    // although they land in the same cities field.
                    view.showCitiesFiltered(cities);
                } else {
                    view.showTryAgainButton();
                    view.showNoInternetMessage(R.string.unexpected_error);
                }
                break;
        }
    }
}
