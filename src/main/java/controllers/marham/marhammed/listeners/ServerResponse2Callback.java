/*
 * Success and failure both receive a ServerResponse2, so a failure also carries a response object.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.ServerResponse2;

public interface ServerResponse2Callback {
    void onSuccess(ServerResponse2 response);

    void onFailure(ServerResponse2 response);
}
