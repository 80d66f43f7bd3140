/*
 * Single callback that hands the selected FnfMember to the implementer.
 */
package controllers.marham.marhammed.listeners.callbacks;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;

public interface FnfMemberListener {
    void onFnfMemberSelected(FnfMember member);
}
