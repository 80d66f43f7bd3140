/*
 * Shows the status of a Novo subscription after payment. readOrder takes the order from the
 * launching intent and must run before loadSubscription. loadSubscription sends the logged-in user
 * id, plus the order id as the subscription id, under request code 131. A successful reply stores
 * and shows the subscription, while a failed request and an unsuccessful reply both lead to the
 * same failure views.
 */
package controllers.marham.marhammed.presenters.novo;

import android.content.Context;

import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.contracts.subscription.NovoSubscriptionStatusView;
import controllers.marham.marhammed.listeners.ServerResponse2Listener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.novo.NovoSubcriptionServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.net.ServerResponse2Callback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class NovoThankYouPresenter implements ServerResponse2Listener {

    private NovoSubscriptionStatusView view;
    private OrderObject order;
    /**
     * Set only by a successful 131 reply.
     */
    private NovoSubscription subscription;
    private Context context;

    public NovoThankYouPresenter(Context context,NovoSubscriptionStatusView view) {
        this.context = context;
        this.view = view;
    }

    public void loadSubscription() {
        view.setViewsBeforeCallingApi();
        HashMap<String, String> query = new HashMap<>();
        query.put("user_id",FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // The order's id is sent as the subscription id; order stays null until readOrder finds
        // it.
        query.put("subscription_id",order.getOrderId());
        MarhamApiClient apiClient = new MarhamApiClient(context);
        apiClient.fetchNovoSubscription(query).enqueue(new ServerResponse2Callback<>(this,context, 131));
    }


    public void readOrder() {
        // Casts the context to NovoPaymentThankYouActivity and expects the intent to carry extras;
        // when the order entry is missing, order keeps its earlier value.
        if (((NovoPaymentThankYouActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName())!= null) {
            order=(OrderObject)((NovoPaymentThankYouActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName());
        }
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 131:
                // Covers a failed request; an unsuccessful reply in onSuccess calls the same view
                // method.
                view.setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 131:
                if (response.isSuccess()) {
                    view.setViewsAfterCallingApi();
                    subscription=((NovoSubcriptionServerResponse)response).getData();
                    view.showSubscriptionStatus(subscription);
                } else {
                    view.setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription();
                }
                break;
        }
    }
}
