/*
 * Adds a list of ChildVaccinationInfo held in a field named vaccinations but returned by getData;
 * the list is returned as stored, uncopied, and may be null.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

public class VaccinationDataResponse extends ServerResponse {

    private List<ChildVaccinationInfo> vaccinations;

    public List<ChildVaccinationInfo> getData(){
        return vaccinations;
    }
}
