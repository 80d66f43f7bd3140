/*
 * Shows the payment choices for an online consultation and keeps the shown fee, the order amount
 * and the appointment fee in step with a wallet discount switch. PaymentMethodsPresenter holds the
 * order and appointment and reports back through the PaymentFlowListener methods. onPaymentPending
 * sets walletAmount, and later callbacks add it to or subtract it from the order amount as the
 * wallet choice is applied, confirmed, failed or reverted. currentFee tracks the payable fee on
 * screen, and ignoreCheckChange lets callbacks flip the switch without re-entering the user path
 * in onCheckedChanged. Most payment rows submit a method code, log an analytics event and open the
 * matching payment screen with the order data in a Bundle.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.PaymentFlowListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.presenters.consultation.PaymentMethodsPresenter;
import controllers.marham.marhammed.viewholders2.PaymentMethodsViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

/**
 * Acts as the presenter's view through PaymentFlowListener and as the listener for the wallet
 * switch; taps on payment rows, help and back buttons all arrive at onClick.
 */
public class PaymentMethodsActivity extends BaseActivity implements PaymentFlowListener, CompoundButton.OnCheckedChangeListener {



    /**
     * Wraps the screen's views; it is built in onCreate right after setContentView, and every
     * view-updating method here goes through it.
     */
    private PaymentMethodsViews binding;
    /**
     * Owns the order, appointment, doctor info and payment requests; the fee math in this class
     * reads and writes the order amount through it as a decimal string.
     */
    private PaymentMethodsPresenter presenter;
    /**
     * Set to true just before each programmatic setChecked on the wallet switch, so
     * onCheckedChanged skips the fee change and the presenter call for that toggle. The callback
     * then clears it, also when a toggle fails the network/order check.
     */
    private boolean ignoreCheckChange;
    /**
     * Holds "0" or "1" after onPaymentPending assigns it and is null before that; it is handed to
     * the card screen under BANK_DISCOUNT_STATUS.
     */
    private String bankDiscountFlag; // bankDiscountFlag 1 == discount applied..
    /**
     * Wallet credit for an online consultation, parsed in onPaymentPending; until then it is 0, so
     * the add and subtract steps below leave amounts unchanged.
     */
    private int walletAmount;
    /**
     * Payable fee last shown. For example, an order amount of 2000 and walletAmount 500 give 1500
     * with the wallet on and 2000 with it off.
     */
    private int currentFee;


    /**
     * User toggles adjust currentFee by walletAmount, tell the presenter the choice ("1" on, "0"
     * off), log an event, and then write currentFee into both the order amount and the appointment
     * fee.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When offline or before an order exists, only the toast shows; the fee, the order and the
        // presenter are left as they were.
        if (AppUtils.getInstance().isNetworkAvailable(this) && presenter.getOrderObject() != null) {
            if (!ignoreCheckChange) {
                if (isChecked) {
                    // showWalletDiscountApplied sets currentFee to order amount minus
                    // walletAmount, for example 2000 − 500 = 1500, before the order amount is
                    // overwritten below.
                    showWalletDiscountApplied();
                    presenter.handlePaymentChoice("1");
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.appt_type), "oc");
                    bundle.putString("payment_for","online_consultation");
                    AppUtils.getInstance().sendEvent(this, "payment_tapped_apply_wallet", bundle, 2);

                } else {
                    // Adds the credit back on top of the discounted fee, for example 1500 + 500 =
                    // 2000.
                    currentFee = currentFee + walletAmount;
                    resetWalletDiscountView();
                    presenter.handlePaymentChoice("0");
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.appt_type), "oc");
                    bundle.putString("payment_for","online_consultation");
                    AppUtils.getInstance().sendEvent(this, "payment_tapped_remove_wallet", bundle, 2);
                }

                // This runs for both branches and after the display update, so the order amount
                // and appointment fee end equal to the currentFee just shown.
                presenter.getOrderObject().setOrderAmount(String.valueOf(currentFee));
                presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
            }

        } else {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
        }
        ignoreCheckChange = false;
    }

    /**
     * Reverts the screen to the undiscounted fee. showFullFee runs before the order amount is
     * raised, so both read the same base: an amount of 1500 with a wallet of 500 shows 2000 and
     * then stores 2000.
     */
    @Override
    public void onPaymentDetails(PaymentDetailServerResponse data) {
        setViewsAfterCallingApi();
        showFullFee();
        // Marks the next switch callback as programmatic, so unchecking it here does not add
        // walletAmount a second time in onCheckedChanged.
        ignoreCheckChange = true;
        binding.getUseWalletSwitch().setChecked(false);
        presenter.getOrderObject().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
        presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
        binding.getWalletAmountField().setVisibility(View.GONE);
        binding.getWalletAmountField().setText("Doctor Fee");
        binding.getWalletAmountField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }


    @Override
    public void onPaymentCode(String code) {

    }

    /**
     * The message is used as given: it goes into the header, becomes the appointment fee, and is
     * wrapped in the same HTML "Pay … via" label that setPayButtonTexts builds for the four pay
     * buttons.
     */
    @Override
    public void setDoctorFee(String message) {
        binding.getHeaderText().setText("Doctor Fee: Rs. " + message);
        presenter.getAppointment().setFee(message);
        String htmlFee = "<font color='#02C782'> Rs. " + message + "</font>";
        binding.getCreditCardFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
        binding.getJazzCashFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
        binding.getEasyPaisaFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
        binding.getBookRiderFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));

    }

    @Override
    public void onPaymentUpdate(OrderObject data) {

    }

    /**
     * Puts the discount back after removing it failed. The view is drawn from the current order
     * amount first and the amount is lowered afterwards: 2000 shows 2000 struck through and 1500
     * payable, then the order stores 1500.
     */
    @Override
    public void reapplyWalletDiscount() {
        setViewsAfterCallingApi();
        showWalletDiscountFee();
        ignoreCheckChange = true;
        binding.getUseWalletSwitch().setChecked(true);
        presenter.getOrderObject().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount())-walletAmount));
        Toast.makeText(this, "Error while removing wallet, please check your connection", Toast.LENGTH_SHORT).show();
    }


    /**
     * Only redraws; showIncreasedFee treats the order amount as already discounted and shows it
     * with walletAmount added back as the struck-through price.
     */
    @Override
    public void onPaymentOrder(OrderObject data) {
        setViewsAfterCallingApi();
        showIncreasedFee();
    }

    /**
     * Treats the order amount as already discounted. With an amount of 1500 and a wallet of 500,
     * the struck-through text reads "Rs. 2000" and the payable fee reads 1500.
     */
    @Override
    public void onPaymentSuccess(OrderObject data) {
        binding.getWalletAmountField().setVisibility(View.VISIBLE);
        binding.getPreviousAmountText().setVisibility(View.VISIBLE);
        binding.getPreviousAmountText().setText("Rs. " + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
        binding.getPreviousAmountText().setPaintFlags(binding.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.connect_green));
        showFeeAfterDiscount();
        ignoreCheckChange = true;
        binding.getUseWalletSwitch().setChecked(true);
        // A switch that is already on fires no callback, so the flag is cleared here.
        ignoreCheckChange = false;
        binding.getWalletAmountField().setText("Discount Applied");
        binding.getWalletAmountField().setTextColor(getResources().getColor(R.color.times_blue));
        // Writes currentFee, which showFeeAfterDiscount set just above, into the order object
        // passed to this callback.
        data.setOrderAmount(String.valueOf(currentFee));
    }

    /**
     * Locks the promo input and button after a code is accepted, so the same order cannot send a
     * second code from this screen.
     */
    @Override
    public void onPromoApplied() {
        binding.getApplyPromoButton().setBackground(getResources().getDrawable(R.drawable.applied_promo_code_layout));
        binding.getApplyPromoButton().setText("Applied");
        binding.getApplyPromoButton().setTextColor(getResources().getColor(R.color.white));
        binding.getAmountInputField().setEnabled(false);
        binding.getApplyPromoButton().setEnabled(false);
    }

    @Override
    public void onPaymentNext() {

    }

    /**
     * Swaps the promo spinner back for the input field; showPromoProgress does the reverse.
     */
    @Override
    public void hidePromoProgress() {
        binding.getAmountInputField().setVisibility(View.VISIBLE);
        binding.getPromoProgressBar().setVisibility(View.GONE);
    }

    /**
     * Hides the whole payment content behind the progress layout; setViewsAfterCallingApi and
     * onPaymentRetry bring it back.
     */
    @Override
    public void showProgressLayout() {
        binding.getScrollView().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }


    /**
     * Same fee revert as onPaymentDetails, where showFullFee reads the amount before walletAmount
     * is added back. The difference is that the wallet label text is not reset to "Doctor Fee".
     */
    @Override
    public void removeWalletDiscount() {
        setViewsAfterCallingApi();
        showFullFee();
        ignoreCheckChange = true;
        binding.getUseWalletSwitch().setChecked(false);
        presenter.getOrderObject().setOrderAmount(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
        presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
        binding.getWalletAmountField().setVisibility(View.GONE);
        binding.getWalletAmountField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }


    @Override
    public void onPaymentStatus(String status) {

    }

    /**
     * Expects getShowWallet to be non-null. "1" shows the switch and its label, any other value
     * hides both, and the wallet amount label is hidden either way.
     */
    @Override
    public void updateWalletSwitchVisibility() {
        if (presenter.getOrderObject().getShowWallet().equals("1")) {
            binding.getWalletAmountField().setVisibility(View.GONE);
            binding.getUseWalletSwitch().setVisibility(View.VISIBLE);
            binding.getUseWalletText().setVisibility(View.VISIBLE);
        } else {
            binding.getWalletAmountField().setVisibility(View.GONE);
            binding.getUseWalletSwitch().setVisibility(View.GONE);
            binding.getUseWalletText().setVisibility(View.GONE);
        }
    }

    /**
     * The spinner tint comes from a color state list resource, and the input field is hidden while
     * it spins.
     */
    @Override
    public void showPromoProgress() {
        binding.getAmountInputField().setVisibility(View.GONE);
        binding.getPromoProgressBar().setVisibility(View.VISIBLE);
        binding.getPromoProgressBar().setIndeterminateTintList(getResources().getColorStateList(R.color.connect_green));
    }

    /**
     * Rolls back a discount after the payment call fails. currentFee 1500 with a wallet of 500
     * becomes 2000, is shown, and is written into the order amount and the appointment fee.
     */
    @Override
    public void onPaymentFailure(OrderObject orderObject) {
        currentFee = currentFee + walletAmount;
        showFeeAmount(currentFee);
        ignoreCheckChange = true;
        binding.getUseWalletSwitch().setChecked(false);
        presenter.getOrderObject().setOrderAmount(String.valueOf(currentFee));
        presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
        binding.getWalletAmountField().setVisibility(View.GONE);
        binding.getSelectedTxtText().setText("Doctor Fee");
        binding.getWalletAmountField().setTextColor(getResources().getColor(R.color.sharp_grey));


    }

    /**
     * Restores the payment content so the user can pick again after a failed request.
     */
    @Override
    public void onPaymentRetry() {
        binding.getScrollView().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Restores the content and redraws the undiscounted layout from currentFee rather than from
     * the order amount.
     */
    @Override
    public void onPaymentResponse(PaymentDetailServerResponse data) {
        setViewsAfterCallingApi();
        resetWalletDiscountView();
    }

    /**
     * The caller receives RESULT_OK with called_via_back_press set to "1". setResult has to run
     * before the activity finishes for that result to be delivered.
     */
    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("called_via_back_press", "1");
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
        finish();
    }


    /**
     * Cash collection is offered only while the wallet switch is off. Method code "5" is submitted
     * and the rider form gets the doctor, consultation model and appointment; with the wallet on,
     * only a note is shown.
     */
    private void proceedWithBookRider() {

        if (!binding.getUseWalletSwitch().isChecked()) {
            presenter.submitPaymentMethod(presenter.getAppointment().getOnlineConsultationId(), "5");
            Bundle bundle = new Bundle();
            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
            bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultanceModel());
            bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
            AppUtils.getInstance().startActivityWithBundle(this, BookRiderForm.class, bundle);
        } else {
            showCashCollectionNote();
        }
    }

    /**
     * Skips the dialog when the activity is finishing, because showing a dialog on a finishing
     * activity can fail. Both buttons only dismiss it, and the negative label is empty.
     */
    private void showCashCollectionNote() {
        if (!isFinishing()) {
            AppUtils.getInstance().showCancelableDialog(this,
                    "Note!",
                    "Cash Collection Rider Option is not applicable when wallet is applied.",
                    "Ok",
                    "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, true);
        }
    }

    /**
     * Card payment is method code "4". The card screen gets the order, doctor, model, appointment,
     * bank discount flag, BIN locking status and program id. Offline, only a toast shows.
     */
    private void proceedWithCreditCard() {
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            presenter.submitPaymentMethod(presenter.getAppointment().getOnlineConsultationId(), "4");
            // Sets the flag that onResume checks, so coming back from the card screen reloads the
            // appointment status.
            presenter.setWalletOnly(true);
            Bundle bundle = new Bundle();
            addPaymentMethodExtras(bundle,"4");
            bundle.putString(Constants.BANK_DISCOUNT_STATUS, bankDiscountFlag);
            bundle.putString(Constants.BIN_LOCKING_STATUS, presenter.getBinLockingStatus());
            bundle.putString(getResources().getString(R.string.programId), presenter.getOrderObject().getProgramId());
            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
            bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrderObject());
            bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultanceModel());
            bundle.putString("paymentButtonClicked", "4");
            // Syncs the appointment fee with the order amount before the appointment is
            // serialized, so the next screen gets the discounted or full amount currently in
            // force.
            presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
            bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
            AppUtils.getInstance().startActivityWithBundle(this, CreditCardActivity.class, bundle);
        } else {
            Toast.makeText(this, "Please Check Your Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the five radios passed in; each caller passes every radio except the one it keeps
     * selected.
     */
    private void uncheckRadioButtons(RadioButton creditCardRadio, RadioButton jazzcashRadio, RadioButton easyPaisaRadio, RadioButton bankTransferRadio, RadioButton bookRiderRadio) {
        creditCardRadio.setChecked(false);
        jazzcashRadio.setChecked(false);
        easyPaisaRadio.setChecked(false);
        bankTransferRadio.setChecked(false);
        bookRiderRadio.setChecked(false);
    }

    /**
     * tapButton is the method code sent to the presenter, and paymentButton picks the analytics
     * payment_method. Code "5" opens a separate screen with consumer and patient details and does
     * not call submitPaymentMethod or log an event.
     */
    private void proceedWithPaymentMethod(String tapButton, String paymentButton) {

        if (AppUtils.getInstance().isNetworkAvailable(this)) {

            // For code "5" the bundle carries program type "4" together with the order amount and
            // the consultation id as orderId.
            if (tapButton.equals("5")) {
                Bundle bundle = new Bundle();
                bundle.putString(Constants.PAYMENT_PROGRAM_TYPE, "4");
                bundle.putString(Constants.CONSUMER_NUMBER, presenter.getOrderObject().getConsumer_number());
                bundle.putString("programId", presenter.getOrderObject().getProgramId());
                bundle.putString("orderId", presenter.getAppointment().getOnlineConsultationId());
                bundle.putString(Constants.PATIENT_NAME, presenter.getOrderObject().getPatientName());
                bundle.putString(Constants.ORDER_AMOUNT, presenter.getOrderObject().getOrderAmount());
                bundle.putString(Constants.PATIENT_PHONE, presenter.getOrderObject().getPatientPhone());

                AppUtils.getInstance().startActivityWithBundle(this, KuickPayPaymentActivity.class, bundle);
            } else {
                // Codes "1" to "3" are submitted to the presenter first and then open the shared
                // payment screen with the doctor, model, appointment and FnF flag.
                presenter.submitPaymentMethod(presenter.getAppointment().getOnlineConsultationId(), tapButton);
                Bundle bundle = new Bundle();
                bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
                bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultanceModel());
                bundle.putString("paymentButtonClicked", tapButton);
                // The appointment fee is synced only when the order and its amount exist;
                // otherwise the appointment keeps its earlier fee.
                if (presenter.getOrderObject() != null) {
                    bundle.putString(Constants.CONSUMER_NUMBER, presenter.getOrderObject().getConsumer_number());
                    if (presenter.getOrderObject().getOrderAmount() != null) {
                        presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
                    }
                }
                bundle.putString(Constants.PATIENT_PHONE, presenter.getOrderObject().getPatientPhone());
                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
                bundle.putSerializable(Constants.IS_FNF_ORDER, presenter.getOrderObject().getIsFnFOrder());
                // Adds the analytics keys to the same bundle that is passed to the next screen,
                // and logs payment_selected_payment_method.
                addPaymentMethodExtras(bundle,paymentButton);
                AppUtils.getInstance().startActivityWithBundle(this, EasyPaisaAndBankTransferActivity.class, bundle);
            }

        } else {
            Toast.makeText(this, "Please Check Your Connection", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Builds one HTML label, fee wrapped in its own font color between "Pay" and "via", and sets
     * it on the four pay buttons. The fee is inserted as given, with no formatting.
     */
    private void setPayButtonTexts(String fee) {
        String htmlFee = "<font color='#02C782'> Rs. " + fee + "</font>";
        binding.getCreditCardFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
        binding.getJazzCashFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
        binding.getEasyPaisaFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
        binding.getBookRiderFee().setText(Html.fromHtml("<font color='#000000'>Pay</font>" + htmlFee + "<font color='#000000'> via</font>"));
    }

    /**
     * Shows the server-supplied bank discount text in bold under the card option.
     */
    private void showBankDiscount(String bankDiscountText) {
        binding.getCreditCardDiscountField().setVisibility(View.VISIBLE);
        binding.getCreditCardDiscountField().setTypeface(Typeface.DEFAULT_BOLD);
        binding.getCreditCardDiscountField().setText(bankDiscountText);
    }


    /**
     * Maps codes "1" to "5" to a payment_method constant; any other code, such as the "" passed
     * from onCreate, adds no payment_method key. The call always logs
     * payment_selected_payment_method, so onCreate's call logs that event as well.
     */
    private void addPaymentMethodExtras(Bundle bundle,String paymentMode) {
        switch (paymentMode) {
            case "1":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_EASYPAISA);
                break;
            case "2":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_JAZZCASH);
                break;
            case "3":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_BANK_TRANSFER);
                break;
            case "4":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_CREDIT_CARD);
                break;
            case "5":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_KUICKPAY);
                break;
        }
        // These keys are added for every code: payment_for, the consultation id as order_id,
        // program_id "4", the logged-in user id and the patient city.
        bundle.putString("payment_for", "online_consultation");
        bundle.putString("order_id", presenter.getAppointment().getOnlineConsultationId());
        bundle.putString("program_id", "4");
        bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(this));
        // A null or empty saved city is sent as "" so the key is always present.
        if (FileHelper.getInstance().getUserSelectedCity(this)!= null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            bundle.putString("patient_city","");
        }
        AppUtils.getInstance().sendEvent(this, "payment_selected_payment_method", bundle, 2);
    }



    /**
     * Puts a fixed contact number under "number" for the contact-us analytics event.
     */
    private void addContactNumber(Bundle bundle) {
        bundle.putString("number", "04200000000");
    }

    /**
     * Expects getShowMinOrderMsg to be non-null. Both branches apply the same visibilities and
     * "Doctor Fee" label, and only "1" fills the minimum-order text from getMinOrderSize.
     */
    private void applyMinOrderMessage(OrderObject orderObject) {
        if (orderObject.getShowMinOrderMsg().equals("1")) {
            binding.getLineEleven().setVisibility(View.GONE);
            binding.getMinimumOrderText().setVisibility(View.GONE);
            binding.getMinimumOrderText().setText("For Wallet Discount, minimum order price is Rs. " + orderObject.getMinOrderSize());
            binding.getLineFour().setVisibility(View.GONE);
            binding.getLineTwelve().setVisibility(View.INVISIBLE);
            binding.getSelectedTxtText().setText("Doctor Fee");
        } else {
            binding.getLineEleven().setVisibility(View.GONE);
            binding.getMinimumOrderText().setVisibility(View.GONE);
            binding.getLineFour().setVisibility(View.GONE);
            binding.getLineTwelve().setVisibility(View.INVISIBLE);
            binding.getSelectedTxtText().setText("Doctor Fee");
        }
    }

    private void setPaymentTitle() {
        binding.getHeadingText().setText("Payment");
    }


    /**
     * Redraws the order-dependent parts: pay labels, title, rider option and reimbursement card.
     * It runs from onPaymentPending after walletAmount is set.
     */
    private void updatePaymentViews() {
        // The parse and re-format require the order amount to be a decimal integer string, since a
        // non-numeric value throws NumberFormatException, and they normalise it, for example
        // "0150" to "150".
        setPayButtonTexts(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount())));
        setPaymentTitle();
        updateCallMyDoctorVisibility();
        updateReimbursementVisibility();
    }

    /**
     * The reimbursement card is visible only when corporate data exists, isCorporateUser is "1",
     * and the preferences isReimbursementAvailable and isReffered are both "1". Any null, empty or
     * other value at any step hides it.
     */
    private void updateReimbursementVisibility() {
        if (FileHelper.getInstance().getCorporateData(this, UserData.class) != null) {
            if (FileHelper.getInstance().getCorporateData(this, UserData.class).getIsCorporateUser() != null) {
                if (FileHelper.getInstance().getCorporateData(this, UserData.class).getIsCorporateUser().equals("1")) {
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "isReimbursementAvailable", "") != null && !SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "isReimbursementAvailable", "").isEmpty()) {
                        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "isReimbursementAvailable", "").equals("1")) {
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "isReffered", "") !=null &&!SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "isReffered", "").isEmpty()) {
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "isReffered", "").equals("1")) {
                                    binding.getPaymentReimbursementCard().setVisibility(View.VISIBLE);
                                } else {
                                    binding.getPaymentReimbursementCard().setVisibility(View.GONE);
                                }
                            } else {
                                binding.getPaymentReimbursementCard().setVisibility(View.GONE);
                            }
                        } else {
                            binding.getPaymentReimbursementCard().setVisibility(View.GONE);
                        }
                    } else {
                        binding.getPaymentReimbursementCard().setVisibility(View.GONE);
                    }
                } else {
                    binding.getPaymentReimbursementCard().setVisibility(View.GONE);
                }
            } else {
                binding.getPaymentReimbursementCard().setVisibility(View.GONE);
            }
        } else {
            binding.getPaymentReimbursementCard().setVisibility(View.GONE);
        }
    }

    /**
     * The rider layout shows for a booked consultation (isCallMyDoctor other than "1") and stays
     * hidden for a call-my-doctor consultation or an unknown flag.
     */
    private void updateCallMyDoctorVisibility() {
        if (presenter.getAppointment().getIsCallMyDoctor() != null) {
            if (presenter.getAppointment().getIsCallMyDoctor().equals("1")) {
                binding.getBookRiderLayout().setVisibility(View.GONE);
            } else {
                binding.getBookRiderLayout().setVisibility(View.VISIBLE);
            }
        } else {
            binding.getBookRiderLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Each payment group first runs its proceed method and then updates the radios, so the
     * selected radio changes even when the proceed step only showed a toast or a note.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.apply_promo_code_button:
                // getText().toString() yields a non-null string, so the effective check is
                // non-empty. The code is stored in the presenter and then read back to apply it.
                if (binding.getAmountInputField().getText().toString() != null && !binding.getAmountInputField().getText().toString().isEmpty() && !binding.getAmountInputField().getText().toString().equals("")) {
                    presenter.setPromoCode(binding.getAmountInputField().getText().toString());
                    presenter.applyPromoCode(presenter.getPromoCode());
                } else {
                    Toast.makeText(this, "Enter promo code if you have any", Toast.LENGTH_SHORT).show();
                }

                break;
            // Taps on the layout, icon or arrow check the radio explicitly; a tap on the radio
            // itself relies on the radio's own check.
            case R.id.easy_paisa_layout:
            case R.id.easypaisa_icon:
            case R.id.easypaisa_arrow:
                proceedWithPaymentMethod("1", "1");
                binding.getEasypaisaRadio().setChecked(true);
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getJazzCashRadio(), binding.getTcsTransferRadio(), binding.getBookRiderRadio(), binding.getBankTransferRadio());
                break;
            case R.id.easypaisa_radio_button:
                proceedWithPaymentMethod("1", "1");
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getJazzCashRadio(), binding.getTcsTransferRadio(), binding.getBookRiderRadio(), binding.getBankTransferRadio());
                break;
            case R.id.credit_card_layout:
            case R.id.crdit_card_icon:
            case R.id.credit_card_arrow:
                proceedWithCreditCard();
                binding.getCreditCardRadio().setChecked(true);
                uncheckRadioButtons(binding.getJazzCashRadio(), binding.getEasypaisaRadio(), binding.getTcsTransferRadio(), binding.getBookRiderRadio(), binding.getBankTransferRadio());
                break;
            case R.id.credit_card_radio_button:
                proceedWithCreditCard();
                uncheckRadioButtons(binding.getJazzCashRadio(), binding.getEasypaisaRadio(), binding.getTcsTransferRadio(), binding.getBookRiderRadio(), binding.getBankTransferRadio());
                break;
            case R.id.jazz_cash_layout:
            case R.id.jazzcash_icon:
            case R.id.jazzcash_arrow:
                proceedWithPaymentMethod("2", "2");
                binding.getJazzCashRadio().setChecked(true);
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getEasypaisaRadio(), binding.getTcsTransferRadio(), binding.getBookRiderRadio(), binding.getBankTransferRadio());
                break;
            case R.id.jazz_cash_radio_button:
                proceedWithPaymentMethod("2", "2");
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getEasypaisaRadio(), binding.getTcsTransferRadio(), binding.getBookRiderRadio(), binding.getBankTransferRadio());
                break;
            case R.id.bank_transfer_layout:
            case R.id.bank_transfer_icon:
            case R.id.bank_transfer_arrow:
                proceedWithPaymentMethod("3", "3");
                binding.getBankTransferRadio().setChecked(true);
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getJazzCashRadio(), binding.getEasypaisaRadio(), binding.getBookRiderRadio(), binding.getTcsTransferRadio());
                break;
            case R.id.bank_transfer_radio_button:
                proceedWithPaymentMethod("3", "3");
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getJazzCashRadio(), binding.getEasypaisaRadio(), binding.getBookRiderRadio(), binding.getTcsTransferRadio());
                break;
            case R.id.book_rider_layout:
            case R.id.book_rider_icon:
            case R.id.book_rider_arrow:
                proceedWithBookRider();
                binding.getBookRiderRadio().setChecked(true);
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getJazzCashRadio(), binding.getEasypaisaRadio(), binding.getBankTransferRadio(), binding.getTcsTransferRadio());
                break;
            case R.id.book_rider_radio_button:
                proceedWithBookRider();
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getJazzCashRadio(), binding.getEasypaisaRadio(), binding.getBankTransferRadio(), binding.getTcsTransferRadio());
                break;
            // Goes through onBackPressed so the back-press result extra is set.
            case R.id.backBtn:
                onBackPressed();
                break;
            // The contact and help taps both log an event and then ask for call permission,
            // anchored on the scroll view.
            case R.id.frame:
            case R.id.new_call_button:
                Bundle contactBundle = new Bundle();
                addContactNumber(contactBundle);
                AppUtils.getInstance().sendEvent(this, "dr_book_oc_selected_payment_method_clicked_contact_us", contactBundle, 2);
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getScrollView());
                break;
            case R.id.refund_policy_text_view:
                AppUtils.getInstance().openCustomTab(this, "https://www.app.example/refunds-privacy");
                break;

            case R.id.share_button_container:
                Bundle helpBundle = new Bundle();
                AppUtils.getInstance().sendEvent(this, "payment_method_screen_tap_help_btn", helpBundle, 2);
                AppUtils.getInstance().requestPermissionForCall(this,this,binding.getScrollView());
                break;
            // This group uses method code "5" for both arguments, which routes
            // proceedWithPaymentMethod to its separate screen branch.
            case R.id.tcs_transfer_layout:
            case R.id.tcs_transfer_arrow:
            case R.id.tcs_transfer_radio_button:
                proceedWithPaymentMethod("5", "5");
                binding.getTcsTransferRadio().setChecked(true);
                uncheckRadioButtons(binding.getCreditCardRadio(), binding.getEasypaisaRadio(), binding.getBankTransferRadio(), binding.getBookRiderRadio(), binding.getJazzCashRadio());
                break;
        }
    }

    /**
     * Used by the presenter callbacks once a request ends, to show the content again and hide the
     * progress layout.
     */
    @Override
    public void setViewsAfterCallingApi() {
        binding.getScrollView().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }


    /**
     * Mirror of setViewsAfterCallingApi, used while a request is running.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        binding.getScrollView().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Order matters: the layout is inflated before the view wrapper is built, fonts and intent
     * data load before listeners attach, and the order request starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);
        // The presenter gets this activity both as its context and as its listener, which is how
        // the PaymentFlowListener callbacks reach this class.
        presenter = new PaymentMethodsPresenter(this, this);
        binding = new PaymentMethodsViews(this);
        ignoreCheckChange = false;
        setTypeFaces();
        presenter.loadFromIntent();
        setListeners();

            // addPaymentMethodExtras with "" fills only the shared keys, which are then reused for
            // the opened_payment_screen event.
            Bundle bundle = new Bundle();
            addPaymentMethodExtras(bundle, "");
            AppUtils.getInstance().sendEvent(this, "opened_payment_screen", bundle, 2);
        // Cleared before the first onResume, so a fresh screen does not reload the appointment
        // status until the card flow sets it.
        presenter.setWalletOnly(false);
        presenter.placeOnlineOrder();
    }

    /**
     * Only true after proceedWithCreditCard, so returning from the card screen triggers
     * loadAppointmentStatus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter.isWalletOnly()) {
            presenter.loadAppointmentStatus();
        }

    }

    /**
     * Draws the discount from the undiscounted order amount without changing it. With 2000 and
     * 500, the struck-through text is "Rs. 2000", the payable fee and buttons show 1500, and
     * currentFee becomes 1500; onCheckedChanged stores the new amount afterwards.
     */
    private void showWalletDiscountApplied() {
        binding.getPreviousAmountText().setVisibility(View.VISIBLE);
        binding.getWalletAmountField().setVisibility(View.VISIBLE);
        binding.getPreviousAmountText().setPaintFlags(binding.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getPreviousAmountText().setText("Rs. " + presenter.getOrderObject().getOrderAmount());
        binding.getSelectedField().setText("Rs." + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));
        currentFee = Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount;
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.connect_green));
        binding.getWalletAmountField().setText("Discount Applied");
        binding.getWalletAmountField().setTextColor(getResources().getColor(R.color.times_blue));
        setPayButtonTexts(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));

    }

    /**
     * Treats the order amount as the already-discounted fee and copies it into currentFee, the
     * selected field and the pay buttons.
     */
    private void showFeeAfterDiscount() {
        currentFee = Integer.parseInt(presenter.getOrderObject().getOrderAmount());
        binding.getSelectedField().setText("Rs. " + currentFee);
        binding.getSelectedTxtText().setText("Fee After Discount");
        setPayButtonTexts(String.valueOf(currentFee));
    }

    /**
     * currentFee briefly holds the amount plus walletAmount for the struck-through label: 1500 +
     * 500 = 2000. It is then reset to the order amount, 1500.
     */
    private void showIncreasedFee() {
        binding.getPreviousAmountText().setVisibility(View.VISIBLE);
        binding.getPreviousAmountText().setPaintFlags(binding.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        currentFee = Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount;
        binding.getSelectedField().setText("Rs." + presenter.getOrderObject().getOrderAmount());
        binding.getPreviousAmountText().setText("Rs. " + currentFee);
        binding.getSelectedTxtText().setText("Fee After Discount");
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.connect_green));
        setPayButtonTexts(String.valueOf(presenter.getOrderObject().getOrderAmount()));
        currentFee = Integer.parseInt(presenter.getOrderObject().getOrderAmount());
        presenter.getOrderObject().setOrderAmount(String.valueOf(presenter.getOrderObject().getOrderAmount()));
    }

    /**
     * Draws the no-discount state from currentFee rather than the order amount. The
     * previous-amount text is refreshed while hidden.
     */
    private void resetWalletDiscountView() {
        binding.getWalletAmountField().setVisibility(View.GONE);
        binding.getSelectedField().setText("Rs. " + currentFee);
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.getPreviousAmountText().setVisibility(View.GONE);
        binding.getPreviousAmountText().setText("Rs. " + presenter.getOrderObject().getOrderAmount());
        // Setting paint flags to 0 removes the strike-through added by the discount views.
        binding.getPreviousAmountText().setPaintFlags(0);
        binding.getSelectedTxtText().setText("Doctor Fee");
        setPayButtonTexts(String.valueOf(currentFee));
        binding.getWalletAmountField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    /**
     * The selected field and the pay buttons show the order amount plus walletAmount.
     */
    private void showFullFee() {
        // Neither currentFee nor the order amount changes here. Callers that need the order amount
        // raised do it afterwards, and doing it first would add walletAmount twice on screen.
        binding.getSelectedField().setText("Rs. " + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.getPreviousAmountText().setVisibility(View.GONE);
        binding.getPreviousAmountText().setPaintFlags(0);
        setPayButtonTexts(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) + walletAmount));
    }

    /**
     * Same figures as showWalletDiscountApplied, for example 2000 shown struck through, 1500
     * payable and currentFee 1500, but it leaves the wallet label text and color untouched.
     */
    private void showWalletDiscountFee() {
        binding.getPreviousAmountText().setVisibility(View.VISIBLE);
        binding.getPreviousAmountText().setPaintFlags(binding.getPreviousAmountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getPreviousAmountText().setText("Rs. " + presenter.getOrderObject().getOrderAmount());
        binding.getSelectedField().setText("Rs." + (Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));
        currentFee = Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount;
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.connect_green));
        setPayButtonTexts(String.valueOf(Integer.parseInt(presenter.getOrderObject().getOrderAmount()) - walletAmount));
    }


    /**
     * The parameter shadows the field. The selected field and the pay buttons both show this value.
     */
    private void showFeeAmount(int currentFee) {
        // Shows the value without reading the order amount and clears the strike-through state.
        binding.getSelectedField().setText("Rs." + currentFee);
        binding.getSelectedField().setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.getPreviousAmountText().setVisibility(View.GONE);
        binding.getPreviousAmountText().setPaintFlags(0);
        setPayButtonTexts(String.valueOf(currentFee));
    }

    /**
     * First callback with order data. It parses walletAmount, so the wallet object and its
     * online-consultation value must be present and numeric. It then sets the views and the bank
     * discount flag and shows the raw order amount.
     */
    @Override
    public void onPaymentPending(OrderObject orderObject) {
        walletAmount = Integer.parseInt(presenter.getOrderObject().getWallet().getOnlineConsultation());
        applyMinOrderMessage(orderObject);
        updatePaymentViews();
        // isDiscountApplied "1" or null hides the card discount text and sets the flag to "1". Any
        // other value with non-null text shows the text and sets "0"; with null text the flag
        // stays as it was.
        if (orderObject.getIsDiscountApplied() != null) {
            if (!orderObject.getIsDiscountApplied().equals("1")) {
                if (orderObject.getBankDiscountText() != null) {
                    showBankDiscount(orderObject.getBankDiscountText());
                    bankDiscountFlag = "0"; // bankDiscountFlag = 0 == discount not applied..
                }
            } else {
                binding.getCreditCardDiscountField().setVisibility(View.GONE);
                bankDiscountFlag = "1"; // bank discount applied..
            }
        } else {
                binding.getCreditCardDiscountField().setVisibility(View.GONE);
                bankDiscountFlag = "1";
        } binding.getSelectedField().setText("Rs. " + presenter.getOrderObject().getOrderAmount());
        // The appointment fee is synced to the freshly loaded order amount so later screens start
        // from it.
        presenter.getAppointment().setFee(presenter.getOrderObject().getOrderAmount());
    }

    /**
     * Routes the payment rows, radios, help and back views to onClick and the wallet switch to
     * onCheckedChanged. It runs after loadFromIntent in onCreate.
     */
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getEasyPaisaLayout().setOnClickListener(this);
        binding.getEasyPaisaIcon().setOnClickListener(this);
        binding.getEasyPaisaArrow().setOnClickListener(this);
        binding.getRefundPolicyText().setOnTouchListener(this);
        binding.getJazzCashLayout().setOnClickListener(this);
        binding.getUseWalletSwitch().setOnCheckedChangeListener(this);
        binding.getJazzCashIcon().setOnClickListener(this);
        binding.getJazzCashArrow().setOnClickListener(this);
        binding.getCreditCardLayout().setOnClickListener(this);
        binding.getCreditCardIcon().setOnClickListener(this);
        binding.getCreditCardArrow().setOnClickListener(this);
        binding.getBookRiderLayout().setOnClickListener(this);
        binding.getBookRiderIcon().setOnClickListener(this);
        binding.getBookRiderArrow().setOnClickListener(this);
        binding.getBankTransferLayout().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getBankTransferArrow().setOnClickListener(this);
        binding.getCreditCardRadio().setOnClickListener(this);
        binding.getJazzCashRadio().setOnClickListener(this);
        binding.getEasypaisaRadio().setOnClickListener(this);
        binding.getBankTransferRadio().setOnClickListener(this);
        binding.getBookRiderRadio().setOnClickListener(this);
        binding.getTcsTransferRadio().setOnClickListener(this);
        binding.getTcsTransferLayout().setOnClickListener(this);

    }

    /**
     * Loads the semibold font from assets once and shares the Typeface across the labels and fee
     * fields.
     */
    private void setTypeFaces() {
        Typeface openSansSemiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getPatientNameText().setTypeface(openSansSemiBold);
        binding.getPatientNameField().setTypeface(openSansSemiBold);
        binding.getDoctorNameText().setTypeface(openSansSemiBold);
        binding.getDoctorNameField().setTypeface(openSansSemiBold);
        binding.getHospitalNameText().setTypeface(openSansSemiBold);
        binding.getHospitalNameField().setTypeface(openSansSemiBold);
        binding.getDateText().setTypeface(openSansSemiBold);
        binding.getDateField().setTypeface(openSansSemiBold);
        binding.getOrderIdField().setTypeface(openSansSemiBold);
        binding.getYourIdText().setTypeface(openSansSemiBold);
        binding.getUseWalletText().setTypeface(openSansSemiBold);
        binding.getSelectedTxtText().setTypeface(openSansSemiBold);
        binding.getSelectedField().setTypeface(openSansSemiBold);
        binding.getWalletAmountField().setTypeface(openSansSemiBold);
        binding.getPreviousAmountText().setTypeface(openSansSemiBold);
        binding.getCreditCardText().setTypeface(openSansSemiBold);
        binding.getSecurePaymentText().setTypeface(openSansSemiBold);
        binding.getJazzCashText().setTypeface(openSansSemiBold);
        binding.getEasyPaisaText().setTypeface(openSansSemiBold);
        binding.getBankTransferText().setTypeface(openSansSemiBold);
        binding.getRiderText().setTypeface(openSansSemiBold);
    }


}
