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
     * The only hide method here; showFormWithoutProceedButton, closeAfterWithdrawal and showRequestFailed have no matching hide.
     */
    void showProgressLayout();

    /**
     * method to show no data
     */
    void closeAfterWithdrawal();

    /**
     * method to show try again action
     */
    void showRequestFailed();

    /**
     * Carries no error detail, so the view cannot distinguish one failure from another.
     */
    void showFormWithProceedButton();

    /**
     * No amount or result is passed to the view.
     */
    void submitWithdrawal();
}
