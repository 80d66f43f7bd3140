/*
 * Holds the notifications list from a custom notification reply; the getter hands back the stored
 * list itself.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;

import java.util.List;

@Keep
public class CustomNotificationData {
    private List<CustomNotification> notifications;

    public List<CustomNotification> getNotifications() {
        return notifications;
    }
}
