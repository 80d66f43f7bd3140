package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

import java.util.List;

public class VaccineInfo {

    private List<ReminderDetails> vaccinations;
    private List<ReminderDetails> nextVaccinations;

    public ChildVaccinationInfo getDetail(){
        throw null;
    }

    public VaccineLabel getLabel(){
        throw null;
    }

    public List<ReminderDetails> getVaccinations() {
        return vaccinations;
    }

    public List<ReminderDetails> getNextVaccinations() {
        return nextVaccinations;
    }
}
