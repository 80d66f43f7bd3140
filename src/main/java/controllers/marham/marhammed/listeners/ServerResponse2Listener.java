package controllers.marham.marhammed.listeners;

/**
 * ServerResponse2Callback under the name some presenters implement.
 */
public interface ServerResponse2Listener extends ServerResponse2Callback {
}
