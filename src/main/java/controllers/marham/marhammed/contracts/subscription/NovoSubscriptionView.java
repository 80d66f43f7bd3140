/*
 * Declares the Novo subscription booking contract: available days and time slots, each with its
 * own refresh call, a DoctorInfo list, empty states for slots and doctors, request-lifecycle
 * callbacks, and a hand-off to payment with a NovoSubscription. It does not extend BaseView.
 */
package controllers.marham.marhammed.contracts.subscription;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.model.novo.AllNovoAvailableDays;
import controllers.marham.marhammed.model.novo.AllNovoAvailableTimeSlots;
import controllers.marham.marhammed.model.novo.NovoSubscription;

import java.util.List;

public interface NovoSubscriptionView {
    void setViewsBeforeCallingAPI();
    void showTimeSlots(List<AllNovoAvailableTimeSlots> allNovoAvailableTimeSlots);
    /**
     * refreshTimeSlots and refreshDays take no arguments, so the implementer refreshes from data
     * it already holds.
     */
    void refreshTimeSlots();
    void showAvailableDays(List<AllNovoAvailableDays> allNovoAvailableDays);
    void refreshDays();
    void showDoctorList(List<DoctorInfo> doctorInfoList);
    void showNoTimeSlots();
    void openSubscriptionPayment(NovoSubscription novoSubscription);
    void showNoDoctors();
    void setViewsAfterCallingAPI();
}
