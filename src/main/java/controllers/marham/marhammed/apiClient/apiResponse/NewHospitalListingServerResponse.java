/*
 * Wraps a server reply whose data is one TopAndNormalHospitalData object, on top of the fields
 * inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.TopAndNormalHospitalData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class NewHospitalListingServerResponse extends ServerResponse {
    private TopAndNormalHospitalData data;

    public TopAndNormalHospitalData getData() {
        return data;
    }
}
