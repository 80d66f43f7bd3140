/*
 * Loads the how-it-works content for the reimbursement flow and passes it to the view.
 * loadHowItWorks puts the view in its loading state and enqueues the request with code 147. A
 * failure or an unsuccessful reply shows the error view, and a successful one hides loading and
 * shows the data. Replies with any other request code are ignored.
 */
package controllers.marham.marhammed.presenters.reimbursement;

import android.app.Activity;
import android.content.Context;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork.HowItWorksServerResponse;
import controllers.marham.marhammed.contracts.reimbursement.HowItWorksView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.Response2Callback;

public class HowItWorksPresenter implements ServerResponse2Callback {

    Context context;
    HowItWorksView view;

    /**
     * Holds the callback of the most recent request.
     */
    private Response2Callback<ServerResponse2> callback;

    public HowItWorksPresenter(Context context, Activity activity, HowItWorksView view) {
        this.context = context;
        this.view = view;
    }

    public void loadHowItWorks() {
        view.setViewsBeforeCallingApi();
        // The client is built from the stored context, and the request takes no parameters.
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        marhamApiClient.fetchHowItWorks()
                .enqueue(callback = new Response2Callback<>(this,
                        context, 147));

    }

    @Override
    public void onFailure(ServerResponse2 response) {

        switch (response.getRequestCode()) {
            case 147: {
                view.showHowItWorksError();
            }
            break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 147: {
                // An unsuccessful reply for code 147 shows the error view.
                if (response.isSuccess()) {
                    view.hideHowItWorksLoading();
                    // A successful code 147 reply must be a HowItWorksServerResponse, or the cast
                    // throws.
                    HowItWorksServerResponse serverResponse = (HowItWorksServerResponse) response;
                    view.showHowItWorks(serverResponse.getData());
                } else {
                    view.showHowItWorksError();
                }
            }
        }
    }
}
