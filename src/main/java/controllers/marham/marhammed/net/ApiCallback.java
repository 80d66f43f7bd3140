package controllers.marham.marhammed.net;

import android.content.Context;

import controllers.marham.marhammed.listeners.ServerResponse2Callback;

/**
 * Delivers as ResponseCallback2 does: the parsed ServerResponse2, or a failure with its message,
 * reaches the listener stamped with requestCode.
 */
public class ApiCallback<T> extends ResponseCallback2<T> {

    public ApiCallback(ServerResponse2Callback listener, Context context, int requestCode) {
        super(listener, context, requestCode);
    }

    /**
     * Results carry request code 0.
     */
    public ApiCallback(ServerResponse2Callback listener, Context context) {
        super(listener, context);
    }
}
