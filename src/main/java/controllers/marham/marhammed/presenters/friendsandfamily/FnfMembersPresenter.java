/*
 * Loads the logged-in user's friends-and-family members and hands them to a FnfMembersView.
 * fetchMembers sends the request tagged with code 151. onSuccess acts only on that code and clears
 * every member's selection before display. Failures and unsuccessful answers both pass null to
 * showFnfMembers.
 */
package controllers.marham.marhammed.presenters.friendsandfamily;

import android.content.Context;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFAllMembersResponse;
import controllers.marham.marhammed.t.friendsAndFamilyViews.FnfMembersView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class FnfMembersPresenter extends ServerResponse implements ServerResponse2Callback {
    public boolean loading = false;
    FnfMembersView view;
    private final Context context;


    public FnfMembersPresenter(Context context, FnfMembersView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchMembers() {
        // The logged-in user id from FileHelper is what goes to the server as the access token.
        String accessToken = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        ApiClient apiClient = new ApiClient(context);
        apiClient.fetchFnFAllMembers(accessToken).enqueue(new controllers.marham.marhammed.net.ApiCallback<>(this, context, 151));
    }

    /**
     * Returns the first member whose isMemberSelected is set, or null if none is set or the list
     * is empty.
     */
    public FnfMember getSelectedMember(List<FnfMember> members) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).isMemberSelected) {
                return members.get(i);
            }
        }
        return null;
    }

    @Override
    public void onFailure(ServerResponse2 serverResponse) {
        AppUtils.getInstance().showApiError(view, context);
        // The view gets null here, just as it does for an unsuccessful answer.
        view.showFnfMembers(null);
    }

    @Override
    public void onSuccess(ServerResponse2 serverResponse) {

        if (serverResponse.getRequestCode() == 151) {

            if (serverResponse.isSuccess()) {
                List<FnfMember> fnfMembers = ((GetFnFAllMembersResponse) serverResponse).data;
                // Clearing the flag here means getSelectedMember returns null until the user
                // selects a member again.
                for (FnfMember m : fnfMembers) {
                    m.isMemberSelected = false;
                }

                view.showFnfMembers(fnfMembers);

            } else {
                view.showFnfMembers(null);
            }
        }

    }
}
