/*
 * Carries an order reply as plain fields on top of the ServerResponse base. Every scalar is stored
 * as a String, items as a String array and merchant as a nested PaymobMerchant. The getters and
 * setters only read and write the fields, with no checks or conversions, so each caller parses
 * numbers and flags itself.
 */
package controllers.marham.marhammed.model.paymob.order;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class PaymobOrdersAPIServerResponse extends ServerResponse {
    /**
     * Amounts such as this one and paid_amount_cents are text, so "15000" must go through
     * Long.parseLong before any arithmetic, and a null or non-numeric value makes that call throw
     * NumberFormatException.
     */
    private String amount_cents;

    public String getAmount_cents() {
        return amount_cents;
    }

    public String getApi_source() {
        return api_source;
    }

    public String getCommission_fees() {
        return commission_fees;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDelivery_fees_cents() {
        return delivery_fees_cents;
    }

    public String getDelivery_needed() {
        return delivery_needed;
    }

    public String getDelivery_vat_cents() {
        return delivery_vat_cents;
    }

    public String getId() {
        return id;
    }

    /**
     * Flag fields like this one are Strings, and Boolean.parseBoolean gives true only for "true"
     * in any letter case, so "1" or null reads as false.
     */
    public String getIs_cancel() {
        return is_cancel;
    }

    public String getIs_canceled() {
        return is_canceled;
    }

    public String getIs_payment_locked() {
        return is_payment_locked;
    }

    public String getIs_return() {
        return is_return;
    }

    public String getIs_returned() {
        return is_returned;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this response.
     */
    public String[] getItems() {
        return items;
    }

    public PaymobMerchant getMerchant() {
        return merchant;
    }

    public String getNotify_user_with_email() {
        return notify_user_with_email;
    }

    public String getOrder_url() {
        return order_url;
    }

    public String getPaid_amount_cents() {
        return paid_amount_cents;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Every field is null until a setter assigns it, so each getter in this class may return null.
     */
    private String api_source;
    private String commission_fees;
    /**
     * created_at is kept as raw text; no date parsing happens here, so its format is whatever
     * string was assigned.
     */
    private String created_at;
    private String currency;
    private String delivery_fees_cents;
    private String delivery_needed;
    private String delivery_vat_cents;
    private String id;
    private String is_cancel;
    private String is_canceled;
    private String is_payment_locked;
    private String is_return;
    private String is_returned;
    private String[] items;
    private PaymobMerchant merchant;
    private String notify_user_with_email;
    private String order_url;
    private String paid_amount_cents;
    private String payment_method;

    public String getPayment_method() {
        return payment_method;
    }

    public void setAmount_cents(String amount_cents) {
        this.amount_cents = amount_cents;
    }

    public void setApi_source(String api_source) {
        this.api_source = api_source;
    }

    public void setCommission_fees(String commission_fees) {
        this.commission_fees = commission_fees;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDelivery_fees_cents(String delivery_fees_cents) {
        this.delivery_fees_cents = delivery_fees_cents;
    }

    public void setDelivery_needed(String delivery_needed) {
        this.delivery_needed = delivery_needed;
    }

    public void setDelivery_vat_cents(String delivery_vat_cents) {
        this.delivery_vat_cents = delivery_vat_cents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public void setIs_canceled(String is_canceled) {
        this.is_canceled = is_canceled;
    }

    public void setIs_payment_locked(String is_payment_locked) {
        this.is_payment_locked = is_payment_locked;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public void setIs_returned(String is_returned) {
        this.is_returned = is_returned;
    }

    /**
     * Stores the caller's array reference, so later changes the caller makes to that array show
     * through getItems.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    /**
     * Any PaymobMerchant is kept as given, null included, with no check.
     */
    public void setMerchant(PaymobMerchant merchant) {
        this.merchant = merchant;
    }

    public void setNotify_user_with_email(String notify_user_with_email) {
        this.notify_user_with_email = notify_user_with_email;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public void setPaid_amount_cents(String paid_amount_cents) {
        this.paid_amount_cents = paid_amount_cents;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * token and url are declared last yet read by getToken and getUrl above, which Java allows
     * because field order in a class body does not limit access from methods.
     */
    private String token;
    private String url;
}
