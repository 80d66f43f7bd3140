package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

public class VaccineInfo {

    public ChildVaccinationInfo getDetail(){
        throw null;
    }

    public VaccineLabel getLabel(){
        throw null;
    }
}
