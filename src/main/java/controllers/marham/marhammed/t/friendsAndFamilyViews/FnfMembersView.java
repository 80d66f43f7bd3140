/*
 * Smallest member contract: a single call delivering a list of FnfMember on top of BaseView.
 */
package controllers.marham.marhammed.t.friendsAndFamilyViews;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface FnfMembersView extends BaseView {

    void showFnfMembers(List<FnfMember> members);

}
