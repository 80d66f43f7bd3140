/*
 * Delivers a single int value to the implementer.
 */
package controllers.marham.marhammed.listeners;

public interface IntListener {
    void onIntValue(int value);
}
