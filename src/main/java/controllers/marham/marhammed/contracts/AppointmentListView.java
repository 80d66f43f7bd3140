/*
 * Appointment list contract: open an appointment's detail or reschedule form, show an error given
 * as text, or hide the list.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface AppointmentListView extends BaseView {
    void showAppointmentDetail(Appointment appointment);
    void showAppointmentError(String errorMessage);
    void showRescheduleForm(Appointment appointment);
    void hideAppointments();
}
