package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.List;

/**
 * Slot errors and the no-slots state are reported separately; showTryAgainLayout undoes showMissedCallDoctor.
 */
public interface DoctorListListener {

    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

    void showNoOnlineDoctors();
    void onDoctorsLoadedFromSearch(List<DoctorInfo> doctorsList); // Called when doctors list arrives
    void showMissedCallDoctor(); // Showing message that we don't have slots
    void showTryAgainLayout();

}
