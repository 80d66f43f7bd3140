package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import java.util.List;

public class VaccinationSlotListSource {

    public List<VaccinationSlot> getSlots(){
        throw null;
    }
}
