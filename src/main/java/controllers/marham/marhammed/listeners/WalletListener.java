/*
 * Wallet screen callbacks: API hooks, a try-again state, and WalletDetailData when it is first
 * loaded or later updated.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.WalletDetailData;

public interface WalletListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void showTryAgain();
    void onWalletLoaded(WalletDetailData wallet);
    void onWalletUpdated(WalletDetailData wallet);
}
