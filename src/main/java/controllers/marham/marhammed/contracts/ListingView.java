package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.FamilyMember;

import java.util.List;

public interface ListingView extends BaseView {
    void showFamilyMembers(List<FamilyMember> familyMembers);
    void showPendingMembers(List<FamilyMember> pendingMembers);
    void showInvitedMembers(List<FamilyMember> invitedMembers);
    void showMembersEmpty();
    void clearMembers();
    void updateRecyclerView(List<FamilyMember> moreMembers);
}
