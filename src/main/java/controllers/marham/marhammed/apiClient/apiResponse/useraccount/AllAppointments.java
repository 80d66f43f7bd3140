/*
 * Groups a user's appointments into past and upcoming Appointment lists, plus a list of report
 * strings. @Keep stops code shrinking from removing or renaming the class, and each getter returns
 * the live list, not a copy.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccount;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

import java.util.List;

@Keep
public class AllAppointments {

    private List<Appointment> pastAppointments;
    private List<String> reportAppointments;
    private List<Appointment> upcomingAppointments;

    public List<Appointment> getPastAppointments() {
        return pastAppointments;
    }

    /**
     * Returns the reportAppointments list.
     */
    public List<String> getReport() {
        return reportAppointments;
    }

    public List<Appointment> getUpcomingAppointments() {
        return upcomingAppointments;
    }
}
