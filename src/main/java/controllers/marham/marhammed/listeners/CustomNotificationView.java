package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;

import java.util.List;

/**
 * Declares both showEmpty and showRetryLayout, plus a full notification list refresh.
 */
public interface CustomNotificationView {
    void showEmpty();
    void showRetryLayout();
    void updateRecyclerView(List<CustomNotification> notifications);
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
