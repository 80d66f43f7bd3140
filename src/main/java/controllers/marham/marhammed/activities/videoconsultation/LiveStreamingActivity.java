/*
 * Drives the patient side of a video consultation. onCreate loads the appointment into a
 * VideoCallPresenter, copies its session id and time, binds the CallRequestScreen views, then asks
 * for camera and microphone access before calling fetchSessionDetails. The presenter answers
 * through VideoTokenContractView callbacks that toggle the swipe-refresh spinner and switch
 * between the info container and the videos container. Polling runs between onResume and onPause.
 * An incoming-call panel can be accepted, which fetches a token, or rejected, and it is rejected
 * automatically when the activity stops. A text-chat container opens over the content and is
 * closed by back press.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.Manifest;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.VCToken;
import controllers.marham.marhammed.consultation.CallRequestScreen;
import controllers.marham.marhammed.presenters.booking.UserAppointmentsPresenter;
import controllers.marham.marhammed.presenters.consultation.VideoCallPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.views.callbacks.VideoTokenContractView;

import java.util.List;

public class LiveStreamingActivity extends BaseActivity implements VideoTokenContractView {

    private CallRequestScreen views;

    /**
     * Public and static, so it is shared by all instances and visible to other classes.
     * loadSessionInfo overwrites it with the appointment's session id in every onCreate.
     */
    public static String sessionId = "2_MX40NjEzNTA2Mn5-MTUzNjMyNDM2OTcyOH5YNGN2Q2RibkVwdTI1dDFtY3AxK2g5bkl-UH4";
    private VideoCallPresenter presenter;
    private FrameLayout textChatContainer;
    private ConstraintLayout chatIconContainer;
    private View chatBubble;
    /**
     * cancelTimers, stopRingtone and onDestroy check these for null before calling cancel or stop.
     */
    private CountDownTimer connectTimer;
    private CountDownTimer waitTimer;
    private MediaPlayer ringtonePlayer;
    /**
     * startTime is replaced by the server's current time in onTokenReceived. endTime is replaced
     * by the appointment time in loadSessionInfo.
     */
    private long startTime = 1527145082611L;
    private long endTime = 1527145088611L;

    private void startCall()
    {
        presenter.fetchSessionDetails();
    }

    private void requestPermissions() {
        // request cam+mic permissions at runtime
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // With both permissions granted the call starts. Otherwise a dialog
                            // offers app settings or a deny button, and both actions finish the
                            // activity, so the screen never continues with only one permission.
                            if (report.areAllPermissionsGranted())
                                startCall();
                            else
                                AppUtils.getInstance().showTwoButtonDialog(LiveStreamingActivity.this,
                                        getString(R.string.permissions_required),
                                        getString(R.string.camera_and_microphone_settings_msg),
                                        getString(R.string.open_settings),
                                        getString(R.string.deny),
                                        leaveCallListener, cancelListener);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing the token shows the system request again without a custom
                            // rationale first.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
        else
            startCall();
    }

    private void initViews() {
        views.getSwipeRefresh().setColorSchemeColors(AppUtils.getInstance().getColorCompat(this, R.color.colorPrimary));
        views.getSwipeRefresh().setEnabled(false); // true: dragging top would refresh contents

        textChatContainer = findViewById(R.id.textchat_fragment_container);

        chatIconContainer = findViewById(R.id.chat_icon_container);
        chatBubble = findViewById(R.id.chat_bubble);

        // Any exception while reading the name, for instance from a null appointment, falls back
        // to the generic doctor string.
        try {
            views.getDrNameText().setText(presenter.getAppointment().getDocName());
        }
        catch (Exception e)
        {
            views.getDrNameText().setText(getString(R.string.doctor));
        }
    }

    private void loadSessionInfo()
    {
        // Runs after loadAppointment and is not guarded. Long.parseLong throws
        // NumberFormatException when the appointment time is null or is not a decimal long.
        sessionId = presenter.getAppointment().getSession_id();
        endTime = Long.parseLong(presenter.getAppointment().getApptTimeInMiliSeconds());
    }

    private void acceptCall()
    {
        // Hides the request panel and cancels the timers once the token fetch begins, so the
        // timers cannot act on a call the user has accepted.
        views.getInfoText().setText("Connecting ...");
        presenter.fetchVcToken();
        stopRingtone();
        views.getCallRequestContainer().setVisibility(View.GONE);
        cancelTimers();
    }

    private void rejectCall()
    {
        stopRingtone();
        views.getCallRequestContainer().setVisibility(View.GONE);
    }

    private void showStatusMessage(String message)
    {
        // A null message keeps whatever info text is already shown. In either case the info
        // container replaces the videos container. The failure, error and pre-request callbacks
        // all pass null.
        if (message != null)
            views.getInfoText().setText(message);
        views.getInfoContainer().setVisibility(View.VISIBLE);
        views.getVideosContainer().setVisibility(View.GONE);
    }

    private void stopRingtone()
    {
        if (ringtonePlayer != null)
            ringtonePlayer.stop();
    }

    private void cancelTimers()
    {
        if (connectTimer != null)
            connectTimer.cancel();
        if (waitTimer != null)
            waitTimer.cancel();
    }

    private void setListeners()
    {
        views.getLeaveButton().setOnClickListener(this);
        chatIconContainer.setOnClickListener(this);
        views.getRejectCallButton().setOnClickListener(this);
        views.getAcceptCallButton().setOnClickListener(this);
    }

    @Override
    public void stopRefreshingOnFailure() {
        views.getSwipeRefresh().setRefreshing(false);
        showStatusMessage(null);
    }

    /**
     * Confirm action of the leave dialog opened from leave_button. It shows the leaving state,
     * then sends status "12" through the presenter.
     */
    private DialogInterface.OnClickListener acceptCallListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showLeavingCall();
            presenter.updateAppointmentStatus("12");
        }
    };

    public void showLeavingCall()
    {
        views.getInfoText().setText(R.string.leaving_call);
        views.getLeaveButton().setVisibility(View.GONE);
    }

    /**
     * Positive action of the permissions dialog. It opens the app settings and finishes this
     * activity, so the screen is not left open without the permissions.
     */
    private DialogInterface.OnClickListener leaveCallListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppUtils.getInstance().openAppSettings(LiveStreamingActivity.this);
            finish();
        }
    };

    private DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };

    @Override
    public void onTokenReceived(VCToken tokenObject) {
        views.getSwipeRefresh().setRefreshing(false);
        tokenObject.getToken();
        // Replaces startTime with the server time parsed from the token response. A non-numeric
        // value throws NumberFormatException after the spinner has already stopped.
        startTime = Long.parseLong(tokenObject.getCurrent_time_miliseconds());
    }

    @Override
    public void stopRefreshing() {
        views.getSwipeRefresh().setRefreshing(false);
    }

    @Override
    public void showVideoScreen() {
        views.getInfoContainer().setVisibility(View.GONE);
        views.getVideosContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitedTooLong() {
        views.getInfoText().setText(R.string.waited_too_long);
        views.getLeaveButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the chat overlay and restores the swipe-refresh content that opening
        // the chat hid. The activity closes only when the chat is not showing.
        if (textChatContainer.getVisibility() == View.VISIBLE)
        {
            textChatContainer.setVisibility(View.GONE);
            views.getSwipeRefresh().setVisibility(View.VISIBLE);
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.backBtn:
                    finish();
                break;
            case R.id.chat_icon_container:
                // Opening the chat hides chat_bubble and the swipe-refresh content until back
                // press reverses it.
                chatBubble.setVisibility(View.GONE);
                textChatContainer.setVisibility(View.VISIBLE);
                views.getSwipeRefresh().setVisibility(View.GONE);
                break;
            case R.id.leave_button:
                AppUtils.getInstance().showDialogWithNegative(this,getString(R.string.please_confirm),
                        getString(R.string.leave_call_msg),getString(R.string.yes),getString(R.string.no),
                        acceptCallListener);
                break;
            case R.id.reject_call_button:
                rejectCall();
                break;
            case R.id.accept_call_button:
                acceptCall();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        UserAppointmentsPresenter.dataLoaded = true;
        views = new CallRequestScreen(this);
        presenter = new VideoCallPresenter(this,this);
        // Order matters. loadAppointment must precede initViews and loadSessionInfo, which read
        // the appointment, and the views must exist before setListeners. The permission request
        // comes last, so fetchSessionDetails runs with everything bound.
        presenter.loadAppointment();
        initViews();
        loadSessionInfo();
        setListeners();
        requestPermissions();
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } // onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connectTimer != null)
            connectTimer.cancel();
        if (waitTimer != null)
            waitTimer.cancel();
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        views.getSwipeRefresh().setRefreshing(true);
        // Starts the spinner and shows the info container before a request goes out.
        showStatusMessage(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops whenever the activity leaves the foreground. onResume restarts it, and
        // onResume also follows onCreate, so polling begins at first display.
        presenter.stopPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.startPolling();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A call panel still showing when the activity stops is rejected, which also stops the
        // ringtone.
        if (views.getCallRequestContainer().getVisibility() == View.VISIBLE)
            rejectCall();
    }

    @Override
    public void stopRefreshingOnError() {
        views.getSwipeRefresh().setRefreshing(false);
        showStatusMessage(null);
    }
}
