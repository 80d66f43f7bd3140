/*
 * Wraps one list of Appointment objects; getAppointments and getData both return that same list,
 * which is null until something fills the private field.
 */
package controllers.marham.marhammed.apiClient.apiResponse.appointmentlist;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

import java.util.List;

/**
 * Its one field is data, read through getData.
 */
public class AppointmentsContainer {
    private List<Appointment> data;

    public List<Appointment> getAppointments(){
        return data;
    }

    public List<Appointment> getData() {
        return data;
    }
}
