package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.PatientHistory;

import java.util.List;

/**
 * History callbacks; onHistoryIndexSelected reports a selected index from the list.
 */
public interface PatientHistoryListener {
    void onEmpty();
    void onHistoryLoaded(List<PatientHistory> response);
    void showLoading();
    void onHistoryCleared();
    void setViewsBeforeCallingAPI();
    void onHistoryIndexSelected(int index);
}
