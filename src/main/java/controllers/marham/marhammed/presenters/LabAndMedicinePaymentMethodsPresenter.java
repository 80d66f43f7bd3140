/*
 * Presenter for the lab and medicine payment-methods screen: it loads an order, applies or removes
 * the wallet, and pays by wallet. loadIntentExtras fills orderId, programId, order, appointment
 * and openedViaNotification from the hosting activity's intent, and the requests send orderId and
 * programId with the logged-in user id from FileHelper. Each request is enqueued with a
 * ResponseCallback tagged by a request code, and onSuccess and onFailure switch on that code to
 * update shared fields and drive the PaymentWalletListener. The code-25 order load sets order,
 * promo state, orderAmount, binLockingEnabled and paymentMethodIndex, which the wallet and payment
 * calls rely on afterwards.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AppointmentDataServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PromoCodeResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.PaymentWalletListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.PromoPrices;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.model.WalletDetailServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.claims.ClaimDetails;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LabAndMedicinePaymentMethodsPresenter implements ServerResponseCallback {

    private Context context;
    private VideoConsultanceModel videoConsultation;
    private Appointment appointment;
    /**
     * Only ever "1" or "0" once set, and set only by a successful code-25 response with data; null
     * before that.
     */
    private String binLockingEnabled;
    private WalletDetailData walletDetail;
    private DoctorInfo doctorInfo;
    private ResponseCallback<ServerResponse> callback;
    private OrderObject order;
    private List<ClaimDetails> paymentMethods;
    private String programId;
    private String orderId;
    /**
     * Changed only through setWalletApplied; none of the server responses here update it.
     */
    private boolean walletApplied = false;
    /**
     * True exactly when the latest order read by readPromoPrices carried promo prices.
     */
    private boolean promoApplied;
    private PaymentWalletListener listener;
    /**
     * Stays null until a successful code-25 response with data arrives.
     */
    private String orderAmount = null;
    /**
     * Defaults to "0" and is reset to "0" by loadIntentExtras when the intent has no such extra.
     */
    private String openedViaNotification = "0";
    /**
     * -1 means no recently used method is known; otherwise it is the number parsed from
     * recentlyUsedPaymentMethodId.
     */
    private int paymentMethodIndex = -1;
    private String recentlyUsedPaymentMethodId = "";
    private PromoPrices promoPrices;

    public LabAndMedicinePaymentMethodsPresenter(Context context, PaymentWalletListener listener) {
        this.context = context;
        this.listener = listener;
        this.paymentMethods = new ArrayList<>();
    }

    // Programs whose order amount and discount are taken from the promo prices
    private boolean hasPromoPricing(String taggedPidId) {
        // Plain string equality, so for example "8" matches but "08" or " 8" does not.
        return taggedPidId.equals("8") ||
                taggedPidId.equals("9") ||
                taggedPidId.equals("10") ||
                taggedPidId.equals("16");
    }

    private void trackFnfBookingDone() {
        AppUtils.getInstance().sendEvent(context, "fnf_booking_done", null, 2);
    }

    private void readPromoPrices() {
        // Called right after order is replaced by code-25 data, so promoApplied and promoPrices
        // always describe the latest loaded order; order must be non-null here.
        if (order.getPromoPrices() != null) {
            promoApplied = true;
            promoPrices = order.getPromoPrices();
            // Only the programs accepted by hasPromoPricing get their amount and discount
            // overwritten. For example, program "17" with promo prices still sets promoApplied to
            // true, but its amounts stay as the server sent them.
            applyPromoPrices();
        } else
            promoApplied = false;
    }

    private void applyPromoPrices() {
        if (hasPromoPricing(order.getProgramId())) {
            order.setOrderAmount(promoPrices.getOrderAmount());
            order.setDiscount(promoPrices.getDiscount());
        }
    }

    private void showPreviousWalletOrdersDialog(final PaymentDetailServerResponse response) {
        // Views are restored before the flag check, so the progress state ends even when no dialog
        // is shown.
        listener.setViewsAfterCallingApi();
        // A dialog appears only when data is present and the previous-wallet-orders flag is "1";
        // otherwise the wallet request just ends with the views restored.
        if (response.getData() != null && response.getData().getIsPreviousWalletOrdersExists().equals("1"))
            AppUtils.getInstance().showCancelableDialog(this.context, "Are you sure ?",
                    response.getMessage(), "Ok", "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // Confirming re-sends the wallet request as method "3", i.e.
                            // applyWalletRemovingUnpaidOrders. Its answer comes back under code 1
                            // again, so it goes through the same onSuccess branch as the first
                            // attempt.
                            executePayment("3");
                            dialog.dismiss();
                            listener.onPaymentOrder(response.getData());
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling lets the listener turn the wallet switch back off for
                            // this order.
                            listener.uncheckWalletSwitch(response.getData());
                        }
                    }, false);
    }

    public void setWalletApplied(boolean walletApplied) {
        this.walletApplied = walletApplied;
    }

    public void setPaymentHandled(boolean handled) {
        // Do nothing
    }

    public void setPaymentMethods(List<ClaimDetails> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * True when the loaded order had promo prices or its program id is "16" or "17"; needs order
     * to be non-null.
     */
    public boolean canUsePromo() {
        return promoApplied || order.getProgramId().equals("16") ||
                order.getProgramId().equals("17");
    }

    /**
     * "1" applies the wallet and "3" applies it while removing unpaid orders, and both answer
     * under code 1. Any other value, for example "2" or "", calls savePaymentDetail, which answers
     * under code 10.
     */
    public void executePayment(String methodType) {
        if (methodType.equals("1"))
            applyWallet();
        else if (methodType.equals("3"))
            applyWalletRemovingUnpaidOrders();
        else
            savePaymentDetail();
    }


    public Appointment getAppointment() {
        return appointment;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getBinLockingEnabled() {
        return binLockingEnabled;
    }

    public String getOpenedViaNotification() {
        return openedViaNotification;
    }

    public OrderObject getOrder() {
        return order;
    }

    /**
     * Requests the order's payment details with newApp set to "1" under code 25. The success
     * branch for 25 builds almost all of this presenter's order state.
     */
    public void createNewAppointment() {
        listener.showProgressLayout();
        final MarhamApiClient client = new MarhamApiClient(1, this.context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.newApp), "1");
        params.put(context.getString(R.string.orderId), orderId);
        params.put(context.getString(R.string.programId), programId);
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        client.fetchPaymentDetailThree(params).enqueue(callback = new ResponseCallback<>(this, this.context, 25));
    }

    public OrderObject getOrderObject() {
        return order;
    }

    /**
     * Answers under code 10. onSuccess reports a successful result as onWalletRemoved, and
     * onFailure reports a failure as onRemoveWalletFailed.
     */
    private void savePaymentDetail() {
        listener.showProgressLayout();
        final MarhamApiClient client = new MarhamApiClient("myUrl", 1, this.context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.orderId), orderId);
        params.put(context.getString(R.string.programId), programId);
        params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        client.fetchPaymentDetail(params).enqueue(callback = new ResponseCallback<>(this, this.context, 10));
    }

    /**
     * Unlike applyWallet, this does not call listener.showProgressLayout first. It is reached from
     * the confirm button of the previous-wallet-orders dialog.
     */
    private void applyWalletRemovingUnpaidOrders() {
        final MarhamApiClient client = new MarhamApiClient("myUrl", 1, this.context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.orderId), orderId);
        params.put(context.getString(R.string.programId), programId);
        params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // This extra parameter is the only request difference from applyWallet.
        params.put(context.getString(R.string.removeWalletFromUnpaidOrders), Constants.WALLET_REMOVAL);
        // Shares code 1 with applyWallet, so both go through the same success handling,
        // wallet-problem checks and dialog.
        client.fetchPaymentDetailAlt(params).enqueue(callback = new ResponseCallback<>(this, this.context, 1));
    }

    private void applyWallet() {
        listener.showProgressLayout();
        final MarhamApiClient client = new MarhamApiClient("myUrl", 1, this.context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.orderId), orderId);
        params.put(context.getString(R.string.programId), programId);
        params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        client.fetchPaymentDetailAlt(params).enqueue(callback = new ResponseCallback<>(this, this.context, 1));
    }

    public List<ClaimDetails> getPaymentMethods() {
        return paymentMethods;
    }

    public String getProgramId() {
        return programId;
    }

    @Override
    public void onFailure(ServerResponse response) {
        int code = response.getRequestCode();
        switch (code) {
            case 1:
                listener.onApplyWalletFailed();
                break;
            case 10:
                listener.onRemoveWalletFailed();
                break;
            case 25:
                listener.showRetryButton();
                break;
            case 2:
                listener.onPaymentWait();
                listener.onPaymentNext();
                // A failed code-2 request follows the same listener sequence as a non-success
                // code-2 response in onSuccess, plus a toast.
                listener.onPaymentCode(response.getMessage());
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 113:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                // Views are restored after a failed wallet payment so the user can choose again.
                listener.setViewsAfterCallingApi();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        int code = response.getRequestCode();
        switch (code) {
            case 1:
                PaymentDetailServerResponse payResponse = (PaymentDetailServerResponse) response;
                // The cast above happens before the status check, so every code-1 response must be
                // a PaymentDetailServerResponse.
                if (response.getReturn_status().equals("Success!")) {
                    listener.setViewsAfterCallingApi();
                    listener.onWalletApplied(payResponse.getData());
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Any one flag set to "1" is enough. For example, isWalletEmpty "1" with the
                    // others "0" leads to onWalletNotAvailable and the note dialog. All five flags
                    // at a value other than "1" fall through to the previous-wallet-orders dialog.
                    if (payResponse.getData().getIsMonthlyFrequencyExceeded().equals("1") ||
                            payResponse.getData().getIsWalletEmpty().equals("1") ||
                            payResponse.getData().getIsWalletExpired().equals("1") ||
                            payResponse.getData().getIsMaxMonthlyAmountExceeded().equals("1") ||
                            payResponse.getData().getIsOrderSizeSmall().equals("1")) {
                        //Here is where we are checking that our payment response has got a wallet related issue
                        listener.onWalletNotAvailable(payResponse);
                        // Both buttons only dismiss the dialog, and the second label is empty.
                        AppUtils.getInstance().showCancelableDialog(context, "Note!",
                                response.getMessage(), "Ok", "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, true);
                    } else {
                        showPreviousWalletOrdersDialog(payResponse);
                    }
                }
                break;
            case 25:
                if (response.getReturn_status().equals("Success!")) {
                    listener.setViewsAfterCallingApi();
                    payResponse = (PaymentDetailServerResponse) response;
                    if (payResponse.getData() != null) {
                        // The FnF flag is checked null-safely and case-insensitively, so "1" fires
                        // the booking event and null does not.
                        if (payResponse.getData().getIsFnFOrder() != null && payResponse.getData().getIsFnFOrder().equalsIgnoreCase("1")) {
                            trackFnfBookingDone();
                        }
                        /**
                         * In this block, if there's bin locking, we will save discounts for bank cards in file helper*/
                        if ("1".equals(payResponse.getData().getIsBinLockingEnabled())) {
                            if (payResponse.getData().getBinLockingDiscounts() != null) {
                                FileHelper.getInstance().saveBinLockingDiscount(context, payResponse.getData().getBinLockingDiscounts());
                            }
                        }

                        // Server data replaces the order read from the intent. The promo,
                        // payment-method and bin-locking state below are all derived from it.
                        order = payResponse.getData();
                        readPromoPrices();
                        recentlyUsedPaymentMethodId = order.getRecentlyUsedPaymentMethodId();
                        // An empty id keeps the previous index (-1 on the first load); for
                        // example, "3" sets the index to 3.
                        if (!recentlyUsedPaymentMethodId.isEmpty()){
                            paymentMethodIndex = Integer.parseInt(recentlyUsedPaymentMethodId);
                        }

                        listener.showOrderDetails(order);
                        // Normalised to "1" or "0": null, or any other value such as "2", becomes
                        // "0".
                        if (order.getIsBinLockingEnabled() != null)
                            if (order.getIsBinLockingEnabled().equals("1")) {
                                binLockingEnabled = order.getIsBinLockingEnabled();
                            } else {
                                binLockingEnabled = "0";
                            }
                        else
                            binLockingEnabled = "0";


                        // Read after readPromoPrices has run on the order, so for promo-priced
                        // programs this is the amount applyPromoPrices set.
                        orderAmount = payResponse.getData().getOrderAmount();
                        if (order.getIsPaid().equals("1")) {
                            //When our payment has gone through, we don't need to show gateways...
                            listener.openPaidOrderScreen(order);
                        } else {
                            listener.showWalletAndPaymentMethods(payResponse.getData());

                        }

                        // Runs whether or not the order is paid, so a paid order without wallet
                        // still triggers onWalletNotApplied.
                        if (!payResponse.getData().getIsWalletApplied().equals("1"))
                            listener.onWalletNotApplied(payResponse.getData());
                    } else listener.showRetryButton();
                    // These three calls run even when data was null. In that case setWalletSwitchFromOrder
                    // receives the order from the intent, which may be null.
                    listener.hideProgressLayout();
                    listener.setWalletSwitchFromOrder(order);
                    listener.onToggle(false);

                } else {
                    Toast.makeText(context, "Could ", Toast.LENGTH_LONG).show();
                }
                break;
            case 10:
                if (response.getReturn_status().equals("Success!")) {
                    listener.setViewsAfterCallingApi();
                    // The cast happens only on success; on failure the response type is not
                    // needed.
                    payResponse = (PaymentDetailServerResponse) response;
                    listener.onWalletRemoved(payResponse);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    listener.onRemoveWalletFailed();
                }
                break;
            case 2:
                // The cast happens before the status check, so code-2 responses must be
                // PromoCodeResponse in both branches.
                PromoCodeResponse promoResponse = (PromoCodeResponse) response;
                if (response.getReturn_status().equals("Success!")) {
                    listener.onPaymentWait();
                    listener.onPromoApplied();
                    listener.showDiscountedFee(promoResponse.getData().getDiscountedFee());
                    listener.onPaymentStatus(promoResponse.getMessage());
                } else {
                    listener.onPaymentWait();
                    listener.onPaymentNext();
                    listener.onPaymentCode(promoResponse.getMessage());
                }
                // The server message is toasted whether or not the promo was accepted.
                Toast.makeText(context, promoResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 7:
                if (response.getReturn_status().equals("Success!")) {
                    AppointmentDataServerResponse appResponse = (AppointmentDataServerResponse) response;
                    String subStatus = appResponse.getData().getSubStatusId();
                    // Only sub-status "2" opens the thank-you screen, passing the held appointment
                    // and order; any other value only shows a toast.
                    if (subStatus.equals("2")) {
                        Bundle data = new Bundle();
                        data.putSerializable(Appointment.class.getCanonicalName(), appointment);
                        data.putSerializable(OrderObject.class.getCanonicalName(), order);
                        AppUtils.getInstance().startActivityWithBundle(context, PaymentThankYouActivity.class, data);
                    } else {
                        Toast.makeText(context, "Payment not Done", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 108:
                if (response.getReturn_status().equals("Success!")) {
                    listener.setViewsAfterCallingApi();
                    final WalletDetailServerResponse walletResponse = (WalletDetailServerResponse) response;
                    listener.onWalletLoaded(walletResponse.getData());
                    // Cached after the listener is notified; getWalletDetail returns null until
                    // this succeeds.
                    walletDetail = walletResponse.getData();
                }
                break;
            case 37:
                response.getReturn_status().equals("Success!");
                break;
            case 113:
                if (response.getReturn_status().equals("Success!")) {
                    // The same openPaidOrderScreen call that code 25 makes for an order already paid.
                    listener.openPaidOrderScreen(order);
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                    listener.setViewsAfterCallingApi();
                }
        }
    }

    public int getPaymentMethodIndex() {
        return paymentMethodIndex;
    }

    public VideoConsultanceModel getVideoConsultance() {
        return videoConsultation;
    }

    public WalletDetailData getWalletDetail() {
        return walletDetail;
    }

    /**
     * Unlike the other requests, this one shows no progress layout. Its code-108 success is read
     * as a WalletDetailServerResponse.
     */
    public void fetchWalletDetail() {
        final MarhamApiClient client = new MarhamApiClient(this.context);
        HashMap<String, String> params = new HashMap<>();
        final String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        client.fetchPatientHistory(params).enqueue(callback = new ResponseCallback<>(this, this.context, 108));
    }

    public boolean isWalletApplied() {
        return walletApplied;
    }

    public boolean isPromoApplied() {
        return promoApplied;
    }

    /**
     * Pays with the wallet under code 113. On success the current order is passed to
     * openPaidOrderScreen, and on failure the views are restored.
     */
    public void submitWalletPayment() {
        listener.showProgressLayout();
        final MarhamApiClient client = new MarhamApiClient(1, this.context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.appType), "1");
        params.put(context.getResources().getString(R.string.deviceType), "1");
        params.put(context.getString(R.string.orderId), orderId);
        params.put(context.getString(R.string.programId), programId);
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        params.put(context.getResources().getString(R.string.walletApplied), "1");
        client.postServerRequestSeven(params).enqueue(callback = new ResponseCallback<>(this, this.context, 113));
    }

    public void loadIntentExtras() {
        // context must be a LabAndMedicinePaymentMethodsActivity, or the cast throws, and the
        // intent must have extras, or requireNonNull throws.
        Bundle extras = ((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras();
        //Getting total amount
        if (Objects.requireNonNull(extras).getString(context.getResources().getString(R.string.total_amount)) != null) {
            String totalAmount = Objects.requireNonNull(((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.total_amount));
        }


        //Getting order id
        if (Objects.requireNonNull(extras).getString(context.getResources().getString(R.string.orderId)) != null) {
            // Each field is assigned only when its extra is present, so an absent extra keeps the
            // field's previous value.
            orderId = Objects.requireNonNull(((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.orderId));
        }

        if (Objects.requireNonNull(extras).getString(context.getResources().getString(R.string.total_amount)) != null) {
            String totalNumberOfTests = Objects.requireNonNull(((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.selected_number_of_tests));
        }

        if (Objects.requireNonNull(extras).getString(context.getResources().getString(R.string.programId)) != null) {
            programId = Objects.requireNonNull(((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.programId));
        }

        if (Objects.requireNonNull(extras).getSerializable(OrderObject.class.getCanonicalName()) != null) {
            // If a later code-25 success comes without data, this intent order is the one passed
            // to setWalletSwitchFromOrder.
            order = (OrderObject) Objects.requireNonNull(((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras()).getSerializable(OrderObject.class.getCanonicalName());
        }
        if (((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) (((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()));
        }
        Bundle data = ((LabAndMedicinePaymentMethodsActivity) context).getIntent().getExtras();
        // Unlike the other extras, a missing value resets this field to "0" instead of leaving it
        // unchanged.
        if (data.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedViaNotification = data.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        } else {
            openedViaNotification = "0";
        }
    }
}
