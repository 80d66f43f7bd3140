/*
 * Reports one selected position to the implementer.
 */
package controllers.marham.marhammed.listeners;

public interface PositionListener {
    void onPositionSelected(int position);
}
