/*
 * Drives the consultation payment screen. Each request method builds a parameter map keyed by
 * string resources, enqueues an ApiClient call and tags its ResponseCallback with a request code.
 * onSuccess and onFailure then switch on that code to update the PaymentFlowListener view, show
 * dialogs or toasts, or start the next activity. loadFromIntent must run first, since the promo,
 * order and status requests read the appointment it fills in. A request-25 success from
 * placeOnlineOrder stores the orderObject that the wallet requests and the status-1 branch of
 * request 7 read. Wallet replies can loop, because a confirmed dialog resends request 1 with the
 * wallet-removal flag.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.EasyPaisaAndBankTransferActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentMethodsActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AppointmentDataServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PromoCodeResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.PaymentFlowListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class PaymentMethodsPresenter implements ServerResponseCallback {

    /**
     * Set only by a request-25 success with data. The wallet and detail requests read its order
     * id, so they need that response first.
     */
    private OrderObject orderObject;
    /**
     * Holds "1" when the request-25 order has bin locking enabled and "0" otherwise. It stays null
     * until that response arrives.
     */
    private String binLockingStatus;

    /**
     * Each new request other than request 7 replaces this, so it holds only the latest callback.
     */
    private ResponseCallback<ServerResponse> pendingCallback;
    private ResponseCallback<ServerResponse> appointmentCallback;

    private VideoConsultanceModel videoConsultanceModel;
    private DoctorInfo doctorInfo;
    private Appointment appointment;
    private Context context;
    private PaymentFlowListener view;
    private String promoCode;

    /**
     * walletOnly and promoCode are only stored by their setters and returned by their getters in
     * this class.
     */
    private boolean walletOnly;

    public PaymentMethodsPresenter(Context context, PaymentFlowListener view) {
        this.context = context;
        this.view = view;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Needs the appointment from loadFromIntent. The reply comes back as request 7, whose
     * sub-status picks the next screen.
     */
    public void loadAppointmentStatus(){
        view.setViewsBeforeCallingApi();
        ApiClient apiClient = new ApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.appointmentId), appointment.getApptID());
        apiClient.fetchAppointmentData(params).enqueue(appointmentCallback =
                new ResponseCallback<ServerResponse>(this, context, 7));
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getBinLockingStatus() {
        return binLockingStatus;
    }

    public OrderObject getOrderObject() {
        return orderObject;
    }

    /**
     * Uses the appointment's online consultation id as the order id, along with the logged-in user
     * id from FileHelper. The request-25 reply fills orderObject and binLockingStatus.
     */
    public void placeOnlineOrder() {
        view.setViewsBeforeCallingApi();
        ApiClient apiClient = new ApiClient(1, context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.newApp), "1");
        params.put(context.getString(R.string.orderId), appointment.getOnlineConsultationId());
        params.put(context.getString(R.string.programId), "4");
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchOrderPaymentDetail(params).enqueue(pendingCallback = new ResponseCallback<ServerResponse>(this, context, 25));
    }

    public String getPromoCode() {
        return promoCode;
    }

    public VideoConsultanceModel getVideoConsultanceModel() {
        return videoConsultanceModel;
    }

    public boolean isWalletOnly() {
        return walletOnly;
    }

    /**
     * Failures route by the same request codes as onSuccess. A code with no case, such as 37, is
     * ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            // A failed order fetch puts the view back on its progress layout, as a success with no
            // data does.
            case 25: {
                view.showProgressLayout();
            }
            break;
            case 10: {
                view.reapplyWalletDiscount();
            }
            break;
            // A failed promo request makes the same view calls as a rejected code in onSuccess,
            // then shows a toast.
            case 2: {
                view.hidePromoProgress();
                view.onPaymentNext();
                view.onPaymentCode(response.getMessage());
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            case 7: {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            // A failed wallet apply or removal (request 1) removes the wallet discount from the
            // view.
            case 1: {
                view.removeWalletDiscount();
            }
            break;
        }
    }

    /**
     * A response counts as successful only when its return status equals "Success!" exactly. Each
     * cast assumes the callback produced the response type that matches its request code.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 2: {
                PromoCodeResponse dataObject = (PromoCodeResponse) response;
                // On success the view gets the discounted fee from the response data. In either
                // branch the server message is toasted after the view updates.
                if (response.getReturn_status().equals("Success!")) {
                    view.hidePromoProgress();
                    view.onPromoApplied();
                    view.setDoctorFee(dataObject.getData().getDiscountedFee());
                    view.onPaymentStatus(dataObject.getMessage());
                } else {
                    view.hidePromoProgress();
                    view.onPaymentNext();
                    view.onPaymentCode(dataObject.getMessage());
                }
                Toast.makeText(context, dataObject.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            case 1: {
                PaymentDetailServerResponse dataObject = (PaymentDetailServerResponse) response;
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    view.onPaymentUpdate(dataObject.getData());
                } else {
                    // The confirmation path runs only when none of the five limit flags is "1".
                    // For example, an empty-wallet flag of "1" goes to the Note dialog instead.
                    // Each flag is compared by calling equals on the getter result, so the data
                    // and all five flags must be non-null here.
                    if(!dataObject.getData().getIsMonthlyFrequencyExceeded().equals("1") && !dataObject.getData().getIsWalletEmpty().equals("1") && !dataObject.getData().getIsWalletExpired().equals("1") && !dataObject.getData().getIsMaxMonthlyAmountExceeded().equals("1") && !dataObject.getData().getIsOrderSizeSmall().equals("1")){
                        showWalletConfirmation(dataObject);
                    }else{
                        view.onPaymentDetails(dataObject);
                        // Both buttons only dismiss. The view has already received the details
                        // through onPaymentDetails.
                        AppUtils.getInstance().showCancelableDialog(context, "Note!", response.getMessage(), "Ok", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, true);
                    }
                }
            }
            break;
            // Request 10 comes from fetchOrderDetails. A non-success status reapplies the wallet
            // discount, the same as a failure does.
            case 10: {
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    PaymentDetailServerResponse dataObject = (PaymentDetailServerResponse) response;
                    view.onPaymentResponse(dataObject);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    view.reapplyWalletDiscount();
                }
            }
            break;
            case 37:{
                if (response.getReturn_status().equals("Success!")) {
                }
            }
            break;
            case 25:{
                if(response.getReturn_status().equals("Success!")){
                    PaymentDetailServerResponse dataObject = (PaymentDetailServerResponse) response;
                    if (dataObject.getData() != null) {
                        if(dataObject.getData().getBinLockingDiscounts()!=null){
                            FileHelper.getInstance().saveBinLockingDiscount(context,dataObject.getData().getBinLockingDiscounts());
                        }
                        // orderObject is replaced only when data is present. A null payload leaves
                        // the previous order and bin-locking status in place.
                        orderObject = dataObject.getData();
                        // A null value or any value other than "1" gives "0". For example, "2"
                        // stores "0", while "1" is stored as is.
                        if(orderObject.getIsBinLockingEnabled() != null){
                            if(orderObject.getIsBinLockingEnabled().equals("1")){
                                binLockingStatus = orderObject.getIsBinLockingEnabled();
                            }else{
                                binLockingStatus = "0";
                            }
                        }else{
                            binLockingStatus = "0";
                        }

                        view.setViewsAfterCallingApi();
                        view.onPaymentPending(dataObject.getData());

                        // If the server already applied the wallet, the view is told the payment
                        // succeeded; otherwise it only refreshes the wallet switch.
                        // getIsWalletApplied must be non-null here.
                        if (dataObject.getData().getIsWalletApplied().equals("1")) {
                            view.onPaymentSuccess(dataObject.getData());
                        } else {
                            view.updateWalletSwitchVisibility();
                        }
                    } else {
                        view.showProgressLayout();
                    }
                }else{
                    view.showProgressLayout();
                }
            }
            break;
            // Request 7 comes from loadAppointmentStatus, and a non-success status does nothing.
            // Sub-status "2" opens the thank-you screen and "3" the waiting area. Both pass the
            // held appointment under its canonical class name.
            case 7: {
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    AppointmentDataServerResponse dataObject = (AppointmentDataServerResponse) response;
                    if (dataObject.getData().getSubStatusId().equals("2")) {
                        resetState();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                        AppUtils.getInstance().startActivityWithBundle(context, PaymentThankYouActivity.class, bundle);
                    } else if (dataObject.getData().getSubStatusId().equals("3")) {
                        resetState();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                        AppUtils.getInstance().startActivityWithBundle(context, WaitingAreaActivity.class, bundle);
                    } else if (dataObject.getData().getSubStatusId().equals("1")) {
                        // For sub-status "1", the appointment held from the intent decides, not
                        // the fresh response. Payment status "2" reopens the transfer screen with
                        // "paymentButtonClicked" set to "3", "3" shows a failure toast, and any
                        // other value does nothing.
                        if (appointment.getPaymentStatus().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), doctorInfo);
                            bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), videoConsultanceModel);
                            bundle.putString("paymentButtonClicked", "3");
                            bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                            // orderObject comes from an earlier request-25 success. If it is still
                            // null, this line throws.
                            bundle.putSerializable(Constants.IS_FNF_ORDER, orderObject.getIsFnFOrder());
                            AppUtils.getInstance().startActivityWithBundle(context, EasyPaisaAndBankTransferActivity.class, bundle);
                        } else if (appointment.getPaymentStatus().equals("3")) {
                            Toast.makeText(context, "You payment could not be Processed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached for any sub-status other than "1", "2" or "3".
                        Toast.makeText(context, "Payment Not Done", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }
    }

    private void resetState() {
    }

    /**
     * Applies the wallet to orderObject's order. The reply is request 1, whose non-success status
     * can lead to the Note dialog or the confirmation dialog.
     */
    private void submitOrderWithWallet() {
        view.setViewsBeforeCallingApi();
        ApiClient apiClient = new ApiClient("myUrl", 1, context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.orderId), orderObject.getOrderId());
        params.put(context.getString(R.string.programId), "4");
        params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.applyWalletToOrder(params).enqueue(pendingCallback = new ResponseCallback<ServerResponse>(this, context, 1));
    }

    /**
     * Sends the same request as submitOrderWithWallet plus the wallet-removal flag, but does not
     * call setViewsBeforeCallingApi. The reply is again request 1, so the limit-flag checks run
     * once more.
     */
    private void retryOrderWithoutWallet() {
        ApiClient apiClient = new ApiClient("myUrl", 1, context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.orderId), orderObject.getOrderId());
        params.put(context.getString(R.string.programId), "4");
        params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        params.put(context.getString(R.string.removeWalletFromUnpaidOrders), Constants.REMOVE_WALLET_FLAG);
        apiClient.applyWalletToOrder(params).enqueue(pendingCallback = new ResponseCallback<ServerResponse>(this, context, 1));
    }

    /**
     * Fetches payment detail for orderObject's order as request 10. A success passes the whole
     * response to view.onPaymentResponse.
     */
    private void fetchOrderDetails() {
        view.setViewsBeforeCallingApi();
        ApiClient apiClient = new ApiClient("myUrl", 1, context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.orderId), orderObject.getOrderId());
        params.put(context.getString(R.string.programId), "4");
        params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchPaymentDetail(params).enqueue(pendingCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }

    public void loadFromIntent() {
        // The context must be a PaymentMethodsActivity, or the cast throws a ClassCastException
        // that is not caught. Only a NullPointerException is swallowed, leaving whichever fields
        // were already assigned. Each extra is looked up by canonical class name, and a missing
        // one leaves its field unchanged.
        try {
            if (((PaymentMethodsActivity) context).getIntent() != null && ((PaymentMethodsActivity) context).getIntent().getExtras() != null) {
                if (((PaymentMethodsActivity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName()) != null) {
                    videoConsultanceModel = (VideoConsultanceModel) ((PaymentMethodsActivity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
                }
                if (((PaymentMethodsActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName()) != null) {
                    doctorInfo = ((PaymentMethodsActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
                }
                if (((PaymentMethodsActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null) {
                    appointment = (Appointment) ((PaymentMethodsActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
                }
            }
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Sends the chosen payment method for a consultation as request 37. A success response changes
     * no state here.
     */
    public void submitPaymentMethod(String paymentId, String methodId){
        ApiClient apiClient = new ApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.onlineConsultationId), paymentId);
        params.put(context.getString(R.string.paymentMethodId), methodId);
        apiClient.updatePaymentMethod(params).enqueue(pendingCallback = new ResponseCallback<ServerResponse>(this, context, 37));
    }

    /**
     * Sends the argument rather than the promoCode field, together with the appointment's online
     * consultation id. The reply is request 2.
     */
    public void applyPromoCode(String promoCode) {
        view.showPromoProgress();
        ApiClient apiClient = new ApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        params.put(context.getString(R.string.promoCode), promoCode);
        apiClient.fetchPromoCode(params).enqueue(pendingCallback = new ResponseCallback<ServerResponse>(this, context, 2));
    }

    // "1" applies the wallet, "3" removes it from unpaid orders, anything else fetches the order details
    public void handlePaymentChoice(String paymentMethod) {
        if (paymentMethod.equals("1")) {
            submitOrderWithWallet();
        } else if (paymentMethod.equals("3")) {
            retryOrderWithoutWallet();
        } else {
            fetchOrderDetails();
        }
    }

    public void setWalletOnly(boolean walletOnly) {
        this.walletOnly = walletOnly;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    private void showWalletConfirmation(final PaymentDetailServerResponse dataObject) {
        view.setViewsAfterCallingApi();
        // The view has already left its loading state, so returning early here ends the flow with
        // no dialog. That happens when there is no data or no previous wallet orders.
        if (dataObject.getData() == null || !dataObject.getData().getIsPreviousWalletOrdersExists().equals("1")) {
            return;
        }

        // Ok removes the wallet from unpaid orders by resending request 1 with the removal flag,
        // then calls view.onPaymentOrder with the same data. Cancel only dismisses the dialog and
        // reports onPaymentFailure.
        AppUtils.getInstance().showCancelableDialog(context, "Are you sure ?", dataObject.getMessage(), "Ok", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                handlePaymentChoice("3");
                dialogInterface.dismiss();
                view.onPaymentOrder(dataObject.getData());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                view.onPaymentFailure(dataObject.getData());
            }
        }, false);
    }
}
