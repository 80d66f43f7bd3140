package controllers.marham.marhammed.views.callbacks;

import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.contracts.BaseView;

public interface VideoRoomContractView extends BaseView {
    void onJoinCall();

    void onCallEnded();

    /**
     * Passes the message with an int mode: 0 for error messages, 1 for wait messages.
     */
    void showInstructionMessage(String message, int code);

    /**
     * The value is the colour resource for the timer text.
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
