package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

public interface MedicalRecordsView extends BaseView {
    void showRecordsLoading();
    void showRecords(List<UserMedicalData> records);
    void appendRecords(List<UserMedicalData> newRecords);
    void hideRecordsLoading();
    void showRecordsError();
    void showRecordsEmpty();
    void hideRecordsEmpty();
    void showAddRecord();
    void hideAddRecord();
    void showRecordDetails();
    void hideRecordDetails();
    void showRecordEditor();
    void showFilterMenu();
    void hideFilterMenu();
    void showSortMenu();
    void hideSortMenu();
    void showUploadProgress();
    void hideUploadProgress();
    void clearRecords();
    void showDeleteConfirm();
    void hideDeleteConfirm();

    /**
     * Changes nothing on the patient profile screen.
     */
    default void showNameMissing() {
    }
}
