package controllers.marham.marhammed.listeners;

/**
 * Reports the adapter position of a tapped notification row.
 */
public interface ValueListener {
    void onNotificationClicked(int value);
}
