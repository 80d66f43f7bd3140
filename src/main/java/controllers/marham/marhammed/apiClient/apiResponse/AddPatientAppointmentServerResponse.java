/*
 * Holds the PhysicalAppointment returned for a patient, plus a show_limit_popup string, alongside
 * the common ServerResponse fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.PhysicalAppointment;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AddPatientAppointmentServerResponse extends ServerResponse {

    private PhysicalAppointment data;
    /**
     * Has no setter, so it stays null unless it is filled reflectively.
     */
    private String show_limit_popup;

    public PhysicalAppointment getData() {
        return data;
    }

    public String getShow_limit_popup() {
        return show_limit_popup;
    }

    public void setData(PhysicalAppointment data) {
        this.data = data;
    }
}
