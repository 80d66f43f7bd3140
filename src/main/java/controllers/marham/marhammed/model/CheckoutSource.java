/*
 * Describes a payment card source with sixteen string fields (last four digits, scheme, bin,
 * category and type, CVV check result, expiry month and year, issuer and issuer country, product
 * type and id, name, fingerprint and id), each with a getter and setter. It can go through Java
 * serialization. No field is parsed, formatted or checked here; whatever text is set is returned
 * unchanged.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CheckoutSource implements Serializable {
    /**
     * last4 and bin are strings, so leading zeros survive. Converting them to numbers would drop
     * those zeros; for example, last4 "0042" would become 42.
     */
    private String last4;

    private String scheme;

    private String bin;

    private String card_category;

    /**
     * type and card_type are separate fields, and setting one leaves the other unchanged.
     */
    private String type;

    private String card_type;

    private String cvv_check;

    /**
     * expiry_year and expiry_month are separate strings, so checking an expiry date means parsing
     * and combining both.
     */
    private String expiry_year;

    private String issuer;

    /**
     * issuer_country is kept exactly as given, with no code format enforced here.
     */
    private String issuer_country;

    private String expiry_month;

    private String product_type;

    private String product_id;

    private String name;

    private String fingerprint;

    private String id;

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getCard_category() {
        return card_category;
    }

    public void setCard_category(String card_category) {
        this.card_category = card_category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCvv_check() {
        return cvv_check;
    }

    public void setCvv_check(String cvv_check) {
        this.cvv_check = cvv_check;
    }

    public String getExpiry_year() {
        return expiry_year;
    }

    public void setExpiry_year(String expiry_year) {
        this.expiry_year = expiry_year;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssuer_country() {
        return issuer_country;
    }

    public void setIssuer_country(String issuer_country) {
        this.issuer_country = issuer_country;
    }

    public String getExpiry_month() {
        return expiry_month;
    }

    public void setExpiry_month(String expiry_month) {
        this.expiry_month = expiry_month;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints all sixteen fields in declaration order, including bin, last4, expiry and
     * fingerprint.
     */
    @Override
    public String toString() {
        return "ClassPojo [last4 = " + last4 + ", scheme = " + scheme + ", bin = " + bin + ", card_category = " + card_category + ", type = " + type + ", card_type = " + card_type + ", cvv_check = " + cvv_check + ", expiry_year = " + expiry_year + ", issuer = " + issuer + ", issuer_country = " + issuer_country + ", expiry_month = " + expiry_month + ", product_type = " + product_type + ", product_id = " + product_id + ", name = " + name + ", fingerprint = " + fingerprint + ", id = " + id + "]";
    }
}
