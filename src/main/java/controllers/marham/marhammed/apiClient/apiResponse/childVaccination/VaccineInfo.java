/*
 * Groups vaccination reminders with a detail record and a label: two ReminderDetails lists, one
 * ChildVaccinationInfo and one VaccineLabel, each exposed by a getter with no setter.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

import java.util.List;

public class VaccineInfo {

    /**
     * vaccinations and nextVaccinations share the element type ReminderDetails and differ only by
     * field name.
     */
    private List<ReminderDetails> vaccinations;
    private List<ReminderDetails> nextVaccinations;
    private ChildVaccinationInfo detail;
    private VaccineLabel label;

    public ChildVaccinationInfo getDetail(){
        return detail;
    }

    public VaccineLabel getLabel(){
        return label;
    }

    public List<ReminderDetails> getVaccinations() {
        return vaccinations;
    }

    public List<ReminderDetails> getNextVaccinations() {
        return nextVaccinations;
    }
}
