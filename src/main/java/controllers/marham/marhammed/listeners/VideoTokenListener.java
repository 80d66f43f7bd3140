/*
 * Callbacks for video call setup: the token and room response, a token error, and room readiness.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;

public interface VideoTokenListener {
    void onTokenAndRoomReceived(TokenAndRoomServerResponse tokenAndRoomServerResponse);

    void onTokenError();

    void onRoomReady();
}
