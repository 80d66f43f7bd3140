package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.WalletDetailData;

/**
 * Payment callbacks merged with wallet ones. onToggle carries an on/off state, and the order state
 * callbacks (hold, queued, confirm, wait) each receive the OrderObject. Only an after-call hook is
 * declared, with no before-call hook.
 */
public interface PaymentWalletListener {
    void onPaymentEmpty();
    void onPaymentStart();
    void onPaymentClose();
    void onPaymentOrder(OrderObject order);
    void onPaymentCancel();
    void onPaymentFinish();
    void onWalletLoaded(WalletDetailData walletDetailData);
    void onToggle(boolean isOn);
    void onPaymentUpdate(OrderObject order);
    void onPaymentFailure(OrderObject order);
    void onPaymentPending(OrderObject order);
    void onOrderHold(OrderObject order);
    void onOrderQueued(OrderObject order);
    void onOrderConfirm(OrderObject order);
    void onOrderWait(OrderObject order);
    void onPaymentDetails(PaymentDetailServerResponse response);
    void onPaymentResponse(PaymentDetailServerResponse response);
    void onPaymentMessage(String error);
    void onPaymentWait();
    void onPaymentNext();
    void onPaymentRetry();
    void onPaymentCode(String code);
    void onPaymentStatus(String status);
    void onPromoApplied();
    void setViewsAfterCallingApi();
}
