/*
 * Shows the details of a retail subscription after payment and sends the user on to the dashboard.
 * onCreate builds the view wrapper and listeners, lets the presenter read the order from the
 * intent, then fetches the subscription. The presenter switches between the progress, content and
 * retry states through the RetailPaymentThankYouView callbacks and hands the result to
 * showSubscriptionData. Both the system back action and the header back button clear the task and
 * start the dashboard, while the go-home button starts it without flags.
 */
package controllers.marham.marhammed.activities.retail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscription;
import controllers.marham.marhammed.model.retail.RetailPaymentThankYouView;
import controllers.marham.marhammed.presenters.retail.RetailPaymentThankYouPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.paymentdetails.PaymentDetailsScreen;

public class RetailPaymentThankYouActivity extends BaseActivity implements RetailPaymentThankYouView {
    private PaymentDetailsScreen binding;
    private RetailPaymentThankYouPresenter presenter;

    private void loadSubscription() {
        presenter.fetchSubscription();
    }

    private void registerBackHandler() {
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // system back press lands here instead of the default finish. The old task is removed by
        // the CLEAR_TASK flag rather than by finish().
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToDashboard();
            }
        });
    }

    private void initPresenter() {
        // The order is read from the intent here, before onCreate's loadSubscription call starts
        // the fetch.
        presenter = new RetailPaymentThankYouPresenter(this, this);
        presenter.loadOrderFromIntent();
    }

    private void initViews() {
        binding = new PaymentDetailsScreen(this);
        setHeaderTitle();
        setListeners();
        applyTypeface();
    }

    private void navigateToDashboard() {
        AppUtils.getInstance().startActivityWithFlag(this,
                DashboardRevampActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void setHeaderTitle() {
        binding.getHeadingTextView().setText("Subscription Details");
    }

    private void applyTypeface() {
        // The font is loaded from assets once and reused for every field below.
        Typeface semiboldFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getNameField().setTypeface(semiboldFont);
        binding.getPatientNameTextView().setTypeface(semiboldFont);
        binding.getPatientNameField().setTypeface(semiboldFont);
        binding.getSubscriptionPeriodTextView().setTypeface(semiboldFont);
        binding.getSubscriptionPeriodField().setTypeface(semiboldFont);
        binding.getSubscriptionFeeTextView().setTypeface(semiboldFont);
        binding.getSubscriptionFeeField().setTypeface(semiboldFont);
    }

    private void setListeners() {
        // Each listener is the activity itself, so these taps land in onClick below.
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
        binding.getGoToHomeButton().setOnClickListener(this);
        registerBackHandler();
    }

    public void goToHome() {
        // Unlike navigateToDashboard, this starts the dashboard with no intent flags and leaves
        // this screen in place.
        AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.backBtn == id) {
            navigateToDashboard();
        } else if (R.id.go_to_home == id) {
            // Each tapped action logs an analytics event before it runs.
            AppUtils.getInstance().sendEvent(this, "retail_thank_you_tap_go_to_home", null, 2);
            goToHome();
        } else if (R.id.central_retry_button == id) {
            // Retry repeats the same fetch as onCreate, so the progress and result states run
            // again.
            loadSubscription();
        } else if (R.id.share_button_container == id) {
            AppUtils.getInstance().sendEvent(this, "retail_thank_you_screen_tap_call_btn", null, 1);
            AppUtils.getInstance().requestPermissionForCall(this, this, binding.getContentLayout());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_payment_thank_you);
        initViews();
        initPresenter();
        // The fetch comes last because it needs both the presenter and the order read from the
        // intent.
        loadSubscription();
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getParentScrollView().setVisibility(View.VISIBLE);
        binding.getCentralRetryButton().setVisibility(View.GONE);
        binding.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription() {
        // Failure state: only the central retry button is visible, and tapping it reruns
        // loadSubscription.
        binding.getParentScrollView().setVisibility(View.GONE);
        binding.getCentralRetryButton().setVisibility(View.VISIBLE);
        binding.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getParentScrollView().setVisibility(View.GONE);
        binding.getCentralRetryButton().setVisibility(View.GONE);
        binding.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscriptionData(RetailSubscription subscription) {
        binding.getNameField().setText(subscription.getSubscriptionPackage());
        binding.getPatientNameField().setText(subscription.getPatient_name());
        binding.getSubscriptionPeriodField().setText(subscription.getSubscription_period());
        // String.valueOf turns the amount into text; a bare int passed to setText would be read as
        // a string resource id instead.
        binding.getSubscriptionFeeField().setText(String.valueOf(subscription.getAmount()));
    }

}
