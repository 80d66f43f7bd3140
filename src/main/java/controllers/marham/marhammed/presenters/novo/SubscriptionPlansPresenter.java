/*
 * Loads subscription plans for a bottom sheet and hands them to the plans view. loadPlans enqueues
 * the request with code 129. onSuccess refills the shared plans list in place and shows it. A
 * failure or an unsuccessful reply hides the loading state, shows the server message and dismisses
 * the sheet. The selected-plan view is only stored and returned here.
 */
package controllers.marham.marhammed.presenters.novo;

import android.widget.Toast;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.contracts.subscription.NovoPlanSelectedView;
import controllers.marham.marhammed.contracts.subscription.NovoPlansView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlansServerResponse;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.subscription.bottomsheet.SubscriptionPlansSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriptionPlansPresenter implements ServerResponse2Callback {

    private NovoPlansView screen;
    private SubscriptionPlansSheet host;
    /**
     * Kept as one list instance that is cleared and refilled, so a caller holding the getPlans
     * result sees each new load.
     */
    private List<NovoSubscriptionPlan> plans = new ArrayList<>();
    private NovoPlanSelectedView planView;

    public SubscriptionPlansPresenter(SubscriptionPlansSheet subscriptionPlansSheet, NovoPlansView view) {
        host = subscriptionPlansSheet;
        screen = view;
    }

    public NovoPlanSelectedView getPlanView() {
        return planView;
    }

    public List<NovoSubscriptionPlan> getPlans() {
        return plans;
    }

    public void loadPlans() {
        screen.setViewsBeforeCallingAPI();
        // The sheet's context is read at call time, and the request carries an empty parameter
        // map.
        MarhamApiClient apiClient = new MarhamApiClient("", 1, host.getContext());
        apiClient.fetchNovoSubscriptionPlans(new HashMap<>())
                .enqueue(new Response2Callback<>(this,
                        host.getContext(), 129));
    }

    public void setPlanView(NovoPlanSelectedView novoPlanSelectedView) {
        this.planView = novoPlanSelectedView;
    }

    @Override
    public void onFailure(ServerResponse2 response) {

        // Replies with any other request code are ignored.
        if (response.getRequestCode() == 129) {
            screen.hideLoadingPlans();
            Toast.makeText(host.getContext(), response.getMessage(), Toast.LENGTH_LONG).show();
            screen.dismissSheet();

        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        if (response.getRequestCode() == 129) {

            if (response.isSuccess()) {
                screen.hideLoadingPlans();
                // Cleared before the add, so a repeated load replaces the earlier plans instead of
                // appending to them.
                plans.clear();

                // A successful code 129 reply must be a NovoSubscriptionPlansServerResponse, or
                // the cast throws.
                NovoSubscriptionPlansServerResponse serverResponse = (NovoSubscriptionPlansServerResponse) response;
                List<NovoSubscriptionPlan> serverData = serverResponse.getData();
                plans.addAll(serverData);
                screen.showPlans(plans);
            } else {
                screen.hideLoadingPlans();
                Toast.makeText(host.getContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                screen.dismissSheet();

            }


        }

    }
}
