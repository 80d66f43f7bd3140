/*
 * Shows a medicine order's details and its medicines. readIntentExtras must run first: it loads
 * the OrderObject passed in the intent, and fetchOrderDetails sends that object's order id with a
 * fixed program id and the user id, tagged with request code 20. On success the returned order
 * replaces the stored one, and the medicine list goes to the view through one of two callbacks
 * depending on whether it has items.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.MedicinesListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.MedicineOrderDetailServerResponse;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class MedicineOrderDetailsPresenter implements ServerResponseCallback {
    private Context context;
    private MedicinesListener view;
    private ResponseCallback<ServerResponse> orderRequest;
    private OrderObject order;

    public MedicineOrderDetailsPresenter(Context context, MedicinesListener view){
        this.context = context;
        this.view = view;
    }

    public void fetchOrderDetails() {
        ApiClient apiService = new ApiClient(1, context);
        view.setViewsBeforeCallingApi();

        HashMap<String, String> parameterMap = new HashMap<>();
        // Throws NullPointerException if readIntentExtras has not run, or if it found no order in
        // the intent.
        parameterMap.put(context.getResources().getString(R.string.orderId), order.getOrderId());
        parameterMap.put(context.getResources().getString(R.string.programId), "9");
        parameterMap.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiService.fetchMedicineOrderDetail(parameterMap).enqueue(orderRequest = new ResponseCallback<ServerResponse>(this, context,20));
    }

    public OrderObject getOrder() {
        return order;
    }

    public void readIntentExtras(){
        order = (OrderObject) ((MedicineOrderDetailsActivity)context).getIntent().getSerializableExtra(OrderObject.class.getCanonicalName());
    }


    @Override
    public void onFailure(ServerResponse response) {
        // A failure only calls onOrderError on the view.
        if (response.getRequestCode() == 20) {
            view.onOrderError();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 20) {
            if (response.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                MedicineOrderDetailServerResponse orderResponse = (MedicineOrderDetailServerResponse)response;
                // When the response has no data, the view gets no details and the earlier order
                // stays stored.
                if(orderResponse.getData() != null){
                    view.showOrderDetails(orderResponse.getData());
                    order = orderResponse.getData();
                }

                // A non-empty list goes to onMedicinesUpdated. An empty list goes to
                // onMedicinesLoaded as is, and a null list or missing data goes to
                // onMedicinesLoaded as null.
                if(orderResponse.getData() != null && orderResponse.getData().getMedicines() != null && orderResponse.getData().getMedicines().size() > 0){
                    view.onMedicinesUpdated(orderResponse.getData().getMedicines());
                } else {
                    view.onMedicinesLoaded(orderResponse.getData() != null ? orderResponse.getData().getMedicines() : null);
                }

            } else {
                // A non-success status only resets the views.
                view.setViewsAfterCallingApi();
            }
        }
    }
}
