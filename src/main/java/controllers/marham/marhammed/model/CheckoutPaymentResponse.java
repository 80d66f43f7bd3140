/*
 * Holds one payment result (amount, approval, response code and summary, reference, id, type,
 * processing time, auth code and a _links object) with getter and setter pairs, and can go through
 * Java serialization. Every value except _links is a string, so nothing is parsed or checked here.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CheckoutPaymentResponse implements Serializable {

    /**
     * amount is text, so arithmetic on it needs parsing first.
     */
    private String amount;

    /**
     * approved is text rather than a boolean, so callers must compare it as a string.
     */
    private String approved;

    private String response_summary;

    private String response_code;

    private String reference;

    private String id;

    private String type;

    private String processed_on;

    private String auth_code;

    /**
     * Serializing this object also writes _links. A non-null _links must itself be Serializable,
     * or writeObject fails with NotSerializableException.
     */
    private _links _links;

    public String getAmount() {
        return amount;
    }

    public String getApproved() {
        return approved;
    }

    public String getResponse_summary() {
        return response_summary;
    }

    public String getResponse_code() {
        return response_code;
    }

    public String getReference() {
        return reference;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProcessed_on() {
        return processed_on;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setResponse_summary(String response_summary) {
        this.response_summary = response_summary;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProcessed_on(String processed_on) {
        this.processed_on = processed_on;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public _links get_links() {
        return _links;
    }

    public void set_links(_links _links) {
        this._links = _links;
    }

    /**
     * Prints all ten fields, starting with reference rather than following declaration order.
     */
    @Override
    public String toString() {
        return "ClassPojo [reference = " + reference + ", response_summary = " + response_summary + ", amount = " + amount + ", approved = " + approved + ", response_code = " + response_code + ", _links = " + _links + ", id = " + id + ", type = " + type + ", processed_on = " + processed_on + ", auth_code = " + auth_code + "]";
    }
}
