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
     * A filtered list comes here, apart from the list passed to onDoctorsLoaded.
     */
    void reloadSharedDoctors(List<DoctorInfo> mNewDataSource);

    void updateRecyclerView(List<DoctorInfo> mNewDataSource);
    void showShareableDoctorsProgress();
    void showTryAgainLayout();
    /**
     * Reports the new favorite state, true when the doctor is a favorite.
     */
    void showAlreadySharedWithText(boolean isFavorite);
    void hideSharingProgress(); // Called when doctors list arrives with no data
    void showSharingProgress(); // Called when search in list found nothing
    void showSharedSuccessDialog(); // Called to hide search layouts
    void showNoSharedDoctors(); // Called to show filters dialog
}
