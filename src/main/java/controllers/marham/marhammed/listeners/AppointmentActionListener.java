/*
 * Callbacks from an appointment flow to its screen: a before-call hook, refresh and close
 * requests, appointment updates, details and cancellation, order placement and updates, video
 * consultation data, a Bundle handoff, and access to the screen's appointment View.
 */
package controllers.marham.marhammed.listeners;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.model.OrderObject;

public interface AppointmentActionListener {
    void setViewsBeforeCallingAPI();
    void onRefresh();
    void onAppointmentUpdated(Appointment appointment);
    void onAppointmentDetails(Appointment appointment,String meetingId,String chatLink,String jitsiLink);
    void onAppointmentCancelled(Appointment appointment);
    void onBundleReceived(Bundle bundle);
    void onClose();
    View getAppointmentView();
    void onOrderPlaced(OrderObject orderObject);
    void onVideoConsultation(VideoConsultanceModel model, Appointment appointment,DoctorInfo doctorInfo);
    void onOrderUpdated(OrderObject orderObject);
}
