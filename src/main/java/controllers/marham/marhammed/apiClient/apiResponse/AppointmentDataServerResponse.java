/*
 * Wraps a server reply whose data is one Data object, alongside the fields inherited from
 * ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Data;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AppointmentDataServerResponse extends ServerResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
