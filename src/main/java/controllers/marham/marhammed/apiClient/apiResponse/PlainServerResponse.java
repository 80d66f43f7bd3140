package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

/**
 * A ServerResponse that adds no fields of its own.
 */
public class PlainServerResponse extends ServerResponse {

}
