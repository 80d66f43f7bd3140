package controllers.marham.marhammed.views.callbacks;

import android.os.Bundle;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.BaseView;

public interface BookConsultationView extends BaseView {
    void hidePromoProgress();

    void showPromoNotApplied();

    void showPromoApplied();

    void hideBookingProgress();

    void showPromoProgress();

    void uploadPictureOrOpenDashboard();

    void showBookingProgress();

    /**
     * Takes a full Appointment, as do openPaymentMethods and openWaitingArea below.
     */
    void openThankYouScreen(Appointment appointment);

    void showPromoCodeRequiredError();

    void openPaymentMethods(Appointment appointment);

    void showErrorMessage(String note);

    void openWaitingArea(Appointment appointment);

    void showStatus(String status);

    /**
     * Fills the given event Bundle with the payment extras.
     */
    void fillEventBundle(Bundle savedInstanceState);
}
