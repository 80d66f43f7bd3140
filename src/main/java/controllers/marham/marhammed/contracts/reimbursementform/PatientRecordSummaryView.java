/*
 * Declares a BaseView contract for loading records into a form: loading and try-again states, then
 * an AppointmentsContainer result and the records list.
 */
package controllers.marham.marhammed.contracts.reimbursementform;

import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsContainer;
import controllers.marham.marhammed.contracts.BaseView;

public interface PatientRecordSummaryView extends BaseView {
    void showRecordsLoading();
    void showTryAgain();
    void hideFormLoading();
    void showFormResult(AppointmentsContainer appointmentsContainer);
    void showRecordsList();
}
