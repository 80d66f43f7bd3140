/*
 * Moves the view through the states around an API request: before the call, on internet failure,
 * on success and on failure. It also hands the view a list of ChildVaccinationInfo to display.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface ListStatusView extends BaseView {

    void setViewsBeforeCallingAPI();

    void setViewsIncaseOfInternetFailure();

    void setViewsIfSuccess();

    void setViewsIfFailure();

    void showStatusList(List<ChildVaccinationInfo> vaccinationInfoList);

}
