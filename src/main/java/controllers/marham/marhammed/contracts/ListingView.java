/*
 * Family member listing contract whose methods are named for services: show members, report
 * inserts and removals with the current list, toggle the empty state, and update with more.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.FamilyMember;

import java.util.List;

public interface ListingView extends BaseView {
    void notifyServiceInserted(List<FamilyMember> familyMembers);
    void showServices(List<FamilyMember> pendingMembers);
    void notifyServiceRemoved(List<FamilyMember> invitedMembers);
    void hideNoServices();
    void showNoServices();
    void updateRecyclerView(List<FamilyMember> moreMembers);
}
