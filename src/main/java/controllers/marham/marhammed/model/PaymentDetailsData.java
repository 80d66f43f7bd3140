/*
 * Stores five payment values for an order, four as text and one as a WalletData object, each with
 * a plain getter and setter and no checks.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PaymentDetailsData implements Serializable {

    /**
     * Flags are text, not booleans, so callers compare strings to decide.
     */
    private String isOnlinePaymentEnabled;
    private String orderAmount;
    private String showWallet;
    /**
     * wallet and walletAmount are separate fields; nothing here keeps the amount in step with the
     * WalletData object.
     */
    private WalletData wallet;
    private String walletAmount;

    public String getIsOnlinePaymentEnabled() {
        return isOnlinePaymentEnabled;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public WalletData getWallet() {
        return wallet;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setIsOnlinePaymentEnabled(String isOnlinePaymentEnabled) {
        this.isOnlinePaymentEnabled = isOnlinePaymentEnabled;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setShowWallet(String showWallet) {
        this.showWallet = showWallet;
    }

    public void setWallet(WalletData wallet) {
        this.wallet = wallet;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    @Override
    public String toString() {
        // Lists all five fields, with wallet printed through WalletData's own toString.
        return "ClassPojo [isOnlinePaymentEnabled = "+isOnlinePaymentEnabled+", orderAmount = "+orderAmount+", wallet = "+wallet+", showWallet = "+showWallet+", walletAmount = "+walletAmount+"]";
    }

}
