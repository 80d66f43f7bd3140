/*
 * Declares a BaseView contract with a single call that shows a ViewClaimStatusDetail object.
 */
package controllers.marham.marhammed.contracts.reimbursement;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail.ViewClaimStatusDetail;
import controllers.marham.marhammed.contracts.BaseView;

public interface ClaimStatusDetailView extends BaseView {
    void showClaimDetail(ViewClaimStatusDetail viewClaimStatusDetail);
}
