package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.DoctorListResponse;
import controllers.marham.marhammed.apiClient.dataModels.ItemListResponse;
import controllers.marham.marhammed.model.ServerResponse;

/**
 * Holds a single DoctorListResponse in the field named detail, and the day's slots as
 * ClinicInfo items under details.
 */
public class SingleDetailResponse extends ServerResponse {

    private DoctorListResponse detail;
    private ItemListResponse details;

    public DoctorListResponse getDetail(){
        return detail;
    }

    public ItemListResponse getDetails() {
        return details;
    }
}
