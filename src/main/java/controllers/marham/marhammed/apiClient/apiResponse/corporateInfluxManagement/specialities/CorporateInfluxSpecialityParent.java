/*
 * Wraps a reply whose data is a list of CorporateInfluxSpecialityData, built on ServerResponse2
 * rather than ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.List;

@Keep
public class CorporateInfluxSpecialityParent extends ServerResponse2 {
    private List<CorporateInfluxSpecialityData> data;

    public List<CorporateInfluxSpecialityData> getData() {
        return data;
    }
}
