package controllers.marham.marhammed.views.callbacks;

import android.os.Bundle;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.BaseView;

public interface AppointmentDetailContractView extends BaseView {
    void onWaitingRoom();

    void onNext();

    void showPromoApplied();

    void onCancel();

    void onLoadComplete();

    void onPauseCall();

    void onFinish();

    /**
     * Takes a full Appointment, as do bindAppointment and showAppointment below.
     */
    void showRescheduled(Appointment appointment);

    void dismissBottomSheet();

    void bindAppointment(Appointment appointment);

    void showNote(String note);

    void showAppointment(Appointment appointment);

    void showStatus(String status);

    /**
     * Takes an Android Bundle, so restored state is limited to what a Bundle can hold.
     */
    void restoreState(Bundle savedInstanceState);
}
