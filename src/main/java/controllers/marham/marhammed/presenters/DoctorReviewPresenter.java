/*
 * Collects a patient's review of a doctor from the review screen, posts it to the server and
 * reports the outcome through the ApiLoaderView. readIntentExtras must run before submitReview,
 * because it supplies the doctor and, for live-streamed consultations, the appointment that
 * buildRequestParams reads. submitReview maps each selected radio id to a rating string and fills
 * the shared requestParams map. It then shows a loader whose dismissal cancels the call and
 * enqueues the request under code 80. The reply comes back through onSuccess or onFailure, which
 * stop the loader and then either show a toast and finish the activity or show an error.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.WriteYourReviewActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.EmptyResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ApiLoaderView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

/**
 * Besides extending ServerResponse, the class is the callback that ResponseCallback reports to,
 * and it tells its own responses apart by request code 80.
 */
public class DoctorReviewPresenter extends ServerResponse implements ServerResponseCallback {

    private String userId;
    private String doctorId;
    /**
     * Set only by readIntentExtras; while false, the live-session ratings and their keys are left
     * out of the request.
     */
    private boolean liveStreaming = false;
    private String videoQuality;
    private String audioQuality;
    private String doctorShowedUp;
    private String doctorBehavior;
    private String recommendationStatus;
    private String experienceText;
    private DoctorInfo doctorInfo;
    private Appointment appointment;

    private Context context;
    private ApiLoaderView view;


    /**
     * Reused across submissions; buildRequestParams clears it first so keys from an earlier build
     * cannot carry over.
     */
    private HashMap<String, String> requestParams = new HashMap<>();


    private ResponseCallback<ServerResponse> callback;
    private boolean dismissed;
    /**
     * Kept so the dismiss listener can cancel the request in flight; each submitReview replaces
     * it.
     */
    private retrofit2.Call<EmptyResponse> apiCall;


    public DoctorReviewPresenter(Context context, ApiLoaderView view) {
        this.context = context;
        this.view = view;
    }


    // dismissing the loader cancels the running request
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(final DialogInterface dialog) {
            // Before the first submit there is no call, so dismissing the loader then does
            // nothing.
            if (apiCall != null) {
                dismissed = true;
                apiCall.cancel();
            }
        }
    };

    /**
     * The id from view.getAudioQualityRatingId() is matched against the five audio rating ids, e.g.
     * audio_quality_rating_3 gives R.string.three. Any other id gives null.
     */
    private String getAudioQualityRating() {
        switch (view.getAudioQualityRatingId()) {
            case R.id.audio_quality_rating_1:
                return context.getResources().getString(R.string.one);

            case R.id.audio_quality_rating_2:
                return context.getResources().getString(R.string.two);

            case R.id.audio_quality_rating_3:
                return context.getResources().getString(R.string.three);

            case R.id.audio_quality_rating_4:
                return context.getResources().getString(R.string.four);

            case R.id.audio_quality_rating_5:
                return context.getResources().getString(R.string.five);
        }
        return null;
    }

    /**
     * The free-text review, which is sent under the key "experience".
     */
    private String getExperienceText() {
        return view.getReviewText();
    }

    /**
     * Uses the id from view.getDoctorShowedUpStatusId(); unmatched ids give null.
     */
    private String getDoctorAttitudeRating() {
        switch (view.getDoctorShowedUpStatusId()) {
            case R.id.doctor_attitude_rating_1:
                return context.getResources().getString(R.string.one);

            case R.id.doctor_attitude_rating_2:
                return context.getResources().getString(R.string.two);

            case R.id.doctor_attitude_rating_3:
                return context.getResources().getString(R.string.three);

            case R.id.doctor_attitude_rating_4:
                return context.getResources().getString(R.string.four);

            case R.id.doctor_attitude_rating_5:
                return context.getResources().getString(R.string.five);
        }
        return null;
    }

    /**
     * Only two options, read through view.getRecommendationStatusId(); any other id gives null.
     */
    private String getRecommendationStatus() {
        switch (view.getRecommendationStatusId()) {
            case R.id.recommendation_status_1:
                return context.getResources().getString(R.string.one);

            case R.id.recommendation_status_2:
                return context.getResources().getString(R.string.two);
        }
        return null;
    }

    /**
     * Only two options, read through view.getDoctorAttitudeRatingId(); any other id gives null.
     */
    private String getDoctorShowedUpStatus() {
        switch (view.getDoctorAttitudeRatingId()) {
            case R.id.doctor_showed_up_status_1:
                return context.getResources().getString(R.string.one);

            case R.id.doctor_showed_up_status_2:
                return context.getResources().getString(R.string.two);
        }
        return null;
    }

    /**
     * Uses the id from view.getVideoQualityRatingId(); unmatched ids give null.
     */
    private String getVideoQualityRating() {
        switch (view.getVideoQualityRatingId()) {
            case R.id.video_quality_rating_1:
                return context.getResources().getString(R.string.one);

            case R.id.video_quality_rating_2:
                return context.getResources().getString(R.string.two);

            case R.id.video_quality_rating_3:
                return context.getResources().getString(R.string.three);

            case R.id.video_quality_rating_4:
                return context.getResources().getString(R.string.four);

            case R.id.video_quality_rating_5:
                return context.getResources().getString(R.string.five);
        }
        return null;
    }

    /**
     * doctorInfo must already be set by readIntentExtras, and with liveStreaming true so must
     * appointment. A rating group with nothing selected yields null, which the HashMap stores as
     * the value under that key.
     */
    private void buildRequestParams() {
        requestParams.clear();
        userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        doctorId = doctorInfo.getDlID();
        // Live-session ratings are read only for live consultations; otherwise those fields keep
        // any earlier values, but they are not put in the map.
        if (liveStreaming) {
            appointment.getOnlineConsultationId();
            videoQuality = getVideoQualityRating();
            audioQuality = getAudioQualityRating();
            doctorShowedUp = getDoctorShowedUpStatus();
            doctorBehavior = getDoctorAttitudeRating();
        }
        recommendationStatus = getRecommendationStatus();
        experienceText = getExperienceText();

        // Example: a non-live review yields four keys (userid, did, docfeedback, experience); a
        // live one adds onlineConsultationId and four rating keys, nine in all.
        requestParams.put("userid", userId);
        requestParams.put("did", doctorId);
        if (isLiveStreaming()) {
            requestParams.put("onlineConsultationId", appointment.getOnlineConsultationId());
            requestParams.put("videoQuality", videoQuality);
            requestParams.put("audioQuality", audioQuality);
            requestParams.put("doctorShowedUp", doctorShowedUp);
            requestParams.put("doctorBehavior", doctorBehavior);
        }
        requestParams.put("docfeedback", recommendationStatus);
        requestParams.put("experience", experienceText);
    }


    public String getDoctorName() {
        return doctorInfo.getDocName();
    }

    public boolean isLiveStreaming() {
        return liveStreaming;
    }

    /**
     * Casts the context to WriteYourReviewActivity, so the presenter works only when it is built
     * with that activity, and a missing extras bundle throws here. The appointment is read only
     * for live streaming, which matches the only case where buildRequestParams uses it.
     */
    public void readIntentExtras() {
        Bundle bundle = ((WriteYourReviewActivity) context).getIntent().getExtras();
        doctorInfo =bundle.getParcelable(DoctorInfo.class.getCanonicalName());
        // The key must match the one the launching screen writes; an absent key reads as false.
        liveStreaming = bundle.getBoolean("is Opened by Live Streaming Screen");
        if (liveStreaming)
            appointment = (Appointment) bundle.getSerializable(Appointment.class.getCanonicalName());
    }

    /**
     * The listener reads apiCall only when it fires, so a dismissal after enqueue cancels this new
     * request.
     */
    public void submitReview() {
        buildRequestParams();
        view.showAPICallLoader(context.getString(R.string.requesting_server_message), dismissListener);
        apiCall = new ApiClient().fetchChildVaccinationQ(requestParams);
        // Request code 80 tags this call, and both callbacks ignore responses with any other code.
        apiCall.enqueue(callback = new ResponseCallback<>(this, context, 80));
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {

        if (serverResponse.getRequestCode() == 80) {
            // Returns without touching the view when the context is gone.
            if (context == null) {
                return;
            }
            // Network availability is checked at failure time to choose the message: no network
            // gives failed_to_connect, otherwise unexpected_error, each with an empty title.
            if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                view.stopAPICallLoader(context);
                view.showAPIError("", context.getResources().getString(R.string.failed_to_connect));
            } else {
                view.stopAPICallLoader(context);
                view.showAPIError("", context.getResources().getString(R.string.unexpected_error));
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 80) {
            if (context == null) {
                return;
            }
            // Only the exact status "Success!" counts; any other status is shown under the title
            // "Doctor Already Reviewed" with the server's message, and a null status throws.
            if (serverResponse.getReturn_status().equals("Success!")) {
                view.stopAPICallLoader(context);
                // The cast relies on the callback delivering an EmptyResponse for code 80.
                EmptyResponse emptyResponse = (EmptyResponse) serverResponse;
                // Shows the server's message, then closes the review screen.
                Toast.makeText(context,emptyResponse.getMessage(), Toast.LENGTH_LONG).show();
                ((WriteYourReviewActivity) context).finish();
            } else {
                view.stopAPICallLoader(context);

                EmptyResponse emptyResponse = (EmptyResponse) serverResponse;
                view.showAPIError("Doctor Already Reviewed",emptyResponse.getMessage());

            }
        }
    }
}
