/*
 * Adds a single token string to ServerResponse; getToken returns it unchanged, or null when never
 * set.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

public class TokenResponse extends ServerResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
