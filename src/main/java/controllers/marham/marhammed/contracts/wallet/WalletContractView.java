package controllers.marham.marhammed.contracts.wallet;

import android.view.View;

import controllers.marham.marhammed.apiClient.apiResponse.wallet.WalletSavedInfoDetail;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.model.WithdrawFeeRange;

import java.util.List;

/**
 * View interface for displaying wallet data
 */
public interface WalletContractView {

    /**
     * method to show wallet detail data
     *
     * @param walletDetailData        model
     */
    void showWalletDetail(WalletDetailData walletDetailData);

    /**
     * method to return the view
     *
     * @return view
     */
    View getView();



    /**
     * method to show saved bank details
     *
     * @param walletSavedInfoDetail detail model
     */
    void showSavedInfo(WalletSavedInfoDetail walletSavedInfoDetail);

    /**
     * method to show withdraw fees thresholds
     *
     * @param rangeList fees model list
     */
    void showWithdrawFees(List<WithdrawFeeRange> rangeList);


    void showFormWithoutProceedButton();

    /**
     * method to show progress in place of the form
     */
    void showProgressLayout();

    /**
     * method to leave the screen after a successful withdrawal request
     */
    void closeAfterWithdrawal();

    /**
     * method to show that the request failed
     */
    void showRequestFailed();

    /**
     * method to show the form with the proceed button
     */
    void showFormWithProceedButton();

    /**
     * method to validate the form and send the withdrawal request
     */
    void submitWithdrawal();
}
