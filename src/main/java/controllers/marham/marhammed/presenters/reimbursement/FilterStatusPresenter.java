/*
 * Fetches the list of claim filter statuses and passes it to the view. fetchFilterStatus shows the
 * progress bar and enqueues a request with no body, tagged 168. onSuccess hides the progress bar
 * and shows the statuses when the reply reports success, and otherwise calls
 * hideNoRecordFoundLayout.
 */
package controllers.marham.marhammed.presenters.reimbursement;

import android.app.Activity;
import android.content.Context;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatusServerResponse;
import controllers.marham.marhammed.contracts.reimbursement.FilterStatusView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.Response2Callback;

public class FilterStatusPresenter implements ServerResponse2Callback {

    private Response2Callback<ServerResponse2> pendingRequest;
    FilterStatusView view;
    Context context;

    public FilterStatusPresenter(Context context, Activity activity, FilterStatusView view) {
        this.context=context;
        this.view = view;
    }

    public void fetchFilterStatus() {
        view.showProgressBar();
        MarhamApiClient apiClient = new MarhamApiClient(context);
        // Tag 168 comes back as the request code matched in the handlers.
        pendingRequest = new Response2Callback<>(this, context, 168);
        apiClient.fetchFilterStatus().enqueue(pendingRequest);
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        // For code 168, a failed request makes only the hideNoRecordFoundLayout call.
        switch (response.getRequestCode()) {
            case 168:
                view.hideNoRecordFoundLayout();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 168:
                view.hideProgressBar();
                // The progress bar is hidden for code 168 whether or not the reply reports
                // success.
                if(response.isSuccess()) {
                    // The cast assumes a successful code 168 reply is the filter status type.
                    FilterStatusServerResponse filterStatusServerResponse =
                            (FilterStatusServerResponse) response;

                    view.showFilterStatuses(filterStatusServerResponse.getData());
                }
                else {
                    view.hideNoRecordFoundLayout();
                }

                break;
        }
    }
}
