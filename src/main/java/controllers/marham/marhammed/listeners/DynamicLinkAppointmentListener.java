package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Booking and cancellation each pass the affected Appointment; the no-appointments case passes
 * nothing.
 */
public interface DynamicLinkAppointmentListener {
    /**
     * This function get's called when currently we don't have any upcoming
     * appointments
     */
    void onNoAppointments();

    void onAppointmentBooked(Appointment appointment);

    /**
     * This function get's called when an appointment is cancelled
     */
    void onAppointmentCancelled(Appointment appointment);
}
