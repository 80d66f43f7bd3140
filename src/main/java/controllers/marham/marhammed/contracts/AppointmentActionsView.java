/*
 * Reports appointment action outcomes: open the appointment list or the waiting area with the
 * current appointment, or hide progress on success or failure.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface AppointmentActionsView extends BaseView {
    void openAppointmentList(Appointment currentAppointment);
    void hideProgressBarOnFailure();
    void openWaitingArea(Appointment currentAppointment);
    void hideProgressBarOnSuccess();
}
