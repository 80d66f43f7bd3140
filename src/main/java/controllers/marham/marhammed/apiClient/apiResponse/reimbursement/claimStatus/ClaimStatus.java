/*
 * Pairs a date string with a list of ClaimStatusData entries. Both fields are package-private, so
 * code outside this package uses the getters and setters.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ClaimStatus {

    String date;

    List<ClaimStatusData> claim_list;

    public List<ClaimStatusData> getClaim_list() {
        return claim_list;
    }

    public String getDate() {
        return date;
    }

    public void setClaim_list(List<ClaimStatusData> claim_list) {
        this.claim_list = claim_list;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
