/*
 * Wraps a server reply whose data is one WithdrawFeeData object, on top of the inherited
 * ServerResponse fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.WithdrawFeeData;

@Keep
public class WithdrawFeeServerResponse extends ServerResponse {
    private WithdrawFeeData data;

    public WithdrawFeeData getData() {
        return data;
    }
}
