/*
 * Holds one consultation allowance record: private strings for month, total, type and programId,
 * and public int limits and date strings that also have getters and setters. It is Serializable
 * for Java serialization and marked @Keep so shrinking leaves its field names intact.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class onlineConsultation implements Serializable {

    /**
     * The leading underscore gives the accessor names get_month and set_month.
     */
    private String _month;

    private String total;

    private String type;

    private String programId;

    /**
     * The int fields are public, so code can bypass the setters. Each one defaults to 0, not null,
     * so a missing value reads the same as zero.
     */
    public int min_order_size;

    public int max_util_limit;

    public int monthly_frequency;

    /**
     * Stored apart from monthly_frequency; nothing here keeps the available count at or below the
     * total or lowers it when an allowance is used.
     */
    public int monthly_frequency_available;

    /**
     * Kept apart from max_util_limit, and no check here stops it from going past that limit.
     */
    public int monthly_used_amount;

    /**
     * Expiry and added dates are plain text; nothing here parses them or compares one with the
     * other.
     */
    public String expire_at;

    public String added_at;

    public int amount;

    public String getAdded_at() {
        return added_at;
    }

    public void setAdded_at(String added_at) {
        this.added_at = added_at;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public int getMax_util_limit() {
        return max_util_limit;
    }

    public void setMax_util_limit(int max_util_limit) {
        this.max_util_limit = max_util_limit;
    }

    public int getMin_order_size() {
        return min_order_size;
    }

    public void setMin_order_size(int min_order_size) {
        this.min_order_size = min_order_size;
    }

    public int getMonthly_frequency() {
        return monthly_frequency;
    }

    public void setMonthly_frequency(int monthly_frequency) {
        this.monthly_frequency = monthly_frequency;
    }

    public int getMonthly_frequency_available() {
        return monthly_frequency_available;
    }

    public void setMonthly_frequency_available(int monthly_frequency_available) {
        this.monthly_frequency_available = monthly_frequency_available;
    }

    public int getMonthly_used_amount() {
        return monthly_used_amount;
    }

    public void setMonthly_used_amount(int monthly_used_amount) {
        this.monthly_used_amount = monthly_used_amount;
    }

    public String get_month() {
        return _month;
    }

    public void set_month(String _month) {
        this._month = _month;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Prints only _month, total, type and programId, so the int limits, amount and both dates are
     * left out of any log that uses it.
     */
    @Override
    public String toString() {
        return "ClassPojo [_month = " + _month + ", total = " + total + ", type = " + type + ", programId = " + programId + "]";
    }
}
