/*
 * Collects feedback after an online consultation. The user first picks how the consultation ended
 * with one of two buttons, which stores a code in the presenter and locks both buttons. The user
 * then gives a star rating and an optional comment, and the continue button checks both inputs and
 * hands the appointment's ids, the code, the rating and the comment to the presenter. The
 * presenter's API callbacks swap the form and a progress bar. Leaving by the back button or the
 * system back key opens the user panel in a new, cleared task, carrying the appointment.
 */
package controllers.marham.marhammed.activities.doctor;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.ShareExperienceView;
import controllers.marham.marhammed.presenters.ShareExperiencePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.PrescriptionFeedbackView;

public class ShareExperienceActivity extends BaseActivity implements ShareExperienceView {
    private PrescriptionFeedbackView binding;
    private ShareExperiencePresenter presenter;

    /**
     * The presenter's doctor id holds the outcome code set by the two buttons, so null or empty
     * means no outcome was chosen. A rating of 0 means no star was filled. Each failure shows its
     * own toast, and checking stops at the first failure.
     */
    private boolean isFormValid() {
        if (presenter.getDoctorId() == null || presenter.getDoctorId().isEmpty()) {
            Toast.makeText(this,"Please tell us about how the consultation ended ",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (binding.getRatingStars().getRating() == 0) {
            Toast.makeText(this, "Please Fill-up the rating stars", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void styleRatingBar (){
        // Tints the stars' progress with the green color resource on a white background.
        binding.getRatingStars().setBackgroundColor(getResources().getColor(R.color.white));
        binding.getRatingStars().setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.connect_green)));
    }

    private void setHeaderText(){
        binding.getHeadingText().setText("Review Your Consultation");
    }

    private void checkPendingExperience(){
        if (!presenter.isLiveStreamOpened()) noOp();
    }

    private void setListeners(){
        binding.getBackButton().setOnClickListener(this);
        binding.getCompletedSuccessfullyButton().setOnClickListener(this);
        binding.getContinueToPrescriptionButton().setOnClickListener(this);
        binding.getLostConnectionButton().setOnClickListener(this);
    }

    @Override
    public void openReportsChatAndPrescription(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(this, ReportsChatAndPrescriptionActivity.class, bundle);
    }

    @Override
    public void setViewsAfterCallingAPI() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void setViewsAfterApiError() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBar().setVisibility(View.GONE);
    }

    /**
     * Does not call super. It starts the user panel instead, and the clear-task flag discards the
     * existing task, so back cannot return here.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
        AppUtils.getInstance().startActivityWithFlagsAndExtras(ShareExperienceActivity.this, UserPanelActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Takes the same route as onBackPressed.
            case R.id.backBtn: {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, UserPanelActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                finish();
            }
            break;
            case R.id.completed_successfully_button:
            {
                // Code "2" marks a completed consultation. Once it is chosen, this button turns
                // red with white text, the other choice is hidden and both are disabled, so the
                // outcome cannot be changed on this screen.
                presenter.setDoctorId("2");
                binding.getCompletedSuccessfullyButton().setBackground(getResources().getDrawable(R.drawable.draw_body_red_button_circular_corners));
                binding.getCompletedSuccessfullyButton().setTextColor(getResources().getColor(R.color.white));
                binding.getLostConnectionButton().setVisibility(View.GONE);
                binding.getCompletedSuccessfullyButton().setEnabled(false);
                binding.getLostConnectionButton().setEnabled(false);

            }
            break;
            case R.id.lost_connection_button:
            {
                // Code "1" marks a lost connection, with the mirrored lock: this button is
                // highlighted and the other is hidden.
                presenter.setDoctorId("1");
                binding.getLostConnectionButton().setBackground(getResources().getDrawable(R.drawable.draw_body_red_button_circular_corners));
                binding.getLostConnectionButton().setTextColor(getResources().getColor(R.color.white));
                binding.getCompletedSuccessfullyButton().setEnabled(false);
                binding.getCompletedSuccessfullyButton().setVisibility(View.GONE);
                binding.getLostConnectionButton().setEnabled(false);

            }
            break;
            case R.id.continue_to_prescription_button:
            {
                // Nothing is sent until both checks pass. The comment may be empty.
                if (isFormValid()){
                        // Reads the ids from the presenter's appointment; the rating is sent as
                        // the float the bar reports.
                        presenter.submitExperience(
                                presenter.getAppointment().getDID(),
                                presenter.getAppointment().getOnlineConsultationId(),
                                presenter.getAppointment().getApptID(),
                                presenter.getDoctorId(),
                                binding.getRatingStars().getRating(),
                                binding.getCommentsField().getText().toString()
                        );
                }

            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_share_experience_screen);
        presenter = new ShareExperiencePresenter(this, this);
        binding = new PrescriptionFeedbackView(this);
        // The form starts visible. setViewsBeforeCallingAPI swaps it for the loader, and
        // setViewsAfterCallingAPI or setViewsAfterApiError swap it back.
        binding.getProgressBar().setVisibility(View.GONE);
        // Runs before the listeners are attached, so the extras are read before any tap can reach
        // the presenter.
        presenter.readIntentExtras();
        setHeaderText();
        setListeners();
        styleRatingBar();
        checkPendingExperience();
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // Hides the whole form while a request runs, so its buttons take no taps until one of the
        // after-API callbacks shows it again.
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSessionExpiryMessage() {
        // Runs the base class's handling, then adds a toast.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    private void noOp(){}

}
