/*
 * Runs the live call screen for LiveStreamingActivity2. It reads the appointment and the
 * doctor-call extra from the launching intent, then sends API requests for the call token and
 * room, call notifications, last-seen, sub-status updates and the FCM token save. Each request is
 * tagged with an integer request code (81, 91, 21, 50 or 4), and its reply comes back to this
 * object's onSuccess or onFailure, which switch on that code. loadIntentData must run before
 * requestCallToken, sendCallNotification, requestLastSeen or updateSubStatus, because they
 * dereference appointment. The context is cast to LiveStreamingActivity2 in several methods, so
 * the presenter only works from that activity.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.SharedReports;
import controllers.marham.marhammed.model.SharedReportsResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.views.callbacks.SharedReportsContractView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ServerResponseCallback so that each ResponseCallback built with `this` hands its
 * reply to onSuccess or onFailure below.
 */
public class CallPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    /**
     * Replaced on every request, so it holds only the most recently enqueued callback.
     */
    private ResponseCallback<ServerResponse> apiCallback;
    private Appointment appointment;
    /**
     * Stays "0" until loadIntentData overwrites it; after that it is null if the intent lacks the
     * extra.
     */
    private String token = "0";
    private SharedReportsContractView view;
    private List<SharedReports> sharedReports = new ArrayList<>();
    private boolean doctorCallRequested = false;
    /**
     * Filled asynchronously by the Firebase listener in the constructor; saveFcmToken reads null
     * if it runs before that listener fires.
     */
    private String fcmToken;

    public CallPresenter(Context context,
                         SharedReportsContractView view) {

        this.context = context;
        this.view = view;
        // The context must be an AppCompatActivity, or this cast throws ClassCastException during
        // construction.
        new PhotoModule((AppCompatActivity) context, view.getView());
        // Only the success path stores the token, so if the Firebase task fails, fcmToken stays
        // null.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
            }
        });
    }

    public void saveFcmToken() {
        MarhamApiClient api = new MarhamApiClient();

        // Code 81 routes the reply to the onSuccess branch that saves fcmToken locally, and only
        // when the status is "Success!".
        apiCallback = new ResponseCallback<>(this,
                context,
                81);
        api.postFiveFieldRequest(FileHelper.getInstance().getCurrentLoggedInUserId(context), fcmToken, "1", "1", AppUtils.getInstance().getDeviceId(context))
                .enqueue(apiCallback);

    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Returns the is_doctor_requested_call extra read by loadIntentData, or "0" if that method has
     * not run.
     */
    public String getDoctorRequestedCallExtra() {
        return token;
    }

    /**
     * Code 91 ties the reply to a fixed outcome: a successful reply passes the token and room to
     * the view, and any failure shows a toast and finishes the call activity.
     */
    public void requestCallToken() {
        HashMap<String, String> hashMap = new HashMap<>();
        MarhamApiClient api = new MarhamApiClient();
        hashMap.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        hashMap.put(context.getString(R.string.app_type_key), "1");

        api.fetchTokenAndRoom(hashMap).enqueue(apiCallback = new ResponseCallback<>(this,
                91));
    }

    /**
     * Passes the appointment and the end-call flag "1" to the review screen, then finishes the
     * call activity so it does not stay under the review screen.
     */
    public void openReviewScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(context.getString(R.string.should_show_end_call_screen), "1");
        AppUtils.getInstance().startActivityWithBundle(context, HowWasYourExperienceActivity.class, bundle);
        ((LiveStreamingActivity2) context).finish();
    }

    public boolean isDoctorCallRequested() {
        return doctorCallRequested;
    }

    public void openUserPanel() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityFinishing(((LiveStreamingActivity2) context), UserPanelActivity.class, bundle);
    }

    /**
     * Both values come from the intent, keyed by Appointment's canonical name and by a string
     * resource. appointment is null when the extra is absent, and the request methods then throw
     * on it.
     */
    public void loadIntentData() {
        appointment = (Appointment) ((LiveStreamingActivity2) context)
                .getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        token = ((LiveStreamingActivity2) context).getIntent().getStringExtra(context.
                getString(R.string.is_doctor_requested_call));

        if (appointment != null && appointment.getGender() != null) {
            appointment.getGender();
        }
    }

    /**
     * The notification goes to the doctor only (sendToPatient "0", sendToDoctor "1"), and
     * button_type is forwarded unchanged as the notification type.
     */
    public void sendCallNotification(String button_type) {
        HashMap<String, String> hashMap = new HashMap<>();
        MarhamApiClient api = new MarhamApiClient();
        hashMap.put(context.getString(R.string.app_type_key), "1");
        hashMap.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        hashMap.put(context.getString(R.string.notificationTYPE), button_type);
        hashMap.put(context.getString(R.string.sendToPatient), "0");
        hashMap.put(context.getString(R.string.sendToDoctor), "1");

        api.sendOnlineConsultationSignal(hashMap).enqueue(apiCallback = new ResponseCallback<>(this,
                21));
    }

    @Override
    public void onFailure(ServerResponse data) {
        // Request 91 ends the screen on failure because the call cannot start without a token.
        // Request 11 restores the views first. Request 50 bails out if the context is gone.
        switch (data.getRequestCode()) {
            case 91:
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                ((LiveStreamingActivity2) context).finish();
                break;

            case 21:
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 11:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 50:
                if (context == null) {
                    return;
                }
                AppUtils.getInstance().isNetworkAvailable(context);
                break;
        }

    }

    public void setToken(String token) {
    }

    public void setRoom(String room) {
    }

    @Override
    public void onSuccess(ServerResponse data) {
        // Each case assumes the reply's return status is non-null; "Success!" is the only value
        // treated as success.
        switch (data.getRequestCode()) {
            case 1:
                if (data.getReturn_status().equals("Success!")) {
                    // showEmptyState runs first on every successful load. A null or empty list
                    // then calls showNoReports. Otherwise the list is cleared before refilling, so
                    // repeated loads do not duplicate entries.
                    SharedReportsResponse response = ((SharedReportsResponse) data);
                    view.showEmptyState();
                    if (response.getData() == null || response.getData().size() <= 0) {
                        view.showNoReports();
                    } else {
                        sharedReports.clear();
                        sharedReports.addAll(response.getData());
                        view.showSharedReports(sharedReports);
                    }
                } else {
                    view.showNoReports();
                }
                break;

            case 4:
                data.getReturn_status().equals("Success!");
                break;

            case 21:
                data.getReturn_status().equals("Success!");
                break;

            case 50:
                if (context == null) {
                    return;
                }
                data.getReturn_status().equals("Success!");
                break;

            case 81:
                if (data.getReturn_status().equals("Success!")) {
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                }
                break;

            case 91:

                // The cast assumes request 91 always returns a TokenAndRoomServerResponse, and
                // getData() must be non-null or this line throws NullPointerException.
                if (data.getReturn_status().equals("Success!")) {
                    TokenAndRoomServerResponse tokenResponse = ((TokenAndRoomServerResponse) data);
                    setToken(tokenResponse.getData().getToken());
                    setRoom(tokenResponse.getData().getRoom());
                    view.onTokenAndRoomReceived(tokenResponse);

                } else {
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_LONG).show();
                    ((LiveStreamingActivity2) context).finish();
                }

                break;
        }

    }

    /**
     * Uses literal keys instead of string resources. screen_type "2" goes with every request, and
     * code 50 replies return early in both callbacks when context is null.
     */
    public void requestLastSeen() {
        HashMap<String, String> map = new HashMap<>();
        map.put("onlineConsultationId", appointment.getOnlineConsultationId());
        map.put("appType", "1");
        map.put("screen_type", "2");
        Log.d("lastSeen", "hashmap -> " + map);
        new MarhamApiClient().fetchVcTokenAlt(map)
                .enqueue(apiCallback = new ResponseCallback<>(this,
                        context,
                        50));
    }

    /**
     * Sends the appointment id, the given status and the logged-in user id, and tags the reply
     * with code 4.
     */
    public void updateSubStatus(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.appointmentId), appointment.getApptID());
        map.put(context.getString(R.string.Status), status);
        map.put(context.getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        Log.d("lastSeenSubStatus", "hashmap -> " + map);
        new MarhamApiClient().postServerRequestFive(map)
                .enqueue(apiCallback = new ResponseCallback<>(this,
                        context,
                        4));
    }

    /**
     * Only stores the flag for isDoctorCallRequested; nothing in this presenter branches on it.
     */
    public void setDoctorCallRequested(boolean isDoctorCallRequested) {
        doctorCallRequested = isDoctorCallRequested;
    }
}
