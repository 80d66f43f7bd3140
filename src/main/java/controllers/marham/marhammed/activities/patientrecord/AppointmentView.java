/*
 * Screen updates that AppointmentRequestPresenter drives: the heading for each flow, the switch
 * between progress and form, and a summary or error after a summary call.
 */
package controllers.marham.marhammed.activities.patientrecord;

import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;

public interface AppointmentView {

    public void setHomeSampleButtonText();
    public void showLoading();
    public void setMedicineDeliveryButtonText();
    public void hideLoading();
    public void showSummary(NewPatientSummaryServerResponse response);
    public void showError();
    public void setViewsAfterCallingApi();

}
