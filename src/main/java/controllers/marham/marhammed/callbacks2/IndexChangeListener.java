/*
 * Single callback that reports a new integer index to its listener.
 */
package controllers.marham.marhammed.callbacks2;

public interface IndexChangeListener {

    void onIndexChanged(int index);
}
