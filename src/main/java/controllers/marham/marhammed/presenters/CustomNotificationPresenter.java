/*
 * Loads the current user's custom notifications and hands them to a CustomNotificationView.
 * fetchNotifications prepares the view and sends the user id and token through MarhamApiClient.
 * The request is tagged with code 21, and this presenter then receives the result in onSuccess or
 * onFailure, which switch on that code. A "Success!" status replaces the held list and pushes it
 * to the recycler view.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.CustomNotificationResponse;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.listeners.CustomNotificationView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomNotificationPresenter implements ServerResponseCallback {
    private Context context;
    private CustomNotificationView view;
    /**
     * Replaced as a whole by the list from each successful response, never appended to, so the
     * view always gets only the latest server list.
     */
    private List<CustomNotification> notifications = new ArrayList<>();
    /**
     * Holds the most recently enqueued callback; each fetch overwrites it.
     */
    private ResponseCallback<ServerResponse> callback;


    public CustomNotificationPresenter(CustomNotificationView viewCallback, Context context) {
        view = viewCallback;
        this.context = context;
    }


    public void fetchNotifications(String userId, String token) {
        view.setViewsBeforeCallingApi();
        final MarhamApiClient client = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("token", token);
        // Code 21 is the only case both callbacks handle, so a response carrying any other request
        // code is ignored.
        client.fetchCustomNotification(params).enqueue(callback = new ResponseCallback<>(this, context, 21));
    }

    /**
     * On a failure the view gets showRetryLayout. On a non-success status it gets showEmpty instead. Both
     * paths restore the views first.
     */
    @Override
    public void onFailure(ServerResponse response) {
        int code = response.getRequestCode();
        switch (code) {
            case 21:
                view.setViewsAfterCallingApi();
                view.showRetryLayout();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        int code = response.getRequestCode();
        switch (code) {
            case 21:
                // The status must match the exact string "Success!"; any other text, such as
                // "success", takes the empty-list branch.
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    // The cast relies on a code-21 response being a CustomNotificationResponse.
                    notifications = ((CustomNotificationResponse) response).getData().getNotifications();
                    view.updateRecyclerView(notifications);
                }
                else {
                    view.setViewsAfterCallingApi();
                    view.showEmpty();
                }
                break;
        }
    }
}
