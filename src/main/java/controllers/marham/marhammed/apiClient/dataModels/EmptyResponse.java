/*
 * Type with no fields, for a response that carries no data.
 */
package controllers.marham.marhammed.apiClient.dataModels;

public class EmptyResponse {
}
