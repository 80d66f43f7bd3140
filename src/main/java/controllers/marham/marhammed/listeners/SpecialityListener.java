/*
 * Callbacks for loading specialities: view hooks before and after the call, a failure hook, and
 * separate loaded and empty results.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Speciality;

import java.util.List;

public interface SpecialityListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void setViewsIfFailure();
    void onSpecialitiesLoaded(List<Speciality> specialities);
    void onSpecialitiesEmpty();
}
