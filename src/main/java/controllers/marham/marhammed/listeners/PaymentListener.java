package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;

/**
 * Payment and wallet display callbacks. The order amount, wallet-applied amount, total with
 * wallet, failure and update each carry the OrderObject, while details and the total without
 * wallet carry the server response.
 */
public interface PaymentListener {
    void showWalletNotApplied();
    void showWalletRemovalError();
    void hideLoading();
    void showTotalWithWallet(OrderObject order);
    void showLoading();
    void onPaymentFailure(OrderObject order);
    void showWalletAppliedAmount(OrderObject order);
    void showOrderAmount(OrderObject order);
    void onPaymentDetails(PaymentDetailServerResponse response);
    void onPaymentUpdate(OrderObject order);
    void showTotalWithoutWallet(PaymentDetailServerResponse response);
    void showContent();
    void showWalletSwitch();
}
