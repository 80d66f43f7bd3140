package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Asks the implementing screen to open the chat for an Appointment.
 */
public interface AppointmentListener {
    void openChat(Appointment appointment);
}
