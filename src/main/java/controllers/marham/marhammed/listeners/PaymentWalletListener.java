package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.WalletDetailData;

/**
 * Payment callbacks merged with wallet ones. onToggle carries an on/off state, and the order
 * callbacks (showOrderDetails, setWalletSwitchFromOrder, onWalletNotApplied, openPaidOrderScreen)
 * each receive the OrderObject. Only an after-call hook is declared, with no before-call hook.
 */
public interface PaymentWalletListener {
    void onApplyWalletFailed();
    void onRemoveWalletFailed();
    void showRetryButton();
    void onPaymentOrder(OrderObject order);
    void showProgressLayout();
    void hideProgressLayout();
    void onWalletLoaded(WalletDetailData walletDetailData);
    void onToggle(boolean isOn);
    void onWalletApplied(OrderObject order);
    void uncheckWalletSwitch(OrderObject order);
    void showWalletAndPaymentMethods(OrderObject order);
    void setWalletSwitchFromOrder(OrderObject order);
    void onWalletNotApplied(OrderObject order);
    void showOrderDetails(OrderObject order);
    void openPaidOrderScreen(OrderObject order);
    void onWalletNotAvailable(PaymentDetailServerResponse response);
    void onWalletRemoved(PaymentDetailServerResponse response);
    void showDiscountedFee(String error);
    void onPaymentWait();
    void onPaymentNext();
    void onPaymentRetry();
    void onPaymentCode(String code);
    void onPaymentStatus(String status);
    void onPromoApplied();
    void setViewsAfterCallingApi();
}
