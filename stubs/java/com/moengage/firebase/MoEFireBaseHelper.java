// Stands in for MoEFireBaseHelper of com.moengage:moe-android-sdk (FCM module), which no registry
// here serves.
package com.moengage.firebase;

import android.content.Context;
import android.os.Bundle;

import com.moengage.pushbase.MoEPushHelper;

import java.util.Map;

public class MoEFireBaseHelper {

    private static final MoEFireBaseHelper instance = new MoEFireBaseHelper();

    public static MoEFireBaseHelper getInstance() {
        return instance;
    }

    /**
     * Hands the payload, as a Bundle, to the registered PushMessageListener. No notification is
     * built and nothing is reported.
     */
    public void passPushPayload(Context context, Map<String, String> payload) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        MoEPushHelper.getInstance().getMessageListener().onNotificationReceived(context, bundle);
    }
}
