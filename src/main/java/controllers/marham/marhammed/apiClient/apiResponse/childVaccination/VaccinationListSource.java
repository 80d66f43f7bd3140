package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

import java.util.List;

public class VaccinationListSource {

    public List<ChildVaccinationInfo> getVaccinations(){
        throw null;
    }
}
