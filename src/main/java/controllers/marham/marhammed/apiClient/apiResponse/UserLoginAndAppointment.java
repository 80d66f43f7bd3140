/*
 * Pairs a user's UserData with an Appointment. Neither field has a setter, so both are set only
 * reflectively, and getUser returns the userData field.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;

@Keep
public class UserLoginAndAppointment {
    private UserData userData;
    private Appointment appointment;

    public Appointment getAppointment() {
        return appointment;
    }

    public UserData getUser() {
        return userData;
    }
}
