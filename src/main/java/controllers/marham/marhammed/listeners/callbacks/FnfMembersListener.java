/*
 * Callbacks for loading FnfMember entries: an empty state, hiding progress, and the loaded list.
 */
package controllers.marham.marhammed.listeners.callbacks;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;

import java.util.List;

public interface FnfMembersListener {
    void showFnfEmpty();
    void hideFnfProgress();
    void onFnfMembersLoaded(List<FnfMember> list);
}
