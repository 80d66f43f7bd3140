package controllers.marham.marhammed.views.callbacks;

public interface VideoCallListener {
    void onVideoStarted();

    void onVideoStopped();

    /**
     * Only a message string; unlike VideoRoomContractView.showInstructionMessage, no error code is passed.
     */
    void onErrorMessage(String message);
}
