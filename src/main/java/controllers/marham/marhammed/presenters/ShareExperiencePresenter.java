/*
 * Posts a patient's consultation feedback and routes the server's reply. readIntentExtras loads
 * the appointment and the live-stream flag from the ShareExperienceActivity extras.
 * submitExperience sends the rating with request code 5, and a "Success!" reply opens reports,
 * chat and prescription for the stored appointment. Code 80 replies finish the activity on
 * SUCCESS_KEY, first opening ThanksActivity when the screen came from live streaming. The context
 * must be a ShareExperienceActivity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.ShareExperienceActivity;
import controllers.marham.marhammed.activities.general.ThanksActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.EmptyResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.contracts.ShareExperienceView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;
import retrofit2.Call;

import java.util.HashMap;

public class ShareExperiencePresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ShareExperienceView view;
    private Appointment appointment;
    /**
     * Set only through setDoctorId and read through getDoctorId; submitExperience takes its own
     * doctorId argument.
     */
    private String doctorId;
    private boolean liveStreamOpened = false;
    private Call<ServerResponse> apiCall;

    private ResponseCallback<ServerResponse> responseHandler;

    public ShareExperiencePresenter(Context context, ShareExperienceView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The rating is sent as text via String.valueOf, so 4.5f becomes "4.5" and 4f becomes "4.0".
     * The suggestion is sent under the key "experience", and the user ID comes from the currently
     * logged-in user.
     */
    public void submitExperience(String doctorId, String onlineConsultationId, String apptId, String consultationEndStatus,float overallExperience,String suggestion) {

        view.setViewsBeforeCallingAPI();
        MarhamApiClient apiClient = new MarhamApiClient();

        HashMap<String,String> params=new HashMap<>();
        params.put("did", doctorId);
        params.put("onlineConsultationId", onlineConsultationId);

        params.put("userid", FileHelper.getInstance().getCurrentLoggedInUserId(context));

        params.put("apptId", apptId);
        params.put("consultationEndStatus", consultationEndStatus);
        params.put("overallExperience", String.valueOf(overallExperience));
        params.put("experience",suggestion);

        apiCall = apiClient.postServerRequestThirteen(params);

        // Request code 5 routes the reply to case 5 in onSuccess and onFailure.
        apiCall.enqueue(responseHandler = new ResponseCallback<ServerResponse>(this, context, 5));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public boolean isLiveStreamOpened() {
        return liveStreamOpened;
    }

    public void readIntentExtras() {
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so the activity must be started with extras.
        Bundle b = ((ShareExperienceActivity) context).getIntent().getExtras();

        DoctorInfo doctor = b.getParcelable(DoctorInfo.class.getCanonicalName());

        // getBoolean returns false when the key is missing, so ThanksActivity is skipped by
        // default.
        liveStreamOpened = b.getBoolean("is Opened by Live Streaming Screen");

        appointment = (Appointment) b.getSerializable(Appointment.class.getCanonicalName());
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Code 5 failures restore the views and toast the message. For code 80, the error text
        // depends on connectivity at the moment of failure: a connection error when offline, an
        // unexpected error otherwise.
        switch (response.getRequestCode()) {
            case 5:
                view.setViewsAfterApiError();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 80:
                if (context == null) {
                    return;
                }
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                }else{
                    view.showAPIError(R.string.unexpected_error);
                }
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 5:
                // The toast and view reset happen for every status; only "Success!" goes on to
                // open the follow-up screen, using the appointment read from the intent.
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                view.setViewsAfterCallingAPI();

                if (response.getReturn_status().equals("Success!")) {
                    view.openReportsChatAndPrescription(appointment);
                }
                break;
            case 80:
                if (context == null) {
                    return;
                }

                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS_KEY)) {
                    view.stopAPICallLoader(context);
                    EmptyResponse serverResponse = (EmptyResponse) response;

                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();

                    // ThanksActivity is started before finish so it opens as this screen closes.
                    if (liveStreamOpened) {
                        AppUtils.getInstance().startActivityOf(context, ThanksActivity.class);
                    }
                    ((ShareExperienceActivity)context).finish();
                }else{
                    // Every non-success status is shown under the fixed title "Doctor Already
                    // Reviewed", with the server message as the body.
                    EmptyResponse serverResponse = (EmptyResponse) response;
                    view.showAPIError("Doctor Already Reviewed",serverResponse.getMessage());
                }

                break;
        }
    }
}
