package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;

/**
 * Order callbacks for empty, loaded, cancelled and retry, wrapped by before-call and after-call
 * hooks.
 */
public interface OrderListener {
    void showTryAgainLayout();
    void showPromoApplied();
    void onOrderLoaded(OrderObject order);
    void showOrderLoading();
    void hidePromoApplied();
    void setViewsAfterCallingApi();
}
