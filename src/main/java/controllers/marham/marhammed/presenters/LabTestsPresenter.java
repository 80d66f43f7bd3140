/*
 * Loads lab tests for the user's selected city and, when the screen was opened for an existing
 * order, that order's tests as well. loadTests sends the first request under code 11. Its success
 * shows the tests and the discount title, then either ends the loading state or, if
 * readIntentExtras found an orderId, chains an order-details request under code 20. The code-20
 * reply adds the order's tests to orderTests, collects their ids into testIds and shows both.
 * readIntentExtras must run before the code-11 reply arrives for the chained request to happen,
 * and the context must be a TestsListingActivity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.TestsListingActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.LabTestsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.LabTestServerResponse;
import controllers.marham.marhammed.model.OrderDetailServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabTestsPresenter implements ServerResponseCallback {

    private Context context;
    private List<AvailablesTest> availableTests = new ArrayList<>();
    private List<AvailablesTest> orderTests = new ArrayList<>();
    /**
     * Filled by collectTestIds. It is a field that is not rebuilt per call, so ids are appended to
     * whatever it already holds.
     */
    private List<String> testIds = new ArrayList<>();
    private String discount;
    private String orderId;

    private ResponseCallback<ServerResponse> apiCallback;

    private LabTestsView view;

    public LabTestsPresenter(Context context, LabTestsView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Appends each test's id to the testIds field and returns that same list rather than a new
     * one.
     */
    private List<String> collectTestIds(List<AvailablesTest> tests) {
        for (AvailablesTest test : tests) {
            testIds.add(test.getId());
        }
        return testIds;
    }

    public void loadTests() {
        ApiClient client = new ApiClient("myUrl",1, context);
        view.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        // The only filter sent is the selected city, under the key from R.string.city_key.
        params.put(context.getResources().getString(R.string.city_key), FileHelper.getInstance().getUserSelectedCity(context));
        client.fetchLabTestsByFilter(params).enqueue(apiCallback = new ResponseCallback<>(this, context, 11));

    }

    public String getDiscount() {
        return discount;
    }


    //****************************************************************************
    //  Intent Extras
    //****************************************************************************
    public void readIntentExtras() {
        String labId = ((TestsListingActivity) context).getIntent().getExtras().getString("labId");
        String hideSkipButtonString = "";
        if (((TestsListingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.hideSkipButton)) != null) {
            hideSkipButtonString = ((TestsListingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.hideSkipButton));
        }
        // orderId stays null when the extra is absent; the code-11 reply then ends loading without
        // requesting order details.
        orderId = ((TestsListingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.orderId));
    }

    //****************************************************************************
    //  ServerResponseCallback
    //****************************************************************************

    @Override
    public void onFailure(ServerResponse response) {
        // Both requests fail the same way: loading ends and the test list is hidden.
        switch (response.getRequestCode()) {
            case 11:
            case 20:
                view.setViewsAfterCallingApi();
                view.hideTests();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 11:

                // For code 11, a status other than "Success!" does nothing, so the loading views
                // stay as they were.
                if (response.getReturn_status().equals("Success!")) {
                    availableTests.clear();
                    LabTestServerResponse labTestDetailServerResponse = (LabTestServerResponse) response;
                    // The discount title is shown only for a non-empty discount string. A missing
                    // data object, or a null or empty discount, calls showEmptyTests instead.
                    if (labTestDetailServerResponse.getData() != null && labTestDetailServerResponse.getData().getDiscount() != null && !labTestDetailServerResponse.getData().getDiscount().isEmpty()) {
                        discount = labTestDetailServerResponse.getData().getDiscount();
                        view.showTitle(labTestDetailServerResponse.getData().getDiscount());
                    } else {
                        view.showEmptyTests();
                    }

                    // An empty test list calls onRefresh and sends no order-details request.
                    if (labTestDetailServerResponse.getData() != null && labTestDetailServerResponse.getData().getTests().size() > 0) {

                        view.showTests(labTestDetailServerResponse.getData().getTests());
                        // When an orderId was passed in, the order details are requested here and
                        // setViewsAfterCallingApi is left to their reply in case 20.
                        if (orderId == null) {
                            view.setViewsAfterCallingApi();
                        } else {
                            // The order-details request reuses the orderId key from resources and
                            // is tagged with code 20.
                            HashMap<String, String> params = new HashMap<>();
                            params.put(context.getResources().getString(R.string.orderId), orderId);
                            new ApiClient("myUrl", 1, context).getLabOrderDetails(params).enqueue(apiCallback = new ResponseCallback<>(this, context, 20));
                        }
                    } else {
                        view.onRefresh();
                    }
                }
                break;

            case 20:

                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    OrderDetailServerResponse orderDetailServerResponse = (OrderDetailServerResponse) response;
                    if (orderDetailServerResponse.getData() != null) {
                        // orderId is replaced by the id from the server's order details.
                        orderId = orderDetailServerResponse.getData().getOrderId();
                        if (orderDetailServerResponse.getData().getTests() != null && orderDetailServerResponse.getData().getTests().size() > 0) {
                            orderTests.addAll(orderDetailServerResponse.getData().getTests());
                            collectTestIds(orderTests);
                            view.showTestsAndBranches(testIds, orderTests);
                        }
                    }
                }
                break;
        }
    }
}
