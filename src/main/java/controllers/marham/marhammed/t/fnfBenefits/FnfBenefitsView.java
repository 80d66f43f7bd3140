package controllers.marham.marhammed.t.fnfBenefits;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.GetUserFnFBenefitsData;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface FnfBenefitsView extends BaseView {

    void showFnfMembers(List<FnfMember> members);

    void showFnfBenefits(GetUserFnFBenefitsData data);

    void showBenefitsLoading();

    /**
     * showNoBenefits, showBenefitsEmpty, showBenefitsError and showBenefitsRetry are distinct
     * callbacks, and each needs its own implementation.
     */
    void showNoBenefits();

    void showBenefitsError();

    void showBenefitsEmpty();

    void showBenefitsRetry();

    void hideBenefitsLoading();

}
