/*
 * Wraps a server reply whose data is one DiseasesData object, on top of the fields inherited from
 * ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DiseasesData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class DiseasesServerResponse extends ServerResponse {
    private DiseasesData data;

    public DiseasesData getData() {
        return data;
    }
}
