/*
 * Response wrapper that adds a success flag and an AppConfiguration payload to the ServerResponse
 * fields.
 */
package controllers.marham.marhammed.model.appconfiguration;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AppConfigurationServerResponse extends ServerResponse {
    /**
     * Primitive boolean, so it reads false when unset rather than null.
     */
    private boolean success;
    private AppConfiguration data;

    public AppConfiguration getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setData(AppConfiguration data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
