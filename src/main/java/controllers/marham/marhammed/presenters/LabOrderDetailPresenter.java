/*
 * Loads one lab order's details. readOrderFromIntent takes the OrderObject from the
 * LabOrderDetailActivity intent, and fetchOrderDetails requests that order's details with code 20.
 * onSuccess stores the returned data and passes the order detail and its tests to the
 * LabTestListener. readOrderFromIntent must run before fetchOrderDetails, which reads the order
 * ID.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.LabTestListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderDetailData;
import controllers.marham.marhammed.model.OrderDetailServerResponse;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.HashMap;

public class LabOrderDetailPresenter implements ServerResponseCallback {

    private Context context;
    private LabTestListener view;
    private OrderObject order;
    private OrderDetailData orderDetail;
    private ResponseCallback<ServerResponse> responseHandler;

    public LabOrderDetailPresenter(Context context, LabTestListener view) {
        this.context = context;
        this.view = view;
    }

    public OrderDetailData getOrderDetail() {
        return orderDetail;
    }

    public void fetchOrderDetails(){
        MarhamApiClient apiclient = new MarhamApiClient(1, context);
        view.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.orderId), order.getOrderId());
        apiclient.fetchOrderDetail(params).enqueue(responseHandler = new ResponseCallback<>(this, context, 20));
    }

    public OrderObject getOrder(){
        return order;
    }

    public void readOrderFromIntent(){
        // If the extra is absent, order becomes null and a later fetchOrderDetails fails on
        // getOrderId.
        order = (OrderObject) ((LabOrderDetailActivity)context).getIntent().getSerializableExtra(OrderObject.class.getCanonicalName());
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()){
            case 20:
                // Any failure of the code 20 request is reported to the listener as an empty
                // result.
                view.onEmpty();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()){
            case 20:
                // A status other than "Success!" makes no listener call, so the views stay in
                // their pre-request state.
                if (response.getReturn_status().equals("Success!")){
                    view.setViewsAfterCallingApi();

                    OrderDetailServerResponse orderDetilResponse = (OrderDetailServerResponse) response;
                    // orderDetail is replaced only when data is non-null; otherwise the earlier
                    // value is kept.
                    if (orderDetilResponse.getData() != null) {
                        view.onOrderDetailLoaded(orderDetilResponse);
                        orderDetail = orderDetilResponse.getData();
                    }
                    // A non-empty test list goes to onTestsUpdated. Empty tests, null tests or
                    // null data go to onTestsLoaded with the list, or with null when there is no
                    // data. For example, data with 0 tests calls onTestsLoaded with the empty
                    // list.
                    if (orderDetilResponse.getData() != null && orderDetilResponse.getData().getTests()!=null
                            && orderDetilResponse.getData().getTests().size() > 0) {
                        view.onTestsUpdated(orderDetilResponse.getData().getTests());
                    }else {
                        view.onTestsLoaded(orderDetilResponse.getData() != null ? orderDetilResponse.getData().getTests() : null);
                    }
                }
                break;
        }
    }
}
