package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.contracts.BaseView;

public interface VideoRoomContractView extends BaseView {
    void onJoinCall();

    void onCallEnded();

    /**
     * Passes both a message and an int code, so the view can tell errors apart.
     */
    void showCallError(String message, int code);

    /**
     * The value is an int, so only whole units can be shown.
     */
    void updateTimer(int min);

    void onRefresh();

    void showVideoScreen();

    void onRoomTokenReceived(TokenAndRoomServerResponse response);

    void onTokenAndRoomFetched();

    void setViewsBeforeCallingAPI();

    void onSuccess();

    void onCallStarted();
}
