/*
 * Shows the confirmation screen after a medicine order and leaves it only through a feedback
 * dialog. onCreate builds the view holder and the presenter, then has the presenter read the
 * intent extras, and only then sets the heading and a payment message chosen by the order type.
 * The back key, the back arrow and the track-order button all go through onBackPressed, which
 * builds and shows the feedback dialog; the dashboard opens only when that dialog is dismissed.
 * The helpline button asks for call permission instead.
 */
package controllers.marham.marhammed.activities.general;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.listeners.MedicineOrderCompletedListener;
import controllers.marham.marhammed.nps.feedback.NpsFeedbackDialog;
import controllers.marham.marhammed.presenters.MedicineOrderCompletedPresenter;
import controllers.marham.marhammed.viewholders2.OrderCompleteHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * The presenter is built with this activity passed twice, as the screen and as the listener whose
 * callbacks it can reach.
 */
public class MedicineOrderCompletedActivity extends BaseActivity implements MedicineOrderCompletedListener {

    private MedicineOrderCompletedPresenter presenter;
    private OrderCompleteHolder binding;

    private void initBinding() {
        this.binding = new OrderCompleteHolder(this);
    }

    private void initPresenter() {
        presenter = new MedicineOrderCompletedPresenter(this, this);
    }

    private void showOrderPlaced() {
        binding.getHeadingText().setText("Order Placed");
    }

    private void showPaymentStatus() {
        // A null order type leaves the message text as the layout set it. Type "1" shows that
        // payment was received and "2" that the request is being processed. Any other value also
        // leaves the text unchanged.
        if(presenter.getOrderType() != null) {
            if (presenter.getOrderType().equals("1")) {
                binding.getOrderCompleteText().setText("Your payment has been received.");
            } else if (presenter.getOrderType().equals("2")) {
                binding.getOrderCompleteText().setText("We are processing your request.");
            }
        }
    }

    private void submitNpsFeedback() {
        NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(this, binding.getParentLayout());
        try {
            NpsPostBody body = new NpsPostBody();
            // The user id is set only when one is stored; otherwise the body is sent without it.
            if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
            }
            body.setApp_type("1");
            body.setDevice_type("1");
            body.setType("Payment");
            // This uses the order loaded by readIntentExtras. An exception anywhere while building
            // the body is caught and printed before showFeedbackDialog runs, so no dialog appears.
            body.setObject_id(presenter.getOrder().getOrderId());
            body.setProgram_id("9");
            npsFeedbackDialog.showFeedbackDialog(body);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The dashboard is reached only through this dismiss listener, so when no dialog was
        // created, back keeps the user on this screen.
        if(npsFeedbackDialog.getDialog() != null) {
            npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Bundle extras = new Bundle();
                    // An empty bundle is passed, so the dashboard gets no extras from this screen.
                    AppUtils.getInstance().startActivityFinishing(MedicineOrderCompletedActivity.this, DashboardRevampActivity.class, extras);
                }
            });
        }
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getTrackOrderButton().setOnClickListener(this);
        binding.getCallHelplineButton().setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back alone never closes this screen.
        submitNpsFeedback();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.call_helpline_button:
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getParentLayout());
                break;

            case R.id.backBtn:
            // Track order opens no tracking view here; it takes the same path as back.
            case R.id.track_your_order_button:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_order_completed);
        initBinding();
        initPresenter();
        presenter.readIntentExtras();
        showPaymentStatus();
        showOrderPlaced();
        setListeners();
    }
}
