/*
 * ServerResponse subclass whose data payload is one WalletDetailData object.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class WalletDetailServerResponse extends ServerResponse {
    private WalletDetailData data;

    public WalletDetailData getData() {
        return data;
    }
}
