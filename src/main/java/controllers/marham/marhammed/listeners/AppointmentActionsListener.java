package controllers.marham.marhammed.listeners;

import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;

/**
 * Screen callbacks for one appointment: loading state, confirmation, payment details, the payment
 * thank-you screen and the payment-submitted status and event.
 */
public interface AppointmentActionsListener {
    View getRootView();

    void setViewsBeforeCallingAPI();

    void hideLoader();

    void setViewsAfterCallingAPI();

    void onAppointmentConfirmed(Appointment appointment);

    /**
     * The day-date and uuId come as strings alongside the appointment and the doctor name.
     */
    void onPaymentDetails(Appointment appointment, String appointmentDayDate, String uuId, String doctorName);

    void openPaymentThankYou(VideoConsultanceModel videoConsultance, Appointment appointment, DoctorInfo doctorDetails);

    /**
     * Marks the appointment's sub-status as payment submitted.
     */
    void setPaymentSubmittedStatus(Appointment appointment);

    void sendPaymentSubmittedEvent();
}
