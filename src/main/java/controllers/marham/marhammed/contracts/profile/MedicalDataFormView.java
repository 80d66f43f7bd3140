package controllers.marham.marhammed.contracts.profile;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

/**
 * Same shape as MedicalDataView with form-prefixed names; neither interface extends the other, so
 * changes are not shared.
 */
public interface MedicalDataFormView {
    void showFormData(List<UserMedicalData> dataList);
    void hideMedicalForm();
    void setFormPosition(int itemPosition);
    boolean isFormSelected(int itemPosition);
    void setFormNote(String note);
    void clearMedicalForm();
    void setFormCount(int count);
    void setFormVisible(boolean visibility);
    void onFormSubmit();
}
