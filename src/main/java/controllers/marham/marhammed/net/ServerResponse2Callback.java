package controllers.marham.marhammed.net;

import android.content.Context;

/**
 * Delivers as ResponseCallback2 does: the parsed ServerResponse2, or a failure with its message,
 * reaches the listener stamped with requestCode.
 */
public class ServerResponse2Callback<T> extends ResponseCallback2<T> {

    public ServerResponse2Callback(controllers.marham.marhammed.listeners.ServerResponse2Callback listener, Context context, int requestCode) {
        super(listener, context, requestCode);
    }
}
