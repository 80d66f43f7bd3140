/*
 * Contract a doctors screen implements to receive speciality and doctor lists, toggle progress,
 * loading and content, and replace the list at an int index; it does not extend BaseView.
 */
package controllers.marham.marhammed.t.corporateInflux;

import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;

import java.util.ArrayList;
import java.util.List;

public interface CorporateInfluxDoctorsView {

    /**
     * Requires an ArrayList, while every other list method here accepts any List.
     */
    void showDoctors(ArrayList<CorporateInfluxDoctors> corporateInfluxSpecialityData);

    void showDoctorsLoading();

    void showContent();

    void showProgress();

    void showSpecialities(List<CorporateInfluxSpecialityData> corporateInfluxSpecialityData);

    void removeItemRecyclerView(List<CorporateInfluxDoctors> list);

    void insertItemRecyclerView(List<CorporateInfluxDoctors> list);

    void setDoctorList(List<CorporateInfluxDoctors> list, int index);

}
