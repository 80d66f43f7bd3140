package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Diseases;

import java.util.List;

/**
 * Empty results go to onDiseasesEmpty, and failures go to showSpecialityTitle with a message, never to
 * onDiseasesLoaded.
 */
public interface DiseasesListener {
    /*
    These two are just used to set views before and after calling api
     */
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

    /*
    This is to populate list when result arrives successfully
     */
    void onDiseasesLoaded(List<Diseases> diseasesList);

    /*
    This is to hide control panel if it's empty
     */
    void onDiseasesEmpty();

    /*
    This is to handle any error message whenever loading fails
     */
    void showSpecialityTitle(String errorMessage);
}
