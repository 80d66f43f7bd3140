package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Hands a single chosen Appointment back to the implementing screen.
 */
public interface AppointmentListener {
    void openChat(Appointment appointment);
}
