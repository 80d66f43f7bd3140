/*
 * Shows the order ID and a status line after a lab booking, with buttons to track the order, call
 * the helpline or go back. onCreate builds the view holder and presenter, attaches listeners and
 * calls loadIntentExtras before showOrderStatus. It needs that order because showOrderStatus reads
 * the order and payment method id from the presenter. Both the hardware back key and the header
 * back button go through onBackPressed, which leaves this screen and starts the dashboard.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.listeners.EmptyActionListener;
import controllers.marham.marhammed.presenters.LabBookingRequestPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.OrderTrackingView;

/*
Thank you screen shown after a lab booking request is submitted
 */
public class LabBookingRequestSubmittedActivity extends BaseActivity implements EmptyActionListener {

    private OrderTrackingView statusBinding;
    private LabBookingRequestPresenter statusPresenter;

    private void initBinding() {
        statusBinding = new OrderTrackingView(this);
    }

    private void initPresenter() {
        statusPresenter = new LabBookingRequestPresenter(this, this);
    }

    private void showOrderStatus() {
        // The status line gets the semibold font from assets before its text is chosen.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        statusBinding.getStatusText().setTypeface(typeface);
        // The ID follows a fixed label, a '#' and a run of spaces, so order 123 reads "Your Order
        // ID #       123".
        statusBinding.getOrderIdText().setText("Your Order ID " + "#       " + statusPresenter.getOrder().getOrderId());
        updateStatusText();
    }

    private void updateStatusText() {
        // Payment method ids "2", "3" and "4" each get their own message; null or any other
        // string, such as "1" or "02", falls back to the generic received message.
        if(statusPresenter.getPaymentMethodId()!=null){
            if (statusPresenter.getPaymentMethodId().equals("2")) {
                statusBinding.getStatusText().setText("We are verifying your payment.");
            } else if (statusPresenter.getPaymentMethodId().equals("3")) {
                statusBinding.getStatusText().setText("We are preparing your order.");
            } else if (statusPresenter.getPaymentMethodId().equals("4")) {
                statusBinding.getStatusText().setText("Your payment has been received successfully");
            } else {
                statusBinding.getStatusText().setText("Your lab test request has been received.");
            }
        }else{
            statusBinding.getStatusText().setText("Your lab test request has been received.");
        }
    }

    private void setListeners(){
        statusBinding.getTrackOrderButton().setOnClickListener(this);
        statusBinding.getBackButton().setOnClickListener(this);
        statusBinding.getCallHelplineButton().setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dashboard is started through AppUtils with an empty
        // bundle, so going back lands there and not on the booking screens.
        super.onBackPressed();
        Bundle args = new Bundle();
        AppUtils.getInstance().startActivityFinishing(this,DashboardRevampActivity.class,args);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.track_your_order_button:
                Intent intent = new Intent(this, UserPanelActivity.class);
                // The extra keyed by the calledViaLabThankYouScreen string resource, with value
                // "1", marks this launch as coming from this screen; this activity finishes right
                // after starting it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(getResources().getString(R.string.calledViaLabThankYouScreen),"1");
                startActivity(intent);
                finish();
                break;

            case R.id.call_helpline_button:
                // The helpline call goes through AppUtils' permission request, with this activity
                // passed as both context and listener and the parent layout as the view.
                AppUtils.getInstance().requestPermissionFragment(this, this, statusBinding.getParentLayout());
                break;

            case R.id.backBtn:
                // Reuses onBackPressed so the header button behaves exactly like the hardware back
                // key.
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_booking_request_sumitted);
        initBinding();
        initPresenter();
        setListeners();
        statusPresenter.loadIntentExtras();
        showOrderStatus();
    }
}
