package controllers.marham.marhammed.net;

import android.content.Context;

import controllers.marham.marhammed.listeners.ServerResponse2Callback;

/**
 * Delivers as ResponseCallback2 does: the parsed ServerResponse2, or a failure with its message,
 * reaches the listener stamped with requestCode.
 */
public class Response2Callback<T> extends ResponseCallback2<T> {

    public Response2Callback(ServerResponse2Callback listener, Context context, int requestCode) {
        super(listener, context, requestCode);
    }
}
