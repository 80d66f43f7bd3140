/*
 * Subclass of ServerResponse in the vaccination package that adds no members of its own.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.model.ServerResponse;

public class AckVaccinationResponse extends ServerResponse {

}
