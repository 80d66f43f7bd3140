package controllers.marham.marhammed.contracts.wallet;

import controllers.marham.marhammed.model.WalletTermAndConditionData;

/**
 * View interface for displaying wallet term and condition
 */
public interface WalletTermsContractView {
    /**
     * method to show the terms content and hide progress
     */
    void showTermsContent();


    /**
     * method to show the try again layout and hide progress
     */
    void showTryAgainLayout();


    /**
     * method to show term and condition data
     *
     * @param termsAndConditionData model
     */
    void showTermsAndConditions(WalletTermAndConditionData termsAndConditionData);
}
