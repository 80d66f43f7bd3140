package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Contract view interface for appointments
 */
public interface AppointmentContractView {
    /**
     * Does not extend BaseView, so progress, message and refresh methods are declared here
     * directly.
     */
    void showAppointment(Appointment appointment);

    void cancelAppointment(Appointment appointment);

    /**
     * Takes the appointment id and a flag rather than an Appointment object.
     */
    void updateStatus(int id, boolean vc);

    void onNoData();

    void openAppointment(Appointment appointment);

    void showMessage(String message);

    void showToast(String message);

    void showDialog(String note);

    void setViewsBeforeCallingAPI();

    void hideProgress();

    void onRefresh();

    void enableVerifyButton();

    void hideLoader();

    void onCallStarted();

    void onCodeRequested();
}
