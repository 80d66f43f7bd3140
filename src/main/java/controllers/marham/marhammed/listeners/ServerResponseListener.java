package controllers.marham.marhammed.listeners;

/**
 * ServerResponseCallback under the name some presenters implement.
 */
public interface ServerResponseListener extends ServerResponseCallback {
}
