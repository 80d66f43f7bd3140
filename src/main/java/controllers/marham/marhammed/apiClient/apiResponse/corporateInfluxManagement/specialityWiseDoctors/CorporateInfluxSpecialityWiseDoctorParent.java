/*
 * Wraps a reply whose data is one CorporateInfluxSpecialityWiseDoctorData page, built on
 * ServerResponse2.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class CorporateInfluxSpecialityWiseDoctorParent extends ServerResponse2 {
    private CorporateInfluxSpecialityWiseDoctorData data;

    public CorporateInfluxSpecialityWiseDoctorData getData() {
        return data;
    }
}
