/*
 * View contract: prepare and restore the screen around the subscription request, show the result,
 * or handle failure.
 */
package controllers.marham.marhammed.model.retail;

import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscription;

public interface RetailPaymentThankYouView {
    void setViewsBeforeCallingApi();

    void setViewsAfterCallingApi();

    void showSubscriptionData(RetailSubscription subscription);

    void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription();
}
