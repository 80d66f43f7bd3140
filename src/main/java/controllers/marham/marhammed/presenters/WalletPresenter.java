/*
 * Fetches the logged-in user's wallet details and reports them to a WalletListener.
 * fetchWalletDetails sets the loading views and enqueues the request with request code 108;
 * onSuccess and onFailure act only on that code. A "Success!" reply is passed to the listener
 * twice, first as loaded and then as updated, and is kept for getWalletDetail.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.WalletListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.model.WalletDetailServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class WalletPresenter implements ServerResponseCallback {
    private ResponseCallback<ServerResponse> callback;

    private Context context;
    /**
     * Null until the first "Success!" reply; a later failure leaves the last value in place.
     */
    private WalletDetailData walletDetail;
    private WalletListener view;

    public WalletPresenter(Context context, WalletListener view) {
        this.context = context;
        this.view = view;
    }

    public WalletDetailData getWalletDetail() {
        return walletDetail;
    }

    public void fetchWalletDetails() {
        ApiClient apiClient = new ApiClient(context);
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // The user id is keyed by the userId string resource, and the request goes through
        // fetchPatientHistory.
        map.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchPatientHistory(map)
                .enqueue(callback = new ResponseCallback<>(this, context, 108));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Failures for any other request code are ignored.
        if (response.getRequestCode() == 108) {
            view.showTryAgain();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 108) {
            // Only "Success!" updates anything. Any other status shows try again and leaves
            // walletDetail unchanged.
            if (response.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                WalletDetailServerResponse walletDetailServerResponse = (WalletDetailServerResponse) response;
                view.onWalletLoaded(walletDetailServerResponse.getData());
                view.onWalletUpdated(walletDetailServerResponse.getData());
                // Assigned after both listener calls, so getWalletDetail called from inside
                // onWalletLoaded or onWalletUpdated still returns the previous value.
                this.walletDetail = walletDetailServerResponse.getData();
            } else {
                view.showTryAgain();
            }
        }
    }
}
