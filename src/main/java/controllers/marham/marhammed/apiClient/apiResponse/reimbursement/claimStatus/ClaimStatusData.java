/*
 * One claim entry: an id, requested, approved and reimbursed dates, an amount, a description, a
 * numeric status, a remarks flag and a partial amount. It implements Serializable, so an instance
 * can be written and restored as a whole through Java serialization.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClaimStatusData implements Serializable {


    int claim_id;

    String requested_date;

  String approved_date;

  String reimbursed_date;
    /**
     * amount and partial_opd_amount are both whole ints, so fractional values cannot be held.
     */
    int amount;
    String description;
    int status;

    /**
     * Read through isShow_remarks. It has no setter, so it changes only through field access
     * inside this package.
     */
    boolean show_remarks;

    public boolean isShow_remarks() {
        return show_remarks;
    }

    /**
     * This getter sits above the field it returns; declaration order has no effect on it.
     */
    public int getPartial_opd_amount() {
        return partial_opd_amount;
    }

    /**
     * Like show_remarks and claim_id, this field has no setter.
     */
    int partial_opd_amount;


    public int getAmount() {
        return amount;
    }

    public String getApproved_date() {
        return approved_date;
    }

    public int getClaim_id() {
        return claim_id;
    }

    public String getDescription() {
        return description;
    }

    public String getReimbursed_date() {
        return reimbursed_date;
    }

    public String getRequested_date() {
        return requested_date;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApproved_date(String approved_date) {
        this.approved_date = approved_date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReimbursed_date(String reimbursed_date) {
        this.reimbursed_date = reimbursed_date;
    }

    public void setRequested_date(String requested_date) {
        this.requested_date = requested_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
