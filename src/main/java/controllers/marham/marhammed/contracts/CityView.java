/*
 * City picker contract: list cities, show or hide the search bar, and open the dashboard with the
 * saved instance state.
 */
package controllers.marham.marhammed.contracts;

import android.os.Bundle;

import controllers.marham.marhammed.apiClient.dataModels.City;

import java.util.List;

public interface CityView extends BaseView {
    void showCities(List<City> cities);
    void openDashboard(Bundle savedInstanceState);
    void hideSearchBar();
    void showSearchBar();
}
