package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.List;

/**
 * An empty doctors result and a failed request are reported separately, through showNoOnlineDoctors
 * and showTryAgainLayout.
 */
public interface DoctorListListener {

    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

    void showNoOnlineDoctors();
    void onDoctorsLoadedFromSearch(List<DoctorInfo> doctorsList); // Called when doctors list arrives
    void showMissedCallDoctor(); // Shows the doctor who missed the call
    void showTryAgainLayout();

}
