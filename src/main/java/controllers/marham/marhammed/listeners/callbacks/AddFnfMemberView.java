package controllers.marham.marhammed.listeners.callbacks;

import controllers.marham.marhammed.contracts.BaseView;

// General listener to inform on payment actions
public interface AddFnfMemberView extends BaseView {

    /**
     * Each payment outcome has its own callback; none of them carries payment details.
     */
    void onMemberAdded();
    void onAddMemberFailed();
    void onAddMemberStarted();
    void hideAddMemberSheet();
}
