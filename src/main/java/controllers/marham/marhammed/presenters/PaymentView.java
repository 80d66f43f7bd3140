package controllers.marham.marhammed.presenters;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;

/**
 * Callbacks a payment screen implements. Methods with an argument receive the order or server
 * response they refer to.
 */
public interface PaymentView {
    void onWalletNotApplicable(PaymentDetailServerResponse response);
    void showContentLayout();
    void onWalletRemovalConfirmed(OrderObject order);
    void onWalletRemovalCancelled(OrderObject order);
    void hideProgress();
    void onWalletRequestFailed();
    void onUnpaidOrderRequestFailed();
    void showLoadingLayout();
    void showPaymentDetails(OrderObject order);
    void showWalletApplied(OrderObject order);
    void hideWalletApplied();
    void onWalletApplied(OrderObject order);
    void onUnpaidOrderResponse(PaymentDetailServerResponse response);
}
