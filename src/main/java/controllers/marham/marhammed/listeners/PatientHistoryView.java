package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.PatientHistory;

import java.util.List;

/**
 * No-records and try-again states, before-call and after-call hooks, plus a list refresh carrying
 * PatientHistory entries.
 */
public interface PatientHistoryView {
    void showNoRecords();
    void showTryAgain();
    void updateRecyclerView(List<PatientHistory> response);
    void setViewsBeforeCallingAPI();
    void setViewsAfterCallingApi();
}
