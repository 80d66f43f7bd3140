/*
 * Drives a lab test screen: it loads a lab's available tests, optionally loads the tests already
 * chosen for an existing order, and submits the chosen test ids for that order. readIntentExtras
 * has to run first, because fetchLabTests sends labId and the tests reply checks orderId to decide
 * whether to chain into fetchOrderDetails. Requests are tagged 10 for tests, 20 for order detail
 * and 11 for submitting, and both onSuccess and onFailure branch on these codes. testIds is shared
 * state: extractTestIds and the code-20 reply refill it, and submitOrder posts whatever it holds
 * at that moment.
 */
package controllers.marham.marhammed.presenters;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AvailableTestActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.LabTestsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.LabTestServerResponse;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.OrderDetailServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LabTestPresenter implements ServerResponseCallback {
    private Context context;
    private LabTestsView view;
    /**
     * Holds the callback of the latest request; each request replaces it.
     */
    private ResponseCallback<ServerResponse> callback;
    private String labId;
    private String skipButtonValue;
    private String discount;
    private List<AvailablesTest> availableTests = new ArrayList<>();
    private Labs lab;
    /**
     * The ids submitOrder posts. They are replaced by extractTestIds and by each code-20 reply
     * that has tests.
     */
    private List<String> testIds = new ArrayList<>();
    /**
     * Taken from the intent and overwritten by the order detail reply. When it is non-null, a
     * successful tests reply chains into fetchOrderDetails.
     */
    private String orderId;
    private List<AvailablesTest> selectedTests = new ArrayList<>();

    public LabTestPresenter(Context context, LabTestsView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchLabTests(){
        MarhamApiClient client = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.labId), labId);
        callback = new ResponseCallback<>(this, context, 10);
        client.fetchLabTests(map).enqueue(callback);
    }

    public void readIntentExtras() {
        // getExtras() is used without a null check, so the activity must be started with extras.
        // labId is read under the literal key "labId", while orderId uses the orderId string
        // resource.
        labId = ((AvailableTestActivity) context).getIntent().getExtras().getString("labId");
        // skipButtonValue is assigned only when the extra is present; otherwise it stays null.
        if (((AvailableTestActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.hideSkipButton)) != null) {
            skipButtonValue = ((AvailableTestActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.hideSkipButton));
        }
        orderId = ((AvailableTestActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.orderId));
        lab = ((Labs) ((AvailableTestActivity) context).getIntent().getParcelableExtra(Labs.class.getCanonicalName()));
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();

        switch (requestCode) {
            case 10:
                // Any status other than "Success!" is ignored for code 10.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    availableTests.clear();
                    LabTestServerResponse response = (LabTestServerResponse) serverResponse;
                    // A missing or empty discount calls showEmptyTests even when tests follow; the
                    // title is shown only with a non-empty discount, which is also kept for
                    // getDiscount.
                    if (response.getData() != null && response.getData().getDiscount() != null && !response.getData().getDiscount().isEmpty()) {
                        discount = response.getData().getDiscount();
                        view.showTitle(response.getData().getDiscount());
                    }else{
                        view.showEmptyTests();
                    }

                    // With tests and an orderId, loading continues into fetchOrderDetails, whose
                    // reply ends the loading state. With tests and no order, loading ends here.
                    // With no tests, onRefresh is called instead.
                    if (response.getData() != null && response.getData().getTests().size() > 0) {
                        view.showTests(response.getData().getTests());

                        if (orderId != null) {
                            fetchOrderDetails();
                        } else {
                            view.setViewsAfterCallingApi();
                        }

                    } else {
                        view.onRefresh();
                    }
                }
                break;
            case 11:
                // On success the header shown by submitOrder is hidden and the view retries. On a
                // failure status the message is shown and the context is finished as an Activity.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.hideHeader();
                    view.onRetry();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    ((Activity)context).finish();
                }
                break;
            case 20:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    OrderDetailServerResponse response = (OrderDetailServerResponse) serverResponse;
                    if (response.getData() != null) {
                        // orderId is refreshed from the reply even when the reply carries no
                        // tests.
                        orderId = response.getData().getOrderId();
                        if (response.getData().getTests() != null && response.getData().getTests().size() > 0) {
                            // selectedTests and testIds are cleared and refilled on each code-20 reply.
                            selectedTests.clear();
                            testIds.clear();
                            selectedTests.addAll(response.getData().getTests());
                            collectTestIds(selectedTests);
                            view.showTestsAndBranches(testIds, selectedTests);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Appends rather than replaces, so callers clear testIds first, as the code-20 branch does.
     * The view gets the full list through showNames.
     */
    private List<String> collectTestIds(List<AvailablesTest> selectedTests) {
        for (AvailablesTest test : selectedTests) {
            testIds.add(test.getId());
        }
        view.showNames(testIds);
        return testIds;
    }

    private void fetchOrderDetails() {
        // Order requests use the MarhamApiClient(1, context) constructor, unlike the tests
        // request.
        MarhamApiClient client = new MarhamApiClient(1, context);
        view.setViewsBeforeCallingApi();

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.orderId), orderId);
        callback = new ResponseCallback<>(this, context, 20);
        client.fetchOrderDetail(map).enqueue(callback);
    }

    /**
     * Replaces testIds with the ids of the given tests, passes them to the view and returns the
     * shared list itself, so later changes to testIds also appear in the returned list. For tests
     * with ids "4" and "9", testIds becomes ["4", "9"] and submitOrder then posts two parts.
     */
    public List<String> extractTestIds(List<AvailablesTest> availabletests) {
        testIds.clear();
        for (AvailablesTest test : availabletests) {
            testIds.add(test.getId());
        }
        view.showNames(testIds);
        return testIds;
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();

        switch (requestCode) {
            // Every failure reaches the view and ends the loading state its request started.
            case 10:
                view.setViewsAfterCallingApi();
                view.hideTests();
                break;
            case 11:
                view.hideHeader();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 20:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void submitOrder() {
        // The header shown here is hidden again on a successful code-11 reply or a failed request.
        view.showHeader();
        MarhamApiClient client = new MarhamApiClient(1, context);
        // The order id goes as an application/json body, while each test id becomes its own
        // text/plain part. An empty testIds sends the order with no test parts.
        RequestBody orderIdReq = RequestBody.create(MediaType.parse("application/json"), orderId);
        List<RequestBody> testIdList = new ArrayList<>();
        for(int index = 0; index < testIds.size(); index++) {
            testIdList.add(RequestBody.create(MediaType.parse("text/plain"), testIds.get(index)));
        }
        callback = new ResponseCallback<>(this, context, 11);
        client.postBodyWithList(orderIdReq, testIdList).enqueue(callback);
    }

    public Labs getLab() {
        return lab;
    }

    public String getLabId() {
        return labId;
    }

    public String getSkipButtonValue() {
        return skipButtonValue;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOrderId() {
        return orderId;
    }
}
