/*
 * Wraps a server reply whose data is a list of Labs, on top of the fields inherited from
 * ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class LabsServerResponse extends ServerResponse {
    private List<Labs> data;

    public List<Labs> getData() {
        return data;
    }
}
