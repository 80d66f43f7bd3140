/*
 * Single callback that reports a changed position to its listener.
 */
package controllers.marham.marhammed.callbacks2;

public interface PositionListener {

    void onPositionChanged(int position);
}
