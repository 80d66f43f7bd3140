/*
 * Drives sharing a patient report with doctors. The report is read from the hosting activity's
 * intent. Three calls then go out through MarhamApiClient, each enqueued with a ResponseCallback
 * that routes the result back to onSuccess or onFailure by request code: 1 lists the doctors the
 * report is already shared with, 2 lists the doctors it can be shared with, and 7 posts the share.
 * readReportFromIntent must run before loadSharedDoctors or shareReportWithDoctors, because both
 * read the report id. The doctors passed to a share call are kept and handed back to the view once
 * code 7 succeeds.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.patientemr.EmrShareReportsWithDoctorActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.DoctorsListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.SharedDoctorsServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EmrShareReportsPresenter implements ServerResponseCallback {
    private Context context;
    private DoctorsListener view;

    /**
     * Holds the callback of the most recent call; each load or share call overwrites it.
     */
    private ResponseCallback<ServerResponse> responseCallback;

    /**
     * Never cleared here, so each successful code 2 response with data appends to what earlier
     * responses added, and then the whole list goes to the view.
     */
    private List<DoctorInfo> doctors;
    /**
     * Cleared and refilled on each successful code 1 response; getSharedDoctors returns this same
     * list object, so anyone holding it sees a later refill.
     */
    private List<DoctorInfo> sharedDoctors;
    private List<DoctorInfo> selectedDoctors;

    /**
     * Stays null until readReportFromIntent finds the report extra.
     */
    private PatientReports reports;

    public EmrShareReportsPresenter(Context context, DoctorsListener view) {
        doctors = new ArrayList<>();
        sharedDoctors = new ArrayList<>();
        selectedDoctors = new ArrayList<>();
        com.algolia.search.saas.Client client = new com.algolia.search.saas.Client("YOUR_APP_ID"
                                                         , "YOUR_API_KEY");
        client.getIndex("marham");
        this.context = context;
        this.view = view;
    }

    public List<DoctorInfo> getSharedDoctors() {
        return sharedDoctors;
    }

    /**
     * Progress is shown before the call; the body carries only the logged-in user id, keyed by the
     * loggedInUserId string resource.
     */
    public void loadDoctorsToShare() {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        view.showShareableDoctorsProgress();
        HashMap<String, String> requestBody = new HashMap<>();

        requestBody.put(context.getResources()
                                .getString(R.string.loggedInUserId),
                        FileHelper.getInstance()
                                .getCurrentLoggedInUserId(context));
        // request code 2: doctors the report can be shared with
        marhamApiClient.fetchToBeSharedDoctors(requestBody)
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 2));
    }

    /**
     * Sends the same body as loadDoctorsToShare plus the report id, so reports must already be set
     * or reports.getId() throws.
     */
    public void loadSharedDoctors() {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put(context.getResources()
                                .getString(R.string.loggedInUserId),
                        FileHelper.getInstance()
                                .getCurrentLoggedInUserId(context));
        requestBody.put(context.getResources()
                                .getString(R.string.reportId), reports.getId());

        // request code 1: doctors the report is already shared with
        marhamApiClient.fetchSharedDoctors(requestBody)
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 1));
    }

    public void readReportFromIntent() {
        // When the extra is absent, reports keeps the value it already had, which is null on first
        // use.
        if (((EmrShareReportsWithDoctorActivity) context).getIntent()
                .getExtras()
                .getSerializable(PatientReports.class.getCanonicalName()) != null) {
            reports = (PatientReports) ((EmrShareReportsWithDoctorActivity) context).getIntent()
                    .getExtras()
                    .getSerializable(PatientReports.class.getCanonicalName());
        }
    }

    public void shareReportWithDoctors(String doctorIds, List<DoctorInfo> selectedDoctors) {
        MarhamApiClient marhamApiClient = new MarhamApiClient();

        view.showSharingProgress();
        // The caller's list reference is kept as given, so reloadSharedDoctors later receives
        // whatever that list holds at the time of the response.
        this.selectedDoctors = selectedDoctors;
        // Each of the three parts is a separate application/json body; doctorIds is sent exactly
        // as the caller formatted it.
        okhttp3.RequestBody loggedInUserId = okhttp3.RequestBody.create(MediaType.parse("application/json"),
                                                                        FileHelper.getInstance()
                                                                                .getCurrentLoggedInUserId(
                                                                                        context));
        okhttp3.RequestBody doctorIdsBody = okhttp3.RequestBody.create(MediaType.parse("application/json"), doctorIds);
        okhttp3.RequestBody reportId = okhttp3.RequestBody.create(MediaType.parse("application/json"), reports.getId());

        // request code 7: share report with the selected doctors
        marhamApiClient.postThreeBodyRequest(loggedInUserId, doctorIdsBody, reportId)
                .enqueue(responseCallback = new ResponseCallback<>(this,
                                                                            context,
                                                                            7));
    }

    /**
     * Failures of 1 and 7 both call showTryAgainLayout, and a failure of 2 calls showNoShareableDoctors.
     * Any other code is ignored.
     */
    @Override
    public void onFailure(ServerResponse res) {
        switch (res.getRequestCode()) {
            case 1 :
                view.showTryAgainLayout();
                break;
            case 7 :
                view.showTryAgainLayout();
                break;
            case 2 :
                view.showNoShareableDoctors();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse res) {
        switch (res.getRequestCode()) {
            case 1 :
                // Only the exact status "Success!" counts; a non-success status calls only
                // showNoSharedDoctors and skips setViewsAfterCallingApi.
                if (res.getReturn_status()
                        .equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    // The list is cleared before the data check, so a success with null or empty
                    // data leaves it empty while the view shows the no-shared-doctors state.
                    sharedDoctors.clear();
                    SharedDoctorsServerResponse sharedDoctorsServerResponse = (SharedDoctorsServerResponse) res;
                    if (sharedDoctorsServerResponse.getData() != null && sharedDoctorsServerResponse.getData()
                            .size() > 0) {
                        sharedDoctors.addAll(sharedDoctorsServerResponse.getData());
                        view.updateRecyclerView(sharedDoctorsServerResponse.getData());
                        view.showAlreadySharedWithText(true);
                    } else {
                        view.showAlreadySharedWithText(false);
                        view.showNoSharedDoctors();
                    }
                } else {
                    view.showNoSharedDoctors();
                }
                break;
            case 7 :
                if (res.getReturn_status()
                        .equals("Success!")) {
                    view.hideSharingProgress();
                    view.showSharedSuccessDialog();
                    // hideSharingProgress runs only on this success path; the non-success branch
                    // below toasts the server message and calls setViewsAfterCallingApi instead.
                    view.reloadSharedDoctors(selectedDoctors);

                } else {
                    Toast.makeText(context, res.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                    view.setViewsAfterCallingApi();
                }

                break;
            case 2 :
                if (res.getReturn_status()
                        .equals("Success!")) {
                    view.hideDoctorsProgress();
                    // The cast assumes a code 2 response arrives as this subtype; a response of
                    // another type throws ClassCastException here.
                    ToBeShareWithDoctorsServerResponse toBeShareWithDoctorsServerResponse = (ToBeShareWithDoctorsServerResponse) res;
                    if (toBeShareWithDoctorsServerResponse.getData() != null && toBeShareWithDoctorsServerResponse.getData()
                            .size() > 0) {
                        doctors.addAll(toBeShareWithDoctorsServerResponse.getData());
                        view.onDoctorsLoaded(doctors);
                    } else {
                        // Empty data and a non-success status both end in showNoShareableDoctors, the
                        // same as a failed call.
                        view.showNoShareableDoctors();
                    }
                } else {
                    view.showNoShareableDoctors();
                }
                break;
        }
    }
}
