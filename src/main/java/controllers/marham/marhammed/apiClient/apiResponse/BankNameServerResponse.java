/*
 * Wraps a server reply whose data is one BankNameData object, on top of the inherited
 * ServerResponse fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.BankNameData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class BankNameServerResponse extends ServerResponse {
    private BankNameData data;

    public BankNameData getData() {
        return data;
    }
}
