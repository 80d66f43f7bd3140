/*
 * Routes a tapped push notification to the right screen. onCreate binds views, reads the intent
 * extras and then dispatches on the notification type; any exception in those steps becomes a
 * toast. Type "505" with a logged-in user starts the latest-subscription request, while a missing
 * type or missing user opens the dashboard. The request's result returns through onSuccess or
 * onFailure, matched by request code. routeSubscriptionState then chooses booking, the user panel,
 * a renewal sheet or the introduction screen.
 */
package controllers.marham.marhammed.pushNotification.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.bottomsheets.subscription.ExpiredSubscriptionSheet;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.callbacks.bottomsheet.LoadingStateListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.novo.NovoLatestSubscription;
import controllers.marham.marhammed.model.novo.NovoLatestSubscriptionServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

import org.json.JSONException;

public class MoPushHandlerActivity extends BaseActivity implements ServerResponseCallback {

    // Request code of the latest subscription API call
    private static final int LATEST_SUBSCRIPTION_REQUEST_CODE = 130;

    private Bundle extras;
    private Intent intent;

    private ConstraintLayout rootLayout;
    private ProgressBar progressBar;

    // API request
    private ResponseCallback<ServerResponse> subscriptionRequest;
    private NovoLatestSubscription latestSubscription;
    private ExpiredSubscriptionSheet subscriptionBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mo_push_handler);

        try {
            bindViews();
            readIntentExtras();
            handleNotificationType();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.could_not_process_request), Toast.LENGTH_LONG).show();
        }
    }

    private void handleNotificationType() throws JSONException {
        // Only type "505" has a case. Any other non-null type does nothing, so this screen stays
        // open with its progress bar.
        String notificationType = extras.getString(getString(R.string.notification_type));
        if (notificationType != null) {
            switch (notificationType) {
                case "505":

                    // A null or empty stored user id counts as logged out.
                    if (
                            FileHelper.getInstance().getCurrentLoggedInUserId(this) == null ||
                                    FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()
                    ) {
                        launchActivityWithBundle(DashboardRevampActivity.class, null, false);
                    } else {
                        requestLatestSubscription();
                    }

                    break;
            }
        } else {
            launchActivityWithBundle(DashboardRevampActivity.class, null, false);
        }
    }


    private void readIntentExtras() {
        intent = getIntent();
        // If the intent has no extras, the next line throws, and onCreate's catch turns that into
        // the error toast.
        extras = intent.getExtras();
        if (extras.getString(getString(R.string.notification_id_key)) != null) {
            String notificationID = extras.getString(getString(R.string.notification_id_key));
        }
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.activity_push_notification_handler);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void launchActivityWithBundle(Class aClass, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, aClass);
        // NEW_TASK with CLEAR_TOP starts the target in a task and clears any copy of it above in
        // the back stack. The extra "1" tells the target it was opened from a notification.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(getString(R.string.opened_via_notification_receiver), "1");
        startActivity(intent);
    }

    /**
     * Same launch as launchActivityWithBundle, but with no extras besides the notification marker.
     */
    private void launchActivity(Class aClass, boolean finish) {
        Intent intent = new Intent(this, aClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(getString(R.string.opened_via_notification_receiver), "1");
        startActivity(intent);
    }


    public void requestLatestSubscription() {
        // The client gets this activity as its context. ResponseCallback gets it both as context
        // and as the listener, together with the request code.
        MarhamApiClient marhamApiClient = new MarhamApiClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(this));

        marhamApiClient.fetchNovoLatestSubscription(params).enqueue(subscriptionRequest = new ResponseCallback<>(
                this,
                this,
                LATEST_SUBSCRIPTION_REQUEST_CODE

        ));

    }


    /**
     * Opens bottom sheet for paying new installment against expired subscription
     */
    public void showRenewalPrompt(NovoSubscription prevSubscription) {
        // The analytics event is sent before the sheet is built.
        AppUtils.getInstance().sendEvent(this, "novo_showed_payment_modal", null, 2);

        subscriptionBottomSheet = new ExpiredSubscriptionSheet(prevSubscription, bottomSheetListener, false, false, true);
        subscriptionBottomSheet.show(getSupportFragmentManager(), "novoSubscriptionExpiredBottomSheet");
        // Set after show so that back presses and outside taps cannot dismiss the sheet.
        subscriptionBottomSheet.setCancelable(false);

    }

    /**
     * The sheet's callbacks are put to other uses: setLoading opens booking whatever its argument,
     * onReset dismisses the sheet, and setEnabled logs a tap event and then asks AppUtils for a
     * permission with rootLayout as the host view.
     */
    private final LoadingStateListener bottomSheetListener = new LoadingStateListener() {

        @Override
        public void setLoading(boolean loading) {

            openBookSubscription();
        }

        @Override
        public void onReset() {
            subscriptionBottomSheet.dismiss();
        }

        @Override
        public void setEnabled(boolean enabled) {
            Bundle bundle = new Bundle();
            AppUtils.getInstance().sendEvent(
                    MoPushHandlerActivity.this,
                    "novo_renew_subscription_call_tap",
                    bundle,
                    2
            );

            AppUtils.getInstance().requestPermissionWithFlag(MoPushHandlerActivity.this, MoPushHandlerActivity.this, rootLayout, true);
        }
    };


    /**
     * Handles the latest subscription response and routes the user by its state.
     *
     * @param response Response returned by Novo Subscription API call
     */
    @Override
    public void onSuccess(ServerResponse response) {

        // The cast is made only for this request code. A response whose success flag is false is
        // ignored, so the screen stays on its progress bar.
        if (response.getRequestCode() == LATEST_SUBSCRIPTION_REQUEST_CODE) {
            NovoLatestSubscriptionServerResponse latestSubscriptionServerResponse = (NovoLatestSubscriptionServerResponse) response;
            if (latestSubscriptionServerResponse.getSuccess()) {
                latestSubscription = latestSubscriptionServerResponse.getData();
                routeSubscriptionState(latestSubscription);
            }
        }
    }

    /**
     * 1)
     * route user to subscription booking when no subscription or a subscription with status "1" is found
     * 2)
     * route user to user panel for a subscription with status "2"
     * 3)
     * show prompt for renewal payment for a subscription with status "4" that asks for renewal
     * 4)
     * route user to introductory activity otherwise
     *
     * @param subscription User's latest subscription data
     */
    public void routeSubscriptionState(NovoLatestSubscription subscription) {
        // Each branch except the last needs a non-null obesity quiz. With no quiz, the
        // introduction opens. Status "4" without the renewal flag also falls through to the
        // introduction, as does any status that is not listed, such as "3".
        if (subscription.getObesityQuiz() != null && subscription.getSubscription() == null) {

            openBookSubscription();
        } else if (subscription.getObesityQuiz() != null && subscription.getSubscription() != null && subscription.getSubscription().getStatus().equals("1")) {

            openBookSubscription();
        } else if (subscription.getObesityQuiz() != null && subscription.getSubscription() != null && subscription.getSubscription().getStatus().equals("2")) {

            openUserPanel("16", "1");
        } else if (subscription.getObesityQuiz() != null && subscription.getSubscription() != null && subscription.getSubscription().getStatus().equals("4") && subscription.getSubscription().getShow_renewal_prompt()) {
            // Only this branch keeps the user on this screen, so the spinner is hidden before the
            // sheet appears over it.
            progressBar.setVisibility(View.INVISIBLE);
            showRenewalPrompt(subscription.getSubscription());

        } else {

            openIntroduction();
        }

    }

    /**
     * Opens novo user panel
     */
    public void openUserPanel(String programId, String loanLocked) {

        Bundle bundle = new Bundle();
        // The program id goes under the programId key and the second value under the
        // onlineClinicId key.
        bundle.putString(getResources().getString(R.string.programId), programId);
        bundle.putString(getString(R.string.onlineClinicId), loanLocked);

        launchActivityWithBundle(UserPanelActivity.class, bundle, false);

    }

    /**
     * Opens novo introduction activity
     */
    public void openIntroduction() {

        launchActivity(NovoIntroductionActivity.class, false);
    }

    /* Opens the subscription purchase page */
    public void openBookSubscription() {

        launchActivity(BookNovoSubscriptionActivity.class, false);
    }

    @Override
    public void onFailure(ServerResponse response) {

        // Only this request's failures show the server message; all others are ignored.
        if (response.getRequestCode() == LATEST_SUBSCRIPTION_REQUEST_CODE) {

            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner reappears on every resume, including a return from a screen launched here.
        progressBar.setVisibility(View.VISIBLE);
    }
}
