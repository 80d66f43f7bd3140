/*
 * Fetches a child's full vaccination list and a next-vaccination label, and exposes both to the
 * view. loadChildFromIntent can be called first to take the child from the hosting
 * VaccinationListActivity's intent. Without it, requestNextVaccination falls back to the child ID
 * stored in FileHelper. Code-28 responses drive the view: option one when the request starts, four
 * on success, two on a "Failed" status and three on a transport failure. Each constructor sets the
 * static initialized flag, and each successful response clears it.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.VaccinationListActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineInfoResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineLabel;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.commonViews.TripleActionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VaccinationListPresenter extends ServerResponse implements ServerResponseCallback {
    public static boolean initialized;
    private ChildVaccinationInfo child;
    private Context context;
    /**
     * Null until the first successful response arrives.
     */
    private VaccineLabel nextVaccination;
    private ResponseCallback<ServerResponse> responseHandler;
    private TripleActionView view;
    private List<ReminderDetails> vaccinations;

    public VaccinationListPresenter(Context activityContext, TripleActionView view) {
        this.vaccinations = new ArrayList();
        this.context = activityContext;
        this.view = view;
        initialized = true;
    }

    public VaccineLabel getNextVaccination() {
        return this.nextVaccination;
    }

    public void requestNextVaccination() {
        this.view.showOptionOne();
        MarhamApiClient apiClient = new MarhamApiClient();
        HashMap<String, String> data = new HashMap<>();
        data.put("userID", FileHelper.getInstance().getCurrentLoggedInUserId(this.context));
        // A child read from the intent takes priority; its getTitle value is sent as the childID.
        if (this.child != null) {
            data.put("childID", this.child.getTitle());
        } else {
            data.put("childID", FileHelper.getInstance().getChildID(this.context));
        }
        data.put("sendNextVaccination", this.context.getString(R.string.one));
        // Code 28 tags this call so that the callbacks can pick out its responses.
        this.responseHandler = new ResponseCallback<>(this, this.context, 28);
        apiClient.fetchChildVaccinations(data).enqueue(this.responseHandler);
    }

    public ChildVaccinationInfo getChildInfo() {
        return this.child;
    }

    public List<ReminderDetails> getVaccinations() {
        return this.vaccinations;
    }

    public void loadChildFromIntent() {
        // The cast requires an activity context of type VaccinationListActivity; child stays null
        // when the intent has no such extra.
        this.child = (ChildVaccinationInfo) ((VaccinationListActivity) this.context).getIntent().getSerializableExtra(ChildVaccinationInfo.class.getCanonicalName());
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 28) {
            AppConstants.getInstance();
            if (response.getReturn_status().equals("Success!")) {
                // The list is replaced in place, so references from getVaccinations stay valid.
                this.vaccinations.clear();
                this.vaccinations.addAll(((VaccineInfoResponse) response).getInfo().getVaccinations());
                // The list and the label both come from the same info object in the response.
                this.nextVaccination = ((VaccineInfoResponse) response).getInfo().getLabel();
                initialized = false;
                this.view.showOptionFour();
            }
            AppConstants.getInstance();
            // This check is independent of the one above, so any other status leaves the view as
            // it was.
            if (response.getReturn_status().equals("Failed")) {
                this.view.showAPIError(response.getMessage());
                this.view.showOptionTwo();
            }
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 28) {
            this.view.showOptionThree();
        }
    }
}
