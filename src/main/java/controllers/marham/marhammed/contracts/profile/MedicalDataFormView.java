package controllers.marham.marhammed.contracts.profile;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

/**
 * Same signatures as MedicalDataView, named for the symptoms screen; neither interface extends the
 * other, so changes are not shared.
 */
public interface MedicalDataFormView {
    void showFormData(List<UserMedicalData> dataList);
    void hideSymptomsLoading();
    void notifySymptomRemoved(int itemPosition);
    boolean updateProfileCompletion(int itemPosition);
    void openNextScreen(String note);
    void showProfileCompletionSheet();
    void setProfileCompletionProgress(int count);
    void setSymptomsEmpty(boolean visibility);
    void showSymptomsLoading();
}
