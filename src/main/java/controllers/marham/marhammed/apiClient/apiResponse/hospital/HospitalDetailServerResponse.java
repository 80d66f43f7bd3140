/*
 * Wraps a server reply whose data is one HospitalTimings object, alongside the fields inherited
 * from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse.hospital;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class HospitalDetailServerResponse extends ServerResponse {
    private HospitalTimings data;

    public HospitalTimings getData() {
        return data;
    }
}
