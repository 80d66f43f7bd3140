package controllers.marham.marhammed.listeners;

/**
 * Pairs opening the order details with the view changes made before and after an API call.
 */
public interface ProgressRetryListener {

    void openOrderDetails();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();

}
