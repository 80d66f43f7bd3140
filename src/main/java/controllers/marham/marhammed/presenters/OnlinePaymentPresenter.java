/*
 * Loads the payment details of an order and applies any promo prices before handing the order to
 * the view. readIntentExtras reads the order and program ids from an
 * AllowOnlinePaymentOrNotActivity intent. fetchPaymentDetails sends them with the user id, tagged
 * with request code 10. onSuccess stores the returned order, applyPromoPrices may then rewrite its
 * amount and discount, and onOrderLoaded receives that same object. For program "9" with promo
 * prices, for example, the view sees the promo amount and discount instead of the ones first
 * returned.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.OrderListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.OrderPaymentDetailServerResponse;
import controllers.marham.marhammed.model.PromoPrices;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class OnlinePaymentPresenter implements ServerResponseCallback {
    private String orderId;
    private Context context;
    private OrderListener view;
    private String programId;
    private OrderObject order;
    private PromoPrices promoPrices;
    private ResponseCallback<ServerResponse> pendingCall;
    private String paymentMode;

    public OnlinePaymentPresenter(Context context, OrderListener view){
        this.context = context;
        this.view = view;
    }

    /**
     * Returns true only for program ids "8", "9" and "10". A null id throws NullPointerException,
     * because switching on a null String does.
     */
    private boolean isOnlinePaymentProgram(String programID) {
        switch (programID) {
            case "8":
            case "9":
            case "10":
                return true;
            default:
                return false;
        }
    }

    /**
     * With promo prices the order is updated and the view gets showPromoApplied. Without them the view
     * gets hidePromoApplied. This runs before onOrderLoaded.
     */
    private void applyPromoPrices() {
        if(order.getPromoPrices() != null){
            promoPrices = order.getPromoPrices();
            applyPromoToOrder();
            view.showPromoApplied();
        } else {
            view.hidePromoApplied();
        }
    }

    private void applyPromoToOrder() {
        // For any other program the promo prices are still kept in promoPrices, but the order's
        // amount and discount stay as the server sent them.
        if(isOnlinePaymentProgram(order.getProgramId())){
            order.setOrderAmount(promoPrices.getOrderAmount());
            order.setDiscount(promoPrices.getDiscount());
        }
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public OrderObject getOrder() {
        return order;
    }

    public void fetchPaymentDetails() {
        ApiClient apiService = new ApiClient(1, context);
        view.showTryAgainLayout();

        HashMap<String, String> parameterMap = new HashMap<>();
        // A flag of "1" is sent under the newApp key alongside the ids.
        parameterMap.put(context.getString(R.string.newApp), "1");
        parameterMap.put(context.getResources().getString(R.string.orderId), orderId);
        parameterMap.put(context.getResources().getString(R.string.programId), programId);
        parameterMap.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiService.fetchOrderPaymentDetail(parameterMap).enqueue(pendingCall = new ResponseCallback<ServerResponse>(this, context,10));
    }

    public void readIntentExtras(){
        // getExtras() must be non-null or these lookups throw NullPointerException. Each id is
        // assigned only when present, so a missing one stays null and is sent as null.
        if (((AllowOnlinePaymentOrNotActivity)context).getIntent().getExtras().getString(context.getResources().getString(R.string.orderId)) != null) {
            orderId = ((AllowOnlinePaymentOrNotActivity)context).getIntent().getExtras().getString(context.getResources().getString(R.string.orderId));
        }
        if (((AllowOnlinePaymentOrNotActivity)context).getIntent().getExtras().getString(context.getResources().getString(R.string.programId)) != null) {
            programId = ((AllowOnlinePaymentOrNotActivity)context).getIntent().getExtras().getString(context.getResources().getString(R.string.programId));
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            // A failure only calls showOrderLoading on the view.
            view.showOrderLoading();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            if (response.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                OrderPaymentDetailServerResponse orderResponse = (OrderPaymentDetailServerResponse)response;
                order = orderResponse.getData();
                // Promo prices are applied before onOrderLoaded, so the view receives the already
                // adjusted order.
                applyPromoPrices();
                view.onOrderLoaded(orderResponse.getData());
            } else {
                // A non-success status only resets the views, and the stored order is left
                // unchanged.
                view.setViewsAfterCallingApi();
            }
        }
    }
}
