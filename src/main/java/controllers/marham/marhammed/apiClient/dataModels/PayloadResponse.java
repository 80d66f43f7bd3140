/*
 * Response type with no fields that declares one accessor with a String result.
 */
package controllers.marham.marhammed.apiClient.dataModels;

public class PayloadResponse {
    public String getPayload() { throw null; }
}
