package controllers.marham.marhammed.listeners;

/**
 * Pairs a retry action with the view changes made before and after an API call.
 */
public interface ProgressRetryListener {

    void openOrderDetails();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

}
