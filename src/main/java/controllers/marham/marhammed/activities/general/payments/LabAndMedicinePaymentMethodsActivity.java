/*
 * Drives checkout for one order. onCreate reads the extras through the presenter, then loadOrder
 * calls createNewAppointment and fetchWalletDetail; the presenter answers through the
 * PaymentWalletListener callbacks, which fill in the amounts, the wallet switch and the method
 * list. shownOrder and the wallet switch are the state these callbacks share, and
 * ignoreCheckChange keeps switch changes made from code silent. A tap on a method maps its row
 * back to a code and starts that method's screen with paymentExtras. A paid order leads to a
 * screen chosen by program id, and this screen then finishes.
 */
package controllers.marham.marhammed.activities.general.payments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.CreditCardActivity;
import controllers.marham.marhammed.activities.videoconsultation.KuickPayPaymentActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.adapters.PaymentMethodAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.claims.ClaimDetails;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.PaymentWalletListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.presenters.LabAndMedicinePaymentMethodsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.viewholders2.PaymentCheckoutViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment methods for a lab, medicine, consultation or subscription order. The order is loaded for
 * the orderId and programId of the intent; each method opens its own screen with the extras this
 * screen was given, the loaded order and the method code ("1" Easypaisa, "2" JazzCash, "3" bank
 * transfer, "4" card, "5" KuickPay). The wallet switch applies or removes the wallet, and an order
 * the wallet pays in full is paid from the wallet alone.
 */
public class LabAndMedicinePaymentMethodsActivity extends BaseActivity implements PaymentWalletListener,
        ItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Row type of each method in PaymentMethodAdapter, indexed by method code.
     */
    private static final int[] ROW_TYPES = {0, 26, 27, 28, 31, 34};

    private PaymentCheckoutViews views;
    private LabAndMedicinePaymentMethodsPresenter presenter;
    /**
     * Set before the switch is changed from code, so onCheckedChanged does not send a request.
     */
    private boolean ignoreCheckChange;
    /**
     * The order as last shown, with the wallet applied or removed; the method screens get this one.
     */
    private OrderObject shownOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_and_medicine_payment_methods);
        views = new PaymentCheckoutViews(this);
        presenter = new LabAndMedicinePaymentMethodsPresenter(this, this);
        // The extras must be read before loadOrder below starts the requests that depend on them.
        presenter.loadIntentExtras();
        views.getHeadingTextView().setText(R.string.Payment);
        // The layout manager is set once here; showPaymentMethods later only swaps the adapter.
        views.getPaymentMethodsRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        setListeners();
        loadOrder();
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getRetryButton().setOnClickListener(this);
        views.getContinueButton().setOnClickListener(this);
        // The activity is the switch listener, so every setChecked made from code also reaches
        // onCheckedChanged; that is why setWalletSwitch raises ignoreCheckChange.
        views.getWalletApplySwitch().setOnCheckedChangeListener(this);
    }

    private void loadOrder() {
        // Hidden on every load, so a retry starts from a clean state; showRetryButton shows it
        // again when loading fails.
        views.getRetryButton().setVisibility(View.GONE);
        presenter.createNewAppointment();
        presenter.fetchWalletDetail();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.central_retry_button:
                loadOrder();
                break;
            case R.id.continue_button:
                // The continue button is visible only when showAmounts finds the wallet covers the
                // whole order, so this pays from the wallet alone.
                presenter.submitWalletPayment();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Worked case: setWalletSwitch(true) on an unchecked switch sets the flag, setChecked
        // fires this once, the flag is cleared and no request is sent. The next real user tap then
        // goes through normally.
        if (ignoreCheckChange) {
            ignoreCheckChange = false;
            return;
        }
        // With no network, or before the order has loaded, the tap is undone silently by flipping
        // the switch back.
        if (!AppUtils.getInstance().isNetworkAvailable(this) || presenter.getOrder() == null) {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
            setWalletSwitch(!isChecked);
            return;
        }
        // The presenter records the choice before the request. executePayment then sends "1" to
        // apply the wallet or "0" to remove it, and the answer comes back through onWalletApplied,
        // onWalletRemoved or one of the failure callbacks.
        presenter.setWalletApplied(isChecked);
        presenter.executePayment(isChecked ? "1" : "0");
    }

    private void setWalletSwitch(boolean checked) {
        // The check matters: CompoundButton.setChecked with the current state fires no change
        // event, so a flag raised then would swallow the user's next real toggle.
        if (views.getWalletApplySwitch().isChecked() != checked) {
            ignoreCheckChange = true;
            views.getWalletApplySwitch().setChecked(checked);
        }
    }

    /**
     * With the wallet applied the amount left to pay is shown, with the full amount struck
     * through; an order the wallet pays in full offers the wallet payment instead of the methods.
     */
    private void showAmounts(OrderObject order) {
        // Remembered so that paymentExtras hands the method screens the amounts as last displayed.
        shownOrder = order;
        // Only the exact string "1" counts as applied; null or any other value shows the full
        // amount.
        boolean walletApplied = "1".equals(order.getIsWalletApplied());
        if (walletApplied) {
            views.getOrderAmountTopTextView().setText(String.valueOf(order.getPayAbleAmountAfterWalletApplied()));
            views.getPreviousAmountTextView().setVisibility(View.VISIBLE);
            views.getPreviousAmountTextView().setText("Rs. " + order.getOrderAmount());
            // The strike-through flag is ORed into the existing paint flags, so the other flags
            // are kept.
            views.getPreviousAmountTextView().setPaintFlags(views.getPreviousAmountTextView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            views.getOrderAmountTopTextView().setText(order.getOrderAmount());
            views.getPreviousAmountTextView().setVisibility(View.GONE);
        }
        // Examples: applied with 0 left to pay shows continue and covers the methods; applied with
        // 250 left keeps the methods usable; not applied never counts as paid by the wallet,
        // whatever the amount.
        boolean paidByWallet = walletApplied && order.getPayAbleAmountAfterWalletApplied() <= 0;
        views.getContinueButton().setVisibility(paidByWallet ? View.VISIBLE : View.GONE);
        // The overlay over the methods is shown exactly when the wallet pays everything.
        onToggle(paidByWallet);
    }

    /**
     * The methods whose screens exist, the one used last first under its own header.
     */
    private void showPaymentMethods(OrderObject order) {
        List<ClaimDetails> methods = new ArrayList<>();
        // A missing card discount is passed on as "0".
        String discount = order.getCreditCardDiscountPercentage() != null ? order.getCreditCardDiscountPercentage() : "0";
        // Rows are added in a fixed order: codes 4, 1, 2, 3, 5.
        methods.add(new ClaimDetails(ROW_TYPES[4], "", "Debit / Credit Card", discount, order.getCreditCardDiscountTitle(), "", android.R.drawable.ic_secure, 4));
        methods.add(new ClaimDetails(ROW_TYPES[1], "", "Easypaisa mobile account", "0", "", "", R.drawable.easypaisa, 1));
        methods.add(new ClaimDetails(ROW_TYPES[2], "", "JazzCash mobile account", "0", "", "", R.drawable.new_jazz_cash_svg, 2));
        methods.add(new ClaimDetails(ROW_TYPES[3], "", "Bank Transfer", "0", "", "", android.R.drawable.ic_menu_send, 3));
        methods.add(new ClaimDetails(ROW_TYPES[5], "KuickPay", "Pay at a shop or through your bank app", "0", "", "", android.R.drawable.ic_menu_agenda, 5));
        // The code of the method used last. Only 1 to 4 and 5 can match, and the bounds check
        // keeps ROW_TYPES from being indexed out of range.
        int recent = presenter.getPaymentMethodIndex();
        boolean showRecent = false;
        for (int i = 0; i < methods.size(); i++) {
            // Example: recent 2 matches the row whose claim id equals ROW_TYPES[2]. That row moves
            // to the front, so the codes run 2, 4, 1, 3, 5.
            if (recent > 0 && recent < ROW_TYPES.length && methods.get(i).getClaimId() == ROW_TYPES[recent]) {
                // Changing the list inside the loop works only because the break follows at once.
                methods.add(0, methods.remove(i));
                showRecent = true;
                break;
            }
        }
        // The presenter keeps the same list the adapter shows, so onAdatviewItemClicked maps a
        // position to the right row even after reordering.
        presenter.setPaymentMethods(methods);
        // showRecent tells the adapter whether row 0 stands under the recent-method header.
        views.getPaymentMethodsRecyclerView().setAdapter(new PaymentMethodAdapter(this, this, showRecent, methods));
    }

    private int methodCode(ClaimDetails method) {
        // Reverse lookup from row type to method code. A row type that matches nothing returns 0,
        // which no case in the click switch handles, so the tap does nothing.
        for (int code = 1; code < ROW_TYPES.length; code++) {
            if (ROW_TYPES[code] == method.getClaimId()) {
                return code;
            }
        }
        return 0;
    }

    /**
     * Starts from the extras this screen was given, so programId, orderId and the appointment go
     * on unchanged.
     */
    private Bundle paymentExtras(String methodCode) {
        // Bundle's copy constructor is used so that added keys leave this intent's own extras
        // unchanged.
        Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // Keyed by the class's canonical name, the same key openPaidOrderScreen uses for the paid
        // screens.
        bundle.putSerializable(OrderObject.class.getCanonicalName(), shownOrder);
        bundle.putString(getString(R.string.programId), presenter.getProgramId());
        // The chosen code as a string, for example "3" for the bank-transfer row.
        bundle.putString("paymentButtonClicked", methodCode);
        return bundle;
    }

    @Override
    public void onAdatviewItemClicked(int position) {
        // A negative position, and any tap before the order has loaded, are ignored.
        if (position < 0 || presenter.getOrder() == null) {
            return;
        }
        int code = methodCode(presenter.getPaymentMethods().get(position));
        OrderObject order = shownOrder;
        switch (code) {
            case 1:
            case 2:
            case 3:
                // Codes 1, 2 and 3 share one screen, told apart by the code placed in the extras.
                AppUtils.getInstance().startActivityWithBundle(this, LabAndMedicineEasyPaisaAndJazzCashActivity.class, paymentExtras(String.valueOf(code)));
                break;
            case 4:
                Bundle cardBundle = paymentExtras("4");
                // Only the card screen also gets the presenter's bin-locking flag.
                cardBundle.putString(Constants.BIN_LOCKING_ELIGIBLE, presenter.getBinLockingEnabled());
                // The card screen reads the order id by the appointment type: "2" online, else clinic.
                if (presenter.getAppointment() != null && presenter.getAppointment().getAppointmentType() == null) {
                    // Example: programId "4" with no type gives "2"; any other program gives "1".
                    // The appointment is put in the bundle again only when its type was missing;
                    // otherwise the copy from the original extras stands.
                    presenter.getAppointment().setAppointmentType("4".equals(presenter.getProgramId()) ? "2" : "1");
                    cardBundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
                }
                AppUtils.getInstance().startActivityWithBundle(this, CreditCardActivity.class, cardBundle);
                break;
            case 5:
                Bundle bundle = paymentExtras("5");
                // The code-5 screen reads plain string extras, so the program, consumer number,
                // order id, amount and patient details are copied out of the order. The program id
                // also goes under the literal key "programId", besides the resource key
                // paymentExtras uses.
                bundle.putString(Constants.PAYMENT_PROGRAM_TYPE, presenter.getProgramId());
                bundle.putString(Constants.CONSUMER_NUMBER, order.getConsumer_number());
                bundle.putString("programId", presenter.getProgramId());
                bundle.putString("orderId", order.getOrderId());
                bundle.putString(Constants.PATIENT_NAME, order.getPatientName());
                bundle.putString(Constants.ORDER_AMOUNT, order.getOrderAmount());
                bundle.putString(Constants.PATIENT_PHONE, order.getPatientPhone());
                AppUtils.getInstance().startActivityWithBundle(this, KuickPayPaymentActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onAdatviewItemClicked(int position, int optionalNumber, String optionalStr) {
        // The extra arguments of these overloads are ignored; each one goes to the position-only
        // handler.
        onAdatviewItemClicked(position);
    }

    @Override
    public void onAdatviewItemClicked(int position, int optionalNumber) {
        onAdatviewItemClicked(position);
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData item, int position) {
        onAdatviewItemClicked(position);
    }

    @Override
    public void setViewsAfterCallingApi() {
        views.getPaymentViewsContainer().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showProgressLayout() {
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressLayout() {
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * The order could not be loaded; the retry button loads it again.
     */
    @Override
    public void showRetryButton() {
        // Hides both the progress and the content, leaving only the retry button.
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getPaymentViewsContainer().setVisibility(View.GONE);
        views.getRetryButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderDetails(OrderObject order) {
        // The program title is preferred and the order title is the fallback.
        views.getOrderTypeTextView().setText(order.getProgramTitle() != null ? order.getProgramTitle() : order.getOrderTitle());
        // The doctor's name is set only when the order has one; otherwise the layout's text is
        // left in place.
        if (order.getDoctorName() != null) {
            views.getDoctorName().setText(order.getDoctorName());
        }
        // showAmounts also records shownOrder and sets the continue button and the overlay.
        showAmounts(order);
    }

    @Override
    public void showWalletAndPaymentMethods(OrderObject order) {
        // The wallet section is shown only when showWallet is exactly "1".
        views.getWalletVisibleLayout().setVisibility("1".equals(order.getShowWallet()) ? View.VISIBLE : View.GONE);
        showPaymentMethods(order);
    }

    @Override
    public void onWalletNotApplied(OrderObject order) {
        setWalletSwitch(false);
    }

    @Override
    public void setWalletSwitchFromOrder(OrderObject order) {
        // A null order is ignored. Otherwise the presenter and the switch both follow the server's
        // state, and because the flag keeps the change silent, no apply or remove request is sent
        // for it.
        if (order != null) {
            presenter.setWalletApplied("1".equals(order.getIsWalletApplied()));
            setWalletSwitch("1".equals(order.getIsWalletApplied()));
        }
    }

    /**
     * The order is paid: the screen of its program replaces this one, as after the other payment
     * methods (lab or medicine order, appointment, subscription thank-you, consultation thank-you).
     */
    @Override
    public void openPaidOrderScreen(OrderObject order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderObject.class.getCanonicalName(), order);
        // A blank Appointment is used when none was passed, so the "10" and default cases still
        // have one to fill.
        Appointment appointment = presenter.getAppointment() != null ? presenter.getAppointment() : new Appointment();
        // "10" uses the order id as the appointment id, and the default case marks sub-status "2".
        // The detail screens start with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above
        // an existing instance of them; the thank-you screens start normally.
        switch (presenter.getProgramId()) {
            case "8":
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, LabOrderDetailActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                break;
            case "9":
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, MedicineOrderDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                break;
            case "16":
                AppUtils.getInstance().startActivityWithBundle(this, NovoPaymentThankYouActivity.class, bundle);
                break;
            case "17":
                AppUtils.getInstance().startActivityWithBundle(this, RetailPaymentThankYouActivity.class, bundle);
                break;
            case "10":
                appointment.setApptID(order.getOrderId());
                bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, AppointmentDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                break;
            default:
                appointment.setAppointmentSubStatusID("2");
                bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                AppUtils.getInstance().startActivityWithBundle(this, PaymentThankYouActivity.class, bundle);
                break;
        }
        // Finishing after the start means back cannot return to the checkout of an order that is
        // already paid.
        finish();
    }

    /**
     * On hides the payment methods behind the disabled overlay.
     */
    @Override
    public void onToggle(boolean isOn) {
        views.getDisablePaymentMethodsView().setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWalletLoaded(WalletDetailData walletDetailData) {
        // The balance string is shown exactly as received.
        views.getAvailableAmountInWallet().setText(walletDetailData.getTotal_balance());
    }

    @Override
    public void onWalletApplied(OrderObject order) {
        // The switch is synced before showAmounts recalculates the visible amounts.
        setWalletSwitch(true);
        showAmounts(order);
    }

    @Override
    public void onWalletRemoved(PaymentDetailServerResponse response) {
        setWalletSwitch(false);
        // Without data in the response the switch still goes off, but the amounts keep their last
        // values.
        if (response.getData() != null) {
            showAmounts(response.getData());
        }
    }

    @Override
    public void onWalletNotAvailable(PaymentDetailServerResponse response) {
        // Like onApplyWalletFailed below, this brings the content back and leaves the switch off.
        setViewsAfterCallingApi();
        setWalletSwitch(false);
    }

    @Override
    public void onApplyWalletFailed() {
        setViewsAfterCallingApi();
        setWalletSwitch(false);
    }

    /**
     * Removing the wallet failed, so it stays applied.
     */
    @Override
    public void onRemoveWalletFailed() {
        setViewsAfterCallingApi();
        // Restoring the switch to on is silent, so no new apply request is sent.
        setWalletSwitch(true);
        Toast.makeText(this, "Error while removing wallet, please check your connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentOrder(OrderObject order) {
        // Only restores the content; the order stays as shown.
        setViewsAfterCallingApi();
    }

    @Override
    public void uncheckWalletSwitch(OrderObject order) {
        setWalletSwitch(false);
    }

    @Override
    public void showDiscountedFee(String fee) {
        // Replaces the top amount text only; shownOrder and the struck-through amount are left as
        // they are.
        views.getOrderAmountTopTextView().setText(fee);
    }

    /**
     * These listener callbacks do nothing on this screen.
     */
    @Override
    public void onPaymentWait() {
    }

    @Override
    public void onPaymentNext() {
    }

    @Override
    public void onPaymentRetry() {
    }

    @Override
    public void onPaymentCode(String code) {
    }

    @Override
    public void onPaymentStatus(String status) {
    }

    @Override
    public void onPromoApplied() {
    }
}
