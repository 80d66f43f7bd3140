package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.model.OrderObject;

/**
 * A long appointment and order flow interface. setResendButtonsState pairs a colour id for the
 * resend buttons with a flag that enables them, and onPaymentMessage receives its text in a
 * parameter named error.
 */
public interface AppointmentOrderListener {
    void setViewsBeforeCallingAPI();
    void onAppointmentConfirmed(Appointment appointment);
    void logPurchaseEvent(Appointment appointment);
    void openWaitingArea(Appointment appointment);
    void resetCodeInput();
    void onPaymentMessage(String error);
    void onRefresh();
    void enableVerifyPinButton();
    void setTimerText(String code);
    void onCancel();
    void showOtpSentMessage();
    void onStatusChanged(String status);
    void setResendButtonsState(int position,boolean isVisible);
    void logPaymentSubmittedEvent();
    void onReset();
    void onOrderPlaced(OrderObject orderObject);

}
