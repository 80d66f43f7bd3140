/*
 * Location picker contract: cities in full or filtered, areas and banks as lists, a no-internet
 * message chosen by int type, try-again button and progress bar control, and a before-call hook.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Area;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.model.BankModel;

import java.util.List;

public interface LocationView {
    void setViewsBeforeCallingAPI();
    void showCities(List<City> response);
    void showNoInternetMessage(int type);
    void hideTryAgainButton();
    void showTryAgainButton();
    void showAreas(List<Area> response);
    void hideProgressBar();
    void showCitiesFiltered(List<City> filteredData);
    void showBanks(List<BankModel> response);
}
