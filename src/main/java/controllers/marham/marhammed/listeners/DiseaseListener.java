/*
 * Callbacks for loading diseases with their specialities: before and after API hooks, an empty
 * state, and the loaded list.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.DiseasesWithSpecialities;

import java.util.List;

public interface DiseaseListener {
    void showEmptyState();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onDiseasesLoaded(List<DiseasesWithSpecialities> diseases);
}
