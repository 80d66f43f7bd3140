package controllers.marham.marhammed.t.friendsAndFamilyViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface FnfTermsView extends BaseView {

    /**
     * The terms arrive as a single String rather than a list.
     */
    void showTermsAndConditions(String data);

    void closeSheet();

}
