/*
 * Opens RescheduleSheet for the intent's appointment and review type as soon as the screen is
 * created, leaving only a heading, a back button and a loader behind it. When the sheet reports an
 * update, it is dismissed and the presenter submits negative feedback with the sheet's status and
 * message. A value delivered to onValue then opens ThankYouReviewActivity and finishes this
 * screen.
 */
package controllers.marham.marhammed.activities.general.reviewsflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.bottomsheets.RescheduleSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.listeners.StringValueListener;
import controllers.marham.marhammed.presenters.RescheduleFeedbackPresenter;
import controllers.marham.marhammed.viewholders2.HeadingScreenViews;

public class RescheduleReviewActivity extends BaseActivity implements StringValueListener, AppointmentActionListener {

    private HeadingScreenViews binding;
    private RescheduleFeedbackPresenter presenter;
    /**
     * Assigned in onCreate through showRescheduleSheet, before any sheet callback or back press
     * can arrive.
     */
    private RescheduleSheet bottomSheet;

    private void initBinding() {
        this.binding = new HeadingScreenViews(this);
    }

    private void initPresenter() {
        this.presenter = new RescheduleFeedbackPresenter(this, this);
    }

    private void showRescheduleSheet() {
        bottomSheet = new RescheduleSheet(this, presenter.getAppointment(), presenter.getReviewType());
        bottomSheet.show(getSupportFragmentManager(), "rescheduleBottomsheet");
    }

    private void setTitleText() {
        binding.getHeadingText().setText("Re-Schedule");
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onValue(String value) {
        Intent intent = new Intent(this, ThankYouReviewActivity.class);
        // The review type comes from the presenter. The value passed in is not used.
        intent.putExtra(getResources().getString(R.string.review_type), presenter.getReviewType());
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.backBtn) {
            // The header back button finishes directly and skips the user-panel redirect in
            // onBackPressed.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_review);

        initBinding();
        initPresenter();
        // loadExtras must run before showRescheduleSheet, which hands the appointment and review
        // type to the sheet.
        presenter.loadExtras();
        setTitleText();
        setListeners();
        showRescheduleSheet();
    }

    /**
     * Bottom sheet listeners for doctor reschedule and not visited
     **/
    @Override
    public void onAppointmentUpdated(String status, Appointment appointment, String rescheduledUserMessage) {
        bottomSheet.dismiss();
        presenter.submitNegativeFeedback(presenter.getAppointment(), status, rescheduledUserMessage);
    }

    @Override
    public void onBackPressed() {
        // Closes the sheet first if it is showing. super.onBackPressed is not called, so this
        // screen is not finished here.
        if (bottomSheet != null && bottomSheet.isVisible()) {
            bottomSheet.dismiss();
        }

        Intent intent = new Intent(this, UserPanelActivity.class);
        // CLEAR_TOP brings back an existing UserPanelActivity in this task and finishes everything
        // above it, this screen included. If there is none, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onRescheduled(String appointmentId, String canReschedule, String status) {

    }

    @Override
    public void onNoteSaved(String appointmentId, String status) {

    }

    @Override
    public void onCancelled(String appointmentId, String canReschedule) {

    }
}
