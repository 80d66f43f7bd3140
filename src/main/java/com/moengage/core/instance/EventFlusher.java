package com.moengage.core.instance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Hands the attributes a device component has gathered to the data listeners of its instance.
 */
final class EventFlusher {

    private EventFlusher() {
    }

    /**
     * The flush runs on the main looper after delayMs milliseconds. Bit 2 of mask leaves the delay
     * to its default, 0; the last argument is not read. Nothing is delivered when no attribute is
     * pending.
     */
    static void flush(final DeviceComponent deviceComponent, Context context, long delayMs, int mask, Object unused) {
        if ((mask & 2) != 0) {
            delayMs = 0L;
        }
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = deviceComponent.getAttributeController().takePending();
                if (!data.isEmpty()) {
                    CoreComponents.instance.getEventController(appContext, deviceComponent.getSdkInstance()).notifyListeners(data);
                }
            }
        }, delayMs);
    }
}
