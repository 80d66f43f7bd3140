/*
 * Builds an order request in which the caller sets only the token, amount and merchant order id.
 * The other three fields keep fixed defaults, and with no getters no other class can read any
 * value directly.
 */
package controllers.marham.marhammed.model.paymob.order;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PaymobOrdersSendRequest implements Serializable {
    private String auth_token;
    private String amount_cents;
    private String merchant_order_id;
    /**
     * With no setters for these three fields, every instance carries false, "PKR" and an empty
     * list.
     */
    private boolean delivery_needed = false;
    private String currency = "PKR";
    private List<String> items = new ArrayList<>();

    public void setAmount_cents(String amount_cents) {
        this.amount_cents = amount_cents;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setMerchant_order_id(String merchant_order_id) {
        this.merchant_order_id = merchant_order_id;
    }
}
