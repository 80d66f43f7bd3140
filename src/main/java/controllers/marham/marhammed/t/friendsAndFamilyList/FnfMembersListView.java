/*
 * BaseView extension listing FnfMember entries, with an empty state, a recommended-doctor call,
 * and boolean status updates addressed by adapter position.
 */
package controllers.marham.marhammed.t.friendsAndFamilyList;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface FnfMembersListView extends BaseView {

    void showDoctorRecommended();

    void showFnfMembers(List<FnfMember> members);

    void updateMemberStatus(int adapterPosition, boolean status);

    void showNoFnfMembers();

}
