/*
 * Extends ServerResponse with one TokenAndRoom payload, returned by getData and null until
 * something assigns the private field.
 */
package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class TokenAndRoomServerResponse extends ServerResponse {
    private TokenAndRoom data;

    public TokenAndRoom getData() {
        return data;
    }
}
