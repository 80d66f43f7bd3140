package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;

/**
 * Payment flow callbacks with wallet discount, promo progress and doctor fee calls. Every
 * implementer must provide all of these, plus the before-call and after-call hooks.
 */
public interface PaymentFlowListener {
    void removeWalletDiscount();
    void reapplyWalletDiscount();
    void showProgressLayout();
    void onPaymentOrder(OrderObject order);
    void onPromoApplied();
    void onPaymentSuccess(OrderObject order);
    void onPaymentFailure(OrderObject order);
    void onPaymentPending(OrderObject order);
    void onPaymentDetails(PaymentDetailServerResponse response);
    void onPaymentUpdate(OrderObject order);
    void onPaymentResponse(PaymentDetailServerResponse response);
    void setDoctorFee(String error);
    void updateWalletSwitchVisibility();
    void hidePromoProgress();
    void onPaymentNext();
    void onPaymentRetry();
    void onPaymentCode(String code);
    void onPaymentStatus(String status);
    void showPromoProgress();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
