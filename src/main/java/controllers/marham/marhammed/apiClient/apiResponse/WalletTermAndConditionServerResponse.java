/*
 * Wraps a server reply whose data is one WalletTermAndConditionData object, on top of the fields
 * inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.WalletTermAndConditionData;

@Keep
public class WalletTermAndConditionServerResponse extends ServerResponse {
    private WalletTermAndConditionData data;

    public WalletTermAndConditionData getData() {
        return data;
    }
}
