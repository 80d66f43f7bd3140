/*
 * Contract for a queue screen built on BaseView. The caller passes
 * CorporateInfluxQueueManagementData to start the queue countdown, restore saved default and
 * patient selections, and open the delay, occupied and wait-for-turn dialogs. Other calls cover
 * the queue-full, no-doctor and cancel-token dialogs, progress and list visibility, reloading, and
 * showing an Appointment or retail user details.
 */
package controllers.marham.marhammed.t.corporateInflux;

import android.os.CountDownTimer;

import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetailResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

/**
 * Queue callbacks and speciality callbacks share one view.
 */
public interface CorporateInfluxQueueView extends BaseView {

    /**
     * Unlike selectSavedDefaultPosition and selectSavedPatientPosition, this one takes no queue
     * data, so the implementer must restore the time position from state it already holds.
     */
    void selectSavedTimePosition();

    void startQueueCountdown(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showConsultationDelayedDialog(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showDoctorOccupiedDialog(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showCancelTokenConfirmDialog();

    void showQueueMessage(String message);

    void selectPatientToken();

    /**
     * Remaining time arrives as a ready String, so the view receives no numeric time to work with
     * here.
     */
    void showRemainingTime(String message);

    void selectSavedDefaultPosition(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void selectSavedPatientPosition(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showQueueAppointment(Appointment appointmentDetail);

    void showWaitForTurnDialog(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    /**
     * The timer is a parameter, so the caller chooses which android.os.CountDownTimer is
     * cancelled; the interface itself holds no timer.
     */
    void cancelQueueTimer(CountDownTimer countDownTimer);

    void showQueueFullDialog();

    void showSpecialities(List<CorporateInfluxSpecialityData> corporateInfluxSpecialityData);

    void reloadData();

    void showNoDoctorAvailableDialog(String message);

    void hideProgressAndList();

    void showProgressAndList();

    /**
     * Takes the retail user detail response, the only retail type in this contract.
     */
    void showUserDetail(RetailUserDetailResponse retailUserDetailResponse);


}
