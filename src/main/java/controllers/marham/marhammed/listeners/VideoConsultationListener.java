package controllers.marham.marhammed.listeners;

import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;

/**
 * Besides the loader hooks, delivers appointment details and the start of a video consultation.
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
     * Function is called when the retry button has been clicked
     */
    void setViewsAfterCallingAPI();

    /**
     * These are to set before and after calling api
     */
    void setViewsBeforeCallingAPI();
    /**
     * This interface declares no after-call hook; hideLoader is the only call that ends loading.
     */
    void hideLoader();
}
