/*
 * Retrofit callback that turns each finished call into at most one ServerResponse for the
 * listener, stamped with the caller's request code. A call with a successful status and a body
 * goes to onSuccess. Transport errors, non-2xx replies and empty bodies go to onFailure with a
 * fixed user-facing message. Nothing is delivered once cancel() has been called.
 */
package controllers.marham.marhammed.net;

import android.content.Context;

import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback<T> implements Callback {
    private ServerResponseCallback listener;
    private int requestCode;
    /**
     * Set only by cancel() and never reset; once it is true, results that arrive later are dropped
     * without reaching the listener.
     */
    private boolean cancel;

    public ResponseCallback(ServerResponseCallback listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    private void deliverError(Throwable t) {
        ServerResponse response = new ServerResponse();
        response.setRequestCode(requestCode);
        // Retrofit reports connection problems as IOException; anything else, including the null
        // passed for bad replies, gets the generic message.
        if (t instanceof IOException) {
            response.setMessage("Network not available! Please check if your device is connected to the Internet and try again.");
        } else {
            response.setMessage("Unable to comprehend response from server");
        }
        listener.onFailure(response);
    }

    public void cancel() {
        this.cancel = true;
    }

    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (isCancelled()) return;
        deliverError(t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (isCancelled()) return;
        // isSuccessful means an HTTP status from 200 to 299; any other status, or a 2xx reply with
        // a null body, becomes the generic failure.
        if (response.isSuccessful() && response.body() != null) {
            // The call must be declared to return ServerResponse; a body of any other type makes
            // this cast throw ClassCastException.
            ServerResponse serverResponse = (ServerResponse) response.body();
            serverResponse.setRequestCode(requestCode);

            listener.onSuccess(serverResponse);
        } else {
            deliverError(null);
        }
    }

    public ResponseCallback(ServerResponseCallback listener, Context context, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }
}
