/*
 * BaseView extension through which a caller pulls ReminderDetails out of the view instead of
 * pushing data into it.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.contracts.BaseView;

public interface ChildVaccinationView extends BaseView {

    ReminderDetails getChildVaccination();
}
