/*
 * Declares a medical data list view's contract: show, hide or clear UserMedicalData, track a
 * selected position, set diagnosis and count, and toggle the empty state.
 */
package controllers.marham.marhammed.contracts.profile;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

public interface MedicalDataView {
    void showMedicalData(List<UserMedicalData> dataList);
    void hideMedicalData();
    void setDiagnosis(String diagnosis);
    void setSelectedPosition(int position);
    boolean isSelected(int itemPosition);
    void clearMedicalData();
    void setItemCount(int itemCount);
    void updateEmptyState(boolean noRecords);
    void onDelete();
}
