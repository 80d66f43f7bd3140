/*
 * Declares view callbacks for adding a member: started, succeeded and failed, plus closing the
 * add-member sheet.
 */
package controllers.marham.marhammed.listeners.callbacks;

import controllers.marham.marhammed.contracts.BaseView;

// Listener for the add-member request
public interface AddFnfMemberView extends BaseView {

    void onMemberAdded();
    void onAddMemberFailed();
    void onAddMemberStarted();
    void hideAddMemberSheet();
}
