/*
 * Same success and failure pair as ServerResponse2Callback, but taking a ServerResponse.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.ServerResponse;

public interface ServerResponseCallback {
    void onSuccess(ServerResponse response);

    void onFailure(ServerResponse response);
}
