/*
 * Wraps a server reply whose data is a list of HospitalTimings entries, on top of the fields
 * inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse.hospital;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class AllHospitalsResponse extends ServerResponse {
    private List<HospitalTimings> data;

    public List<HospitalTimings> getData() {
        return data;
    }
}
