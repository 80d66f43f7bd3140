package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;

/**
 * Order callbacks for empty, loaded, cancelled and retry, wrapped by before-call and after-call
 * hooks.
 */
public interface OrderListener {
    void setViewsBeforeCallingApi();
    void onOrderEmpty();
    void onOrderLoaded(OrderObject order);
    void onOrderCancelled();
    void onOrderRetry();
    void setViewsAfterCallingApi();
}
