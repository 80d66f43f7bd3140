/*
 * The payload is a list of ClaimStatus groups, each with its own date and claims. getData returns
 * the list as stored, unsorted.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.List;

@Keep
public class ClaimStatusServerResponse extends ServerResponse2 {
    List<ClaimStatus> data;


    public List<ClaimStatus> getData() {
        return data;
    }

    public void setData(List<ClaimStatus> data) {
        this.data = data;
    }
}
