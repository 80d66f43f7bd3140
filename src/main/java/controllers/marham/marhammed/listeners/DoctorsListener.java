package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.List;

/**
 * Progress has explicit show and hide calls, separate from the before and after API hooks.
 */
public interface DoctorsListener {
    /*
    These are to set views before, after and if any failure happens
    */
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void hideDoctorsProgress();
    void showNoShareableDoctors();

    void onDoctorsLoaded(List<DoctorInfo> doctorsList);
    /**
     * Receives the doctors the report was just shared with.
     */
    void reloadSharedDoctors(List<DoctorInfo> mNewDataSource);

    void updateRecyclerView(List<DoctorInfo> mNewDataSource);
    void showShareableDoctorsProgress();
    void showTryAgainLayout();
    /**
     * isFavorite is true when the report is already shared with at least one doctor.
     */
    void showAlreadySharedWithText(boolean isFavorite);
    void hideSharingProgress(); // Called when the share succeeds
    void showSharingProgress(); // Called when the share request starts
    void showSharedSuccessDialog(); // Called when the share succeeds
    void showNoSharedDoctors(); // Called when no shared doctors are found or their load fails
}
