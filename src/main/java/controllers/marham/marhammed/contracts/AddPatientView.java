/*
 * Adds a single call, opening appointment details, to the BaseView callbacks.
 */
package controllers.marham.marhammed.contracts;

public interface AddPatientView extends BaseView {
    void openAppointmentDetails();
}
