/*
 * Declares the claim status screen's contract without BaseView: request-lifecycle callbacks,
 * ClaimStatusData plus a ClaimStatus list, and a try-again layout for failures.
 */
package controllers.marham.marhammed.contracts.reimbursement;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatus;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;

import java.util.List;

public interface ClaimStatusView {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void showClaimStatusData(ClaimStatusData claimStatusData);
    void showClaimStatuses(List<ClaimStatus> claimStatusList);
    void hideClaimStatuses();
    void showTryAgainLayout();
}
