/*
 * Collects the fields of a payment request through setters only: token, amount, order id,
 * integration id and a BillingData object. expiration, currency and lock_order_when_paid keep the
 * defaults given where they are declared.
 */
package controllers.marham.marhammed.model.paymob.payment;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PaymobPaymentSendRequest implements Serializable {
    private String auth_token;
    private String amount_cents;
    /**
     * expiration is a String, not a number, and since it has no setter every instance holds
     * "3600".
     */
    private String expiration = "3600";
    private String order_id;
    private String currency = "PKR";
    private boolean lock_order_when_paid = false;
    private String integration_id;

    public void setAmount_cents(String amount_cents) {
        this.amount_cents = amount_cents;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setIntegration_id(String integration_id) {
        this.integration_id = integration_id;
    }

    private BillingData billing_data;

    public void setBilling_data(BillingData billing_data) {
        this.billing_data = billing_data;
    }
}
