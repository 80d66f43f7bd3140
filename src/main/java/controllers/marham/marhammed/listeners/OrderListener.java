package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.OrderObject;

/**
 * Order callbacks for the loading, loaded and try-again states and the promo-applied marker, plus
 * an after-call hook.
 */
public interface OrderListener {
    void showTryAgainLayout();
    void showPromoApplied();
    void onOrderLoaded(OrderObject order);
    void showOrderLoading();
    void hidePromoApplied();
    void setViewsAfterCallingApi();
}
