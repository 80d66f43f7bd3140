/*
 * Pairs a source string with a list of ChildVaccinationInfo. There are no setters, so both stay
 * null unless assigned reflectively, and the list is returned without copying.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

import java.util.List;

public class VaccinationListSource {

    private String source;
    private List<ChildVaccinationInfo> vaccinations;

    public List<ChildVaccinationInfo> getVaccinations(){
        return vaccinations;
    }

    public String getSource() {
        return source;
    }
}
