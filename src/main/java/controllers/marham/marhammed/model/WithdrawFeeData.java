/*
 * Wraps the list of withdrawal fee ranges, which has a getter and no setter; it is null when never
 * filled.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WithdrawFeeData {


    private List<WithdrawFeeRange> fee_ranges;

    public List<WithdrawFeeRange> getFee_ranges() {
        return fee_ranges;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [fee_ranges = "+fee_ranges+"]";
    }
}
