package controllers.marham.marhammed.listeners;

import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;

/**
 * Besides the loader hooks, opens the OTP verification screen and the payment thank-you screen.
 */
public interface VideoConsultationListener {

    /**
     * @return Main layout
     */
    View getRootView();

    /**
     * The day-date and uuId come as separate strings beside the Appointment.
     */
    void openLoginCodeVerification(Appointment appointment, String appointmentDayDate, String uuId);

    void openPaymentThankYou(VideoConsultanceModel videoConsultanceModel, Appointment appointment, DoctorInfo doctorDetails);

    /**
     * Function is called when the API call has returned, to restore the views
     */
    void setViewsAfterCallingAPI();

    /**
     * These are to set before and after calling api
     */
    void setViewsBeforeCallingAPI();
    /**
     * Called after openPaymentThankYou; loading itself ends in setViewsAfterCallingAPI.
     */
    void hideLoader();
}
