/*
 * Full record of one claim. It holds the owner ids, requested, current and partial amounts as
 * ints, a numeric status, free-text reasons and notes, and timestamps as strings. It also holds a
 * list of DisplayClaimReason entries. The fields are public with getters only, and no value is
 * derived.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ViewClaimStatusDetail {

    public int id ;
    public int user_id;
    public int user_family_member_id;
    /**
     * Unlike AddCreditRequestData, where opd_amount and the user ids are Strings, these are ints,
     * so values cannot be copied between the two classes unconverted.
     */
    public int opd_amount;
    public int current_opd_balance;
    public int partial_opd_amount;
    public int claim_status;
    /**
     * A single string, separate from the structured display_claim_reasons list.
     */
    public String reasons;
    public String notes;
    public int updated_by;
    public String updated_at;
    public String created_at;
    public String deleted_at;

    public int getClaim_status() {
        return claim_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getCurrent_opd_balance() {
        return current_opd_balance;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public int getOpd_amount() {
        return opd_amount;
    }

    public int getPartial_opd_amount() {
        return partial_opd_amount;
    }

    public String getReasons() {
        return reasons;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUpdated_by() {
        return updated_by;
    }

    public int getUser_family_member_id() {
        return user_family_member_id;
    }

    public int getUser_id() {
        return user_id;
    }


    /**
     * SerializedName binds this field to the Gson key display_claim_reasons, so the key stays
     * fixed even if the field is renamed.
     */
    @SerializedName("display_claim_reasons")
    public List<DisplayClaimReason> display_claim_reasons;

    public List<DisplayClaimReason> getDisplay_claim_reasons() {
        return display_claim_reasons;
    }

}
