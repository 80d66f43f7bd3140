/*
 * Booking scheduler contract: show hospitals as doctor profiles, patients as contact info, the
 * earliest slot and clinic time slots, list helpline strings, and open appointment history.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ClinicInfo;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorProfile;
import controllers.marham.marhammed.apiClient.dataModels.Slots;

import java.util.List;

public interface SchedulerView extends BaseView {
    void showHospitals(List<DoctorProfile> doctorList);
    void showPatients(List<ContactInfo> clinics);
    void showEarliestAppointment(Slots slots);
    void showTimeSlots(List<ClinicInfo> slotTimes);
    void openAppointmentHistory();
    void showHelplineNumbers(List<String> helplines);
}
