package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface AppointmentActionsView extends BaseView {
    void showAppointmentDetails(Appointment currentAppointment);
    void showNoAppointments();
    void showAppointmentSlot(Appointment currentAppointment);
    void refreshAppointments();
}
