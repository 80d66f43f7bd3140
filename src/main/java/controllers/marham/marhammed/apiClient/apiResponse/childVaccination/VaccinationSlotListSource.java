/*
 * Holds the list of VaccinationSlot entries; getSlots returns it uncopied, possibly null.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import java.util.List;

public class VaccinationSlotListSource {

    private List<VaccinationSlot> slots;

    public List<VaccinationSlot> getSlots(){
        return slots;
    }
}
