/*
 * Holds the result of applying a promo code: the original fee, the discount amount, the discounted
 * fee and the promo code details. Every value is kept as a string that is stored and returned
 * unchanged, so no arithmetic happens here.
 */
package controllers.marham.marhammed.model.promocode;

import androidx.annotation.Keep;

@Keep
public class ApplyPromoCode {

    private String discount_amount;

    private String actual_fee;

    private Promo_code promo_code;

    private String discounted_fee;

    public String getDiscount_amount ()
    {
        return discount_amount;
    }

    public String getActual_fee ()
    {
        return actual_fee;
    }

    public Promo_code getPromo_code ()
    {
        return promo_code;
    }

    public String getDiscounted_fee ()
    {
        return discounted_fee;
    }

    public void setDiscount_amount (String discount_amount)
    {
        this.discount_amount = discount_amount;
    }

    public void setActual_fee (String actual_fee)
    {
        this.actual_fee = actual_fee;
    }

    public void setPromo_code (Promo_code promo_code)
    {
        this.promo_code = promo_code;
    }

    public void setDiscounted_fee (String discounted_fee)
    {
        this.discounted_fee = discounted_fee;
    }
}
