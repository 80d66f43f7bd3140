/*
 * Shows the payment details of one order and lets the user apply or remove wallet credit before
 * moving on to the payment methods screen. The order can be a doctor appointment, a lab booking or
 * a medicine order, chosen by program id. onCreate builds the view holder and a
 * PaymentDetailsPresenter, which reads the intent extras. Every onResume asks the presenter to
 * fetch details, and the presenter answers through the PaymentView callbacks. A wallet toggle
 * updates the screen at once and calls processPaymentMethod, and the presenter's callbacks then
 * settle the amounts. payableAmount, walletAmount and the presenter's order amount string are kept
 * in step, so with the wallet on the order amount holds the reduced figure.
 */
package controllers.marham.marhammed.activities.general.payments;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.presenters.PaymentDetailsPresenter;
import controllers.marham.marhammed.presenters.PaymentView;
import controllers.marham.marhammed.viewholders2.AppointmentLabsAndMedicinePaymentViews;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * Listens to its own wallet switch and, through setOnClickListener(this), to the back and next
 * buttons, whose clicks arrive in onClick.
 */
public class PaymentDetailsForAppointmentLabsAndMedicine extends BaseActivity implements PaymentView, CompoundButton.OnCheckedChangeListener {

    private AppointmentLabsAndMedicinePaymentViews views;
    private PaymentDetailsPresenter presenter;
    /**
     * Wallet credit for the order's program, filled by readWalletAmount; it stays 0 until then and
     * for program ids that method has no case for.
     */
    private int walletAmount;
    /**
     * Sent as the appointment type value in every wallet analytics event.
     */
    private String appointmentType;
    /**
     * Amount the screen shows as due. With the wallet on it is the order amount minus
     * walletAmount, and onCheckedChanged copies it back into the order amount string after each
     * user toggle.
     */
    private int payableAmount;
    /**
     * Set just before a programmatic setChecked so onCheckedChanged skips the presenter call and
     * analytics. onCheckedChanged clears it, and CompoundButton calls that only when the checked
     * state actually changes, so a callback whose switch may already be in place clears it after
     * its setChecked.
     */
    private boolean suppressWalletToggle;

    /**
     * Picks the wallet balance that matches the order's program id: 4 online consultation, 8 lab,
     * 9 medicine, 10 appointment. Any other id leaves walletAmount as it was. Integer.parseInt
     * throws NumberFormatException if the server string is not a plain whole number, such as
     * "150.5".
     */
    private void readWalletAmount(OrderObject orderDetails) {
        switch (orderDetails.getProgramId()) {
            case "4":
                // Online Consultation
                walletAmount = Integer.parseInt(orderDetails.getWallet().getOnlineConsultation());
                break;
            case "8":
                // Lab
                walletAmount = Integer.parseInt(orderDetails.getWallet().getLab());
                break;
            case "9":
                // Medicine
                walletAmount = Integer.parseInt(orderDetails.getWallet().getMedicine());
                break;
            case "10":
                // Appointment
                walletAmount = Integer.parseInt(orderDetails.getWallet().getAppointment());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view holder and the presenter are built before readIntentExtras and the view setup
        // calls, all of which go through them.
        setContentView(R.layout.activity_payment_details_for_appointment_labs_and_medicine);
        initViews();
        initPresenter();
        presenter.readIntentExtras();
        setToolbarTitle();
        // Cleared before setListeners attaches the switch listener, so the first user toggle
        // reaches the presenter.
        suppressWalletToggle = false;
        applyFonts();
        setListeners();

    }

    private void initViews() {
        views = new AppointmentLabsAndMedicinePaymentViews(this);
    }

    private void initPresenter() {
        presenter = new PaymentDetailsPresenter(this, this);
    }

    /**
     * Set the Toolbar Title
     */
    private void setToolbarTitle() {
        views.getHeadingText().setText("Appointment Details");
    }

    /**
     * Decide if wallet view is to be displayed
     */
    private void showWalletViews(OrderObject orderObject) {
        // A "1" min-order flag hides the wallet label, the switch and the divider under them; any
        // other value shows all three.
        if (orderObject.getShowMinOrderMsg().equals("1")) {
            views.getUseWalletText().setVisibility(View.GONE);
            views.getUseWalletSwitch().setVisibility(View.GONE);
            views.getLineFour().setVisibility(View.GONE);
        } else {
            views.getUseWalletText().setVisibility(View.VISIBLE);
            views.getUseWalletSwitch().setVisibility(View.VISIBLE);
            views.getLineFour().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show the order details
     * @param orderDetails the order details
     */
    private void bindOrderDetails(OrderObject orderDetails) {
        // Display the data based on program id
        switch (presenter.getOrder().getProgramId()) {
            // The case is chosen from the presenter's order while the texts come from the
            // orderDetails argument. Program id 4 has no case, so nothing is bound for it.
            case "10":
                // Appointment Booking
                views.getDoctorNameField().setText(orderDetails.getDoctorName());
                views.getDateField().setText(orderDetails.getOrderDateTime());
                views.getHospitalNameField().setText(orderDetails.getHospitalName());
                views.getSelectedTextField().setText("Rs. " + orderDetails.getOrderAmount());
                // If the wallet is not applied, the struck earlier price is hidden and the full
                // amount is shown in the primary color; when the value is "1", nothing changes
                // here.
                if (!orderDetails.getIsWalletApplied().equals("1")) {
                    views.getPreviousAmountText().setVisibility(View.GONE);
                    views.getSelectedTextField().setVisibility(View.VISIBLE);
                    views.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case "8":
                // Lab Booking
                views.getDoctorNameText().setVisibility(View.GONE);
                views.getDoctorNameField().setVisibility(View.GONE);
                views.getLineSeven().setVisibility(View.GONE);
                views.getDateText().setVisibility(View.GONE);
                views.getDateField().setVisibility(View.GONE);
                views.getLineEight().setVisibility(View.GONE);

                views.getHospitalNameText().setText("Lab");
                views.getHospitalNameField().setText(orderDetails.getOrderTitle());
                views.getSelectedTxt().setText("Amount");
                views.getSelectedTextField().setText("Rs. " + orderDetails.getOrderAmount());
                if (!orderDetails.getIsWalletApplied().equals("1")) {
                    views.getPreviousAmountText().setVisibility(View.GONE);
                    views.getSelectedTextField().setVisibility(View.VISIBLE);
                    views.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case "9":
                // Medicine Booking
                views.getDoctorNameText().setVisibility(View.GONE);
                views.getDoctorNameField().setVisibility(View.GONE);
                views.getLineSeven().setVisibility(View.GONE);
                views.getDateText().setVisibility(View.GONE);
                views.getDateField().setVisibility(View.GONE);
                views.getLineEight().setVisibility(View.GONE);

                // Medicine orders also drop the hospital row and its divider, leaving only the
                // amount row.
                views.getHospitalNameText().setVisibility(View.GONE);
                views.getHospitalNameField().setVisibility(View.GONE);
                views.getLineTen().setVisibility(View.GONE);
                views.getSelectedTxt().setText("Amount");
                views.getSelectedTextField().setText("Rs. " + orderDetails.getOrderAmount());
                if (!orderDetails.getIsWalletApplied().equals("1")) {
                    views.getPreviousAmountText().setVisibility(View.GONE);
                    views.getSelectedTextField().setVisibility(View.VISIBLE);
                    views.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
                    views.getUseWalletSwitch().setChecked(false);
                }
                break;
        }
    }

    /**
     * Applies the semibold font to the detail labels
     */
    private void applyFonts() {
        // The font is read from assets on every call; applyFonts runs once, from onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getNameField().setTypeface(typeface);
        views.getDoctorNameText().setTypeface(typeface);
        views.getDoctorNameField().setTypeface(typeface);
        views.getDateText().setTypeface(typeface);
        views.getDateField().setTypeface(typeface);
        views.getHospitalNameText().setTypeface(typeface);
        views.getWalletAmountStatus().setTypeface(typeface);
        views.getHospitalNameField().setTypeface(typeface);
        views.getSelectedTxt().setTypeface(typeface);
        views.getSelectedTextField().setTypeface(typeface);
        views.getUseWalletText().setTypeface(typeface);
    }

    /**
     * Shows the amount after the wallet is applied
     */
    private void showWalletApplied() {
        // Expects the order amount still to be the undiscounted figure, as it is when the user
        // turns the switch on. With order amount 1500 and walletAmount 200, the previous text
        // reads "Rs. 1500" struck through, the selected text reads "Rs.1300" in green, and
        // payableAmount becomes 1300.
        views.getPreviousAmountText().setVisibility(View.VISIBLE);
        views.getWalletAmountStatus().setVisibility(View.VISIBLE);
        // OR-ing keeps the view's other paint flags and only adds the strike-through.
        views.getPreviousAmountText().setPaintFlags(views.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        views.getPreviousAmountText().setText("Rs. " + presenter.getOrder().getOrderAmount());
        views.getSelectedTextField().setText("Rs." + (Integer.parseInt(presenter.getOrder().getOrderAmount()) - walletAmount));
        payableAmount = Integer.parseInt(presenter.getOrder().getOrderAmount()) - walletAmount;
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    /**
     * Set payable amount to order amount
     */
    private void resetPayableAmount() {
        // Used when the order amount already holds the discounted figure, so with 1300 in the
        // order, payableAmount becomes 1300 as it is.
        payableAmount = Integer.parseInt(presenter.getOrder().getOrderAmount());
        views.getSelectedTextField().setText("Rs. " + payableAmount);
    }

    /**
     * Set ui elements to application states
     */
    private void showWalletAppliedAmount() {
        // Assumes the order amount already has the wallet taken off, as onCheckedChanged leaves it
        // after a switch-on. With order amount 1300 and walletAmount 200, the struck text shows
        // "Rs. 1500" and the selected text shows "Rs.1300".
        views.getPreviousAmountText().setVisibility(View.VISIBLE);
        views.getPreviousAmountText().setPaintFlags(views.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // payableAmount holds the undiscounted sum only long enough to build the struck text; the
        // later assignment sets it back to the order amount.
        payableAmount = Integer.parseInt(presenter.getOrder().getOrderAmount()) + walletAmount;
        views.getSelectedTextField().setText("Rs." + presenter.getOrder().getOrderAmount());
        views.getPreviousAmountText().setText("Rs. " + payableAmount);
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));

        payableAmount = Integer.parseInt(presenter.getOrder().getOrderAmount());
        presenter.getOrder().setOrderAmount(String.valueOf(presenter.getOrder().getOrderAmount()));
    }

    /**
     * Reset wallet ui to its non wallet applied state
     */
    private void resetWalletViews() {
        // Shows payableAmount as it stands, so callers must update it first; onCheckedChanged adds
        // walletAmount back before calling this.
        views.getSelectedTextField().setText("Rs." + payableAmount);
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        views.getPreviousAmountText().setVisibility(View.GONE);
        // setPaintFlags(0) clears every paint flag on the view, not only the strike-through.
        views.getPreviousAmountText().setPaintFlags(0);
        views.getWalletAmountStatus().setVisibility(View.GONE);
    }

    /**
     * Set ui elements to a wallet non-applied state
     */
    private void restoreOriginalAmount() {
        // Adds walletAmount back for display only: with order amount 1300 and wallet 200 it shows
        // "Rs. 1500". Neither payableAmount nor the order amount is changed here, so callers that
        // need the larger total set the order amount themselves.
        views.getSelectedTextField().setText("Rs. " + (Integer.parseInt(presenter.getOrder().getOrderAmount()) + walletAmount));
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        views.getPreviousAmountText().setVisibility(View.GONE);
        views.getPreviousAmountText().setPaintFlags(0);
    }

    /**
     * Set wallet ui elements to wallet applied state
     */
    private void showWalletErrorState() {
        // Gives the same figures as showWalletApplied but leaves the wallet status text as it is.
        // It is used after a failed removal, when the order amount is the undiscounted one: with
        // 1500 and 200 it shows "Rs. 1500" struck, "Rs.1300" selected, and sets payableAmount to
        // 1300.
        views.getPreviousAmountText().setVisibility(View.VISIBLE);
        views.getPreviousAmountText().setPaintFlags(views.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        views.getPreviousAmountText().setText("Rs. " + presenter.getOrder().getOrderAmount());
        views.getSelectedTextField().setText("Rs." + (Integer.parseInt(presenter.getOrder().getOrderAmount()) - walletAmount));

        payableAmount = Integer.parseInt(presenter.getOrder().getOrderAmount()) - walletAmount;
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    /**
     * Switch to simply showing the new amount to be paid
     *
     * @param payableAmount the amount to be paid
     */
    private void showAmount(int payableAmount) {
        // The parameter shadows the field, so the caller has to store the value itself, as
        // onWalletRemovalConfirmed does with its compound assignment.
        views.getSelectedTextField().setText("Rs." + payableAmount);
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        views.getPreviousAmountText().setVisibility(View.GONE);
        views.getPreviousAmountText().setPaintFlags(0);
    }

    private void setListeners() {
        // Back and next clicks both go to this activity's onClick.
        views.getBackButton().setOnClickListener(this);
        views.getGoToNextStepButton().setOnClickListener(this);
        views.getUseWalletSwitch().setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by goToNextStep, so returning from payment methods reloads
        // this screen, unless the system's onRestart has already done so.
        if (requestCode == 100 && !isFinishing()) {
            onRestart();
        }
    }

    @Override
    protected void onRestart() {
        // Each time the activity comes back from the stopped state, it finishes and starts again
        // from its original intent with FLAG_ACTIVITY_CLEAR_TOP. The new instance rebuilds its
        // state from the intent extras and fetches again in onResume, so amounts changed in memory
        // here are not carried over.
        super.onRestart();
        finish();
        AppUtils.getInstance().startActivityWithFlags(this, getIntent(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so details are fetched
        // again each time the screen returns to the foreground.
        presenter.fetchPaymentDetails();
    }

    @Override
    public void showContentLayout() {
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showLoadingLayout() {
        // Shows the try-again layout and hides both the content and the progress layout.
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getScrollView().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Leaves the try-again layout's visibility unchanged.
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showPaymentDetails(OrderObject orderDetails) {
        // When showWallet is "1", the label and switch are set visible after showWalletViews has
        // run, so of that method's changes only the divider keeps the state chosen by the
        // min-order flag. readWalletAmount runs only in this branch; otherwise walletAmount keeps
        // its earlier value.
        if (orderDetails.getShowWallet().equals("1")) {
            showWalletViews(orderDetails);
            readWalletAmount(orderDetails);
            views.getUseWalletText().setVisibility(View.VISIBLE);
            views.getUseWalletSwitch().setVisibility(View.VISIBLE);
        } else {
            views.getUseWalletText().setVisibility(View.GONE);
            views.getUseWalletSwitch().setVisibility(View.GONE);
        }
        // Binding runs whether or not the wallet row is shown.
        bindOrderDetails(orderDetails);
    }

    @Override
    public void onWalletApplied(OrderObject orderObject) {
        // NOP
    }

    @Override
    public void onUnpaidOrderResponse(PaymentDetailServerResponse response) {
        // resetWalletViews shows payableAmount as it stands; after a user switch-off,
        // onCheckedChanged has already added walletAmount back to it.
        showContentLayout();
        resetWalletViews();
    }

    @Override
    public void onWalletRequestFailed() {
        showContentLayout();
        // Undoes an apply. The order amount was lowered by walletAmount when the switch went on,
        // so it is raised again, for example from 1300 back to 1500 with wallet 200, and the
        // switch is turned off without sending a new request.
        restoreOriginalAmount();
        suppressWalletToggle = true;
        views.getUseWalletSwitch().setChecked(false);
        suppressWalletToggle = false;
        views.getWalletAmountStatus().setVisibility(View.GONE);
        presenter.getOrder().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrder().getOrderAmount()) + walletAmount));
    }

    @Override
    public void hideWalletApplied() {
        // Both branches hide the wallet status, so the showWallet value does not change the
        // result.
        if (presenter.getOrder().getShowWallet().equals("1")) {
            views.getWalletAmountStatus().setVisibility(View.GONE);
        } else {
            views.getWalletAmountStatus().setVisibility(View.GONE);
        }
    }

    @Override
    public void onWalletRemovalConfirmed(OrderObject orderObject) {
        // The compound assignment updates the field before showAmount reads it: payableAmount 1300
        // plus wallet 200 gives 1500, which is shown and written back as the order amount.
        showAmount(payableAmount += walletAmount);
        suppressWalletToggle = true;
        views.getUseWalletSwitch().setChecked(false);
        suppressWalletToggle = false;
        views.getWalletAmountStatus().setVisibility(View.GONE);
        presenter.getOrder().setOrderAmount(String.valueOf(payableAmount));
    }

    @Override
    public void showWalletApplied(OrderObject orderObject) {
        showContentLayout();
        showWalletAppliedAmount();
    }

    @Override
    public void onWalletRemovalCancelled(OrderObject orderObject) {
        // Puts the screen back in wallet-applied form, treating the order amount as the discounted
        // figure. With 1300 and wallet 200, the struck text reads "Rs. 1500" and
        // resetPayableAmount shows "Rs. 1300".
        views.getWalletAmountStatus().setVisibility(View.VISIBLE);
        views.getPreviousAmountText().setVisibility(View.VISIBLE);

        views.getPreviousAmountText().setText("Rs. " + (Integer.parseInt(presenter.getOrder().getOrderAmount()) + walletAmount));
        views.getPreviousAmountText().setPaintFlags(views.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        views.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
        resetPayableAmount();

        suppressWalletToggle = true;
        views.getUseWalletSwitch().setChecked(true);
        // A switch that is already on fires no callback, so the flag is cleared here.
        suppressWalletToggle = false;
        // The amount is written to the orderObject argument rather than through
        // presenter.getOrder() as the other callbacks do.
        orderObject.setOrderAmount(String.valueOf(payableAmount));
    }

    @Override
    public void onWalletNotApplicable(PaymentDetailServerResponse response) {
        // Follows the same steps as onWalletRequestFailed: the display and the order amount get
        // walletAmount added back, and the switch goes off without sending a new request.
        showContentLayout();
        restoreOriginalAmount();
        suppressWalletToggle = true;
        views.getUseWalletSwitch().setChecked(false);
        suppressWalletToggle = false;
        views.getWalletAmountStatus().setVisibility(View.GONE);
        presenter.getOrder().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrder().getOrderAmount()) + walletAmount));
    }

    @Override
    public void onUnpaidOrderRequestFailed() {
        // Re-applies the wallet after a failed removal. On switch-off, onCheckedChanged had raised
        // the order amount, for example to 1500 with wallet 200, so it is lowered back to 1300
        // here and the switch is set on again without sending a request.
        showContentLayout();
        showWalletErrorState();

        suppressWalletToggle = true;
        views.getUseWalletSwitch().setChecked(true);
        suppressWalletToggle = false;
        presenter.getOrder().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrder().getOrderAmount())  - walletAmount));

        Toast.makeText(this, "Error while removing wallet, please check your connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hook for extra analytics parameters; currently adds nothing
     * @param bundle the analytics bundle
     * @param exceptionStatus unused
     */
    private void addAnalyticsParams(Bundle bundle, String exceptionStatus) {
    }

    /**
     * Receives every switch change, whether from the user or from code. A user toggle with a
     * connection updates the screen first and then calls processPaymentMethod with "1" to apply or
     * "0" to remove. It also sends an analytics event for programs 8, 9 and 10, and finally stores
     * payableAmount as the order amount, so goToNextStep passes on the new total.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a connection, nothing is sent and the flag is left unchanged, and a user toggle
        // is put back; CompoundButton does not call this again for a change made inside it.
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            if (!suppressWalletToggle) {
                if (isChecked) {
                    // Switch on: payableAmount becomes the order amount minus walletAmount, for
                    // example 1500 minus 200 gives 1300, before the presenter is called.
                    showWalletApplied();
                    presenter.processPaymentMethod("1");

                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.appt_type), appointmentType);
                    addAnalyticsParams(bundle, "");
                    // Program id 4 and any other id send no event.
                    switch (presenter.getOrder().getProgramId()) {
                        case "8":
                            // Lab
                            bundle.putString("payment_for", "lab");
                            AppUtils.getInstance().sendEvent(this, "payment_tapped_apply_wallet", bundle, 2);
                            break;
                        case "9":
                            // Medicine
                            bundle.putString("payment_for", "medicine");
                            AppUtils.getInstance().sendEvent(this, "payment_tapped_apply_wallet", bundle, 2);
                            break;
                        case "10":
                            // Appointment
                            bundle.putString("payment_for", "appointment");
                            AppUtils.getInstance().sendEvent(this, "payment_tapped_apply_wallet", bundle, 2);
                            break;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.appt_type), appointmentType);
                    addAnalyticsParams(bundle, "");
                    switch (presenter.getOrder().getProgramId()) {
                        case "8":
                            // Lab Booking
                            bundle.putString("payment_for", "lab");
                            AppUtils.getInstance().sendEvent(this, "payment_tapped_remove_wallet", bundle, 2);
                            break;
                        case "9":
                            bundle.putString("payment_for", "medicine");
                            AppUtils.getInstance().sendEvent(this, "payment_tapped_remove_wallet", bundle, 2);
                            break;
                        case "10":
                            bundle.putString("payment_for", "appointment");
                            AppUtils.getInstance().sendEvent(this, "payment_tapped_remove_wallet", bundle, 2);
                            break;
                    }

                    // Switch off: walletAmount is added back, for example 1300 becomes 1500,
                    // before resetWalletViews shows it.
                    payableAmount += walletAmount;
                    resetWalletViews();
                    presenter.processPaymentMethod("0");
                }
                // The order amount is updated only after processPaymentMethod has been called.
                presenter.getOrder().setOrderAmount(String.valueOf(payableAmount));
            }
            // Reached for both user and programmatic changes, so the flag is false after any
            // change made while a connection is available.
            suppressWalletToggle = false;
        } else {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
            if (!suppressWalletToggle) {
                views.getUseWalletSwitch().setChecked(!isChecked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every click, and then the back and next buttons
        // are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.goto_next_step_button:
                goToNextStep();
                break;
        }
    }

    /**
     * Go to the payment methods
     */
    private void goToNextStep() {
        // The total amount is the current order amount string, which includes any wallet deduction
        // made by the switch. Objects are keyed by their canonical class names, and request code
        // 100 is the value onActivityResult checks to reload this screen on return.
        Bundle bundle = new Bundle();

        bundle.putString(getResources().getString(R.string.total_amount), presenter.getOrder().getOrderAmount());
        bundle.putString(getResources().getString(R.string.orderId), presenter.getOrder().getOrderId());
        bundle.putString(getResources().getString(R.string.selected_number_of_tests), presenter.getNumberOfTests());
        bundle.putString(getResources().getString(R.string.programId), presenter.getOrder().getProgramId());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultation());
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
        AppUtils.getInstance().startActivityForResultFrom(this, LabAndMedicinePaymentMethodsActivity.class, 100, bundle);
    }

}
