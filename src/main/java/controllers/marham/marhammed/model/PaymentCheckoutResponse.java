/*
 * Carries the result of a payment checkout on top of ServerResponse, as mostly text fields plus
 * nested Customer, Risk, SourcePaymentCheckout and _links objects. Each of its seventeen fields
 * has a plain getter and setter and appears in toString, so the class only stores values and does
 * no checking or conversion. Serialization covers the fields declared here; fields inherited from
 * ServerResponse are written only if that class is itself Serializable.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PaymentCheckoutResponse extends ServerResponse implements Serializable {

    /**
     * The amount is kept as text, so any arithmetic needs parsing by the caller, which must handle
     * text that is not a number.
     */
    private String amount;

    private String response_code;

    /**
     * The field shares its name with its type _links; Java tells them apart by context, reading
     * _links as the type in declarations and as the field in expressions.
     */
    private _links _links;

    private String eci;

    private SourcePaymentCheckout source;

    private String processed_on;

    private String auth_code;

    private String reference;

    private String response_summary;

    /**
     * approved is text, not a boolean, so callers compare strings rather than test a flag.
     */
    private String approved;

    private String action_id;

    private String scheme_id;

    private String currency;

    private Risk risk;

    private String id;

    private String status;

    /**
     * Nested objects such as customer, risk and source must themselves be Serializable when
     * non-null, or serializing this response fails.
     */
    private Customer customer;

    public String getAction_id() {
        return action_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getApproved() {
        return approved;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getCurrency() {
        return currency;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getEci() {
        return eci;
    }

    public String getId() {
        return id;
    }

    public String getProcessed_on() {
        return processed_on;
    }

    public String getReference() {
        return reference;
    }

    public String getResponse_code() {
        return response_code;
    }

    public String getResponse_summary() {
        return response_summary;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public String getStatus() {
        return status;
    }

    public Risk getRisk() {
        return risk;
    }

    public SourcePaymentCheckout getSource() {
        return source;
    }

    public _links get_links() {
        return _links;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setEci(String eci) {
        this.eci = eci;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProcessed_on(String processed_on) {
        this.processed_on = processed_on;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public void setResponse_summary(String response_summary) {
        this.response_summary = response_summary;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRisk(Risk risk) {
        this.risk = risk;
    }

    public void setSource(SourcePaymentCheckout source) {
        this.source = source;
    }

    public void set_links(_links _links) {
        this._links = _links;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields show as null.
        return "ClassPojo [amount = "+amount+", response_code = "+response_code+", _links = "+_links+", eci = "+eci+", source = "+source+", processed_on = "+processed_on+", auth_code = "+auth_code+", reference = "+reference+", response_summary = "+response_summary+", approved = "+approved+", action_id = "+action_id+", scheme_id = "+scheme_id+", currency = "+currency+", risk = "+risk+", id = "+id+", status = "+status+", customer = "+customer+"]";
    }
}
