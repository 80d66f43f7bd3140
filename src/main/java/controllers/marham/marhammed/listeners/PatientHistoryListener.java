package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.PatientHistory;

import java.util.List;

/**
 * History callbacks; setOrderButtonsVisibility takes a View visibility value for the order
 * buttons, though its parameter is named index.
 */
public interface PatientHistoryListener {
    void showReportsLayout();
    void onHistoryLoaded(List<PatientHistory> response);
    void showNoRecordLayout();
    void showTryAgainLayout();
    void setViewsBeforeCallingAPI();
    void setOrderButtonsVisibility(int index);
}
