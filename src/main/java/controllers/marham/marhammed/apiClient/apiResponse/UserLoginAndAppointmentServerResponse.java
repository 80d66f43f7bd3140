/*
 * Wraps a UserLoginAndAppointment as the data payload of a ServerResponse, which can only be read.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class UserLoginAndAppointmentServerResponse extends ServerResponse {
    private UserLoginAndAppointment data;

    public UserLoginAndAppointment getData() {
        return data;
    }
}
