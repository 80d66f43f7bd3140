/*
 * Wraps a server reply whose data is one Slots object, on top of the inherited ServerResponse
 * fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class NewTimeSlotsServerResponse extends ServerResponse {
    private Slots data;

    public Slots getData() {
        return data;
    }
}
