/*
 * Carries slotTime, price and discount as strings with no setters, so any arithmetic on price or
 * discount needs parsing first.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class ClinicInfo {
    private String slotTime;
    private String price;
    private String discount;

    public String getSlotTime() {
        return slotTime;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }
}
