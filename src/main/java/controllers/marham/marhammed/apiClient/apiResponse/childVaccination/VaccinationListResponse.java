/*
 * Wraps a VaccinationListSource, which pairs a source string with the vaccination list; read it
 * through getSource().
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.model.ServerResponse;

public class VaccinationListResponse extends ServerResponse {

    private VaccinationListSource source;

    public VaccinationListSource getSource(){
        return source;
    }
}
