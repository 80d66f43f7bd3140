/*
 * BaseView extension for a benefits screen that shows FnfMember lists and GetUserFnFBenefitsData,
 * loading and no-benefits states, and recommended doctors. It also reports whether deleting a
 * member succeeded or failed.
 */
package controllers.marham.marhammed.t.fnfBenefits;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.GetUserFnFBenefitsData;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface FnfBenefitsView extends BaseView {

    void showFnfMembers(List<FnfMember> members);

    void showFnfBenefits(GetUserFnFBenefitsData data);

    void showBenefitsLoading();

    void showNoBenefits();

    void clearMembersAndFetchBenefits();

    void showDoctorsRecommended();

    void onMemberDeleteFailed();

    void onMemberDeleted();

}
