package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.contracts.BaseView;

public interface VideoRoomContractView extends BaseView {
    void onJoinCall();

    void onCallEnded();

    /**
     * Passes both a message and an int code, so the view can tell errors apart.
     */
    void showInstructionMessage(String message, int code);

    /**
     * The value is an int, so only whole units can be shown.
     */
    void setTimerColor(int min);

    void stopRefreshing();

    void showVideoScreen();

    void onRoomTokenReceived(TokenAndRoomServerResponse response);

    void onTokenAndRoomFetched();

    void setViewsBeforeCallingAPI();

    void onSuccess();

    void stopWaitingMessages();
}
