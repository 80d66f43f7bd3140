/*
 * Shows a full-screen incoming video call ringer that can appear over the lock screen, plays the
 * default ringtone and waits for the patient to accept or reject. onCreate wires the presenter and
 * the IncomingCallScreen views, starts the ringtone, schedules a 30-second auto-dismiss and asks
 * the presenter for a call token, which arrives through onTokenAndRoomReceived. The ringer closes
 * on accept, on reject, on the timeout, or on one of two local broadcasts for a doctor-side
 * cancellation or rejection. Every one of these except accept clears AppUtils.enabled, which
 * onCreate sets to true.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.VideoTokenListener;
import controllers.marham.marhammed.presenters.consultation.NewRingerPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.VibrationHelper;
import controllers.marham.marhammed.consultation.IncomingCallScreen;

public class NewRingerActivity extends BaseActivity implements VideoTokenListener {

    private IncomingCallScreen ringerViews;
    private NewRingerPresenter presenter;
    /**
     * Null until playRingtone succeeds; stopRingtone checks for null because playback errors are
     * swallowed.
     */
    private Ringtone ringtone;
    /**
     * Call token stored by onTokenAndRoomReceived; while it is still null, accepting goes through
     * prepareCall(true) instead of starting the stream directly.
     */
    private String token;
    /**
     * Created during field initialisation on the main thread, so the auto-finish runnable runs on
     * the UI thread and may call finish directly.
     */
    private final Handler autoFinishHandler = new Handler();
    /**
     * Runs when nobody answers in time: same teardown as a rejection, but no signal is sent
     * through the presenter.
     */
    private final Runnable autoFinishRunnable = () -> {
        VibrationHelper.getInstance().cancelVibration();
        stopRingtone();
        AppUtils.enabled = false;
        finish();
    };
    /**
     * Active only between onResume and onPause, so doctor-side signals are handled only while the
     * ringer is in the foreground; the payload is read from the extras under the notification
     * class's canonical name.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNotification(intent.getExtras().getParcelable(ServerResponsePushNotification.class.getCanonicalName()));
        }
    };

    private void configureLockScreenWindow() {
        // Levels above O (API 27 and up) have activity setters for turning the screen on and
        // showing over the keyguard; older levels get the matching window flags instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            Log.e("Wazzah","Oreo");
            setTurnScreenOn(true);
            setShowWhenLocked(true);
        } else {
            Log.e("Wazzah","Non Orea");

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    private void handleNotification(ServerResponsePushNotification notification) {

        // Only the two registered types are handled and any other type is ignored; a cancellation
        // just closes the ringer, while a rejection or busy doctor moves the user to the waiting
        // area.
        switch (notification.getNotification_type()) {
            case "1002":
                AppUtils.enabled = false;
                stopRingtone();
                Toast.makeText(NewRingerActivity.this, "Doctor Cancelled the call", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "1012":
                AppUtils.enabled = false;
                Toast.makeText(NewRingerActivity.this, "Doctor Rejected the call or He/she is already on call", Toast.LENGTH_SHORT).show();
                openWaitingArea();
                break;
        }
    }

    private void initPresenters() {
        ringerViews = new IncomingCallScreen(this);
        presenter = new NewRingerPresenter(this, this);
    }

    // The parsed value is discarded; only the parse itself runs.
    private void parseAppointmentTime() {
        Long.parseLong(presenter.getAppointment().getApptTimeInMiliSeconds());
    }

    private void openWaitingArea() {

        stopRingtone();

        Bundle bundle = new Bundle();

        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());

        // NEW_TASK with CLEAR_TASK replaces the whole task with the waiting area, so back cannot
        // return to this ringer.
        AppUtils.getInstance().startActivityWithFlagsAndExtras(this, WaitingAreaActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);

        this.finish();
    }

    private void playRingtone() {
        try {
            // Any exception is ignored so the screen still shows without sound; ringtone then
            // stays null.
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            ringtone.play();
        } catch (Exception ignore) {
        }
    }

    private void markCallInProgress() {
        AppUtils.enabled = true;
    }

    @Override
    public void onTokenAndRoomReceived(TokenAndRoomServerResponse response) {

        token = response.getData().getToken();
        response.getData().getRoom();
    }

    private void showDoctorName() {
        ringerViews.getDrNameText().setText(presenter.getAppointment().getDoctorName());
    }

    private void disableOutsideTouchFinish() {
        setFinishOnTouchOutside(false);
    }

    private void scheduleAutoFinish() {
        // 30 * 1000 ms gives 30 seconds of ringing; onDestroy removes the pending callback so it
        // cannot run after the activity is gone.
        autoFinishHandler.postDelayed(autoFinishRunnable, 30 * 1000);
    }

    @Override
    public void onBackPressed() { }

    private void stopRingtone() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    private void setListeners() {
        ringerViews.getAcceptCallButton().setOnClickListener(this);
        ringerViews.getRejectCallButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.reject_call_button: {
                VibrationHelper.getInstance().cancelVibration();
                stopRingtone();

                AppUtils.enabled = false;
                // The rejected signal goes out before the end signal, and both are sent before the
                // activity closes.
                presenter.sendCallRejectedSignal();
                presenter.sendCallEndSignal();
                finish();

                break;
            }
            case R.id.accept_call_button: {
                VibrationHelper.getInstance().cancelVibration();
                stopRingtone();

                // If the token has not arrived yet, prepareCall(true) fetches it and joins
                // instead of accepting directly.
                if (token != null) {
                    presenter.sendCallStartSignal();
                    presenter.startLiveStreaming(presenter.getAppointment());
                } else {
                    presenter.prepareCall(true);
                }

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so the lock-screen behaviour is set before the window shows
        // any content.
        configureLockScreenWindow();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_ringer);

        // Must come first, since every later step uses either presenter or ringerViews.
        initPresenters();
        disableOutsideTouchFinish();
        presenter.readIntentExtras();
        playRingtone();
        scheduleAutoFinish();
        setListeners();
        markCallInProgress();
        // Requested while ringing; if the user accepts before it returns, the accept branch falls
        // back to prepareCall(true).
        presenter.requestTokenAndRoom();
        parseAppointmentTime();
        showDoctorName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        autoFinishHandler.removeCallbacks(autoFinishRunnable);
        stopRingtone();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Notification types: call cancelled by the doctor (1002) and call rejected by the doctor (1012)
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("1002"));
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("1012"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A single unregister drops the receiver for both filters registered in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onTokenError() {

    }

    @Override
    public void onRoomReady() {

    }
}
