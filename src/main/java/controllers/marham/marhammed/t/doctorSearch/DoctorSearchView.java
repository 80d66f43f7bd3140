package controllers.marham.marhammed.t.doctorSearch;

import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.doctor.RecentSearch;

import java.util.List;

/**
 * Does not extend BaseView. Each section (recent searches, symptoms, diseases, doctors and
 * specialities) has its own callbacks. That lets each section report its state without touching
 * the others.
 */
public interface DoctorSearchView {

    void hideRecentSearches();

    void showRecentSearches(List<RecentSearch> result);

    void showSearchRetry();

    void showNoSearchResults();

    void hideSearchLoading();

    void showSearchLoading();

    void clearSearchHistory();

    void showCommonSymptoms(List<CommonSymtomp> result);

    void showNoSymptoms();

    void hideSymptomsLoading();

    void showSymptomsLoading();

    void showDoctorsError();

    void showDiseases(List<Diseases> result);

    void showDiseasesError();

    void showDoctors(List<DoctorInfo> result);

    void showNoDoctors();

    void hideDoctorsLoading();

    void showDoctorsLoading();

    void showNoDiseases();

    void showDiseasesLoading();

    void hideDiseasesLoading();

    void showSearchEmpty();

    void showSpecialitiesError();

    void showSearchSuccess();

    void showSpecialities(List<Speciality> result);
}
