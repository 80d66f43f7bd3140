/*
 * Holds one CustomNotification taken from the intent of the hosting
 * CustomNotificationDetailActivity and forwards action clicks to the SimpleListener view. Both
 * server callbacks are empty, so any response is ignored.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.activities.customnotifications.CustomNotificationDetailActivity;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.SimpleListener;
import controllers.marham.marhammed.model.ServerResponse;

public class CustomNotificationDetailPresenter implements ServerResponseCallback {

    private Context context;
    private SimpleListener view;
    private CustomNotification notification;

    public CustomNotificationDetailPresenter(SimpleListener view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void onFailure(ServerResponse response) {

    }

    @Override
    public void onSuccess(ServerResponse response) {

    }

    public CustomNotification getNotification() {
        return notification;
    }

    public void onActionClicked() {
        view.onAction();
    }

    public void readIntentExtras() {
        // The context must be CustomNotificationDetailActivity, and the notification is keyed by
        // its class canonical name. getNotification returns null until this runs.
        notification = (CustomNotification) ((CustomNotificationDetailActivity) context).getIntent().getExtras().getSerializable(CustomNotification.class.getCanonicalName());
    }
}
