/*
 * Passes one selected index to the implementer.
 */
package controllers.marham.marhammed.listeners;

public interface IndexListener {
    void onIndexSelected(int index);
}
