package app.config.listener;

/**
 * Receives the events that the applied client logs.
 */
public interface EventListener {

    void onEvent(String name);
}
