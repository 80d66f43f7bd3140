/*
 * Pairs a fee range's name with its price, both strings, with getters, setters and a toString.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class WithdrawFeeRange {


    /**
     * The price is kept as text, so working out a fee needs parsing first; null means unset.
     */
    private String fee_range_price;

    private String fee_range_name;


    public String getFee_range_name() {
        return fee_range_name;
    }

    public String getFee_range_price() {
        return fee_range_price;
    }

    public void setFee_range_name(String fee_range_name) {
        this.fee_range_name = fee_range_name;
    }

    public void setFee_range_price(String fee_range_price) {
        this.fee_range_price = fee_range_price;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [fee_range_price = "+fee_range_price+", fee_range_name = "+fee_range_name+"]";
    }
}
