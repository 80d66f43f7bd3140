/*
 * Callback contract through which a bottom sheet reports a cancellation, reschedule, appointment
 * update with payment link or saved note to its host, plus inherited department selection.
 */
package controllers.marham.marhammed.bottomsheets.callbacks;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface AppointmentActionListener extends DepartmentSelectionListener
{
    void onCancelled(String cancelId, String reasonId);

    void onRescheduled(String date, String myTime, String cancelId);

    void onAppointmentUpdated(String id, Appointment item, String paymentLink);

    void onNoteSaved(String content, String id);
}
