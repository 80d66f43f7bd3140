package controllers.marham.marhammed.listeners;

import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;

public interface VideoCallListener {

    /**
     * @return Main layout
     */
    View getRootView();

    /**
     * Receives the appointment with its day-date and uuId as separate strings.
     */
    void onCallDetails(Appointment appointment, String appointmentDayDate, String uuId);

    /**
     * Starts the call from the consultation model, the appointment and the doctor details
     * together.
     */
    void onVideoCallStart(VideoConsultanceModel videoConsultanceModel, Appointment appointment, DoctorInfo doctorDetails);

    /**
     * Function is called when the retry button has been clicked
     */
    void onRetry();

    /**
     * These are to set before calling api
     */
    void setViewsBeforeCallingAPI();
}
