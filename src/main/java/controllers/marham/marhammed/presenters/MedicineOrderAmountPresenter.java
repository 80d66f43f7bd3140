/*
 * Fetches the details of one medicine order for the screen that opened it, and keeps the order and
 * its amount as an int. fetchOrder builds the request from the intent's order id, a fixed program
 * id and the logged-in user id, and enqueues it tagged with request code 1. onSuccess stores the
 * returned OrderObject and the parsed amount before calling the view, so getOrder and
 * getOrderAmount are already current when onOrderDetailLoaded runs.
 */
package controllers.marham.marhammed.presenters;

import android.app.Activity;
import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.MedicineOrderDetailListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.MedicineOrderDetailServerResponse;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class MedicineOrderAmountPresenter implements ServerResponseCallback {

    private Context context;
    private MedicineOrderDetailListener view;
    private ResponseCallback<ServerResponse> orderRequest;
    /**
     * Stays 0 until a successful load or a call to setOrderAmount sets it.
     */
    private int orderAmount;

    public OrderObject getOrder() {
        return order;
    }

    private OrderObject order;

    public MedicineOrderAmountPresenter(Context context, MedicineOrderDetailListener view){
        this.context = context;
        this.view = view;
    }

    public void fetchOrder(){
        // The Context must be an Activity, because the order id is read from its intent.
        ApiClient apiService = new ApiClient(1, context);
        view.setViewsBeforeCallingApi();

        HashMap<String, String> parameterMap = new HashMap<>();
        // The order is the one the screen was opened for, asked for as the signed-in user.
        // Request code 1 is the one the callbacks check.
        parameterMap.put(context.getResources().getString(R.string.orderId), ((Activity) context).getIntent().getStringExtra(context.getResources().getString(R.string.orderId)));
        parameterMap.put(context.getResources().getString(R.string.programId), "9");
        parameterMap.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiService.fetchMedicineOrderDetail(parameterMap).enqueue(orderRequest = new ResponseCallback<ServerResponse>(this, context,1));
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    /**
     * Lets a caller replace the parsed amount. The next successful load overwrites it again.
     */
    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }


    @Override
    public void onFailure(ServerResponse response) {
        // A failure only calls onOrderDetailError. setViewsAfterCallingApi is not called on this
        // path.
        if (response.getRequestCode() == 1) {
            view.onOrderDetailError();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 1) {
            // A non-success status only resets the views, so the order and the amount keep their
            // previous values.
            if (response.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                MedicineOrderDetailServerResponse orderResponse = (MedicineOrderDetailServerResponse)response;
                order = orderResponse.getData();
                // Integer.parseInt turns "1500" into 1500. It throws NumberFormatException for a
                // null, empty or decimal amount such as "150.5", and the amount is then left at 0.
                try {
                    orderAmount = Integer.parseInt(orderResponse.getData().getOrderAmount());
                } catch (NumberFormatException e) {
                    orderAmount = 0;
                }
                view.onOrderDetailLoaded(orderResponse);

            } else {
                view.setViewsAfterCallingApi();
            }
        }
    }
}
