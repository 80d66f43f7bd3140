/*
 * Loads the data privacy policy text from the server and passes it to a ValueReceiverView.
 * fetchDataPolicy enqueues the ApiClient call with a ResponseCallback tagged with request code
 * 159. That callback reports back to this object's onSuccess or onFailure, and both switch on the
 * same code. On success with a true success flag, the response is cast to DataPolicyResponse and
 * its policy string goes to view.showValue; a failure is only written to the debug log.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.util.Log;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.contracts.profile.ValueReceiverView;
import controllers.marham.marhammed.data.patientprofiling.DataPolicyResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

public class DataPolicyPresenter implements ServerResponseCallback {
    private ResponseCallback<ServerResponse> callback;
    private Context context;
    private ValueReceiverView view;
    public DataPolicyPresenter(ValueReceiverView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void fetchDataPolicy() {
        ApiClient apiClient = new ApiClient(context);
        apiClient.fetchDataPolicy()
                .enqueue(callback = new ResponseCallback<>(this, context, 159));
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 159: {
                Log.d("Log Message", response.getMessage());
                break;
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 159: {
                DataPolicyResponse policyResponse = (DataPolicyResponse) response;
                // When the success flag is false, nothing reaches the view, so whatever it showed
                // before stays.
                if(policyResponse.getSuccess()) {
                    view.showValue(policyResponse.getData().getData_privacy_policy());
                }
                break;
            }

        }
    }
}
