/*
 * Loads the logged-in patient's reports and passes them to a ReportsListener. loadPatientReports
 * puts the view into its loading state, then sends the user id from FileHelper and app type "1"
 * with request code 1. onSuccess rebuilds the shared reports list, and onFailure asks the view for
 * a retry. getReports returns that same list.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.ReportsListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.model.PatientReportsServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientReportsPresenter implements ServerResponseCallback{
    private Context context;
    private ReportsListener view;
    private ResponseCallback<ServerResponse> callback;
    /**
     * One list instance is kept for the presenter's life, and onReportsLoaded hands this same
     * reference to the view.
     */
    private List<PatientReports> reports = new ArrayList<>();

    public PatientReportsPresenter(Context context, ReportsListener view) {
        this.context = context;
        this.view = view;
    }

    public void loadPatientReports() {
        MarhamApiClient client = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        map.put(context.getResources().getString(R.string.appType), "1");
        callback = new ResponseCallback<>(this, context, 1);
        client.fetchPatientReports(map).enqueue(callback);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        switch (requestCode) {
            case 1:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // Cleared on any success status before the contents are checked. An empty
                    // reply therefore empties the held list, while the view only gets showNoReports.
                    reports.clear();
                    PatientReportsServerResponse patientReportsServerResponse = (PatientReportsServerResponse) serverResponse;
                    if (patientReportsServerResponse.getData() != null && patientReportsServerResponse.getData().size() > 0) {
                        // setViewsAfterCallingApi is called only when reports arrive; both empty
                        // branches go straight to showNoReports.
                        view.setViewsAfterCallingApi();
                        reports.addAll(patientReportsServerResponse.getData());
                        // The view is told the list was cleared and is then given the refilled
                        // list, in that order.
                        view.onReportsCleared();
                        view.onReportsLoaded(reports);
                    } else{
                        view.showNoReports();
                    }
                } else{
                    // A non-success status and empty data both call showNoReports. A transport failure
                    // calls showTryAgain instead.
                    view.showNoReports();
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        switch (requestCode) {
            case 1:
                view.showTryAgain();
                break;
        }
    }

    public List<PatientReports> getReports() {
        return reports;
    }
}
