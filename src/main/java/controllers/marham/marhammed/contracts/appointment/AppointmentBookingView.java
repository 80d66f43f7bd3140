/*
 * Declares the callbacks a presenter uses to drive the appointment booking screen: showing slots,
 * choosing a hospital, booking progress, reviews, the booking result and moving on to thank-you or
 * payment screens. It extends BaseView, so an implementer also answers the shared view calls. The
 * interface holds no state and enforces no call order; any pairing of show and hide calls is up to
 * the caller and the implementer.
 */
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

public interface AppointmentBookingView extends BaseView {
    /**
     * Slots arrive in two shapes: FirstSlots, SecondSlots and ThirdSlots objects, and Morning,
     * Afternoon and Evening lists, each with its own show and hide calls.
     */
    void showFirstSlots(FirstSlots data);
    void showAfternoonSlots(List<Afternoon> data);
    void showBookingDetails(DoctorInfo doctorInfo, Hospital hospital);
    void showAvailableHospitalDays(List<Days> days);
    void showFirstDayDate(List<Days> daysList);
    void requestCallPermission();
    void putConsultationPaymentType(Bundle savedInstanceState);
    void showWalletDiscount(Slots slotInfo);
    void showMorningSlots(List<Morning> morningList);
    void showEveningSlots(List<Evening> eveningList);
    /**
     * The "At" variants pass a doctorPosition int beside the list; which index values are valid is
     * left to the implementer.
     */
    void showAfternoonSlotsAt(List<Afternoon> afternoonList, int doctorPosition);
    void showBookingDoctor(DoctorInfo info);
    void setScreenLabels(DoctorInfo doctorInfo);
    void showEveningSlotsAt(List<Evening> eveningList, int doctorPosition);
    void showMorningSlotsAt(List<Morning> morningList, int doctorPosition);
    void showSecondSlots(SecondSlots secondSlots);
    void showThirdSlots(ThirdSlots thirdSlots);
    void showSlotsEmpty();
    void hideSlots();
    /**
     * Receives a slot's doctor-hospital id, in a parameter named message.
     */
    void setDoctorHospitalId(String message);
    void hideAfternoonSection();
    /**
     * showSelectedHospitalInfo, showHospitalList and updateHospitalList all take List<Hospital>, so only the
     * method name separates them.
     */
    void showSelectedHospitalInfo(List<Hospital> info);
    void loadHospitalSlots(Hospital hospital);
    void hideBookingProgress();
    void hideSlotsEmptyFallback();
    void showBookingProgress();
    void showMainProgress();
    /**
     * Adds the hospital and doctor analytics parameters to the given event Bundle.
     */
    void putHospitalAnalytics(Bundle savedInstanceState, Hospital hospital);
    /**
     * Takes the raw AddPatientAppointmentServerResponse, so reading success or error fields from
     * it is the implementer's job.
     */
    void showAddAppointmentResult(AddPatientAppointmentServerResponse addPatientAppointmentServerResponse);
    void showReviewsList();
    void hideBookingDetails();
    void showNoReviews();
    void showHospitalList(List<Hospital> hospitalList);
    void hideReviewsLoading();
    void updateHospitalList(List<Hospital> hospitalList);
    void showLoadFailed();
    void showReviews(ReviewsData reviewsData);
    void hideReviews();
    void hideMorningSection();
    void showBookingContent();
    void closeScreen();
    void showTimeSlotsProgress();
    void showHospitalRetry();
    void hideSlotsLoading();
    void hideSecondSlots();
    void hideEveningSection();
    void hideThirdSlots();
    void hideFullScreenLoading();
    void showFullScreenLoading();

    /**
     * openThankYouScreen and openPaymentMethods both take an Appointment, so the caller picks the
     * destination and passes the same booking data to either.
     */
    void openThankYouScreen(Appointment appointment);

    void showAppointmentMessage(String message);

    void hideBookingContent();

    void openPaymentMethods(Appointment appointment);
}
