/*
 * Requests the user's transaction history and single transaction details through ApiClient and
 * reports them to a TransactionListener. fetchTransactionHistory uses request code 1 and
 * fetchSingleTransaction uses 111; the shared onSuccess and onFailure tell the two apart by that
 * code. A successful history reply also records the total spend, which getTotalSpend returns
 * afterwards.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.SingleTransactionDetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TransactionHistoryServerResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.TransactionListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

/**
 * Presenter for API calls and data loading related to transaction details.
 */

public class TransactionPresenter implements ServerResponseCallback {

    private Context context;
    private TransactionListener view;
    private ResponseCallback<ServerResponse> callback;
    /**
     * Null until a history reply with status "Success!" arrives.
     */
    private String totalSpend;

    public TransactionPresenter(Context context, TransactionListener view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Fetch details of a single transaction; orderId is not sent.
     */
    public void fetchSingleTransaction(String orderId, String programId, String transactionId) {
        ApiClient apiClient = new ApiClient(context);

        HashMap<String, String> map = new HashMap<>();
        // Every value is keyed by a string resource name; the user id comes from FileHelper's
        // logged-in user.
        map.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        map.put(context.getResources().getString(R.string.programId), programId);

        map.put(context.getResources().getString(R.string.transactionId), transactionId);


        // Request code 111 routes the reply to the 111 cases below; unlike the history call, this
        // one sets no loading state on the view before or after.
        apiClient.fetchSingleTransactionDetail(map)
                .enqueue(callback = new ResponseCallback<>(this, context, 111));
    }

    public String getTotalSpend() {
        return totalSpend;
    }

    public void fetchTransactionHistory() {
        ApiClient apiClient = new ApiClient(context);
        // The loading state set here is cleared by setViewsAfterCallingApi only on "Success!"; a
        // failure or any other status shows a different layout instead.
        view.setViewsBeforeCallingApi();
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchTransactionHistory(mapParam)
                .enqueue(callback = new ResponseCallback<>(this, context, 1));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Both calls map any failure to showTryAgainLayout.
        switch (response.getRequestCode()) {
            case 1: {
                view.showTryAgainLayout();
                break;
            }
            case 111: {
                view.showTryAgainLayout();
                break;
            }

        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 1: {
                // On "Success!", setViewsAfterCallingApi runs before the list is delivered through
                // onTransactionsLoaded. Any other status calls showNoTransactionsFound.
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    TransactionHistoryServerResponse transactionHistoryResponse = (TransactionHistoryServerResponse) response;
                    // totalSpend is stored before onTransactionsLoaded, so the listener can read
                    // getTotalSpend while it handles the list.
                    this.totalSpend = transactionHistoryResponse.getData().getTotal_spend_amount();
                    String currentMonth = transactionHistoryResponse.getData().getCurrent_month();
                    view.onTransactionsLoaded(transactionHistoryResponse.getData().getTransactions());
                } else {
                    view.showNoTransactionsFound();
                }
                break;
            }
            case 111: {
                // A status other than "Success!" for a single transaction makes no view call at
                // all.
                if (response.getReturn_status().equals("Success!")) {
                    SingleTransactionDetailServerResponse transactionDetailResponse = (SingleTransactionDetailServerResponse) response;
                    view.onTransactionLoaded(transactionDetailResponse.getData());
                }
                break;
            }
        }
    }
}
