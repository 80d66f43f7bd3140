/*
 * Backs the cart review screen. It reads the order, lab, prices and chosen tests from a
 * ReviewCartActivity intent, then submits the order id and the test ids to the server as request
 * bodies. getTestIds must be called before submitReview, because submitReview sends whatever
 * testIds holds and only getTestIds fills it from availableTests. The request is tagged with code
 * 10. On success the view opens the order details. On a non-success status the server message is
 * shown and the activity is finished.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.ReviewCartActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ProgressRetryListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReviewCartPresenter implements ServerResponseCallback {
    private Context context;
    private ProgressRetryListener view;
    /**
     * Starts as an empty list, but readIntentExtras replaces it with the intent's list.
     */
    private ArrayList<AvailablesTest> availableTests = new ArrayList<>();
    /**
     * Filled only by getTestIds and read by submitReview.
     */
    private List<String> testIds = new ArrayList<>();
    private String labId;
    private String discount;
    private String hideSkipButtonValue;
    private String totalAmount;
    private String orderId;
    private String discountedAmount;
    private Labs labs;
    private ResponseCallback<ServerResponse> pendingRequest;

    public ReviewCartPresenter(Context context, ProgressRetryListener view){
        this.context = context;
        this.view = view;
    }

    public void submitReview() {
        view.setViewsBeforeCallingApi();
        ApiClient apiService = new ApiClient(1, context);
        // The order id goes as an application/json body and each test id as its own text/plain
        // body, in the order of testIds. An empty testIds sends an empty list.
        RequestBody orderIdBody = RequestBody.create(MediaType.parse("application/json"), orderId);
        List<RequestBody> availableTestsBody = new ArrayList<>();
        for (int k = 0; k < testIds.size(); k++) {
            availableTestsBody.add(RequestBody.create(MediaType.parse("text/plain"), testIds.get(k)));
        }
        apiService.postBodyWithList(orderIdBody, availableTestsBody).enqueue(pendingRequest = new ResponseCallback<ServerResponse>(this, context,10));
    }

    /**
     * Refills testIds with the ids of availableTests, so a repeated submit sends each id once.
     */
    public List<String> getTestIds() {
        // Clearing first means calling this twice does not duplicate ids.
        testIds.clear();
        for(AvailablesTest test: availableTests){
            testIds.add(test.getId());
        }
        return testIds;
    }

    public ArrayList<AvailablesTest> getAvailableTests() {
        return availableTests;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountedAmount() {
        return discountedAmount;
    }

    public String getHideSkipButtonValue() {
        return hideSkipButtonValue;
    }

    public String getLabId() {
        return labId;
    }

    public Labs getLabs() {
        return labs;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void readIntentExtras(){
        totalAmount = ((ReviewCartActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.total_amount));
        discountedAmount = ((ReviewCartActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.discounted_amount));
        labId = ((ReviewCartActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.labId));
        orderId = ((ReviewCartActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.orderId));
        discount = ((ReviewCartActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.discount));
        // Becomes null when the extra is missing, and getTestIds would then throw
        // NullPointerException when it iterates the list.
        availableTests = ((ReviewCartActivity)context).getIntent().getParcelableArrayListExtra("availableTestsList");
        labs = ((ReviewCartActivity)context).getIntent().getParcelableExtra(Labs.class.getCanonicalName());

        // getExtras() must be non-null or this throws. hideSkipButtonValue changes only when its
        // extra is present.
        if(((ReviewCartActivity)context).getIntent().getExtras().getString(context.getResources().getString(R.string.hideSkipButton)) != null){
            hideSkipButtonValue = ((ReviewCartActivity)context).getIntent().getExtras().getString(context.getResources().getString(R.string.hideSkipButton));
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            // A failure resets the views and shows the response message as a toast.
            view.setViewsAfterCallingApi();
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            if (response.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                view.openOrderDetails();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // On this branch the views are not reset. The message is shown and the review
                // screen is closed.
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                ((ReviewCartActivity)context).finish();
            }
        }
    }
}
