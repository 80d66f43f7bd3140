/*
 * Server response whose data payload is a single Appointment, on top of the common ServerResponse
 * fields; @Keep stops code shrinking from removing or renaming the class and its field.
 */
package controllers.marham.marhammed.data;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AppointmentServerResponse extends ServerResponse {
    private Appointment data;

    public Appointment getData() {
        return data;
    }

    public void setData(Appointment data) {
        this.data = data;
    }
}
