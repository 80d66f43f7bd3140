/*
 * Callback that receives the selected reimbursement family member record.
 */
package controllers.marham.marhammed.listeners.reimbursement;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.UserFamilyMembersData;

public interface FamilyMemberListener {
    void onFamilyMemberSelected(final UserFamilyMembersData item);
}
