/*
 * Response model whose data payload is the patient's UserData, with its own success flag next to
 * the shared ServerResponse fields. Plain getters and setters expose both, and getSuccess returns
 * false until it is set.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class GetPatientDetailsResponse extends ServerResponse {
    private UserData data;
    private boolean success;

    public UserData getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }
    public void setData(UserData data) {
        this.data = data;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
