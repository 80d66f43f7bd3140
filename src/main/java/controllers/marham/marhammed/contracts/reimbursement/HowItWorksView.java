/*
 * Declares the how-it-works screen's contract on BaseView: a pre-request call, hiding loading,
 * then either the HowItWorksData or an error.
 */
package controllers.marham.marhammed.contracts.reimbursement;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork.HowItWorksData;
import controllers.marham.marhammed.contracts.BaseView;

public interface HowItWorksView extends BaseView {
    void setViewsBeforeCallingApi();
    void hideHowItWorksLoading();
    void showHowItWorks(HowItWorksData howItWorksData);
    void showHowItWorksError();
}
