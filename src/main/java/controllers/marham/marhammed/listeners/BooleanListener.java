/*
 * Reports an on or off state through a single callback.
 */
package controllers.marham.marhammed.listeners;

public interface BooleanListener {
    void onToggle(boolean isOn);
}
