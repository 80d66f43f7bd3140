package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface BookingView extends BaseView {
    void showBookingConfirmation(Appointment appointment);
    void hideBookingForm();
    void showBookingError();
    void setViewsBeforeCallingAPI();
}
