package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.LabCities;

import java.util.List;

/**
 * Callbacks for the lab cities list, covering view state before and after the API call.
 */
public interface LabCitiesListener {
    void setViewsBeforeCallingApi();
    /**
     * Receives the loaded LabCities list; the empty view is shown through its own call.
     */
    void updateRecyclerView(List<LabCities> mDataSource);
    void setViewsAfterCallingApi();
    void showEmptyView();
    void showTryAgainLayout();
}
