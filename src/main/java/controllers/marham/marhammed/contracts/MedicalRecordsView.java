/*
 * Patient profile contract made of separate show and hide calls. Each personal detail field can be
 * hidden, and the diseases, symptoms and wellness goal sections each have show and hide calls,
 * with an empty state for diseases and symptoms. Records arrive as UserMedicalData lists, and
 * showNameMissing is the only default declared here.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

public interface MedicalRecordsView extends BaseView {
    void showWellnessGoal();
    void showRecords(List<UserMedicalData> records);
    void showSymptoms(List<UserMedicalData> newRecords);
    void hideName();
    void showNoSymptoms();
    void hideDiseasesSection();
    void hidePersonalInfoLoader();
    void showDiseasesSection();
    void hideNoDiseases();
    void showSymptomsSection();
    void hideMaritalStatus();
    void hideDateOfBirth();
    void showNoDiseases();
    void hideEmail();
    void showPersonalInfoLoader();
    void hideWellnessGoal();
    void hideNoSymptoms();
    void hideGender();
    void setWellnessGoalText();
    void hideSymptomsSection();
    void showPatientDetails();

    /**
     * Changes nothing on the patient profile screen.
     */
    default void showNameMissing() {
    }
}
