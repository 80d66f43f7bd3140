/*
 * Wraps a server reply whose data is a list of DoctorInfo entries, on top of the fields inherited
 * from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class AllHospitalsOfDoctosReponse extends ServerResponse {
    private List<DoctorInfo> data;

    public List<DoctorInfo> getData() {
        return data;
    }
}
