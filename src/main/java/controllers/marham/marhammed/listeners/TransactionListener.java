/*
 * Transaction screen callbacks: before and after API hooks, a try-again layout, a no-transactions
 * state, and delivery of the loaded data.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.apiResponse.Transactions;
import controllers.marham.marhammed.model.SingleTransactionDetailData;

import java.util.List;

/**
 * onTransactionsLoaded takes the whole list, while onTransactionLoaded takes one detail object.
 */
public interface TransactionListener {
    void setViewsBeforeCallingApi();
    void showTryAgainLayout();
    void onTransactionsLoaded(List<Transactions> transactions);
    void onTransactionLoaded(SingleTransactionDetailData transaction);
    void setViewsAfterCallingApi();
    void showNoTransactionsFound();
}
