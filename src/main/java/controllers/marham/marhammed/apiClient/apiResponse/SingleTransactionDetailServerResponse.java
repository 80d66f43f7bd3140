/*
 * Wraps a server reply whose data is one SingleTransactionDetailData object, alongside the fields
 * inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.SingleTransactionDetailData;

@Keep
public class SingleTransactionDetailServerResponse extends ServerResponse {
    private SingleTransactionDetailData data;

    public SingleTransactionDetailData getData() {
        return data;
    }
}
