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
     * The records of request 161 fill the diseases list, as showRecords does.
     */
    default void showSymptoms(List<UserMedicalData> symptoms) {
        showRecords(symptoms);
    }

    /**
     * The records of request 162 fill the symptoms list, as appendRecords does.
     */
    default void showHistory(List<UserMedicalData> history) {
        appendRecords(history);
    }

    /**
     * Hides the diseases section while request 161 loads, as showRecordsEmpty does; showAddRecord
     * shows it again.
     */
    default void showSymptomsLoading() {
        showRecordsEmpty();
    }

    /**
     * Changes nothing on the patient profile screen.
     */
    default void showNameMissing() {
    }
}
