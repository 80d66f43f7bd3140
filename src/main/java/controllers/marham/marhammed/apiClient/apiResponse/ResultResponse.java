/*
 * Subclass of ServerResponse that adds no fields or methods of its own.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

public class ResultResponse extends ServerResponse {

}
