package controllers.marham.marhammed.t.corporateInflux;

import android.os.CountDownTimer;

import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetailResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

/**
 * Queue callbacks and speciality callbacks share one view. showLoading and hideLoading are a
 * separate pair from showQueueLoading and hideQueueLoading, so the implementer keeps the two
 * apart.
 */
public interface CorporateInfluxQueueView extends BaseView {

    void showQueueLoading();

    void showQueueCancelled(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showQueueStarted(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showQueueUpdated(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showQueueFinished();

    void showQueueMessage(String message);

    void showQueueEmpty();

    void showQueueError(String message);

    void showQueueRejected(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showQueuePaused(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    void showQueueAppointment(Appointment appointmentDetail);

    void showQueueDeleted(CorporateInfluxQueueManagementData corporateInfluxQueueManagementData);

    /**
     * The view receives the CountDownTimer object itself, so it holds the timer and can cancel it
     * through the standard Android API.
     */
    void startQueueTimer(CountDownTimer countDownTimer);

    void hideQueueLoading();

    void showSpecialities(List<CorporateInfluxSpecialityData> corporateInfluxSpecialityData);

    void showNoSpecialities();

    void showSpecialityError(String message);

    void showLoading();

    void hideLoading();

    void showUserDetail(RetailUserDetailResponse retailUserDetailResponse);


}
