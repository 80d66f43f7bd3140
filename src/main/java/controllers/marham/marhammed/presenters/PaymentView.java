package controllers.marham.marhammed.presenters;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;

/**
 * Callbacks a payment screen implements. Each method receives the order or server response it
 * refers to.
 */
public interface PaymentView {
    void onPaymentDetails(PaymentDetailServerResponse response);
    void onPaymentStart();
    void onPaymentOrder(OrderObject order);
    void onPaymentProcessed(OrderObject order);
    void onPaymentLoaded();
    void onPaymentCancel();
    void onPaymentEmpty();
    void onPaymentRetry();
    void onPaymentFailure(OrderObject order);
    void onPaymentPending(OrderObject order);
    void onPaymentClose();
    void onPaymentUpdate(OrderObject order);
    void onPaymentResponse(PaymentDetailServerResponse response);
}
