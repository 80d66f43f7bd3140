package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

/**
 * Carries the medicine order in the same shape as OrderPaymentDetailServerResponse.
 */
@Keep
public class MedicineOrderDetailServerResponse extends OrderPaymentDetailServerResponse {
}
