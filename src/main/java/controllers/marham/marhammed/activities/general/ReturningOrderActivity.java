/*
 * Shows an offer screen for lab tests and medicine delivery tied to the current appointment.
 * onCreate builds the holder and presenter, stores the appointment id through the presenter, wires
 * the clicks, fills the instructions and sends an "opened" event. The lab and medicine buttons and
 * cards each start their own screen with a new Appointment that carries only the current
 * appointment id, then send a click event. The share entry asks for a permission through AppUtils,
 * passing this activity as the PlaceholderListener.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.PlaceholderListener;
import controllers.marham.marhammed.presenters.ReturningOrderPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.ReturningOrderHolder;

public class ReturningOrderActivity extends BaseActivity implements PlaceholderListener {

    private ReturningOrderHolder holder;
    private ReturningOrderPresenter presenter;

    private void initHolder() {
        this.holder = new ReturningOrderHolder(this);
    }

    private void initPresenter() {
        this.presenter = new ReturningOrderPresenter(this, this);
    }

    private void setBrandHeading() {
        this.holder.getHeadingText().setText("Carewell");
    }

    private void bindInstructions() {
        // The medicine amount text is the same in every branch, so only the wallet flag changes
        // anything. showWallet equal to "1" shows both view-details labels, while null or any
        // other value hides them.
        this.holder.getInstructionsText().setText("1. Get up to 40% off on Lab tests for Lab/Home samples.\n\n2. Book with Carewell for Northgate Lab discount coupons.\n\n3. Get discounts at other labs by showing Carewell's confirmation SMS.\n\n4. Get up to 15% off on doorstep Medicine delivery through Carewell app.\n");
        if (presenter.getAppointment().getShowWallet() != null) {
            if (presenter.getAppointment().getShowWallet().equals("1")) {
                holder.getViewDetailsText().setVisibility(View.VISIBLE);
                holder.getMedicineViewDetailsText().setVisibility(View.VISIBLE);
                this.holder.getMedicineAmountField().setText("Upto 15% OFF");
            } else {
                holder.getViewDetailsText().setVisibility(View.GONE);
                holder.getMedicineViewDetailsText().setVisibility(View.GONE);
                this.holder.getMedicineAmountField().setText("Upto 15% OFF");
            }
        } else {
            holder.getViewDetailsText().setVisibility(View.GONE);
            holder.getMedicineViewDetailsText().setVisibility(View.GONE);
            this.holder.getMedicineAmountField().setText("Upto 15% OFF");
        }
    }

    private void openLabListing() {
        Bundle args = new Bundle();
        // Sends a new Appointment with only the id copied, not the presenter's own object. It is
        // stored under Appointment's canonical class name.
        Appointment appointment = new Appointment();
        appointment.setApptID(presenter.getAppointment().getApptID());
        args.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, LabListingActivity.class, args);
    }

    private void openMedicineDelivery() {
        // Builds the same bundle as openLabListing; only the target screen differs.
        Bundle args = new Bundle();
        Appointment appointment = new Appointment();
        appointment.setApptID(presenter.getAppointment().getApptID());
        args.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, MedicineDeliveryActivity.class, args);
    }

    private void setListeners() {
        this.holder.getBookLabTestButton().setOnClickListener(this);
        this.holder.getBookMedicineButton().setOnClickListener(this);
        this.holder.getShareButtonContainer().setOnClickListener(this);
        this.holder.getTermsAndConditionsText().setOnClickListener(this);
        this.holder.getReturningOrderMedicineCard().setOnClickListener(this);
        this.holder.getReturningOrderLabCard().setOnClickListener(this);
        this.holder.getBackButton().setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Each button shares a case with its card, so both open the same screen and send the
            // same event. The event is sent after the new screen has been started.
            case R.id.book_lab_test_button:
            case R.id.returning_order_lab_layout:
                openLabListing();
                AppUtils.getInstance().sendEvent(this, "upselling_book_lab_clicked", null, 1);

                break;
            case R.id.book_medicine_button:
            case R.id.returning_order_medicine_layout:
                openMedicineDelivery();
                AppUtils.getInstance().sendEvent(this, "upselling_book_medicine_clicked", null, 1);
                break;
            case R.id.share_button_container:
                // This activity is passed both as the activity and as the PlaceholderListener,
                // together with the parent layout.
                AppUtils.getInstance().requestPermissionFragment(ReturningOrderActivity.this, this, this.holder.getParentLayout());
                break;
            case R.id.terms_and_conditions_body_text:
                // Tapping the terms text shows the instructions text again as a snack message.
                AppUtils.getInstance().showSnackToast(this, holder.getInstructionsText().getText().toString());
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returning_order);
        // The holder and presenter must exist before any later step. storeApptIdForReturn runs
        // before bindInstructions, which reads presenter.getAppointment().
        initHolder();
        initPresenter();
        setBrandHeading();
        presenter.storeApptIdForReturn();
        setListeners();
        bindInstructions();
        AppUtils.getInstance().sendEvent(this, "upselling_screen_opened", null, 1);
    }

}
