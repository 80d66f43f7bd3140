/*
 * Loads the subscription tied to a completed retail order and shows it on the thank-you screen.
 * loadOrderFromIntent must run before fetchSubscription, because the order id is sent as
 * subscription_id. It reads the order from the intent extras by casting the context to the
 * thank-you activity. A reply tagged 138 either shows the subscription or switches the view to its
 * failure layout.
 */
package controllers.marham.marhammed.presenters.retail;

import android.content.Context;

import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscription;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscriptionThanksResponse;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.retail.RetailPaymentThankYouView;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class RetailPaymentThankYouPresenter implements ServerResponse2Callback {

    private Context context;
    private RetailPaymentThankYouView view;
    private OrderObject order;
    /**
     * Holds the subscription from the last successful reply.
     */
    private RetailSubscription subscription;

    public RetailPaymentThankYouPresenter(Context context, RetailPaymentThankYouView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchSubscription() {
        view.setViewsBeforeCallingApi();
        HashMap<String, String> body = new HashMap<>();
        body.put("user_id",FileHelper.getInstance().getCurrentLoggedInUserId(context) );
        // order is still null if loadOrderFromIntent has not run or the extra was absent, and then
        // this line throws.
        body.put("subscription_id", order.getOrderId());

        MarhamApiClient apiClient = new MarhamApiClient(context);
        // The callback is not kept in a field; tag 138 routes its reply to the handlers below.
        apiClient.fetchRetailSubscriptionThanks(body).enqueue(new Response2Callback<>(this, context, 138));
    }

    public void loadOrderFromIntent() {
        // The context must be that activity and its intent must carry extras, or the cast or
        // getSerializable throws. The extra is looked up under the canonical class name of
        // OrderObject.
        if(((RetailPaymentThankYouActivity) context).getIntent().getExtras()
                .getSerializable(OrderObject.class.getCanonicalName()) != null) {
            order = (OrderObject) ((RetailPaymentThankYouActivity) context).getIntent().getExtras()
                    .getSerializable(OrderObject.class.getCanonicalName());

        }

    }


    @Override
    public void onFailure(ServerResponse2 response) {
        // Only code 138 is handled, and failure uses the same view method as an unsuccessful
        // reply.
        switch (response.getRequestCode()) {
            case 138:
                view.setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 138:
                // The view is switched to its post-call state before the subscription data is
                // shown.
                if (response.isSuccess()) {
                    view.setViewsAfterCallingApi();
                    subscription =
                            ((RetailSubscriptionThanksResponse)response).getData();
                    view.showSubscriptionData(subscription);
                }
                else {
                    view.setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription();
                }
                break;
        }
    }
}
