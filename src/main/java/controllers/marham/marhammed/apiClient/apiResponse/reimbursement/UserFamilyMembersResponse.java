/*
 * Carries a list of UserFamilyMembersData alongside the ServerResponse2 fields. The constructor
 * and setData store the given list reference as is, and getData hands that same reference back,
 * including null.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.List;

@Keep
public class UserFamilyMembersResponse extends ServerResponse2 {

    private List<UserFamilyMembersData> data;

    public UserFamilyMembersResponse(List<UserFamilyMembersData> data) {
        this.data = data;
    }

    public List<UserFamilyMembersData> getData() {
        return data;
    }

    public void setData(List<UserFamilyMembersData> data) {
        this.data = data;
    }
}
