/*
 * A ServerResponse that adds no fields of its own.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.model.ServerResponse;

public class GenericServerResponse extends ServerResponse  {

}
