/*
 * Adds a list of DoctorProfile entries held under data; getData returns that list itself, not a
 * copy, and null if unset.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.DoctorProfile;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

public class DataListResponse extends ServerResponse {

    private List<DoctorProfile> data;

    public List<DoctorProfile> getData() {
        return data;
    }
}
