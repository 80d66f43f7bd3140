/*
 * One argument-free callback for a single action.
 */
package controllers.marham.marhammed.listeners;

public interface SimpleListener {
    void onAction();
}
