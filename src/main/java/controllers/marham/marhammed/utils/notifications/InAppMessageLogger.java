/*
 * Logs MoEngage in-app message lifecycle callbacks: the shown and the dismissed callback both
 * write the same debug text plus the message data under one tag.
 */
package controllers.marham.marhammed.utils.notifications;

import android.util.Log;

import com.moengage.inapp.model.InAppData;

public class InAppMessageLogger implements com.moengage.inapp.listeners.InAppLifeCycleListener {
    @Override
    public void onDismiss(InAppData data) {
        Log.d("MoEngage In App", "onSelfHandledAvailable data " + data);
    }

    @Override
    public void onShown(InAppData data) {
        Log.d("MoEngage In App", "onSelfHandledAvailable data " + data);
    }
}
