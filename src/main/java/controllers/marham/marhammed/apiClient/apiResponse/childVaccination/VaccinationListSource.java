package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

import java.util.List;

public class VaccinationListSource {

    private String source;

    public List<ChildVaccinationInfo> getVaccinations(){
        throw null;
    }

    public String getSource() {
        return source;
    }
}
