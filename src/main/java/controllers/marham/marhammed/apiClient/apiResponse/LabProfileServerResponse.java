/*
 * Wraps a server reply whose data is one Labs object, on top of the inherited ServerResponse
 * fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class LabProfileServerResponse extends ServerResponse {
    private Labs data;

    public Labs getData() {
        return data;
    }
}
