package controllers.marham.marhammed.views.callbacks;

/**
 * Generic action listener for callbacks
 */
public interface ActionListener {
    /**
     * Carries no arguments, so a listener must rely on its own state for context.
     */
    void onAction();
}
