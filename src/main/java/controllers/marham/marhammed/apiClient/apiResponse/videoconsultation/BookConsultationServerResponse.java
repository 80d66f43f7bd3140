/*
 * Wraps the server's reply to a consultation booking: the booked Appointment and a
 * show_limit_popup string, on top of whatever ServerResponse carries. No constructor or setter
 * here assigns either field.
 */
package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class BookConsultationServerResponse extends ServerResponse {
    private Appointment data;
    private String show_limit_popup;

    public Appointment getData() {
        return data;
    }

    public String getShow_limit_popup() {
        return show_limit_popup;
    }
}
