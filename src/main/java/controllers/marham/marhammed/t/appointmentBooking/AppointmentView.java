/*
 * Contract an appointment booking screen implements on top of BaseView. Through it a caller shows
 * or hides loading, enables or disables booking, and reports an empty slot list. It also shows
 * slots with their Hospital, appointment details and cancellations, and hospital booking data and
 * booking extras passed as an android.os.Bundle. The remaining calls show no-internet and error
 * messages and the server response for adding a patient appointment.
 */
package controllers.marham.marhammed.t.appointmentBooking;

import android.os.Bundle;

import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.contracts.BaseView;

public interface AppointmentView extends BaseView {

    void showLoading();

    void hideLoading();

    void showSlotsEmpty();

    void enableBooking();

    void disableBooking();

    void showAppointmentDetails(Appointment appointmentDetail);

    void showCancelledAppointment(Appointment appointmentDetail);

    void showHospitalBooking(Bundle hospitalDetail, Hospital hospital);

    void showSlots(Slots slot, Hospital hospital);

    void showNoInternet();

    void showErrorMessage(String message);

    void showBookingExtras(Bundle bundle);

    void showPatientAppointmentResult(AddPatientAppointmentServerResponse response);

}
