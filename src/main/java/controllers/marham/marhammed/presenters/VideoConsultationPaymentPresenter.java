/*
 * Runs the payment step of an online consultation. It reads the consultation, doctor and
 * appointment from the intent, requests order totals for program "4" with or without wallet
 * credit, and passes the results to a PaymentListener view. requestOnlineConsultationPayment
 * fetches the order under request code 25 and stores it. handleChoice then requests payment
 * details or wallet removal (both code 1), or the default total (code 10), for that order. Since
 * order is assigned only by a successful code-25 reply carrying data, handleChoice and the wallet
 * dialog depend on that reply having arrived first.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.PaymentDetailsActivityForOnlineConsultation;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.PaymentListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class VideoConsultationPaymentPresenter implements ServerResponseCallback {
    private Context context;
    private Appointment appointment;
    private DoctorInfo doctorInfo;
    /**
     * Set only from the data of a successful code-25 reply; every other request reads its order
     * id.
     */
    private OrderObject order;
    /**
     * Holds the latest queued callback; each request replaces it.
     */
    private ResponseCallback<ServerResponse> apiCallback;
    private PaymentListener view;

    private VideoConsultanceModel videoConsultanceModel;

    public VideoConsultationPaymentPresenter(Context context, PaymentListener view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Sends the same request as requestPaymentDetails plus the remove-wallet-from-unpaid-orders
     * flag, without showing loading first. Both use request code 1, so their replies share one
     * success path and one failure path.
     */
    private void requestRemoveWallet() {
        ApiClient apiClient = new ApiClient("myUrl", 1, context);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.orderId), order.getOrderId());
        hashMap.put(context.getString(R.string.programId), "4");
        hashMap.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        hashMap.put(context.getString(R.string.removeWalletFromUnpaidOrders), Constants.REMOVE_WALLET_FROM_UNPAID_ORDERS);
        apiClient.fetchPaymentDetailAlt(hashMap).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 1));
    }


    /**
     * Shows loading, then posts the order id, program "4" and the logged-in user id to the
     * alternate payment-detail endpoint under request code 1.
     */
    private void requestPaymentDetails() {
        view.showLoading();
        ApiClient apiClient = new ApiClient("myUrl", 1, context);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.orderId), order.getOrderId());
        hashMap.put(context.getString(R.string.programId), "4");
        hashMap.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchPaymentDetailAlt(hashMap).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 1));
    }

    /**
     * The dialog appears only when data is present and isPreviousWalletOrdersExists is "1".
     * Otherwise the only effect is view.showContent.
     */
    private void showPreviousWalletDialog(PaymentDetailServerResponse paymentDetailServerResponse) {
        // Content is shown before any check, so the loading state ends even when no dialog
        // appears.
        view.showContent();
        if (paymentDetailServerResponse.getData() != null && paymentDetailServerResponse.getData().getIsPreviousWalletOrdersExists().equals("1")) {
            AppUtils.getInstance().showCancelableDialog(context,
                    "Are you sure ?",
                    paymentDetailServerResponse.getMessage(),
                    "Ok",
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ok sends the wallet-removal request and at once shows the wallet
                            // total from the current response, before that new request replies.
                            handleChoice("3");
                            dialog.dismiss();
                            view.showTotalWithWallet(paymentDetailServerResponse.getData());
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel reports the current response data to the view as a payment
                            // failure.
                            view.onPaymentFailure(paymentDetailServerResponse.getData());
                        }
                    }, false);
        }
    }

    /**
     * Unlike the other two detail requests, this one uses the plain fetchPaymentDetail endpoint
     * and request code 10. Its replies show either the total without wallet or a wallet-removal
     * error.
     */
    private void requestDefaultPayment() {
        view.showLoading();
        ApiClient apiClient = new ApiClient("myUrl", 1, context);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.orderId), order.getOrderId());
        hashMap.put(context.getString(R.string.programId), "4");
        hashMap.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchPaymentDetail(hashMap).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }

    /**
     * "1" requests payment details and "3" removes wallet credit; any other non-null value falls
     * through to the default payment request. A null choice throws at equals.
     */
    public void handleChoice(String choice) {
        if (choice.equals("1")) {
            requestPaymentDetails();
        } else if (choice.equals("3")) {
            requestRemoveWallet();
        } else {
            requestDefaultPayment();

        }

    }

    public Appointment getAppointment() {
        return appointment;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public OrderObject getOrderObject() {
        return order;
    }

    /**
     * Needs appointment from readIntentExtras, because its online consultation id is sent as the
     * order id. The code-25 reply supplies the order that later requests use. This ApiClient is
     * built without the URL argument the other requests pass.
     */
    public void requestOnlineConsultationPayment() {
        view.showLoading();
        ApiClient apiClient = new ApiClient(1, context);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.orderId), appointment.getOnlineConsultationId());
        hashMap.put(context.getString(R.string.programId), "4");
        hashMap.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchPaymentDetailThree(hashMap).enqueue(apiCallback = new ResponseCallback<>(this, context, 25));
    }


    public VideoConsultanceModel getVideoConsultanceModel() {
        return videoConsultanceModel;
    }

    /**
     * Each field is assigned only when its extra is present, so a missing extra leaves the field
     * as it was. A NullPointerException inside the block is caught and dropped. A context that is
     * not the online-consultation payment activity still throws ClassCastException.
     */
    public void readIntentExtras() {
        try {
            if (((PaymentDetailsActivityForOnlineConsultation) context).getIntent() != null && ((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getExtras() != null) {
                if (((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName()) != null) {
                    videoConsultanceModel = (VideoConsultanceModel) ((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
                }
                if (((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName()) != null) {
                    doctorInfo = ((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
                }
                if (((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null) {
                    appointment = (Appointment) ((PaymentDetailsActivityForOnlineConsultation) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
                }
            }
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Code 1 covers failures of both payment details and wallet removal: the view shows the
        // wallet as not applied and the message is toasted. Code 10 shows a wallet-removal error,
        // code 25 only hides loading, and other codes are ignored.
        switch (serverResponse.getRequestCode()) {
            case 1:
                view.showWalletNotApplied();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 10:
                view.showWalletRemovalError();
                break;
            case 25:
                view.hideLoading();
                break;
        }


    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 1:
                // The cast assumes every code-1 reply is a PaymentDetailServerResponse.
                PaymentDetailServerResponse paymentDetailServerResponse = (PaymentDetailServerResponse) serverResponse;
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.showContent();
                    view.onPaymentUpdate(paymentDetailServerResponse.getData());
                } else {
                    // A non-success reply with any of these five flags set to "1" hands the
                    // response to the view and shows a "Note!" dialog whose buttons only dismiss
                    // it. For example, a wallet-empty flag of "1" with the other four "0" takes
                    // this path. If none of the five is "1", the message is toasted and
                    // showPreviousWalletDialog decides whether to offer wallet removal.
                    if (paymentDetailServerResponse.getData().getIsMonthlyFrequencyExceeded().equals("1")
                            || paymentDetailServerResponse.getData().getIsWalletEmpty().equals("1")
                            || paymentDetailServerResponse.getData().getIsWalletExpired().equals("1")
                            || paymentDetailServerResponse.getData().getIsMaxMonthlyAmountExceeded().equals("1")
                            || paymentDetailServerResponse.getData().getIsOrderSizeSmall().equals("1")) {
                        view.onPaymentDetails(paymentDetailServerResponse);
                        AppUtils.getInstance().showCancelableDialog(context, "Note!", serverResponse.getMessage(), "Ok", "", new DialogInterface.OnClickListener() {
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
                    } else {
                        Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        showPreviousWalletDialog(paymentDetailServerResponse);
                    }
                }
                break;
            case 10:
                // A successful default-payment reply shows the total without wallet. Any other
                // status is treated as a wallet-removal error, the same as the failure path.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.showContent();
                    PaymentDetailServerResponse data = (PaymentDetailServerResponse) serverResponse;
                    view.showTotalWithoutWallet(data);
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    view.showWalletRemovalError();
                }

                break;
            case 25:

                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.showContent();
                    PaymentDetailServerResponse onlinePaymentResponse = (PaymentDetailServerResponse) serverResponse;
                    if (onlinePaymentResponse.getData() != null) {
                        // Replacing order here makes later handleChoice requests use this order's
                        // id.
                        order = onlinePaymentResponse.getData();
                        view.showOrderAmount(onlinePaymentResponse.getData());
                        // view.showOrderAmount always runs first, followed by showWalletAppliedAmount
                        // when the wallet was applied, and showWalletSwitch otherwise.
                        if (onlinePaymentResponse.getData().getIsWalletApplied().equals("1")) {
                            view.showWalletAppliedAmount(onlinePaymentResponse.getData());
                        } else {
                            view.showWalletSwitch();
                        }
                    } else {
                        // A successful reply without data, like any non-success status, only hides
                        // loading and leaves order unchanged.
                        view.hideLoading();
                    }
                } else {
                    view.hideLoading();

                }
                break;
        }
    }


}
