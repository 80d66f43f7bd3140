/*
 * Appointment detail contract: show or hide the form, show a loaded appointment, and set up views
 * before an API call.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface AppointmentDetailView extends BaseView {
    void showAppointmentForm();
    void showAppointment(Appointment appointment);
    void hideAppointmentForm();
    void setViewsBeforeCallingApi();
}
