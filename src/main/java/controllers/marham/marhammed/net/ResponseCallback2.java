/*
 * Same Retrofit delivery as ResponseCallback, but it yields ServerResponse2 objects for a
 * ServerResponse2Callback. Each result is stamped with the stored request code, and results are
 * silently dropped after cancel(). A successful status with a body goes to onSuccess, and every
 * other outcome goes to onFailure with a fixed message.
 */
package controllers.marham.marhammed.net;

import android.content.Context;

import controllers.marham.marhammed.model.ServerResponse2;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback2<T> implements Callback {
    public ResponseCallback2(controllers.marham.marhammed.listeners.ServerResponse2Callback listener, Context context, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }
    private controllers.marham.marhammed.listeners.ServerResponse2Callback listener;
    private int requestCode;
    /**
     * Only cancel() sets this to true, and nothing clears it, so a cancelled instance stays silent
     * for good.
     */
    private boolean cancelled;

    private void deliverError(Throwable t) {
        ServerResponse2 response = new ServerResponse2();
        response.setRequestCode(requestCode);
        // An IOException from Retrofit means the request never completed; a null or any other
        // throwable selects the generic message.
        if (t instanceof IOException) {
            response.setMessage("Network not available! Please check if your device is connected to the Internet and try again.");
        } else {
            response.setMessage("Unable to comprehend response from server");
        }
        listener.onFailure(response);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (isCancelled()) return;
        deliverError(t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (isCancelled()) return;
        if (response.isSuccessful() && response.body() != null) {
            // This holds only when the call's declared body type is ServerResponse2; any other
            // type throws ClassCastException here.
            ServerResponse2 serverResponse = (ServerResponse2) response.body();
            serverResponse.setRequestCode(requestCode);

            listener.onSuccess(serverResponse);
        } else {
            deliverError(null);
        }
    }

    /**
     * requestCode is not set here, so it keeps Java's default of 0, and every response from this
     * instance carries request code 0.
     */
    public ResponseCallback2(controllers.marham.marhammed.listeners.ServerResponse2Callback listener, Context context) {
        this.listener = listener;
    }
}
