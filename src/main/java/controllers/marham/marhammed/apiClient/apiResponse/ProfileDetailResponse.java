/*
 * Wraps a ProfileDetail as the data payload of a ServerResponse; @Keep keeps its fields through
 * shrinking.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.ProfileDetail;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class ProfileDetailResponse extends ServerResponse {

    private ProfileDetail data;

    public ProfileDetail getData() {
        return data;
    }

    public void setData(ProfileDetail data) {
        this.data = data;
    }
}
