/*
 * Shows the wallet terms and conditions fetched by WalletTermsPresenter, rendering the returned
 * HTML in a text view. onCreate sets the layout, creates the EmptyStateScreen binding and the
 * presenter, starts the fetch, then wires the clicks and sets the title. The presenter calls back
 * to fill in the text, show the content or show a retry layout, and the retry button repeats the
 * fetch.
 */
package controllers.marham.marhammed.activities.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.wallet.WalletTermsContractView;
import controllers.marham.marhammed.model.WalletTermAndConditionData;
import controllers.marham.marhammed.presenters.walletterms.WalletTermsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.EmptyStateScreen;

public class WalletTermAndConditionActivity extends BaseActivity implements WalletTermsContractView {
    protected WalletTermsPresenter presenter;
    private EmptyStateScreen binding;

    private void setTitle() {
        binding.getHeadingText().setText(getResources().getString(R.string.terms_and_condition));
    }

    private void initPresenter() {
        // The binding is created here together with the presenter, so this must run before
        // setClickListeners, setTitle and any presenter callback that reaches the views.
        binding = new EmptyStateScreen(this);
        presenter = new WalletTermsPresenter(this, this);
    }

    private void setClickListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);
    }

    @Override
    public void showTermsAndConditions(WalletTermAndConditionData walletTermAndConditionData) {
        TextView termTextView= binding.getTermTextView();
        // The terms arrive as HTML markup and are turned into styled text before they are shown.
        termTextView.setText(AppUtils.getInstance().fromHtml(walletTermAndConditionData.getTermAndConsitions()));
    }
    @Override
    public void showTermsContent() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainLayout() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; this switch then handles back, share and retry.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.backBtn:
                finish();
                break;

            case R.id.share_button_container:
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getParentLayout());
                break;
            case R.id.central_retry_button:
                presenter.fetchTermsAndConditions();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_term_and_condition);
        initPresenter();
        // This is the only automatic fetch; any later fetch comes from the retry button.
        presenter.fetchTermsAndConditions();
        setClickListeners();
        setTitle();
    }
}
