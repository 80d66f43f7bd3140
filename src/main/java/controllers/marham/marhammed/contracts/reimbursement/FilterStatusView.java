/*
 * Declares a BaseView contract that receives the list of FilterStatus entries to show.
 */
package controllers.marham.marhammed.contracts.reimbursement;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatus;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface FilterStatusView extends BaseView {
    void showFilterStatuses(List<FilterStatus> filterStatusListResponses);
}
