/*
 * Declares the Novo subscription status contract: before and after request callbacks, a failure
 * callback, and the NovoSubscription to show.
 */
package controllers.marham.marhammed.contracts.subscription;

import controllers.marham.marhammed.model.novo.NovoSubscription;

public interface NovoSubscriptionStatusView {

    void setViewsBeforeCallingApi();

    void setViewsAfterCallingApi();

    void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription();

    void showSubscriptionStatus(NovoSubscription novoSubscription);
}
