/*
 * Routes push events to SDK instances through InstanceHelper. A token refresh goes out to every
 * registered instance, while an incoming payload is copied into a Bundle and given only to the
 * default instance.
 */
package com.moengage.core.internal.push;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.instance.InstanceHelper;
import com.moengage.core.instance.SdkInstanceManager;
import com.moengage.core.instance.model.SdkInstance;
import com.moengage.core.instance.model.TokenType;

import java.util.Map;

/**
 * Push handling across instances.
 */
public final class PushManager {

    public static final PushManager instance = new PushManager();

    private PushManager() {
    }

    /**
     * Every registered instance updates its FCM token.
     */
    public void refreshPush(Context context) {
        for (SdkInstance sdkInstance : SdkInstanceManager.instance.getAllInstances().values()) {
            InstanceHelper.instance.updatePushToken(context, sdkInstance, TokenType.FCM);
        }
    }

    /**
     * The payload goes to the default instance; without one it is dropped.
     */
    public void handlePushPayload(Context context, Map<String, String> payload) {
        SdkInstance sdkInstance = SdkInstanceManager.instance.getDefaultInstance();
        if (sdkInstance == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Each entry becomes a string extra under the same key. An empty map still delivers an
        // empty Bundle.
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        InstanceHelper.instance.onPushReceived(context, sdkInstance, bundle);
    }
}
