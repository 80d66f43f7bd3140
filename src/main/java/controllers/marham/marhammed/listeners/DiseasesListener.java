package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Diseases;

import java.util.List;

/**
 * A non-success result goes to onDiseasesEmpty. A successful one goes to onDiseasesLoaded, followed
 * by showSpecialityTitle with the speciality name.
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
    This is to show the speciality name as the heading after a successful load
     */
    void showSpecialityTitle(String errorMessage);
}
