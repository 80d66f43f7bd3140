/*
 * Holds the promo figures for an order as three strings: a discount, an order amount and an actual
 * order amount, each set and read through plain accessors. Serializable lets the whole record
 * travel through Java serialization, such as a Bundle extra.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PromoPrices implements Serializable {

    private String discount;
    private String orderAmount;

    public void setActualOrderAmount(String actualOrderAmount) {
        this.actualOrderAmount = actualOrderAmount;
    }

    private String actualOrderAmount;

    public String getActualOrderAmount() {
        return actualOrderAmount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    @Override
    public String toString() {
        // Debug text with all three fields; any field never set prints as "null".
        return "ClassPojo [orderAmount = " + orderAmount + ", discount = " + discount + ", actualOrderAmount = " + actualOrderAmount + "]";
    }

}
