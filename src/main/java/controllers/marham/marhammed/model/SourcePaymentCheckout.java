/*
 * Holds the card details a payment checkout reports for its source. These include scheme and type
 * fields, issuer and issuer country, expiry month and year, bin and last four digits, avs_check
 * and cvv_check results, a fingerprint, ids and a token. Every field is a string with a getter and
 * a setter. Serializable lets the whole record pass along in one piece.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SourcePaymentCheckout implements Serializable {


    /**
     * Result text as reported; nothing in this class interprets it.
     */
    private String avs_check;

    private String bin;

    private String card_category;

    private String type;

    private String card_type;

    private String cvv_check;

    /**
     * Month and year are separate strings, so any expiry test has to parse and combine them; no
     * format or range is enforced here.
     */
    private String expiry_month;

    private String expiry_year;

    private String issuer;

    private String product_id;

    private String fingerprint;

    private String id;

    private String product_type;

    private String scheme;

    /**
     * As a string, this keeps leading zeros: "0042" stays four characters, where an int would
     * become 42.
     */
    private String last4;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Has its own accessors but is left out of toString, so printing the object does not show it.
     */
    private String token;

    private String issuer_country;

    public String getAvs_check ()
    {
        return avs_check;
    }

    public void setAvs_check (String avs_check)
    {
        this.avs_check = avs_check;
    }

    public String getBin ()
    {
        return bin;
    }

    public void setBin (String bin)
    {
        this.bin = bin;
    }

    public String getCard_category ()
    {
        return card_category;
    }

    public void setCard_category (String card_category)
    {
        this.card_category = card_category;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getCard_type ()
    {
        return card_type;
    }

    public void setCard_type (String card_type)
    {
        this.card_type = card_type;
    }

    public String getCvv_check ()
    {
        return cvv_check;
    }

    public void setCvv_check (String cvv_check)
    {
        this.cvv_check = cvv_check;
    }

    public String getExpiry_month ()
    {
        return expiry_month;
    }

    public void setExpiry_month (String expiry_month)
    {
        this.expiry_month = expiry_month;
    }

    public String getExpiry_year ()
    {
        return expiry_year;
    }

    public void setExpiry_year (String expiry_year)
    {
        this.expiry_year = expiry_year;
    }

    public String getIssuer ()
    {
        return issuer;
    }

    public void setIssuer (String issuer)
    {
        this.issuer = issuer;
    }

    public String getProduct_id ()
    {
        return product_id;
    }

    public void setProduct_id (String product_id)
    {
        this.product_id = product_id;
    }

    public String getFingerprint ()
    {
        return fingerprint;
    }

    public void setFingerprint (String fingerprint)
    {
        this.fingerprint = fingerprint;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getProduct_type ()
    {
        return product_type;
    }

    public void setProduct_type (String product_type)
    {
        this.product_type = product_type;
    }

    public String getScheme ()
    {
        return scheme;
    }

    public void setScheme (String scheme)
    {
        this.scheme = scheme;
    }

    public String getLast4 ()
    {
        return last4;
    }

    public void setLast4 (String last4)
    {
        this.last4 = last4;
    }

    public String getIssuer_country ()
    {
        return issuer_country;
    }

    public void setIssuer_country (String issuer_country)
    {
        this.issuer_country = issuer_country;
    }


    @Override
    public String toString()
    {
        // Builds one line from every field except token, in an order unlike the declarations,
        // starting with last4 and ending with id.
        return "ClassPojo [last4 = "+last4+", avs_check = "+avs_check+", scheme = "+scheme+", bin = "+bin+", card_category = "+card_category+", type = "+type+", card_type = "+card_type+", cvv_check = "+cvv_check+", expiry_year = "+expiry_year+", issuer = "+issuer+", issuer_country = "+issuer_country+", expiry_month = "+expiry_month+", product_type = "+product_type+", product_id = "+product_id+", fingerprint = "+fingerprint+", id = "+id+"]";
    }
}
