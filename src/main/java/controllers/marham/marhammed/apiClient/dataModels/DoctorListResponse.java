package controllers.marham.marhammed.apiClient.dataModels;

import java.util.List;

public class DoctorListResponse {
    /**
     * Returns the list of doctor profiles carried by this response.
     */
    public List<DoctorProfile> getDoctors() { throw null; }
}
