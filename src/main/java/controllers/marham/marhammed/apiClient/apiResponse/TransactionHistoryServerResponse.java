/*
 * Wraps a server reply whose data is one TransactionDetailsData object, alongside the inherited
 * fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class TransactionHistoryServerResponse extends ServerResponse {
    private TransactionDetailsData data;

    public TransactionDetailsData getData() {
        return data;
    }
}
