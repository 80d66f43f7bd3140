/*
 * Reports the current index to the implementer whenever it changes.
 */
package controllers.marham.marhammed.listeners.callbacks;

public interface IndexListener {
    void onIndexChanged(int currentIndex);
}
