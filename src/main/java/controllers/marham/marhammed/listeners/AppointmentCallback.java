package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Appointment callbacks. onMessage gets its text in a parameter named error, and there is no
 * after-call hook.
 */
public interface AppointmentCallback {
    void onEmpty();
    void onReschedule();
    void onCancel();
    void onAppointmentLoaded(Appointment appointment);
    void onMessage(String error);
    void onAppointmentUpdated(Appointment appointment);
    void setViewsBeforeCallingApi();
}
