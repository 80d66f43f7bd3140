/*
 * Response wrapper holding a Slots value and declaring a doctor-list accessor.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import java.util.List;

public class DoctorListResponse {
    private Slots slots;

    public Slots getSlots() {
        return slots;
    }

    public List<DoctorProfile> getDoctors() { throw null; }
}
