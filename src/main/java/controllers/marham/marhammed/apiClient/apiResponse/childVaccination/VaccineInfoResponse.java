/*
 * Wraps one VaccineInfo in a ServerResponse under the field info, read by getInfo.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.model.ServerResponse;

public class VaccineInfoResponse extends ServerResponse {

    private VaccineInfo info;

    public VaccineInfo getInfo() {
        return info;
    }
}
