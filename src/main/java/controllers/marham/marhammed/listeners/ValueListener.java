package controllers.marham.marhammed.listeners;

/**
 * Reports a changed int value; range and meaning are up to callers.
 */
public interface ValueListener {
    void onNotificationClicked(int value);
}
