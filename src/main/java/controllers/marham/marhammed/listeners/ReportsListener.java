package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.PatientReports;

import java.util.List;

/**
 * Reports list callbacks covering loaded, no-reports, cleared and try-again states, with API hooks.
 */
public interface ReportsListener {
    void showTryAgain();
    void setViewsBeforeCallingApi();
    void onReportsLoaded(List<PatientReports> response);
    void setViewsAfterCallingApi();
    void showNoReports();
    void onReportsCleared();
}
