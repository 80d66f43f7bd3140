/*
 * Shows the screen after a video consultation ends. It reads the appointment from the launching
 * intent through ConsultationEndedPresenter and wires the back, home, share and add-review
 * buttons. Back and home both route through onBackPressed, which opens the dashboard through the
 * presenter. Share hands the parent layout to AppUtils.shareAppointment.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.consultation.ConfirmationScreen;
import controllers.marham.marhammed.presenters.consultation.ConsultationEndedPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.views.callbacks.MarkerContract;

public class ConsultationEndedActivity extends BaseActivity implements MarkerContract, View.OnClickListener {
    private ConfirmationScreen views;
    private ConsultationEndedPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_ended);
        views = new ConfirmationScreen(this);
        presenter = new ConsultationEndedPresenter(this, this);
        views.getHeadingText().setText("Video Consultation");
        // The appointment is read before listeners are attached, so clicks only reach the
        // presenter once it holds the appointment.
        presenter.readAppointmentFromIntent();
        setClickListeners();
    }

    private void setClickListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getHomeButton().setOnClickListener(this);
        views.getAddReviewButton().setOnClickListener(this);
    }

    /**
     * super is not called, so the system back key opens the dashboard, just as the on-screen back
     * and home buttons do.
     */
    @Override
    public void onBackPressed() {
        presenter.openDashboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_review_button:
                presenter.openReviewScreen();
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.home_button:
                onBackPressed();
                break;
            case R.id.share_button_container: {
                AppUtils.getInstance().shareAppointment(this, this, views.getParentLayout());
                break;
            }
        }
    }
}
