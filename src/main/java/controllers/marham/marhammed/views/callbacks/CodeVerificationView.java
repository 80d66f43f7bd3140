/*
 * Declares the callbacks for a code verification screen: three take an Appointment, some receive
 * strings for the verification id, timer text or dialog, and the rest carry no data.
 */
package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * Contract view interface for code verification
 */
public interface CodeVerificationView {
    void openWaitingArea(Appointment appointment);

    void setPaymentSubmittedStatus(Appointment appointment);

    /**
     * Receives an int id and a boolean flag, not an Appointment.
     */
    void updateStatus(int id, boolean vc);

    void showPhoneNumber();

    void openPaymentThankYou(Appointment appointment);

    void setVerificationId(String message);

    void setTimerText(String message);

    void showDialog(String note);

    void setViewsBeforeCallingAPI();

    void sendPaymentSubmittedEvent();

    void onRefresh();

    void enableVerifyButton();

    void hideLoader();

    void onCallStarted();

    void onCodeRequested();
}
