/*
 * One page of doctors for a speciality, plus totalPages, the page count a caller can compare
 * against to decide whether to load more.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CorporateInfluxSpecialityWiseDoctorData {
    private List<CorporateInfluxDoctors> doctors;
    private int totalPages;

    public List<CorporateInfluxDoctors> getDoctors() {
        return doctors;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
