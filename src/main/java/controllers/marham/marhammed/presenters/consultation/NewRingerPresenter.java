/*
 * Drives the ringer screen of a video consultation: it sends notifications addressed to the doctor
 * side (sendToDoctor "1", sendToPatient "0"), fetches a call token and room, and opens the live
 * streaming screen. readIntentExtras must run first, because every request reads the appointment's
 * consultation id. prepareCall sets a start flag, calls the listener's onRoomReady and requests
 * the token. When that reply succeeds, the listener receives it and, if the flag is set, a start
 * notification is sent and LiveStreamingActivity2 is opened through startActivityFinishing.
 * Notification replies use request code 21 and token replies use 91, and onSuccess and onFailure
 * switch on these codes.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.activities.videoconsultation.NewRingerActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.VideoTokenListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.HashMap;

public class NewRingerPresenter extends ServerResponse implements ServerResponseCallback

{

    /**
     * Overwritten by each request, so only the latest callback is kept.
     */
    private ResponseCallback<ServerResponse> apiCallback;
    private Appointment appointment;
    private Context context;
    /**
     * Changed only through setShouldStartCall, so while it stays true any later successful token
     * reply also starts the call.
     */
    private boolean shouldStartCall=false;
    private VideoTokenListener listener;

    /**
     * The activity serves as the context; readIntentExtras, startLiveStreaming and the failure
     * handlers cast context back to NewRingerActivity.
     */
    public NewRingerPresenter(NewRingerActivity newRingerActivity,VideoTokenListener listener) {

        this. context=newRingerActivity;
        this.listener=listener;

    }

    /**
     * The start, end and rejected signals send the same fields and differ only in the
     * notificationTYPE value; all their replies come back under code 21.
     */
    public void sendCallStartSignal()
    {


        HashMap<String, String> parameters = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();


        parameters.put(context.getString(R.string.app_type_key), "1");
        parameters.put(context.getString(R.string.onlineConsultationId),  appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.notificationTYPE), "1008");
        parameters.put(context.getString(R.string.sendToPatient), "0");
        parameters.put(context.getString(R.string.sendToDoctor), "1");


        apiCallback = new ResponseCallback<>(NewRingerPresenter.this, 21);
        marhamApiClient.sendNotification(parameters).enqueue(apiCallback);

    }




    public void sendCallEndSignal() {
        HashMap<String, String> parameters = new HashMap<>();


        MarhamApiClient marhamApiClient = new MarhamApiClient();

        parameters.put(context.getString(R.string.app_type_key), "1");
        parameters.put(context.getString(R.string.onlineConsultationId),  appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.notificationTYPE), "1005");
        parameters.put(context.getString(R.string.sendToPatient), "0");
        parameters.put(context.getString(R.string.sendToDoctor), "1");


        apiCallback = new ResponseCallback<>(NewRingerPresenter.this, 21);
        marhamApiClient.sendNotification(parameters).enqueue(apiCallback);

    }


    public Appointment getAppointment(){

        return appointment;

    }

    /**
     * Requests the token and room without touching the start flag or calling onRoomReady, so a
     * success starts the call only if the flag was already set.
     */
    public void requestTokenAndRoom() {
        HashMap<String, String> parameters = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();

        parameters.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.app_type_key), "1");


        apiCallback = new ResponseCallback<>(NewRingerPresenter.this, 91);

        marhamApiClient.getTokenAndRoom(parameters).enqueue(apiCallback);

    }

    /**
     * The flag is stored before the request is sent so that the reply handled under code 91 can
     * read it; onRoomReady is called before any token exists.
     */
    public void prepareCall(boolean shouldStartCall) {
        setShouldStartCall(shouldStartCall);
        listener.onRoomReady();

        HashMap<String, String> parameters = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();

        parameters.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.app_type_key), "1");


        apiCallback = new ResponseCallback<>(NewRingerPresenter.this, 91);
        marhamApiClient.getTokenAndRoom(parameters).enqueue(apiCallback);





    }



    public boolean isShouldStartCall() {
        return shouldStartCall;
    }

    /**
     * Rejecting only sends the rejected notification; a failed reply sends the user to the
     * dashboard through onFailure.
     */
    public void rejectCall() {

        sendCallRejectedSignal();

    }

    public void sendCallRejectedSignal()
    {


        HashMap<String, String> parameters = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();


        parameters.put(context.getString(R.string.app_type_key), "1");
        parameters.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.notificationTYPE), "1004");
        parameters.put(context.getString(R.string.sendToPatient), "0");
        parameters.put(context.getString(R.string.sendToDoctor), "1");


        apiCallback = new ResponseCallback<>(NewRingerPresenter.this, 21);
        marhamApiClient.sendNotification(parameters).enqueue(apiCallback);

    }

    public void readIntentExtras() {
        appointment =  (Appointment) ((NewRingerActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());

    }


    public void setShouldStartCall(boolean shouldStartCall) {
        this.shouldStartCall = shouldStartCall;
    }

    /**
     * Passes the appointment under its class's canonical name, the same key readIntentExtras
     * reads, and opens LiveStreamingActivity2 through startActivityFinishing.
     */
    public void startLiveStreaming(Appointment appointment) {
        Bundle bundle=new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(),appointment);
        AppUtils.getInstance().startActivityFinishing((NewRingerActivity) context, LiveStreamingActivity2.class, bundle);
    }

    /**
     * A failed notification opens DashboardRevampActivity; a failed token request finishes the
     * ringer screen.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode())
        {
            // call notification
            case 21:
                AppUtils.getInstance().startActivityOf(context, DashboardRevampActivity.class);
                break;

            // token and room request
            case 91:
                ((NewRingerActivity)context).finish();
                break;
        }


    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 21:
                // A notification reply shows the server message only when its status is not
                // "Success!".
                if (!(serverResponse.getReturn_status()).equals("Success!")) {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 91:
                if ((serverResponse.getReturn_status()).equals("Success!")) {


                    // The cast assumes that a successful code 91 reply is a
                    // TokenAndRoomServerResponse.
                    TokenAndRoomServerResponse response = (TokenAndRoomServerResponse) serverResponse;
                    listener.onTokenAndRoomReceived(response);
                    // The flag comes from prepareCall. When it is set, the call start signal is
                    // sent under code 21, as accepting with a token already at hand does, and then
                    // the live streaming screen starts.
                    if (isShouldStartCall()) {

                        sendCallStartSignal();

                        startLiveStreaming(appointment);
                    }


                } else {
                    // On a failed token request the listener is told first, then the message is
                    // shown and the screen finishes.
                    listener.onTokenError();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();
                    ((NewRingerActivity) context).finish();
                }
        }


    }
}
