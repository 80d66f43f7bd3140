/*
 * Holds one discounted fee, kept as text rather than a number, in a Serializable holder with a
 * getter, a setter and a toString for logging.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * This model class is used when Promo Code is applied.
 */
@Keep
public class NewPromoCode implements Serializable {
    private String discountedFee;

    public String getDiscountedFee() {
        return discountedFee;
    }

    public void setDiscountedFee(final String discountedFee) {
        this.discountedFee = discountedFee;
    }

    @Override
    public String toString() {
        // The ClassPojo prefix is a fixed label, not the class name.
        return "ClassPojo [discountedFee = " + discountedFee + "]";
    }
}
