package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.VCToken;

/**
 * A video token together with the room it opens.
 */
@Keep
public class TokenAndRoom extends VCToken {
    private String room;

    public String getRoom() {
        return room;
    }
}
