/*
 * Wallet reply on ServerResponse2 carrying one WalletSavedInfoDetail; data is package-private, so
 * code in the same package may assign it.
 */
package controllers.marham.marhammed.apiClient.apiResponse.wallet;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class GetSavedWalletInfoServerResponse extends ServerResponse2 {


    WalletSavedInfoDetail data;

    public WalletSavedInfoDetail getData() {
        return data;
    }
}
