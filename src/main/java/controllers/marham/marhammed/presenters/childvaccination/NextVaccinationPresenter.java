/*
 * Asks the server for a child's upcoming vaccinations and keeps them in a list that the view
 * reads. requestNextVaccinationSend puts the view into its loading state and enqueues the call
 * under request code 27. ResponseCallback then calls onSuccess or onFailure on this object. A
 * "Success!" status refills the list and clears the static initialized flag that the constructor
 * set, a "Failed" status shows the server message and hides the list, and a transport failure
 * shows the retry state.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineInfoResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.commonViews.NextVaccinationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NextVaccinationPresenter extends ServerResponse implements ServerResponseCallback {
    /**
     * Static, so it is shared by every instance: each constructor sets it true and each successful
     * response clears it.
     */
    public static boolean initialized;
    private Context context;
    private ResponseCallback<ServerResponse> responseHandler;
    private NextVaccinationView view;
    private List<ReminderDetails> vaccinations;

    public NextVaccinationPresenter(Context context, NextVaccinationView view) {
        this.vaccinations = new ArrayList();
        this.context = context;
        this.view = view;
        initialized = true;
    }

    /**
     * Returns the live list, so callers see its contents change after each successful response.
     */
    public List<ReminderDetails> getVaccinations() {
        return this.vaccinations;
    }

    public void requestNextVaccinationSend() {
        this.view.showVaccinationsLoading();
        MarhamApiClient apiClient = new MarhamApiClient();
        HashMap<String, String> data = new HashMap<>();
        data.put("userID", FileHelper.getInstance().getCurrentLoggedInUserId(this.context));
        data.put("childID", FileHelper.getInstance().getChildID(this.context));
        data.put("sendNextVaccination", this.context.getString(R.string.one));
        // Code 27 tags this call; both callbacks ignore responses carrying any other code.
        this.responseHandler = new ResponseCallback<>(this, this.context, 27);
        apiClient.fetchChildVaccinations(data).enqueue(this.responseHandler);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 27) {
            AppConstants.getInstance();
            if (response.getReturn_status().equals("Success!")) {
                // The cast relies on successful code-27 responses being VaccineInfoResponse
                // objects.
                VaccineInfoResponse infoResponse = (VaccineInfoResponse) response;
                this.view.showVaccinations();
                // Clearing first makes a repeated request replace the list rather than append to
                // it.
                this.vaccinations.clear();
                initialized = false;
                this.vaccinations.addAll(infoResponse.getInfo().getNextVaccinations());
            }
            AppConstants.getInstance();
            // This is a separate check, so a status other than "Success!" or "Failed" leaves the
            // view unchanged.
            if (response.getReturn_status().equals("Failed")) {
                this.view.showAPIError(response.getMessage());
                this.view.hideVaccinations();
            }
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 27) {
            this.view.showVaccinationsRetry();
        }
    }
}
