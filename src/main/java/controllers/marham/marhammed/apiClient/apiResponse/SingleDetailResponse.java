package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.DoctorListResponse;
import controllers.marham.marhammed.model.ServerResponse;

/**
 * Holds a single DoctorListResponse in the field named detail.
 */
public class SingleDetailResponse extends ServerResponse {

    private DoctorListResponse detail;

    public DoctorListResponse getDetail(){
        return detail;
    }
}
