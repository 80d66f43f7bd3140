// Stands in for MoEPushHelper of com.moengage:moe-android-sdk (push base; see PushMessageListener).
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class MoEPushHelper {

    private static final MoEPushHelper instance = new MoEPushHelper();

    private PushMessageListener messageListener = new PushMessageListener();

    public static MoEPushHelper getInstance() {
        return instance;
    }

    /**
     * Replaces the listener that receives MoEngage payloads.
     */
    public void registerMessageListener(PushMessageListener listener) {
        messageListener = listener;
    }

    public PushMessageListener getMessageListener() {
        return messageListener;
    }

    /**
     * A payload is MoEngage's when its "push_from" value is "moengage".
     */
    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return "moengage".equals(payload.get("push_from"));
    }
}
