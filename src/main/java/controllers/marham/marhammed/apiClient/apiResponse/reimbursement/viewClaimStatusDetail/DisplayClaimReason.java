/*
 * One reason entry, an id with its text, listed by ViewClaimStatusDetail.display_claim_reasons.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail;

import androidx.annotation.Keep;

@Keep
public class DisplayClaimReason {
    public int id;
    public String text;


    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
