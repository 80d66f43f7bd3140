/*
 * Loads the wallet terms and conditions: fetchTermsAndConditions sends one request tagged with
 * request code 2, and the reply comes back to this object through ServerResponseCallback. A
 * "Success!" reply makes the view switch to the content layout and then display the terms data. A
 * transport failure shows the try-again layout instead.
 */
package controllers.marham.marhammed.presenters.walletterms;

import android.content.Context;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.WalletTermAndConditionServerResponse;
import controllers.marham.marhammed.contracts.wallet.WalletTermsContractView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

public class WalletTermsPresenter implements ServerResponseCallback {

    private WalletTermsContractView view;
    private Context context;
    /**
     * Keeps the callback of the latest request; each fetch replaces it.
     */
    private ResponseCallback<ServerResponse> responseCallback;

    public WalletTermsPresenter(Context context, WalletTermsContractView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchTermsAndConditions() {
        // A new client, built with the context, is created on every fetch.
        MarhamApiClient apiClient = new MarhamApiClient(context);
        apiClient.fetchWalletTermsAndConditions()
                .enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 2));

    }

    @Override
    public void onFailure(ServerResponse failureResponse) {
        int requestCode = failureResponse.getRequestCode();
        // Replies with any other request code are ignored. On failure only the try-again layout
        // is shown.
        if (requestCode == 2) {
            view.showTryAgainLayout();
        }
    }

    @Override
    public void onSuccess(ServerResponse successResponse) {
        int requestCode = successResponse.getRequestCode();
        if (requestCode == 2) {
            // A reply with any other status changes nothing on the view, so the screen keeps
            // whatever layout it was showing.
            if (successResponse.getReturn_status().equals("Success!")) {
                view.showTermsContent();
                WalletTermAndConditionServerResponse response = (WalletTermAndConditionServerResponse) successResponse;
                view.showTermsAndConditions(response.getData());
            }
        }
    }
}
