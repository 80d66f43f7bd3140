/*
 * Shows the details of a subscription after payment. onCreate builds the view holder, creates the
 * presenter (which reads the order) and then asks it to load the subscription. The presenter
 * reports back through the NovoSubscriptionStatusView callbacks: the before-call state shows the
 * progress bar, the success state shows the scroll view, the failure state shows the central retry
 * button, and showSubscriptionStatus fills in the fields. Both the back button and the system back
 * action restart the dashboard as a new task. Retry reloads the subscription, and the clinic
 * button opens the user panel.
 */
package controllers.marham.marhammed.activities.novo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.contracts.subscription.NovoSubscriptionStatusView;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.presenters.novo.NovoThankYouPresenter;
import controllers.marham.marhammed.booking.SubscriptionPaymentScreen;
import controllers.marham.marhammed.utils.AppUtils;

public class NovoPaymentThankYouActivity extends BaseActivity implements NovoSubscriptionStatusView {

    /**
     * Created in initPresenter, after initViews, so any view callback it triggers finds views
     * already built.
     */
    private NovoThankYouPresenter presenter;
    /**
     * Holder for every widget this screen touches; all view-state callbacks dereference it, so it
     * must be set before loading starts.
     */
    private SubscriptionPaymentScreen views;

    /**
     * Shared by onCreate and the retry button, so a retry repeats exactly the first load.
     */
    private void fetchSubscription() {
        presenter.loadSubscription();
    }

    private void registerBackHandler() {
        // Bound to this activity's lifecycle and enabled from the start, so system back always
        // leads to the dashboard rather than the previous screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goToDashboard();
            }
        });
    }

    private void initPresenter() {
        presenter = new NovoThankYouPresenter(this, this);
        presenter.readOrder();
    }

    /**
     * The title, the click listeners and the back handler are set up here, before the presenter
     * exists, so nothing in this step may touch presenter.
     */
    private void initViews() {
        views = new SubscriptionPaymentScreen(this);
        setTitle();
        setListeners();
        applyTypeface();
    }

    // Starts the dashboard as a new task, clearing the back stack
    private void goToDashboard() {
        AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void setTitle() {
        views.getHeading().setText("Subscription Details");
    }

    private void applyTypeface() {
        // The font is loaded from assets on each call, and only the fields listed below receive
        // it.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getNameField().setTypeface(typeface);
        views.getPatientNameText().setTypeface(typeface);
        views.getPatientNameField().setTypeface(typeface);
        views.getClinicNameText().setTypeface(typeface);
        views.getClinicNameField().setTypeface(typeface);
        views.getSubscriptionPeriodText().setTypeface(typeface);
        views.getSubscriptionPeriodField().setTypeface(typeface);
        views.getSubscriptionFeeText().setTypeface(typeface);
        views.getSubscriptionFeeField().setTypeface(typeface);
    }

    private void setListeners() {
        // The activity itself handles these clicks; onClick dispatches on the view id.
        views.getBackButton().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getCentralRetryButton().setOnClickListener(this);
        views.getGoToClinicButton().setOnClickListener(this);
        registerBackHandler();
    }

    public void openUserPanel(String programId, String clinicId) {
        Bundle bundle = new Bundle();
        // Both keys come from string resources, so the receiving screen must look them up under
        // the same resource strings.
        bundle.putString(this.getResources().getString(R.string.programId), programId);
        bundle.putString(getString(R.string.onlineClinicId), clinicId);
        AppUtils.getInstance().startActivityWithBundle(this, UserPanelActivity.class, bundle);
    }

    @Override
    public void showSubscriptionStatus(NovoSubscription subscription) {
        views.getPatientNameField().setText(subscription.getPatient_name());
        // The clinic name is fixed text, not taken from the subscription.
        views.getClinicNameField().setText("Weight-Loss Clinic");
        views.getSubscriptionPeriodField().setText(subscription.getSubscription_period());
        views.getSubscriptionFeeField().setText(subscription.getAmount());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.backBtn == id) {
            goToDashboard();
        } else if (R.id.go_to_weight_loss_clinic_button == id) {
            // The analytics event is sent before navigation, so it is recorded even if the panel
            // fails to open.
            AppUtils.getInstance().sendEvent(this, "novo_thank_you_tap_go_to_weight_loss", null, 2);
            // Passes program id "16" with a null clinic id; Bundle stores the null as is.
            openUserPanel("16", null);
        } else if (R.id.central_retry_button == id) {
            fetchSubscription();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_payment_thank_you);
        initViews();
        initPresenter();
        fetchSubscription();
    }

    /**
     * The three state callbacks each leave exactly one of the scroll view, the retry button and
     * the progress bar visible.
     */
    @Override
    public void setViewsAfterCallingApi() {
        views.getParentScrollView().setVisibility(View.VISIBLE);
        views.getCentralRetryButton().setVisibility(View.GONE);
        views.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingSubscription() {
        views.getParentScrollView().setVisibility(View.GONE);
        views.getCentralRetryButton().setVisibility(View.VISIBLE);
        views.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        views.getParentScrollView().setVisibility(View.GONE);
        views.getCentralRetryButton().setVisibility(View.GONE);
        views.getProgressBar().setVisibility(View.VISIBLE);
    }
}
