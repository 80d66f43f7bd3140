/*
 * Wraps one VaccinationSlotListSource in the field holder, so callers reach the slots through
 * getHolder().getSlots().
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.model.ServerResponse;

public class SlotListResponse extends ServerResponse {

    private VaccinationSlotListSource holder;

    public VaccinationSlotListSource getHolder() {
        return holder;
    }
}
