/*
 * Wraps an ExtendedProfile as the data payload of a ServerResponse; @Keep keeps the class and its
 * fields through shrinking.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.ExtendedProfile;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AboutDoctorResponse extends ServerResponse {
    private ExtendedProfile data;

    public ExtendedProfile getData() {
        return data;
    }

    public void setData(ExtendedProfile data) {
        this.data = data;
    }
}
