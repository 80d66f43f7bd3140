package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.ConsultationInfo;
import controllers.marham.marhammed.contracts.BaseView;

/**
 * View interface for the states around a web-service call and its retry
 */
public interface RetryContractView extends BaseView {

    /**
     * method to prepare views before making web-service call
     */
    void setViewsBeforeCallingAPI();


    /**
     * method to update views in case API call is not successful
     */
    void setViewsIfFailure();


    /**
     * show only the retry button, hiding progress, the empty layout and the content
     */
    void showRetryState();


    /**
     * shows the doctor's consultation info that the server answered
     */
    void showConsultationInfo(ConsultationInfo info);
}
