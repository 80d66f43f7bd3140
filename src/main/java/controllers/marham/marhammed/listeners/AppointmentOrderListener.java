package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.model.OrderObject;

/**
 * A long appointment and order flow interface. onItemToggled pairs a position with a visibility
 * flag, and onPaymentMessage receives its text in a parameter named error.
 */
public interface AppointmentOrderListener {
    void setViewsBeforeCallingAPI();
    void onAppointmentConfirmed(Appointment appointment);
    void onAppointmentRescheduled(Appointment appointment);
    void onAppointmentCancelled(Appointment appointment);
    void onDismiss();
    void onPaymentMessage(String error);
    void onRefresh();
    void onPrevious();
    void onCodeReceived(String code);
    void onCancel();
    void onSubmit();
    void onStatusChanged(String status);
    void onItemToggled(int position,boolean isVisible);
    void onUpdate();
    void onReset();
    void onOrderPlaced(OrderObject orderObject);

}
