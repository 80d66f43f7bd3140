package controllers.marham.marhammed.bottomsheets.callbacks;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Host of the hospital department sheet. A chosen department arrives as its name, a null
 * appointment and its speciality id; AppointmentActionListener extends it.
 */
public interface DepartmentSelectionListener {
    void onAppointmentUpdated(String id, Appointment item, String paymentLink);
}
