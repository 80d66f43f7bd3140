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
    void showDoctorsProgress();

    void onDoctorsLoaded(List<DoctorInfo> doctorsList);
    /**
     * A filtered list comes here, apart from the list passed to onDoctorsLoaded.
     */
    void onDoctorsFiltered(List<DoctorInfo> mNewDataSource);

    void updateRecyclerView(List<DoctorInfo> mNewDataSource);
    void onDoctorTapped();
    void onBookClicked();
    /**
     * Reports the new favorite state, true when the doctor is a favorite.
     */
    void onFavoriteToggled(boolean isFavorite);
    void onDoctorsEmpty(); // Called when doctors list arrives with no data
    void showSearchEmpty(); // Called when search in list found nothing
    void hideSearch(); // Called to hide search layouts
    void showFilterDialog(); // Called to show filters dialog
}
