package controllers.marham.marhammed.apiClient.apiResponse.appointmentlist;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

import java.util.List;

/**
 * Declares no fields, so an instance carries no appointment data of its own.
 */
public class AppointmentsContainer {
    // Always throws a NullPointerException; this container holds no list.
    public List<Appointment> getAppointments(){
        throw null;
    }
}
