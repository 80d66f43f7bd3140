package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Appointment callbacks. openSectionForType gets its text in a parameter named error.
 */
public interface AppointmentCallback {
    void onEmpty();
    void setChatWithDoctorText();
    void setViewsAfterCallingApi();
    void onAppointmentLoaded(Appointment appointment);
    void openSectionForType(String error);
    void onAppointmentUpdated(Appointment appointment);
    void setViewsBeforeCallingApi();
}
