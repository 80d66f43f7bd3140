package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

/**
 * Carries the order being paid in the same shape as OrderPaymentDetailServerResponse.
 */
@Keep
public class PaymentDetailServerResponse extends OrderPaymentDetailServerResponse {
}
