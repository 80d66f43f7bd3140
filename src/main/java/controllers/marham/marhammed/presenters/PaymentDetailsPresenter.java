/*
 * Shows the payment details of one order and lets the user apply or remove the wallet against it.
 * readIntentExtras first fills orderId, programId and the optional order, test count, video
 * consultation, doctor and appointment from the hosting
 * PaymentDetailsForAppointmentLabsAndMedicine intent. Every request map is built from orderId,
 * programId and the logged-in user id. fetchPaymentDetails loads the order and its wallet state,
 * processPaymentMethod picks a wallet request, and onSuccess turns each reply into view calls,
 * sometimes including a dialog. Confirming the previous-wallet-orders dialog calls
 * processPaymentMethod("3"), so one wallet reply can trigger a second request under the same code.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.PaymentDetailsForAppointmentLabsAndMedicine;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;
import java.util.Objects;

/**
 * Loads payment details and applies or removes the wallet. Request code 1 covers both wallet
 * fetches, 10 the wallet removal and 25 the payment details. onSuccess and onFailure dispatch
 * on these codes.
 */
public class PaymentDetailsPresenter implements ServerResponseCallback {

    private PaymentView view;
    private Context context;
    /**
     * These are set from intent extras only when those extras are present. orderId and programId
     * go into every request, so they must be set before any fetch.
     */
    private String orderId, programId, numberOfTests;
    /**
     * Starts as the order from the intent and is replaced by the server's data after a successful
     * payment-details reply.
     */
    private OrderObject order;
    private ResponseCallback<ServerResponse> requestCallback;
    private VideoConsultanceModel videoConsultation;
    private DoctorInfo doctorInfo;
    private Appointment appointment;


    public PaymentDetailsPresenter(Context context, PaymentView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Sends the same fields as payWithWallet plus the remove-from-unpaid-orders flag from
     * Constants. Request code 1 routes the reply to the same branch as payWithWallet. Unlike the
     * other two wallet requests, it does not call showContentLayout first.
     */
    private void payWithoutWallet() {

        MarhamApiClient client = new MarhamApiClient("myUrl", 1, context);

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.orderId), orderId);
        map.put(context.getString(R.string.programId), programId);
        map.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        map.put(context.getString(R.string.removeWalletFromUnpaidOrders), Constants.REMOVE_WALLET_FROM_UNPAID_ORDERS);

        client.fetchPaymentDetailAlt(map).enqueue(requestCallback = new ResponseCallback<>(this, context, 1));
    }

    private void payWithWallet() {

        view.showContentLayout();

        MarhamApiClient client = new MarhamApiClient("myUrl", 1, context);

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.orderId), orderId);
        map.put(context.getString(R.string.programId), programId);
        map.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        client.fetchPaymentDetailAlt(map).enqueue(requestCallback = new ResponseCallback<>(this, context, 1));
    }

    /**
     * "1" applies the wallet and "3" applies it after dropping it from other unpaid orders. Any
     * other value removes the wallet from this order. A null value throws.
     */
    public void processPaymentMethod(String whichOrder) {
        if (whichOrder.equals("1")) {
            payWithWallet();
        } else if (whichOrder.equals("3")) {
            payWithoutWallet();
        } else {
            checkUnpaidOrder();
        }
    }

    /**
     * Progress is hidden first in every case. The confirm dialog appears only when data is present
     * and isPreviousWalletOrdersExists is "1"; otherwise nothing further is shown.
     */
    private void showWalletWarning(final PaymentDetailServerResponse paymentDetailServerResponse) {

        view.hideProgress();

        if (paymentDetailServerResponse.getData() != null && paymentDetailServerResponse.getData().getIsPreviousWalletOrdersExists().equals("1")) {
            AppUtils.getInstance().showCancelableDialog(context, "Are you sure ?", paymentDetailServerResponse.getMessage(), "Ok", "Cancel", new DialogInterface.OnClickListener() {
                // Ok sends a new request with "3", which runs payWithoutWallet, then closes the
                // dialog and hands the earlier data to the view. Cancel only closes the dialog and
                // reports the cancellation.
                public void onClick(DialogInterface dialog, int id) {
                    processPaymentMethod("3");
                    dialog.dismiss();
                    view.onWalletRemovalConfirmed(paymentDetailServerResponse.getData());
                }
            }, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    view.onWalletRemovalCancelled(paymentDetailServerResponse.getData());
                }
            }, false);
        }
    }

    /**
     * Uses fetchPaymentDetail rather than fetchPaymentDetailAlt, with request code 10, and sends
     * no wallet flag.
     */
    private void checkUnpaidOrder() {

        view.showContentLayout();

        MarhamApiClient client = new MarhamApiClient("myUrl", 1, context);

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.orderId), orderId);
        map.put(context.getString(R.string.programId), programId);
        map.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        client.fetchPaymentDetail(map).enqueue(requestCallback = new ResponseCallback<>(this, context, 10));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Each code reports its own failure to the view. A failed payment-details request (25)
        // falls back to the loading layout.
        switch (response.getRequestCode()) {
            case 1:
                view.onWalletRequestFailed();
                break;
            case 10:
                view.onUnpaidOrderRequestFailed();
                break;
            case 25:
                view.showLoadingLayout();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        PaymentDetailServerResponse paymentDetailServerResponse;
        switch (response.getRequestCode()) {
            case 10:
                // Progress is hidden on both outcomes. On success the whole response goes to the
                // view and its message is shown as a toast.
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgress();
                    paymentDetailServerResponse = (PaymentDetailServerResponse) response;
                    view.onUnpaidOrderResponse(paymentDetailServerResponse);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    view.hideProgress();
                    view.onUnpaidOrderRequestFailed();
                }
                break;
            case 1:
                // The cast runs before the status check, so both branches read the reply as a
                // PaymentDetailServerResponse.
                paymentDetailServerResponse = (PaymentDetailServerResponse) response;
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgress();
                    view.onWalletApplied(paymentDetailServerResponse.getData());
                } else {
                    // A "1" in any of these five flags sends the reply to onWalletNotApplicable
                    // and shows a note dialog with the server message; both of its buttons only
                    // dismiss it. For example, isWalletEmpty "1" gives the note, while all five at
                    // "0" fall through to showWalletWarning, which shows its dialog only if
                    // isPreviousWalletOrdersExists is "1".
                    if(paymentDetailServerResponse.getData().getIsMonthlyFrequencyExceeded().equals("1") ||
                    paymentDetailServerResponse.getData().getIsWalletEmpty().equals("1") ||
                    paymentDetailServerResponse.getData().getIsWalletExpired().equals("1") ||
                    paymentDetailServerResponse.getData().getIsMaxMonthlyAmountExceeded().equals("1") ||
                    paymentDetailServerResponse.getData().getIsOrderSizeSmall().equals("1")){
                        view.onWalletNotApplicable(paymentDetailServerResponse);
                        AppUtils.getInstance().showCancelableDialog(context, "Note!", response.getMessage(), "Ok", "", new DialogInterface.OnClickListener() {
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
                    else {
                        showWalletWarning(paymentDetailServerResponse);
                    }
                }
                break;
            case 25:
                // Only a success that carries data stores and shows the order. The wallet flag
                // then picks showWalletApplied for "1" and hideWalletApplied for anything else.
                // Missing data, or any other status, shows the loading layout.
                if (response.getReturn_status().equals("Success!")) {
                    view.hideProgress();
                    PaymentDetailServerResponse serverResponse = (PaymentDetailServerResponse) response;
                    if (serverResponse.getData() != null) {
                        order = serverResponse.getData();
                        view.showPaymentDetails(serverResponse.getData());

                        if (serverResponse.getData().getIsWalletApplied().equals("1")) {
                            view.showWalletApplied(serverResponse.getData());
                        } else {
                            view.hideWalletApplied();
                        }
                    } else {
                        view.showLoadingLayout();
                    }
                } else {
                    view.showLoadingLayout();
                }
                break;

        }

    }

    public void fetchPaymentDetails() {
        view.showContentLayout();

        // Builds the client with a different constructor from the wallet requests and adds newApp
        // "1". Request code 25 routes the reply to the payment-details branch.
        MarhamApiClient client = new MarhamApiClient(1, context);

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.newApp), "1");
        map.put(context.getString(R.string.orderId), orderId);
        map.put(context.getString(R.string.programId), programId);
        map.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        client.fetchPaymentDetails(map).enqueue(requestCallback = new ResponseCallback<>(this, context, 25));
    }

    public void readIntentExtras() {

        // The context must be PaymentDetailsForAppointmentLabsAndMedicine, and requireNonNull
        // throws NullPointerException when the intent carries no extras. Each string and the order
        // are assigned only when their extra is non-null, so an earlier value survives a missing
        // extra.
        if (Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.total_amount)) != null) {
            Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.total_amount));
        }
        if (Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.orderId)) != null) {
            orderId = Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.orderId));
        }
        if (Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.selected_number_of_tests)) != null) {
            numberOfTests = Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.selected_number_of_tests));
        }

        if (Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.programId)) != null) {
            programId = Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getString(context.getResources().getString(R.string.programId));
        }

        if (Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getSerializable(OrderObject.class.getCanonicalName()) != null) {
            this.order = (OrderObject) Objects.requireNonNull(((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras()).getSerializable(OrderObject.class.getCanonicalName());
        }
        // These three are assigned without a check, so a missing extra sets them to null.
        // doctorInfo is read as a parcelable from the intent; the other two are read as
        // serializables keyed by their class canonical names.
        videoConsultation = (VideoConsultanceModel) ((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        doctorInfo = ((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        appointment = (Appointment) ((PaymentDetailsForAppointmentLabsAndMedicine) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
    }

    /**
     * Returns null until readIntentExtras finds an order, and the server's order after a
     * successful payment-details reply.
     */
    public OrderObject getOrder() {
        return order;
    }

    public String getNumberOfTests() {
        return numberOfTests;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public VideoConsultanceModel getVideoConsultation() {
        return videoConsultation;
    }
}
