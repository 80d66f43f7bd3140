/*
 * onCreate reads the appointment and closes the screen without one. It then either enables calling
 * at once, or disables the call button and counts down to the appointment time, when allowCalling
 * enables it. A call request rings the doctor and shows the request panel. The doctor's answer
 * arrives as a local broadcast, heard only while the screen is resumed. On acceptance the
 * presenter is asked for a token and room, and onTokenAndRoomFetched passes the token stored by
 * onRoomTokenReceived to the call screen. The timer and the message rotation are stopped in
 * onDestroy.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.consultation.VideoCallScreen;
import controllers.marham.marhammed.presenters.consultation.WaitingAreaPresenter;
import controllers.marham.marhammed.views.callbacks.VideoRoomContractView;

import java.util.Locale;

/**
 * Waiting room of a video consultation. Calling is allowed from the appointment time on, or at
 * once for an emergency; before that the time left is counted down. The call screen opens when
 * the doctor accepts (broadcast "1011") or when the screen was opened for a doctor's call
 * (calledViaWaitingArea "1").
 */
public class WaitingAreaActivity extends BaseActivity implements VideoRoomContractView {

    private VideoCallScreen views;
    private WaitingAreaPresenter presenter;
    private CountDownTimer countDownTimer;
    private String token;

    /**
     * Doctor's answers to a call request: "1011" accepted, "1002" cancelled and "1001" rejected or
     * busy.
     */
    private final BroadcastReceiver callSignalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With the filters registered in onResume, the only other action that can arrive is
            // "1001", which is handled as busy.
            if ("1011".equals(intent.getAction())) {
                onJoinCall();
            } else if ("1002".equals(intent.getAction())) {
                Toast.makeText(WaitingAreaActivity.this, "Doctor cancelled the call", Toast.LENGTH_SHORT).show();
                onCallEnded();
            } else {
                Toast.makeText(WaitingAreaActivity.this, "Doctor is busy, please wait", Toast.LENGTH_SHORT).show();
                onCallEnded();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_area);
        views = new VideoCallScreen(this);
        presenter = new WaitingAreaPresenter(this, this);
        // Must run before anything that reads the appointment. Without one there is no
        // consultation to wait for, so the screen closes.
        presenter.readIntentExtras();
        if (presenter.getAppointment() == null) {
            finish();
            return;
        }
        showDoctor();
        setListeners();
        views.getCallRequestContainer().setVisibility(View.GONE);
        views.getMiniProgressBar().setVisibility(View.GONE);
        // An emergency or a reached time allows calling at once. Otherwise error messages, the
        // disabled overlay and a countdown are shown, with the button off.
        if (presenter.getEmergency() || isAppointmentTimeReached()) {
            allowCalling();
        } else {
            presenter.showErrorMessages();
            views.getDisabledView().setVisibility(View.VISIBLE);
            views.getNewCallButton().setEnabled(false);
            startCountDown();
        }
        presenter.startMessageRotation();
        // A screen opened for a doctor's call joins at once without ringing; an emergency without
        // that extra rings the doctor straight away.
        if ("1".equals(getIntent().getStringExtra(getString(R.string.calledViaWaitingArea)))) {
            onJoinCall();
        } else if (presenter.getEmergency()) {
            callDoctor();
        }
    }

    private void showDoctor() {
        Appointment appointment = presenter.getAppointment();
        views.getDoctorName1().setText(appointment.getDoctorName() != null ? appointment.getDoctorName() : appointment.getDocName());
        views.getDoctorSpeciality1().setText(appointment.getSpeciality());
    }

    private void setListeners() {
        views.getNewCallButton().setOnClickListener(this);
        views.getEndCallRequestButton().setOnClickListener(this);
        // Pulling to refresh checks last seen again.
        views.getSwipeRefreshLayout().setOnRefreshListener(presenter::checkLastSeen);
    }

    /**
     * The appointment time is in epoch milliseconds; a missing or unreadable time counts as
     * reached only when the server marks the time as passed.
     */
    private boolean isAppointmentTimeReached() {
        // The server's flag wins even when the local clock says the time is still ahead.
        if ("1".equals(presenter.getAppointment().getIsAppointmentTimePassed())) {
            return true;
        }
        // Example: a time 5 minutes ahead gives false; an unreadable time becomes Long.MAX_VALUE,
        // which also gives false.
        return appointmentTime() <= System.currentTimeMillis();
    }

    private long appointmentTime() {
        try {
            return Long.parseLong(presenter.getAppointment().getApptTimeInMiliSeconds());
        } catch (NumberFormatException e) {
            // Long.MAX_VALUE makes the time never reached, and startCountDown then starts no
            // timer.
            return Long.MAX_VALUE;
        }
    }

    private void startCountDown() {
        long left = appointmentTime() - System.currentTimeMillis();
        // No timer runs when the time has already passed or is unknown. With no onFinish, only the
        // server flag or an emergency can have enabled calling.
        if (left <= 0 || appointmentTime() == Long.MAX_VALUE) {
            return;
        }
        views.getTimeLeftText().setText("Time left");
        // Ticks once a second until the remaining time has run out.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Example: 3,725,000 ms left is 3725 s, shown as "01:02:05". Hours do not wrap at
                // 24, so 100 hours shows "100:00:00".
                views.getTimeText().setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Once the appointment time is reached, calling is enabled without leaving the
                // screen.
                allowCalling();
            }
        };
        countDownTimer.start();
    }

    private void allowCalling() {
        presenter.showWaitMessages();
        views.getDisabledView().setVisibility(View.GONE);
        views.getNewCallButton().setEnabled(true);
        views.getTimeLeftText().setText("");
        views.getTimeText().setText("");
    }

    /**
     * Rings the doctor and waits for the answer.
     */
    private void callDoctor() {
        presenter.sendCallRingNotification();
        views.getCallRequestContainer().setVisibility(View.VISIBLE);
        // The call button stays hidden while a request is pending; onCallEnded brings it back.
        views.getNewCallButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.new_call_button:
                callDoctor();
                break;
            case R.id.end_call_request_button:
                // The end of the request is sent, and the screen resets locally without waiting
                // for the doctor's answer.
                presenter.sendCallEndNotification();
                onCallEnded();
                break;
        }
    }

    @Override
    public void onJoinCall() {
        views.getCallRequestContainer().setVisibility(View.GONE);
        presenter.requestTokenAndRoom(false);
    }

    @Override
    public void onCallEnded() {
        views.getCallRequestContainer().setVisibility(View.GONE);
        views.getNewCallButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showInstructionMessage(String message, int code) {
        // The code argument is not used here.
        views.getInstructionsText().setText(message);
    }

    /**
     * The argument is the colour resource of the timer text.
     */
    @Override
    public void setTimerColor(int colorRes) {
        views.getTimeText().setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void stopRefreshing() {
        views.getSwipeRefreshLayout().setRefreshing(false);
        views.getMiniProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void showVideoScreen() {
        // Passes the token last stored by onRoomTokenReceived.
        presenter.launchLiveStreaming(token);
    }

    /**
     * Token and room have been stored by the presenter; the call screen opens with them.
     */
    @Override
    public void onTokenAndRoomFetched() {
        showVideoScreen();
    }

    @Override
    public void onRoomTokenReceived(TokenAndRoomServerResponse response) {
        token = response.getData().getToken();
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        views.getMiniProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        views.getSwipeRefreshLayout().setRefreshing(false);
        views.getMiniProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void stopWaitingMessages() {
        presenter.stopMessageRotation();
        views.getMiniProgressBar().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // One receiver is registered under three filters. The single unregisterReceiver in onPause
        // removes all three, and answers sent while paused are not received.
        broadcastManager.registerReceiver(callSignalReceiver, new IntentFilter("1011"));
        broadcastManager.registerReceiver(callSignalReceiver, new IntentFilter("1002"));
        broadcastManager.registerReceiver(callSignalReceiver, new IntentFilter("1001"));
        // Last seen is checked again on each resume, including the first after onCreate.
        presenter.checkLastSeen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callSignalReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the message rotation and any running countdown, so neither updates views after the
        // screen is gone.
        presenter.stopMessageRotation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
