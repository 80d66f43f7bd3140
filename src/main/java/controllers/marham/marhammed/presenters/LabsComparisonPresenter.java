/*
 * Requests a price comparison of labs for a set of tests and hands the result to a LabsListener.
 * readIntentExtras loads the AvailablesTest list from the LabsComparisonListingActivity intent and
 * copies the test names into testNames. requestComparison sends those names with the user's
 * selected city under request code 12. A successful reply with a non-empty list goes to
 * onLabsLoaded and is kept for getLabs, while a non-success status finishes the activity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabsComparisonListingActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.LabsServerResponse;
import controllers.marham.marhammed.listeners.LabsListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.LabsComparisonRequestModel;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LabsComparisonPresenter implements ServerResponseCallback {

    /**
     * collectTestNames appends to this list and never clears it, so it keeps every name added so
     * far; the same instance is sent in the comparison request.
     */
    private List<String> testNames;
    private Context context;
    private LabsListener view;
    private ResponseCallback<ServerResponse> callback;
    private ArrayList<AvailablesTest> availableTests;
    /**
     * Stays null until a successful reply carries at least one lab.
     */
    private List<Labs> labs;

    public LabsComparisonPresenter(Context context, LabsListener view) {
        availableTests = new ArrayList<>();
        testNames = new ArrayList<>();
        this.context = context;
        this.view = view;
    }

    /**
     * For tests named "CBC" and "LFT", the list becomes [CBC, LFT]. The same list object is
     * returned, not a copy.
     */
    public List<String> collectTestNames() {
        for (AvailablesTest test : availableTests) {
            testNames.add(test.getName());
        }

        return testNames;
    }

    public List<Labs> getLabs() {
        return labs;
    }

    public void requestComparison() {
        MarhamApiClient marhamApiClient = new MarhamApiClient("myUrl", 1, context);
        view.setViewsBeforeCallingApi();
        LabsComparisonRequestModel requestModel = new LabsComparisonRequestModel();
        // If readIntentExtras found no tests, the request goes out with an empty test list.
        requestModel.setTests(testNames);
       requestModel.setCity(FileHelper.getInstance().getUserSelectedCity(context));
        marhamApiClient.compareLabs(requestModel)
                .enqueue(callback = new ResponseCallback<>(this, context, 12));
    }

    public void readIntentExtras() {


        // getParcelableArrayListExtra returns null when the key is missing, which replaces the
        // empty list built in the constructor; the null and size check keeps collectTestNames from
        // iterating it.
        availableTests = ((LabsComparisonListingActivity) context).getIntent().getParcelableArrayListExtra("availableTestsList");
        if(availableTests!=null&&availableTests.size()>0){
            collectTestNames();
        }

        // the total amount is read but not used
        if (((LabsComparisonListingActivity) context).getIntent().getExtras().
                getString(context.getResources().getString(R.string.total_amount)) != null) {
            ((LabsComparisonListingActivity) context).getIntent().
                    getExtras().getString(context.getResources().getString(R.string.total_amount));
        }
        // Objects.requireNonNull throws NullPointerException when the intent carries no extras
        // bundle.
        if (Objects.requireNonNull(((LabsComparisonListingActivity) context).getIntent().getExtras()).
                getString(context.getResources().getString(R.string.total_amount)) != null) {
            Objects.requireNonNull(((LabsComparisonListingActivity) context).getIntent().getExtras()).
                    getString(context.getResources().getString(R.string.total_amount));
        }
    }

    @Override
    public void onFailure(ServerResponse response) {

        // Leaves the loading state before the toast so the screen is usable again after a failed
        // request.
        switch (response.getRequestCode()) {
            case 12:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {

            case 12:
                if (response.getReturn_status().equals("Success!")) {
                    LabsServerResponse responseBody = (LabsServerResponse) response;

                    view.setViewsAfterCallingApi();
                    // With null or empty data the view has already left its loading state, but
                    // onLabsLoaded is not called and labs keeps its previous value.
                    if (responseBody.getData() != null && responseBody.getData().size() > 0) {
                        view.onLabsLoaded(responseBody.getData());
                        // Assigned after onLabsLoaded, so getLabs still returns the previous list
                        // while that callback runs.
                        labs = responseBody.getData();
                    }

                } else {

                    ((LabsComparisonListingActivity)context).finish();
                }
                break;

        }

    }
}
