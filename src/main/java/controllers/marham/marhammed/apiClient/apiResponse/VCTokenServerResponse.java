/*
 * Wraps a VCToken as the data payload of a ServerResponse, with a getter and a setter.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class VCTokenServerResponse extends ServerResponse {
    private VCToken data;

    public VCToken getData() {
        return data;
    }

    public void setData(VCToken data) {
        this.data = data;
    }
}
