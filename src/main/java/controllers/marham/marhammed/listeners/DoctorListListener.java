package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.List;

/**
 * Slot errors and the no-slots state are reported separately; hideNoSlots undoes showNoSlots.
 */
public interface DoctorListListener {

    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

    void onSlotsError();
    void onDoctorsLoadedFromSearch(List<DoctorInfo> doctorsList); // Called when doctors list arrives
    void showNoSlots(); // Showing message that we don't have slots
    void hideNoSlots();

}
