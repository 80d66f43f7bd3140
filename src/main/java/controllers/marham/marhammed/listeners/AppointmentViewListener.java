/*
 * Extends SimpleTaskView with appointment screen callbacks: hide, refresh and empty states, an
 * error chosen by int type, opening payment, the waiting area or thank-you screen, and two Bundle
 * extras hooks.
 */
package controllers.marham.marhammed.listeners;

import android.os.Bundle;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.requests.SimpleTaskView;

public interface AppointmentViewListener extends SimpleTaskView {
    void onHide();
    void onRefresh();
    void showAPIError(int type);
    void openPaymentMethods(Appointment appointment);
    void onEmpty();
    void openWaitingArea(Appointment appointment);
    void openThankYouScreen(Appointment appointment);
    void addConsultationExtras(Bundle bundle);
    void addPaymentFor(Bundle bundle);
}
