// Stands in for PushMessageListener of com.moengage:moe-android-sdk (push base), which no registry
// here serves. The app extends it; MoEPushHelper holds the one in force. Its hooks only log.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class PushMessageListener {

    private static final String TAG = "PushMessageListener";

    public void handleCustomAction(Context context, String payload) {
        Log.d(TAG, "custom action " + payload);
    }

    public void onNotificationCleared(Context context, Bundle payload) {
        Log.d(TAG, "notification cleared " + payload);
    }

    /**
     * Called with each MoEngage payload that reaches the app.
     */
    public void onNotificationReceived(Context context, Bundle payload) {
        Log.d(TAG, "notification received " + payload);
        onPostNotificationReceived(context, payload);
    }

    protected void onPostNotificationReceived(Context context, Bundle payload) {
        Log.d(TAG, "notification handled " + payload);
    }

    public void onHandleRedirection(Activity activity, Bundle payload) {
        Log.d(TAG, "redirection from " + activity.getClass().getSimpleName() + " " + payload);
    }
}
