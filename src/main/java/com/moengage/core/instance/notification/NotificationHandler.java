package com.moengage.core.instance.notification;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.instance.CoreComponents;
import com.moengage.core.instance.model.SdkInstance;
import com.moengage.core.instance.model.db.entity.InboxEntity;

import org.json.JSONObject;

/**
 * Keeps each received push in the inbox of the instance it was handed to.
 */
public final class NotificationHandler {

    public static final NotificationHandler instance = new NotificationHandler();

    private NotificationHandler() {
    }

    /**
     * The payload is stored as a JSON object of its keys and values.
     */
    public void onPushReceived(Context context, Bundle pushPayload, SdkInstance sdkInstance) {
        JSONObject payload = new JSONObject();
        for (String key : pushPayload.keySet()) {
            try {
                payload.put(key, JSONObject.wrap(pushPayload.get(key)));
            } catch (org.json.JSONException ignored) {
            }
        }
        CoreComponents.instance.getCoreController(context, sdkInstance)
                .insertInboxEntity(new InboxEntity(payload.toString(), System.currentTimeMillis()));
    }
}
