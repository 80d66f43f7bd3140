/*
 * Shows the user's wallet balances and leads to the withdrawal, transaction history, terms and
 * medical-expense claim screens. onCreate builds the WalletHolder view binding and the
 * WalletPresenter, wires the click and swipe listeners, and sends an analytics event. onResume and
 * pull-to-refresh ask the presenter for wallet details. The presenter answers through the
 * WalletListener callbacks: they switch between the progress, content and retry layouts and fill
 * in the balances. onWalletUpdated shows or hides the corporate and OPD sections from the user
 * record stored on the device. The claim and withdraw actions read the presenter's last wallet
 * detail, so they rely on a fetch that has finished.
 */
package controllers.marham.marhammed.activities.wallet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.reimbursement.ClaimMedicalExpenseActivity;
import controllers.marham.marhammed.activities.reimbursement.ClaimStatusActivity;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.listeners.WalletListener;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.presenters.WalletPresenter;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.WalletHolder;

public class WalletDetailsActivity extends BaseActivity implements WalletListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Runs the wallet fetch and keeps the last WalletDetailData it loaded, which the withdraw and
     * claim actions read back through getWalletDetail.
     */
    private WalletPresenter presenter;
    /**
     * View lookups for the activity layout; setupViews creates it, so it must exist before
     * setListeners or any callback touches the views.
     */
    private WalletHolder binding;

    private void setupViews() {
        binding = new WalletHolder(this);
        // Tints the pull-to-refresh spinner with the primary colour.
        binding.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        setTitle();
        applyTypeface();
    }

    private void initPresenter() {
        presenter = new WalletPresenter(this, this);
    }

    private void openClaimMedicalExpense() {
        // Eligibility comes from the user record stored on the device through FileHelper.
        UserData userData = FileHelper.getInstance().getCompleteUser(WalletDetailsActivity.this, UserData.class);

        // A user may claim only when both the corporate flag and the OPD flag are the string "1";
        // any other value, a null flag or a missing user falls through to the contact-HR message.
        if (userData != null && userData.getIsCorporateUser() != null && userData.getIsCorporateUser().equals("1") && userData.getIsOPDEnable() != null && userData.getIsOPDEnable().equals("1")) {
            // A positive OPD balance is also needed: "500" opens the claim screen, while "0" shows
            // the insufficient-credit message.
            if (presenter.getWalletDetail() != null && presenter.getWalletDetail().getOpd_balance() != null && Integer.parseInt(presenter.getWalletDetail().getOpd_balance()) > 0) {
                Bundle bundle = new Bundle();
                // The wallet detail is passed to the claim screen as a Serializable, keyed by
                // WalletDetailData's canonical class name.
                bundle.putSerializable(WalletDetailData.class.getCanonicalName(), presenter.getWalletDetail());
                AppUtils.getInstance().startActivityWithBundle(this, ClaimMedicalExpenseActivity.class, bundle);
            } else {
                Toast.makeText(WalletDetailsActivity.this, getResources().getString(R.string.opd_credit_insufficient), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(WalletDetailsActivity.this, getResources().getString(R.string.please_contact_hr), Toast.LENGTH_SHORT).show();
        }
    }

    private void openClaimStatus() {
        UserData userData = FileHelper.getInstance().getCompleteUser(WalletDetailsActivity.this, UserData.class);

        // Same corporate-and-OPD check as openClaimMedicalExpense but with no balance check, so a
        // user with zero OPD credit can still open claim status.
        if (userData != null && userData.getIsCorporateUser() != null && userData.getIsCorporateUser().equals("1") && userData.getIsOPDEnable() != null && userData.getIsOPDEnable().equals("1")) {
            AppUtils.getInstance().startActivityOf(this, ClaimStatusActivity.class);
        } else {
            Toast.makeText(WalletDetailsActivity.this, getResources().getString(R.string.please_contact_hr), Toast.LENGTH_SHORT).show();
        }
    }

    private void trackScreenOpened() {
        Bundle bundle = new Bundle();
        // Fills the event bundle with user properties before the screen-open event is sent.
        AppUtils.getInstance().putUserProperties(this,bundle);
        AppUtils.getInstance().sendEvent(this,"open_wallet_details_screen",bundle,2);
    }

    private void applyTypeface() {
        // Loads the semibold font from assets once per call and applies it to each balance, button
        // and card label.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getAvailableBalanceText().setTypeface(typeface);
        binding.getWithdrawableBalanceText().setTypeface(typeface);
        binding.getPromotionalBalanceText().setTypeface(typeface);
        binding.getOpdCreditBalanceText().setTypeface(typeface);
        binding.getReferralBalanceText().setTypeface(typeface);
        binding.getWithdrawButtonText().setTypeface(typeface);
        binding.getTransactionButtonText().setTypeface(typeface);
        binding.getTermText().setTypeface(typeface);
        binding.getClaimStatusText().setTypeface(typeface);
        binding.getClaimMedicalExpenseText().setTypeface(typeface);
    }

    private void updateCorporateVisibility(UserData userData) {
        // A corporate user sees the second layout and the split line; anyone else loses only the
        // second layout here.
        if (userData != null && userData.getIsCorporateUser() != null && userData.getIsCorporateUser().equals("1")) {
            binding.getSecondLayout().setVisibility(View.VISIBLE);
            binding.getSplitLine().setVisibility(View.VISIBLE);
        } else {
            binding.getSecondLayout().setVisibility(View.GONE);
        }
    }

    private void updateOpdVisibility(UserData userData, WalletDetailData walletDetailData) {
        // Must run after updateCorporateVisibility. That method shows the split line for a
        // corporate user, and for a corporate user without OPD it is hidden again here, so it
        // stays visible only for users with both flags.
        if (userData != null && userData.getIsCorporateUser() != null && userData.getIsCorporateUser().equals("1") && userData.getIsOPDEnable() != null && userData.getIsOPDEnable().equals("1")) {
            binding.getOpdCreditBalanceText().setVisibility(View.VISIBLE);
            // The OPD balance text is written only when the section is shown.
            binding.getOpdCreditBalanceText().setText(walletDetailData.getOpd_balance());
            binding.getOpdCreditText().setVisibility(View.VISIBLE);
        } else {
            binding.getOpdCreditBalanceText().setVisibility(View.GONE);
            binding.getOpdCreditText().setVisibility(View.GONE);
            binding.getSplitLine().setVisibility(View.GONE);
        }
    }

    private void setTitle() {
        binding.getHeadingText().setText(getResources().getString(R.string.your_wallet));
    }

    private void setListeners() {
        // The activity handles the refresh and every click itself, and onClick dispatches on the
        // view id.
        binding.getSwipeRefreshLayout().setOnRefreshListener(this);
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
        binding.getTransactionButton().setOnClickListener(this);
        binding.getWithdrawButton().setOnClickListener(this);
        binding.getTermText().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
        binding.getClaimMedicalExpenseCard().setOnClickListener(this);
        binding.getClaimStatusCard().setOnClickListener(this);
    }

    @Override
    public void onWalletLoaded(WalletDetailData walletDetailData) {
        // Balances are shown exactly as the strings the presenter delivers, with no formatting.
        binding.getAvailableBalanceText().setText(walletDetailData.getTotal_balance());
        binding.getWithdrawableBalanceText().setText(walletDetailData.getCash_balance());
        binding.getPromotionalBalanceText().setText(walletDetailData.getPromotional_balance());
        binding.getReferralBalanceText().setText(walletDetailData.getReferral_balance());
    }

    @Override
    public void showTryAgain() {
        // Stops the refresh spinner so that a failed pull-to-refresh does not keep spinning.
        binding.getSwipeRefreshLayout().setRefreshing(false);
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.transaction_button:
              AppUtils.getInstance().startActivityOf(this, WalletTransactionDetailsActivity.class);
                break;
            case R.id.claim_status_card_view:
                openClaimStatus();
                break;
            case R.id.claim_medical_expense_card_view:
                openClaimMedicalExpense();
                break;
            case R.id.share_button_container:
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getParentLayout());
                break;
            case R.id.central_retry_button:
                // Retry runs the same fetch that refresh and onResume use.
                presenter.fetchWalletDetails();
                break;
            case R.id.withdraw_button:
                // Withdraw opens only when a wallet detail has loaded and its cash balance parses
                // above zero; for example "0" shows the insufficient-balance toast.
                if (presenter.getWalletDetail() != null && Integer.parseInt(presenter.getWalletDetail().getCash_balance())>0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flow_type", 1);
                    AppUtils.getInstance().startActivityWithBundle(this, WalletWithdrawMoneyActivity.class, bundle);
                } else {
                    Toast.makeText(WalletDetailsActivity.this, getResources().getString(R.string.insufficient_withdrawable_balance), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.term_text_view:
                AppUtils.getInstance().startActivityOf(this, WalletTermAndConditionActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_details2);
        // The order matters: the binding must exist before listeners are attached, and the
        // presenter must exist before any click can reach it.
        setupViews();
        initPresenter();
        setListeners();
        trackScreenOpened();
    }

    @Override
    public void onRefresh() {
        presenter.fetchWalletDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so fetching here covers the first load. It also reloads the
        // balances whenever the user comes back from a wallet or claim screen.
        presenter.fetchWalletDetails();
    }

    @Override
    public void setViewsAfterCallingApi() {
        // Clears the swipe spinner and shows the content once a fetch finishes.
        binding.getSwipeRefreshLayout().setRefreshing(false);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // Hides an earlier retry layout so that a new fetch shows only the progress layout.
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onWalletUpdated(WalletDetailData walletDetailData) {
        // The section visibility follows the stored user's flags, which are read again on each
        // update.
        UserData userData = FileHelper.getInstance().getCompleteUser(WalletDetailsActivity.this, UserData.class);
        updateCorporateVisibility(userData);
        updateOpdVisibility(userData, walletDetailData);
    }



}
