/*
 * Fetches the list of relation types a member can have and passes it to a UserRelationsView. On
 * success the user_relations list is taken from the response data and shown. When the call itself
 * fails, the view is told to hide the relations after the API error appears.
 */
package controllers.marham.marhammed.presenters.friendsandfamily;

import android.content.Context;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.friendsAndFamily.FriendsAndFamilyResponse;
import controllers.marham.marhammed.model.friendsAndFamily.UserRelation;
import controllers.marham.marhammed.t.friendsAndFamilyViews.UserRelationsView;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class UserRelationsPresenter extends ServerResponse implements ServerResponse2Callback {
    UserRelationsView view;
    private final Context context;

    public UserRelationsPresenter(Context context, UserRelationsView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchRelations() {
        ApiClient apiClient = new ApiClient(context);
        // Sent without a request code, so onSuccess treats every answer as this fetch.
        apiClient.fetchFriendsAndFamily().enqueue(new controllers.marham.marhammed.net.ApiCallback<>(this, context));
    }

    @Override
    public void onFailure(ServerResponse2 serverResponse) {

        AppUtils.getInstance().showApiError(view, context);
        // Hidden after the error so no stale or empty list stays on screen.
        view.hideUserRelations();
    }

    @Override
    public void onSuccess(ServerResponse2 serverResponse) {
        if (serverResponse.isSuccess()) {
            List<UserRelation> user_relations = ((FriendsAndFamilyResponse) serverResponse).getData().user_relations;
            view.showUserRelations(user_relations);
        } else {
            // An answer with success false is only printed, and the view is left as it was.
            System.out.println("Api Failed");

        }
    }
}
