/*
 * Declares the callbacks for a video token screen, with separate stop-refreshing methods for
 * error, for failure and for the plain case, and one that takes the received VCToken.
 */
package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.apiResponse.VCToken;
import controllers.marham.marhammed.contracts.BaseView;

public interface VideoTokenContractView extends BaseView {
    void showWaitedTooLong();

    void onTokenReceived(VCToken token);

    void setViewsBeforeCallingAPI();

    void stopRefreshingOnError();

    void showVideoScreen();

    void stopRefreshingOnFailure();

    void stopRefreshing();
}
