/*
 * Shows the payment summary for an online consultation appointment, with an optional
 * wallet-balance switch, before moving on to the payment-methods screen. onCreate binds the
 * appointment from the presenter. Each onResume asks the presenter for the payment details, which
 * come back through the PaymentListener callbacks here. Three values are shared across those
 * callbacks: payableAmount, walletAmount and the order amount string on the presenter's
 * OrderObject, which is parsed and rewritten as the wallet is added or removed. Toggling the
 * switch updates the screen at once and sends the choice to the presenter, while callbacks that
 * move the switch themselves set suppressWalletToggle first so onCheckedChanged does not send it
 * again.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.PaymentListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.presenters.VideoConsultationPaymentPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.WalletPaymentViews;

public class PaymentDetailsActivityForOnlineConsultation extends BaseActivity implements PaymentListener, CompoundButton.OnCheckedChangeListener {

    private VideoConsultationPaymentPresenter presenter;
    private WalletPaymentViews paymentViews;
    /**
     * Amount currently shown as due; onCheckedChanged and onPaymentFailure copy it back into the
     * order amount.
     */
    private int payableAmount;
    private int walletAmount;
    /**
     * Set before any programmatic setChecked so the resulting onCheckedChanged skips the presenter
     * call and analytics event; onCheckedChanged clears it again.
     */
    private boolean suppressWalletToggle;

    /**
     * Picks the wallet balance matching the order's program ID, with "4" being the ID
     * proceedToPayment sends; an unlisted ID leaves walletAmount unchanged. For example program
     * "4" with an online-consultation balance of "200" gives walletAmount 200.
     */
    private void loadWalletAmount(OrderObject object) {
        switch (object.getProgramId()) {
            case "10":
                walletAmount = Integer.parseInt(object.getWallet().getAppointment());
                break;
            case "4":
                walletAmount = Integer.parseInt(object.getWallet().getOnlineConsultation());
                break;
            case "9":
                walletAmount = Integer.parseInt(object.getWallet().getMedicine());
                break;
            case "8":
                walletAmount = Integer.parseInt(object.getWallet().getLab());
                break;
        }
    }

    private void initViews() {
        paymentViews = new WalletPaymentViews(this);
    }

    private void initPresenter() {
        presenter = new VideoConsultationPaymentPresenter(this, this);
    }

    private void proceedToPayment() {

        Bundle bundle = new Bundle();

        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultanceModel());
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
        bundle.putString(getResources().getString(R.string.orderId), presenter.getAppointment().getOnlineConsultationId());
        bundle.putString(getResources().getString(R.string.programId), "4");

        // Request code 100 is the one onActivityResult matches; the order ID in the bundle is the
        // appointment's online-consultation ID.
        AppUtils.getInstance().startActivityForResultFrom(this, LabAndMedicinePaymentMethodsActivity.class, 100, bundle);
    }

    private void setAppointmentTitle() {
        paymentViews.getHeadingText().setText("Appointment Details");
    }

    private void bindAppointmentDetails() {

        paymentViews.getDoctorNameField().setText(presenter.getAppointment().getDoctorName());
        paymentViews.getDateField().setText(presenter.getAppointment().getFormattedDate() + ", " + presenter.getAppointment().getFormattedTime());
        paymentViews.getHospitalNameField().setText(presenter.getAppointment().getHospitalName());
        // Initial price from the appointment fee; the order callbacks later replace this text with
        // order amounts.
        paymentViews.getSelectedTextField().setText("Rs. " + presenter.getAppointment().getFee());
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");

        paymentViews.getNameField().setTypeface(typeface);
        paymentViews.getDoctorNameTextView().setTypeface(typeface);
        paymentViews.getDoctorNameField().setTypeface(typeface);
        paymentViews.getDateTextView().setTypeface(typeface);
        paymentViews.getDateField().setTypeface(typeface);
        paymentViews.getHospitalNameTextView().setTypeface(typeface);
        paymentViews.getWalletAmountStatus().setTypeface(typeface);
        paymentViews.getHospitalNameField().setTypeface(typeface);
        paymentViews.getSelectedTextView().setTypeface(typeface);
        paymentViews.getSelectedTextField().setTypeface(typeface);
        paymentViews.getUseWalletText().setTypeface(typeface);
    }

    /**
     * Optimistic wallet-on view: with order amount 1500 and wallet 200, the struck text reads "Rs.
     * 1500" and the due amount becomes 1300 in green.
     */
    private void showWalletApplied() {

        paymentViews.getPreviousAmountText().setVisibility(View.VISIBLE);
        paymentViews.getWalletAmountStatus().setVisibility(View.VISIBLE);
        paymentViews.getPreviousAmountText().setPaintFlags(paymentViews.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        paymentViews.getPreviousAmountText().setText("Rs. " + presenter.getOrderObject().getOrderAmount());
        paymentViews.getSelectedTextField().setText("Rs." + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));

        payableAmount = Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount;
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
        paymentViews.getSelectedTextField().setText("Rs." + payableAmount);

    }

    /**
     * Treats the order amount as already net of the wallet, so payableAmount simply equals it.
     */
    private void resetPayableAmount() {
        payableAmount = Integer.parseInt(presenter.getOrderObject().getOrderAmount());
        paymentViews.getSelectedTextField().setText("Rs. " + payableAmount);
    }

    /**
     * payableAmount briefly holds order plus wallet for the struck total (order 1300, wallet 200
     * shows "Rs. 1500"), then is reset to the order amount, so the due figure stays 1300.
     */
    private void showStruckTotalWithWallet() {

        paymentViews.getPreviousAmountText().setVisibility(View.VISIBLE);
        paymentViews.getPreviousAmountText().setPaintFlags(paymentViews.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        payableAmount = Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount;
        paymentViews.getSelectedTextField().setText("Rs." + presenter.getOrderObject().getOrderAmount());
        paymentViews.getPreviousAmountText().setText("Rs. " + payableAmount);
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
        payableAmount = Integer.parseInt(presenter.getOrderObject().getOrderAmount());
        presenter.getOrderObject().setOrderAmount(String.valueOf(presenter.getOrderObject().getOrderAmount()));
    }

    /**
     * Uses payableAmount as it stands, so callers add the wallet back first; setting paint flags
     * to 0 drops the strike-through along with any other paint flag.
     */
    private void showAmountWithoutWallet() {
        paymentViews.getWalletAmountStatus().setVisibility(View.GONE);
        paymentViews.getSelectedTextField().setText("Rs. " + payableAmount);
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        paymentViews.getPreviousAmountText().setVisibility(View.GONE);
        paymentViews.getPreviousAmountText().setPaintFlags(0);
    }

    /**
     * Displays order plus wallet without touching payableAmount, e.g. order 1300 and wallet 200
     * shows "Rs. 1500".
     */
    private void showFullAmount() {
        paymentViews.getSelectedTextField().setText("Rs. " + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        paymentViews.getPreviousAmountText().setVisibility(View.GONE);
        paymentViews.getPreviousAmountText().setPaintFlags(0);
    }

    /**
     * Same arithmetic as showWalletApplied (1500 − 200 leaves 1300 due) but leaves the wallet
     * status view as it is.
     */
    private void showWalletDiscountedAmount() {

        paymentViews.getPreviousAmountText().setVisibility(View.VISIBLE);
        paymentViews.getPreviousAmountText().setPaintFlags(paymentViews.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        paymentViews.getPreviousAmountText().setText("Rs. " + presenter.getOrderObject().getOrderAmount());
        paymentViews.getSelectedTextField().setText("Rs." + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));

        payableAmount = Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount;
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void showAmount(int amount) {
        paymentViews.getSelectedTextField().setText("Rs." + amount);
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        paymentViews.getPreviousAmountText().setVisibility(View.GONE);
        paymentViews.getPreviousAmountText().setPaintFlags(0);
    }

    private void setListeners() {
        paymentViews.getBackButton().setOnClickListener(this);
        paymentViews.getGotoNextStepButton().setOnClickListener(this);
        paymentViews.getUseWalletSwitch().setOnCheckedChangeListener(this);
        paymentViews.getRefundPolicyText().setOnClickListener(this);
    }

    @Override
    public void onPaymentDetails(PaymentDetailServerResponse response) {

        showContent();

        showFullAmount();

        suppressWalletToggle = true;
        paymentViews.getUseWalletSwitch().setChecked(false);
        paymentViews.getWalletAmountStatus().setVisibility(View.GONE);
        // Reverts to the wallet-off state and adds the wallet back to the stored order, e.g.
        // "1300" becomes "1500", matching the full price shown.
        presenter.getOrderObject().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
    }

    @Override
    public void showWalletRemovalError() {

        showContent();

        showWalletDiscountedAmount();

        suppressWalletToggle = true;
        paymentViews.getUseWalletSwitch().setChecked(true);
        // Removal failed, so the switch goes back on and the order drops by the wallet again, e.g.
        // "1500" becomes "1300".
        presenter.getOrderObject().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));

        Toast.makeText(this, "Error while removing wallet, please check your connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTotalWithWallet(OrderObject object) {

        showContent();

        showStruckTotalWithWallet();
    }

    @Override
    public void showWalletAppliedAmount(OrderObject object) {
        paymentViews.getWalletAmountStatus().setVisibility(View.VISIBLE);
        paymentViews.getPreviousAmountText().setVisibility(View.VISIBLE);

        // Expects the order amount to be net of the wallet: the struck price is order plus wallet,
        // and resetPayableAmount then sets the due amount to the order amount itself.
        paymentViews.getPreviousAmountText().setText("Rs. " + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
        paymentViews.getPreviousAmountText().setPaintFlags(paymentViews.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.connect_green));
        resetPayableAmount();
        suppressWalletToggle = true;
        paymentViews.getUseWalletSwitch().setChecked(true);
        // A switch that is already on fires no callback, so the flag is cleared here.
        suppressWalletToggle = false;

    }

    @Override
    public void showOrderAmount(OrderObject object) {
        // Only place walletAmount is set; it stays 0 until the loaded order arrives here.
        loadWalletAmount(object);
        paymentViews.getSelectedTextField().setText("Rs. " + object.getOrderAmount());
        // An order without the wallet applied hides the struck amount and shows the price in the
        // primary colour; for an applied order nothing more changes here.
        if (!object.getIsWalletApplied().equals("1")) {
            paymentViews.getPreviousAmountText().setVisibility(View.GONE);
            paymentViews.getSelectedTextField().setVisibility(View.VISIBLE);
            paymentViews.getSelectedTextField().setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    @Override
    public void hideLoading() {
        // Unlike showContent, this leaves the try-again layout's visibility unchanged.
        paymentViews.getScrollView().setVisibility(View.VISIBLE);
        paymentViews.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onPaymentUpdate(OrderObject object) {

    }

    @Override
    public void showLoading() {
        paymentViews.getTryAgainLayout().setVisibility(View.GONE);
        paymentViews.getScrollView().setVisibility(View.GONE);
        paymentViews.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotalWithoutWallet(PaymentDetailServerResponse response) {
        showContent();
        showAmountWithoutWallet();
    }

    @Override
    public void showWalletNotApplied() {

        showContent();

        showFullAmount();

        suppressWalletToggle = true;
        paymentViews.getUseWalletSwitch().setChecked(false);
        paymentViews.getWalletAmountStatus().setVisibility(View.GONE);

        // Same wallet-off revert as onPaymentDetails: the stored order amount grows by
        // walletAmount.
        presenter.getOrderObject().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && !isFinishing()) {
            // Returning from the payment-methods screen restarts this one so the order is
            // reloaded, unless the system's onRestart has already done so.
            onRestart();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Recalculation needs a network connection and a loaded order; otherwise only a toast is
        // shown.
        if (AppUtils.getInstance().isNetworkAvailable(this) && presenter.getOrderObject() != null) {

            if (!suppressWalletToggle) {

                if (isChecked) {
                    // Wallet on: the screen and payableAmount drop by walletAmount before the
                    // presenter is told "1".
                    showWalletApplied();
                    presenter.handleChoice("1");

                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.appt_type), "oc");
                    bundle.putString("payment_for", "online_consultation");

                    AppUtils.getInstance().sendEvent(this, "payment_tapped_apply_wallet", bundle, 2);

                } else {

                    // Wallet off adds the balance back, e.g. 1300 + 200 = 1500, before the
                    // presenter is told "0".
                    payableAmount += walletAmount;
                    showAmountWithoutWallet();
                    presenter.handleChoice("0");

                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.appt_type), "oc");
                    bundle.putString("payment_for", "online_consultation");

                    AppUtils.getInstance().sendEvent(this, "payment_tapped_remove_wallet", bundle, 2);
                }

                // The order amount and the presenter's appointment fee both take payableAmount;
                // proceedToPayment later bundles that appointment.
                presenter.getOrderObject().setOrderAmount(String.valueOf(payableAmount));
                presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());

            }

            // Cleared whenever the online check passes, so each suppressed programmatic change
            // consumes the flag once.
            suppressWalletToggle = false;
        } else {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showContent() {
        paymentViews.getTryAgainLayout().setVisibility(View.GONE);
        paymentViews.getScrollView().setVisibility(View.VISIBLE);
        paymentViews.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showWalletSwitch() {
        // A ShowWallet value of "1" on the order reveals the switch and its label; the wallet
        // status line is hidden in both branches.
        if (presenter.getOrderObject().getShowWallet().equals("1")) {
            paymentViews.getWalletAmountStatus().setVisibility(View.GONE);
            paymentViews.getUseWalletSwitch().setVisibility(View.VISIBLE);
            paymentViews.getUseWalletText().setVisibility(View.VISIBLE);

        } else {
            paymentViews.getWalletAmountStatus().setVisibility(View.GONE);
            paymentViews.getUseWalletSwitch().setVisibility(View.GONE);
            paymentViews.getUseWalletText().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentFailure(OrderObject object) {

        // Payment failure restores the wallet: payableAmount grows by walletAmount, the switch
        // goes off without a presenter call, and the order amount takes the new total.
        payableAmount += walletAmount;
        showAmount(payableAmount);

        suppressWalletToggle = true;
        paymentViews.getUseWalletSwitch().setChecked(false);
        paymentViews.getWalletAmountStatus().setVisibility(View.GONE);
        presenter.getOrderObject().setOrderAmount(String.valueOf(payableAmount));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.goto_next_step_button:
                proceedToPayment();
                break;
            case R.id.refund_policy_text_view:
                AppUtils.getInstance().openCustomTab(PaymentDetailsActivityForOnlineConsultation.this, "https://www.healthcare-app.example/refunds-privacy");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        // Views and presenter are created first, and readIntentExtras runs before anything here
        // reads from the presenter.
        initViews();
        initPresenter();
        presenter.readIntentExtras();
        setAppointmentTitle();
        suppressWalletToggle = false;
        applyTypeface();
        setListeners();
        bindAppointmentDetails();
    }

    @Override
    protected void onRestart() {
        // Any restart finishes this instance and relaunches the same intent with CLEAR_TOP, giving
        // a fresh screen that reloads the order in onResume.
        super.onRestart();
        this.finish();
        AppUtils.getInstance().startActivityWithFlags(this, this.getIntent(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the order and wallet state are fetched again whenever the
        // screen returns to the foreground.
        presenter.requestOnlineConsultationPayment();
    }

}
