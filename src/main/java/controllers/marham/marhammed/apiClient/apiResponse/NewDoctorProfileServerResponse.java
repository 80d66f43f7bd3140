/*
 * Wraps a server reply whose data is one DoctorProfileGenericData object, on top of the fields
 * inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DoctorProfileGenericData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class NewDoctorProfileServerResponse extends ServerResponse {
    private DoctorProfileGenericData data;

    public DoctorProfileGenericData getData() {
        return data;
    }
}
