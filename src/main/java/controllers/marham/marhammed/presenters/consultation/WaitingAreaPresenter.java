/*
 * Runs a video-consultation waiting area: it reads the appointment from the launching activity's
 * intent, registers the device's Firebase messaging token, sends consultation signals to the
 * doctor, fetches a video token and room, and rotates instruction messages on a timer. Each server
 * call is enqueued with a ResponseCallback that carries a request code, and onSuccess and
 * onFailure switch on that code to update the VideoRoomContractView or finish the activity.
 * readIntentExtras must run before any request, because every request reads the appointment's
 * online consultation id. The message rotation reads currentMessages, which showWaitMessages or
 * showErrorMessages fill, and reschedules itself on the handler until stopMessageRotation removes
 * it.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.apiResponse.VCTokenServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.views.callbacks.VideoRoomContractView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the response listener for its own requests, so one pair of callbacks handles every
 * request code this presenter sends.
 */
public class WaitingAreaPresenter extends ServerResponse implements ServerResponseCallback {

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the presenter, and the rotation runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Delay in milliseconds between one rotated message and the next.
     */
    int messageIntervalMs = 7000;
    /**
     * Mode 0 shows the error list and mode 1 shows the wait list. The value is passed unchanged to
     * showInstructionMessage.
     */
    int messageMode =0;
    private Context context;
    private VideoRoomContractView view;
    private Appointment appointment;
    private String fcmToken, roomName;
    private ResponseCallback<ServerResponse> apiCallback;
    /**
     * The list the rotation reads from; it is cleared and refilled with either the wait or the
     * error list, so it never holds both.
     */
    private List<String> currentMessages = new ArrayList<>();
    private List<String> errorMessages = new ArrayList<>();
    private List<String> waitMessages = new ArrayList<>();
    private Runnable pollRunnable;
    private String sourceTag;
    /**
     * Position of the next message to show; it is kept across list switches and wrapped back to
     * zero inside the runnable.
     */
    private int messageIndex = 0;
    private String token;
    private boolean emergency = false;


    /**
     * Starts an asynchronous token lookup right away so that sendFcmToken can usually send without
     * waiting; fcmToken stays null until the listener fires.
     */
    public WaitingAreaPresenter(Context context, VideoRoomContractView view) {
        this.context = context;
        this.view = view;

        // Keep the FCM token so it can be registered with the server later
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String newToken) {
                fcmToken = newToken;
            }
        });
        // A single error entry, so in error mode the rotation shows the same text every interval.
        errorMessages.add("You cannot call doctor before scheduled time.\n" +
                "This service is not for emergency use.");


        waitMessages.add("Don't worry! We're here to help.");
        waitMessages.add("You can call our helpline if anything goes wrong.");
        waitMessages.add("The doctor might be on another call. Please wait for 10-15 minutes.");
    }


    /**
     * Registers the stored messaging token with the server under request code 81; on success,
     * onSuccess saves the token locally.
     */
    public void sendFcmToken() {
        // When no token is known yet, a new lookup is started and this method calls itself again
        // only if the result is non-null, so a null token never reaches the request.
        if (fcmToken == null) {
            // The lookup started in the constructor has not finished yet; send once a token is known
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String newToken) {
                    fcmToken = newToken;
                    if (newToken != null)
                        sendFcmToken();
                }
            });
            return;
        }
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        // Stored in apiCallback, which each request overwrites, so the field only holds the most
        // recent callback.
        apiCallback = new ResponseCallback<ServerResponse>(this, context, 81);
        marhamApiClient.postFiveFieldRequest(FileHelper.getInstance().getCurrentLoggedInUserId(context), fcmToken, "1", "1", AppUtils.getInstance().getDeviceId(context)).enqueue(apiCallback);
    }


    /**
     * Signals the doctor with notification type "1008"; like the other signal methods it differs
     * only in that type value and reports through request code 21.
     */
    public void sendCallStartNotification() {
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        map.put(context.getString(R.string.app_type_key), "1");
        map.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(context.getString(R.string.notificationTYPE), "1008");
        map.put(context.getString(R.string.sendToPatient), "0");
        map.put(context.getString(R.string.sendToDoctor), "1");

        marhamApiClient.sendOnlineConsultationSignal(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, 21));
    }

    /**
     * Same request as sendCallStartNotification with notification type "1004".
     */
    public void sendCallEndNotification() {
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        map.put(context.getString(R.string.app_type_key), "1");
        map.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(context.getString(R.string.notificationTYPE), "1004");
        map.put(context.getString(R.string.sendToPatient), "0");
        map.put(context.getString(R.string.sendToDoctor), "1");

        marhamApiClient.sendOnlineConsultationSignal(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, 21));
    }

    /**
     * Same request as sendCallStartNotification with notification type "1005".
     */
    public void sendCallRingNotification() {
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        map.put(context.getString(R.string.app_type_key), "1");
        map.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(context.getString(R.string.notificationTYPE), "1005");
        map.put(context.getString(R.string.sendToPatient), "0");
        map.put(context.getString(R.string.sendToDoctor), "1");
        marhamApiClient.sendOnlineConsultationSignal(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, 21));
    }

    /**
     * Same request as sendCallStartNotification with notification type "1010".
     */
    public void sendCallRejectNotification() {
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        map.put(context.getString(R.string.app_type_key), "1");
        map.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(context.getString(R.string.notificationTYPE), "1010");
        map.put(context.getString(R.string.sendToPatient), "0");
        map.put(context.getString(R.string.sendToDoctor), "1");
        marhamApiClient.sendOnlineConsultationSignal(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, 21));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public Boolean getEmergency() {
        return emergency;
    }

    /**
     * Returns an empty string instead of null when the intent carried no previous-screen extra.
     */
    public String getSourceTag() {
        if (sourceTag != null)
            return sourceTag;
        else return "";
    }

    /**
     * Requests the video token and room under request code 10; only when isDoctor is false is the
     * view prepared before the call, and the response lands in the case 10 branch of onSuccess or
     * onFailure.
     */
    public void requestTokenAndRoom(boolean isDoctor) {
        if (!isDoctor)
            view.setViewsBeforeCallingAPI();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.appType), "1");
        hashMap.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        new MarhamApiClient().fetchTokenAndRoom(hashMap)
                .enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 10));

    }

    /**
     * Dispatches on the request code of the failed call; codes without a case are ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 4:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                break;
            case 21:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 10:
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                break;

            // For 56 and 57 the error shown depends on whether the network is reachable, then
            // message rotation stops and the hosting activity is finished.
            case 56:
            case 57:
                if (context == null)
                    return;
                if (!AppUtils.getInstance().isNetworkAvailable(context))
                    view.showAPIError(R.string.failed_to_connect);
                else
                    view.showAPIError(R.string.unexpected_error);

                view.stopWaitingMessages();

                ((WaitingAreaActivity) context).finish();
                break;

            // Shows the same network-dependent error as 56 and 57 but keeps the activity open and
            // the messages running.
            case 55:
                if (context == null)
                    return;

                if (!AppUtils.getInstance().isNetworkAvailable(context))
                    view.showAPIError(R.string.failed_to_connect);
                else
                    view.showAPIError(R.string.unexpected_error);

                break;
            // Stops the loader before showing the error, then stops messages and finishes the
            // activity.
            case 54:
                if (context == null) {
                    return;
                }
                view.stopAPICallLoader(context);
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
                view.stopWaitingMessages();
                ((LiveStreamingActivity) context).finish();
                break;

        }
    }

    /**
     * Dispatches on the request code of the completed call; the server marks success with the
     * exact return status "Success!", and codes without a case are ignored.
     */
    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {
            case 4: {
                response.getReturn_status().equals("Success!");
                break;
            }
            // Signal requests need no follow-up on success; any other status shows the server
            // message as a toast.
            case 21:
                if (response.getReturn_status().equals("Success!")) {
                    // Nothing to do here
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                }
                break;
            case 25:
                response.getReturn_status().equals("Success!");
                break;

            case 55:
            case 56: {
                if (context == null) {
                    return;
                }
                view.onSuccess();
                response.getReturn_status().equals("Success!");

                break;

            }
            // Both outcomes show the server message; success also finishes the activity, while
            // other statuses stop refreshing and report the call as ended.
            case 54: {
                if (context == null) return;
                if (response.getReturn_status().equals("Success!")) {
                    view.onSuccess();
                    StatusDAO dao = (StatusDAO) response;
                    view.showAPIError(dao.getMessage());
                    ((WaitingAreaActivity) context).finish();

                } else {
                    StatusDAO dao = (StatusDAO) response;
                    view.showAPIError(dao.getMessage());
                    view.stopRefreshing();
                    view.onCallEnded();
                }

                break;

            }
            // On success the token and room are stored before the view is told they were fetched,
            // so a later launchLiveStreaming can read roomName; any other status shows the error
            // and finishes the activity.
            case 57: {
                if (context == null) {
                    return;
                }

                if (response.getReturn_status().equals("Success!")) {
                    view.onSuccess();
                    TokenAndRoomServerResponse dao = (TokenAndRoomServerResponse) response;
                    view.onRoomTokenReceived(dao);
                    token = dao.getData().getToken();
                    setToken(token);

                    roomName = dao.getData().getRoom();
                    setRoomName(roomName);
                    view.onTokenAndRoomFetched();
                } else {
                    VCTokenServerResponse tokenAndRoomServerResponse = (VCTokenServerResponse) response;
                    view.showAPIError(tokenAndRoomServerResponse.getMessage());
                    view.stopRefreshing();
                    ((WaitingAreaActivity) context).finish();
                }

                break;
            }

            // Saves the token locally only after the server accepted it.
            case 81: {
                if (response.getReturn_status().equals("Success!")) {
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                }
                break;
            }
            // Mirrors case 57 but moves on to the video screen; unlike 57, a failed status here
            // leaves the activity open.
            case 10:
                if (response.getReturn_status().equals("Success!")) {
                    view.onSuccess();
                    TokenAndRoomServerResponse dao = (TokenAndRoomServerResponse) response;
                    view.onRoomTokenReceived(dao);
                    token = dao.getData().getToken();
                    setToken(token);

                    roomName = dao.getData().getRoom();
                    setRoomName(roomName);
                    view.showVideoScreen();
                } else
                    view.showAPIError("Error");

                break;

        }

    }


    /**
     * Same request as sendCallStartNotification with notification type "1009".
     */
    public void sendCallMissedNotification() {
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient apiClient = new MarhamApiClient();
        map.put(context.getString(R.string.app_type_key), "1");
        map.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(context.getString(R.string.notificationTYPE), "1009");
        map.put(context.getString(R.string.sendToPatient), "0");
        map.put(context.getString(R.string.sendToDoctor), "1");
        apiClient.sendOnlineConsultationSignal(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, 21));
    }

    /**
     * Assumes the context is a WaitingAreaActivity; the emergency flag defaults to false when the
     * extra is absent, and sourceTag stays null when its extra is absent.
     */
    public void readIntentExtras() {
        appointment = (Appointment) ((WaitingAreaActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        emergency = ((WaitingAreaActivity) context).getIntent().getBooleanExtra(AppConstants.autoRingingEnabledKey, false);

        sourceTag = ((WaitingAreaActivity) context).getIntent().getStringExtra(AppConstants.previousScreenKey);

    }

    /**
     * Switches to the three wait messages and clears the shown text at once; the rotation picks up
     * the new list on its next tick.
     */
    public void showWaitMessages() {
        messageMode = 1;
        view.showInstructionMessage("", 1);
        view.setTimerColor(R.color.colorPrimary);
        currentMessages.clear();

        currentMessages.addAll(waitMessages);
    }

    /**
     * Switches to the single error message with its own timer colour; the shown text is cleared
     * until the next rotation tick.
     */
    public void showErrorMessages() {
        messageMode = 0;
        view.showInstructionMessage("", 0);
        view.setTimerColor(R.color.waiting_area_black);
        currentMessages.clear();

        currentMessages.addAll(errorMessages);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmergency(boolean emergency) {
        this.emergency = emergency;
    }

    public void setRoomName(String roomKey) {
        roomName = roomKey;
    }

    /**
     * Passes the appointment, the stored roomName and the given token to LiveStreamingActivity2,
     * so roomName must already be set by a token response or setRoomName; the waiting activity is
     * then finished.
     */
    public void launchLiveStreaming(String token) {
        appointment.setToken(token);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString("roomKey", roomName);
        bundle.putString("token", token);
        AppUtils.getInstance().startActivityWithBundle(context, LiveStreamingActivity2.class, bundle);
        ((WaitingAreaActivity) context).finish();
    }

    /**
     * currentMessages must hold at least one entry before this runs, since the runnable reads
     * index zero after wrapping; the first message is shown immediately through post.
     */
    public void startMessageRotation() {
        pollRunnable = new Runnable() {
            @Override
            public void run() {

                Log.d("Handlers", "Called on main thread");
                // Cycle through the current messages, starting over after the last one
                if (messageIndex >= currentMessages.size()) {
                    messageIndex = 0;
                }
                // Example with the three wait messages and a 7000 ms interval: indexes 0, 1 and 2
                // show at 0, 7 and 14 seconds, and at 21 seconds index 3 is at least the size 3,
                // so it wraps to 0. Switching to the one-entry error list while the index is 2
                // wraps it to 0 on the next tick.
                view.showInstructionMessage(currentMessages.get(messageIndex), messageMode);

                messageIndex++;
                // Reposting the same runnable is what keeps the rotation going; it stops only when
                // its callbacks are removed.
                handler.postDelayed(this, messageIntervalMs);
            }
        };
        handler.post(pollRunnable);
    }

    /**
     * Removes pending runs of the runnable created by the latest startMessageRotation call.
     */
    public void stopMessageRotation() {
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Sends the consultation id with literal keys rather than string resources under request code
     * 55; success calls view.onSuccess when a context exists, and failure shows a
     * network-dependent error.
     */
    public void checkLastSeen() {
        HashMap<String, String> map = new HashMap();
        map.put("onlineConsultationId", appointment.getOnlineConsultationId());
        map.put("appType", "1");
        map.put("screen_type", "1");
        Log.d("lastSeen", "hashmap -> " + map);
        new MarhamApiClient().fetchVcTokenAlt(map)
                .enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 55));
    }
}
