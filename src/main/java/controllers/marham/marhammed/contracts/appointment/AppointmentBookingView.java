package controllers.marham.marhammed.contracts.appointment;

import android.os.Bundle;

import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.apiClient.dataModels.Afternoon;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Evening;
import controllers.marham.marhammed.apiClient.dataModels.FirstSlots;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Morning;
import controllers.marham.marhammed.apiClient.dataModels.ReviewsData;
import controllers.marham.marhammed.apiClient.dataModels.SecondSlots;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.apiClient.dataModels.ThirdSlots;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

/**
 * Large booking contract with no default bodies, so every implementer must provide each of these
 * methods.
 */
public interface AppointmentBookingView extends BaseView {
    /**
     * The first, second and third slot groups each have their own type, so their methods are not
     * interchangeable.
     */
    void showFirstSlots(FirstSlots data);
    void showAfternoonSlots(List<Afternoon> data);
    void showBookingDetails(DoctorInfo doctorInfo, Hospital hospital);
    void showAvailableHospitalDays(List<Days> days);
    /**
     * Has the same List<Days> signature as showAvailableHospitalDays, so the compiler cannot catch
     * a call to the wrong one.
     */
    void showHospitalDays(List<Days> daysList);
    void hideAfternoonSlots();
    void onRestoreState(Bundle savedInstanceState);
    void showSlot(Slots slotInfo);
    void showMorningSlots(List<Morning> morningList);
    void showEveningSlots(List<Evening> eveningList);
    /**
     * The *At variants add doctorPosition, an int index, to the slot list.
     */
    void showAfternoonSlotsAt(List<Afternoon> afternoonList, int doctorPosition);
    void showBookingDoctor(DoctorInfo info);
    void showDoctorDetails(DoctorInfo doctorInfo);
    void showEveningSlotsAt(List<Evening> eveningList, int doctorPosition);
    void showMorningSlotsAt(List<Morning> morningList, int doctorPosition);
    void showSecondSlots(SecondSlots secondSlots);
    void showThirdSlots(ThirdSlots thirdSlots);
    void showSlotsEmpty();
    void hideSlots();
    /**
     * Only the slot error carries a message string; the booking, days and hospital error methods
     * take no argument.
     */
    void showError(String message);
    void hideSlotError();
    /**
     * showHospitals, showHospitalList and updateHospitalList all take List<Hospital>, so only the
     * method name separates them.
     */
    void showHospitals(List<Hospital> info);
    void showHospitalDetails(Hospital hospital);
    void showBookingSuccess();
    void hideSlotsEmptyFallback();
    void showBookingError();
    void showDaysError();
    /**
     * Takes the saved Bundle together with the Hospital to restore.
     */
    void restoreHospital(Bundle savedInstanceState, Hospital hospital);
    void showAddAppointmentResult(AddPatientAppointmentServerResponse addPatientAppointmentServerResponse);
    void clearSlots();
    void hideBookingDetails();
    void clearHospitalList();
    void showHospitalList(List<Hospital> hospitalList);
    void hideReviewsLoading();
    void updateHospitalList(List<Hospital> hospitalList);
    void hideAvailableDays();
    void showReviews(ReviewsData reviewsData);
    void hideReviews();
    void showAppointmentDetail();
    void showAppointmentLoading();
    void hideAppointmentLoading();
    void showAppointmentPrompt();
    void showLoadingHospitals();
    void hideLoadingHospitals();
    void showHospitalError();
    void hideError();
    void showRetryOption();
    void onRefresh();
    void onRetryBooking();

    void showAppointment(Appointment appointment);

    void showAppointmentMessage(String message);

    void hideAppointmentMessage();

    void updateAppointment(Appointment appointment);
}
