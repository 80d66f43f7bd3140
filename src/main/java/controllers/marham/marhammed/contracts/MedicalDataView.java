package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

/**
 * Host of the diseases bottom sheet; it gets the sheet's live list of chosen items.
 */
public interface MedicalDataView {
    void showMedicalRecords(List<UserMedicalData> medicalDatas);
}
