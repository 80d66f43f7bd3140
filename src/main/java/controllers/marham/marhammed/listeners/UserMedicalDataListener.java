/*
 * Single callback that receives the loaded list of UserMedicalData entries.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

import java.util.List;

public interface UserMedicalDataListener {
    void onUserMedicalDataLoaded(List<UserMedicalData> mDataSource);
}
