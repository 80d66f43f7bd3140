package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;

/**
 * Payment lifecycle callbacks. Success, failure, pending and update each carry the OrderObject,
 * while details and response carry the server response.
 */
public interface PaymentListener {
    void onPaymentEmpty();
    void onPaymentStart();
    void onPaymentClose();
    void onPaymentOrder(OrderObject order);
    void onPaymentCancel();
    void onPaymentFailure(OrderObject order);
    void onPaymentSuccess(OrderObject order);
    void onPaymentPending(OrderObject order);
    void onPaymentDetails(PaymentDetailServerResponse response);
    void onPaymentUpdate(OrderObject order);
    void onPaymentResponse(PaymentDetailServerResponse response);
    void onPaymentRetry();
    void onPaymentDone();
}
