/*
 * Holds the views of a wallet screen: balance and OPD credit texts, withdraw and transaction
 * buttons, claim cards, and the loading, retry and pull-to-refresh containers. The constructor
 * finds all of them in the activity in one pass after handing the activity to BaseViews, and each
 * getter returns the stored instance. No state or listener is kept here. Showing the progress,
 * retry or content layouts and stopping the refresh indicator are left to the holder's user.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class WalletHolder extends BaseViews {

    /**
     * Twelve text views share this declaration. withdrawButtonText and transactionButtonText are
     * separate from the withdrawButton and transactionButton cards, so changing a label goes
     * through the text getter, not the card's.
     */
    private BodyText availableBalanceText, opdCreditText, opdCreditBalanceText, headingText, withdrawableBalanceText, promotionalBalanceText,
            referralBalanceText, withdrawButtonText, transactionButtonText, termText, claimMedicalExpenseText, claimStatusText;

    private ConstraintLayout parentLayout, shareButtonContainer;
    private RelativeLayout progressBarLayout;

    private LinearLayout tryAgainLayout, secondLayout;
    /**
     * The buttons here are CardViews rather than Button widgets, so click handling means setting a
     * listener on the card itself.
     */
    private CardView transactionButton, withdrawButton, claimStatusCard, claimMedicalExpenseCard;
    private MyImageView backButton;
    private MyButton centralRetryButton;
    /**
     * SwipeRefreshLayout keeps its refresh indicator showing until setRefreshing(false) is called
     * on it, and nothing in this class calls that.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bound to the id splitLine_hor4, which is named in a different style from the other ids;
     * match it exactly when editing the layout.
     */
    private View splitLine;

    /**
     * Every lookup depends on the activity's content view being set first. A missing id leaves the
     * field null, and its getter then returns null.
     */
    public WalletHolder(BaseActivity activity) {
        super(activity);

        swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        centralRetryButton = activity.findViewById(R.id.central_retry_button);
        availableBalanceText = activity.findViewById(R.id.available_balance_text_view);
        withdrawableBalanceText = activity.findViewById(R.id.withdrawable_balance_text_view);
        promotionalBalanceText = activity.findViewById(R.id.promotional_balance_text_view);
        referralBalanceText = activity.findViewById(R.id.referral_balance_text_view);
        withdrawButtonText = activity.findViewById(R.id.withdraw_button_text);
        transactionButtonText = activity.findViewById(R.id.transaction_button_text);
        claimMedicalExpenseCard = activity.findViewById(R.id.claim_medical_expense_card_view);
        claimStatusCard = activity.findViewById(R.id.claim_status_card_view);
        termText = activity.findViewById(R.id.term_text_view);
        withdrawButton = activity.findViewById(R.id.withdraw_button);
        transactionButton = activity.findViewById(R.id.transaction_button);
        parentLayout = activity.findViewById(R.id.parent_layout);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        secondLayout = activity.findViewById(R.id.ll_second);
        claimMedicalExpenseText = activity.findViewById(R.id.claim_medical_expense_text);
        claimStatusText = activity.findViewById(R.id.claim_status_text);
        splitLine = activity.findViewById(R.id.splitLine_hor4);
        opdCreditText = activity.findViewById(R.id.opd_credit_text_view);
        opdCreditBalanceText = activity.findViewById(R.id.opd_credit_balance_text_view);
    }

    public CardView getWithdrawButton() {
        return withdrawButton;
    }

    public BodyText getWithdrawButtonText() {
        return withdrawButtonText;
    }

    public BodyText getAvailableBalanceText() {
        return availableBalanceText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public CardView getClaimMedicalExpenseCard() {
        return claimMedicalExpenseCard;
    }

    public BodyText getClaimMedicalExpenseText() {
        return claimMedicalExpenseText;
    }

    public CardView getClaimStatusCard() {
        return claimStatusCard;
    }

    public BodyText getClaimStatusText() {
        return claimStatusText;
    }

    public View getSplitLine() {
        return splitLine;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public LinearLayout getSecondLayout() {
        return secondLayout;
    }

    /**
     * Returns opdCreditBalanceText, a separate view from opdCreditText, which getOpdCreditText
     * returns.
     */
    public BodyText getOpdCreditBalanceText() {
        return opdCreditBalanceText;
    }

    public BodyText getOpdCreditText() {
        return opdCreditText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getPromotionalBalanceText() {
        return promotionalBalanceText;
    }

    public BodyText getReferralBalanceText() {
        return referralBalanceText;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public BodyText getTermText() {
        return termText;
    }

    public CardView getTransactionButton() {
        return transactionButton;
    }

    public BodyText getTransactionButtonText() {
        return transactionButtonText;
    }

    /**
     * The retry container and centralRetryButton are looked up independently, so each is reached
     * through its own getter.
     */
    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    public BodyText getWithdrawableBalanceText() {
        return withdrawableBalanceText;
    }
}
