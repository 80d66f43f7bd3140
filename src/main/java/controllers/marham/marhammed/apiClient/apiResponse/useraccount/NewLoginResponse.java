/*
 * Extends ServerResponse with one LoginData payload in data; getData returns it, or null when
 * nothing assigned it.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccount;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class NewLoginResponse extends ServerResponse {
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
