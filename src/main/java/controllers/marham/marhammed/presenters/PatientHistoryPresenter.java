/*
 * Loads one patient's history from the server and hands it to a PatientHistoryView.
 * loadPatientHistory puts the view in its loading state and sends the patient id under the
 * loggedInUserId key with request code 10. onSuccess refills the held history list, and onFailure
 * asks the view to offer a retry. getHistory returns the same list object the view was given.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.PatientHistoryView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.model.PatientHistoryResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientHistoryPresenter implements ServerResponseCallback{
    /**
     * Refilled in place on each successful reply, so the view and getHistory keep sharing one list
     * object.
     */
    private List<PatientHistory> history = new ArrayList<>();
    private ResponseCallback<ServerResponse> callback;
    private Context context;
    private PatientHistoryView view;

    public PatientHistoryPresenter(Context ctx, PatientHistoryView view) {
        this.context = ctx;
        this.view = view;
    }

    public void loadPatientHistory(String patientId) {
        view.setViewsBeforeCallingAPI();

        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient client = new MarhamApiClient();
        map.put(context.getString(R.string.loggedInUserId), patientId);
        callback = new ResponseCallback<>(this, context, 10);
        client.fetchPatientHistoryAlt(map).enqueue(callback);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();

        switch (requestCode) {
            case 10:
                // Only the exact text "Success!" counts as success. Any other status, and null
                // data, both lead to showNoRecords.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // The loading state is ended only on this path; the showNoRecords branch for a
                    // non-success status runs without setViewsAfterCallingApi.
                    view.setViewsAfterCallingApi();
                    PatientHistoryResponse response = (PatientHistoryResponse) serverResponse;
                    if (response.getData() != null) {
                        // A non-null but empty list still goes to updateRecyclerView, not to
                        // showNoRecords.
                        history.clear();
                        history.addAll(response.getData());
                        view.updateRecyclerView(history);
                    } else {
                        view.showNoRecords();
                    }
                } else {
                    view.showNoRecords();
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        switch (requestCode) {
            case 10:
                // A transport failure gets a retry prompt instead of the no-records state.
                view.showTryAgain();
                break;
        }
    }

    public List<PatientHistory> getHistory() {
        return history;
    }
}
