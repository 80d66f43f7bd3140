/*
 * Adds one ConsultationInfo payload, read through getInfo, to the fields ServerResponse carries.
 */
package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

import controllers.marham.marhammed.model.ServerResponse;

public class ConsultationInfoServerResponse extends ServerResponse {
    private ConsultationInfo info;

    public ConsultationInfo getInfo() {
        return info;
    }
}
