/*
 * Wraps a server reply whose data is a single AllAppointmentListingData object, alongside the
 * fields inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.AllAppointmentListingData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AllAppointmentListingServerResponse extends ServerResponse {
    private AllAppointmentListingData data;

    public AllAppointmentListingData getData() {
        return data;
    }
}
