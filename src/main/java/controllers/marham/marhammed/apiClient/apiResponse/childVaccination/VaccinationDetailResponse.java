/*
 * Adds one ChildVaccinationInfo under the field detail; getDetail returns it as stored, and null
 * when never assigned.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.model.ServerResponse;

public class VaccinationDetailResponse extends ServerResponse {

    private ChildVaccinationInfo detail;

    public ChildVaccinationInfo getDetail() {
        return detail;
    }
}
