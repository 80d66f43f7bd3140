/*
 * Adds one MoEngageUserData payload, data, to the ServerResponse2 fields; getData returns null if
 * it is unset.
 */
package controllers.marham.marhammed.apiClient.apiResponse.moengageuserdata;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class MoEngageUserDataServerResponse extends ServerResponse2 {
    public MoEngageUserData data;

    public MoEngageUserData getData() {
        return data;
    }
}
