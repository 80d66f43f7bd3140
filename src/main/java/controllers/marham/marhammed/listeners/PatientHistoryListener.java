package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.PatientHistory;

import java.util.List;

/**
 * History callbacks; setOrderButtonsVisibility reports a selected index from the list.
 */
public interface PatientHistoryListener {
    void showReportsLayout();
    void onHistoryLoaded(List<PatientHistory> response);
    void showNoRecordLayout();
    void showTryAgainLayout();
    void setViewsBeforeCallingAPI();
    void setOrderButtonsVisibility(int index);
}
