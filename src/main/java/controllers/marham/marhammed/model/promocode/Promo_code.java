/*
 * Describes one promo code record: its code text, company, id, discount percentage, validity, and
 * created and updated timestamps. Every value, numeric or date-like, is kept as a raw string, so
 * any parsing or arithmetic happens in callers. The getters and setters only read and assign
 * fields.
 */
package controllers.marham.marhammed.model.promocode;

import androidx.annotation.Keep;

@Keep
public class Promo_code {

    private String code;

    private String company_name;

    private String id;

    private String created_at;

    /**
     * Kept as text, for example "20", so callers must parse it before computing a discount.
     */
    private String discount_percentage;

    private String updated_at;

    private String validity;

    public String getCode ()
    {
        return code;
    }

    public String getCompany_name ()
    {
        return company_name;
    }

    public String getId ()
    {
        return id;
    }

    public String getCreated_at ()
    {
        return created_at;
    }

    public String getDiscount_percentage ()
    {
        return discount_percentage;
    }

    public String getUpdated_at ()
    {
        return updated_at;
    }

    public String getValidity ()
    {
        return validity;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public void setCompany_name (String company_name)
    {
        this.company_name = company_name;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setCreated_at (String created_at)
    {
        this.created_at = created_at;
    }

    public void setDiscount_percentage (String discount_percentage)
    {
        this.discount_percentage = discount_percentage;
    }

    public void setUpdated_at (String updated_at)
    {
        this.updated_at = updated_at;
    }

    public void setValidity (String validity)
    {
        this.validity = validity;
    }
}
