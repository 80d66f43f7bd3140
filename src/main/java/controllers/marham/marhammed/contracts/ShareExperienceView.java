/*
 * Review sharing contract: set views before and after the request or on error, then open reports,
 * chat and prescription for the appointment.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

public interface ShareExperienceView extends BaseView {
    void openReportsChatAndPrescription(Appointment appointment);
    void setViewsAfterCallingAPI();
    void setViewsAfterApiError();
    void setViewsBeforeCallingAPI();
}
