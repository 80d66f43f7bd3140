/*
 * Search screen contract that does not extend BaseView. It is split into sections for recent
 * searches, top doctors, top diseases, top specialities and common symptoms. Each section has its
 * own data, loading, list and hide callbacks, and all of them except specialities also have a
 * retry callback.
 */
package controllers.marham.marhammed.t.doctorSearch;

import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.doctor.RecentSearch;

import java.util.List;

public interface DoctorSearchView {

    void showTopDoctorsLoading();

    void showRecentSearches(List<RecentSearch> result);

    void hideTopDiseasesSection();

    void showTopDoctorsList();

    void hideTopDoctorsSection();

    void showTopDiseasesRetry();

    void showTopDiseasesList();

    void showCommonSymptoms(List<CommonSymtomp> result);

    void hideRecentSearchesSection();

    void hideTopSpecialitiesSection();

    void showTopDiseasesLoading();

    void showTopSpecialitiesLoading();

    void showDiseases(List<Diseases> result);

    void showRecentSearchesLoading();

    /**
     * Data methods such as this are separate from showTopDoctorsList, so the interface enforces no
     * order between passing data and revealing the list.
     */
    void showDoctors(List<DoctorInfo> result);

    void showCommonSymptomsList();

    void showRecentSearchesRetry();

    void showCommonSymptomsRetry();

    void showTopSpecialitiesList();

    void showCommonSymptomsLoading();

    void hideCommonSymptomsSection();

    void showTopDoctorsRetry();

    /**
     * Top specialities get an error callback where every other section gets a retry callback.
     */
    void showSpecialitiesError();

    void showRecentSearchesList();

    void showSpecialities(List<Speciality> result);
}
