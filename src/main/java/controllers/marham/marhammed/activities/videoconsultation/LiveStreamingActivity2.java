/*
 * onCreate reads the appointment through the presenter and closes the screen when there is none.
 * Otherwise it shows the doctor's name, sends "1008" when the doctor asked for the call, and
 * either uses the token from the intent or asks the presenter for one, which arrives in
 * onTokenAndRoomReceived. Leaving, by the button or by back, goes through a confirmation dialog
 * first. Shared reports arrive through the contract callbacks and fill a horizontal list or show
 * the empty text. The last-seen request is repeated on every resume.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.PrescriptionImageAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.model.SharedReports;
import controllers.marham.marhammed.presenters.consultation.CallPresenter;
import controllers.marham.marhammed.views.callbacks.SharedReportsContractView;

import java.util.List;

/**
 * Call screen of a video consultation. It joins with the token and room it was given ("token",
 * "roomKey") or fetches them, tells the doctor when the patient takes a call the doctor started
 * (is_doctor_requested_call "1"), and on leaving signals the end of the call and opens the review
 * screen.
 */
public class LiveStreamingActivity2 extends BaseActivity implements SharedReportsContractView {

    private CallPresenter presenter;
    private TextView doctorNameText;
    private TextView infoText;
    private RecyclerView reportsRecyclerView;
    private TextView noReportsText;
    private String token;
    private String room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming2);
        // Keeps the display on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViews();
        // The presenter anchors its messages to getView, so the content view must be set first.
        presenter = new CallPresenter(this, this);
        presenter.loadIntentData();
        // Returning after finish keeps the rest of onCreate from reading a null appointment.
        if (presenter.getAppointment() == null) {
            finish();
            return;
        }
        // getDoctorName is preferred, with getDocName as the fallback.
        doctorNameText.setText(presenter.getAppointment().getDoctorName() != null
                ? presenter.getAppointment().getDoctorName() : presenter.getAppointment().getDocName());
        // Only the exact string "1" counts; any other value, including null, leaves the flag
        // false.
        presenter.setDoctorCallRequested("1".equals(presenter.getDoctorRequestedCallExtra()));
        if (presenter.isDoctorCallRequested()) {
            presenter.sendCallNotification("1008");
        }
        token = getIntent().getStringExtra("token");
        room = getIntent().getStringExtra("roomKey");
        // A token from the intent skips the request. The room may still be null, and showJoined
        // then shows a plain "Connected".
        if (token != null) {
            showJoined();
        } else {
            infoText.setText("Connecting ...");
            presenter.requestCallToken();
        }
    }

    private void initViews() {
        doctorNameText = findViewById(R.id.doctor_name_text_view);
        infoText = findViewById(R.id.info_text_view);
        reportsRecyclerView = findViewById(R.id.shared_reports_recycler_view);
        noReportsText = findViewById(R.id.no_reports_text_view);
        // Horizontal list of the reports the patient shared.
        reportsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.leave_button).setOnClickListener(this);
    }

    private void showJoined() {
        // Example: room "abc" shows "Connected to abc".
        infoText.setText(room != null ? "Connected to " + room : "Connected");
    }

    private void confirmLeave() {
        // Only the positive button leaves the call; the negative one just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.please_confirm)
                .setMessage(R.string.leave_call_msg)
                .setPositiveButton(R.string.yes, (dialog, which) -> leaveCall())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Tells the doctor the call ended ("1004"), then the review screen replaces this one.
     */
    private void leaveCall() {
        // The end signal is sent before the review screen opens.
        presenter.sendCallNotification("1004");
        presenter.openReviewScreen();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.leave_button) {
            confirmLeave();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never leaves directly; every exit goes
        // through the dialog.
        confirmLeave();
    }

    @Override
    public void onTokenAndRoomReceived(TokenAndRoomServerResponse tokenAndRoomResponse) {
        // Overwrites any token and room that came with the intent.
        token = tokenAndRoomResponse.getData().getToken();
        room = tokenAndRoomResponse.getData().getRoom();
        showJoined();
    }

    @Override
    public void showEmptyState() {
        reportsRecyclerView.setVisibility(View.GONE);
        noReportsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoReports() {
        // Hides the progress first, then switches to the empty state.
        setViewsAfterCallingApi();
        showEmptyState();
    }

    @Override
    public void setViewsAfterCallingApi() {
        findViewById(R.id.central_progressBar).setVisibility(View.GONE);
    }

    @Override
    public void showSharedReports(List<SharedReports> response) {
        setViewsAfterCallingApi();
        noReportsText.setVisibility(View.GONE);
        reportsRecyclerView.setVisibility(View.VISIBLE);
        reportsRecyclerView.setAdapter(new PrescriptionImageAdapter(this, response));
    }

    @Override
    public View getView() {
        // The window's content root.
        return findViewById(android.R.id.content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.requestLastSeen();
    }
}
