/*
 * Lets a user write a review of a doctor. onCreate reads the intent through the presenter, puts
 * the doctor's name in the heading, wires the back and submit buttons, and shows the rating
 * headings and groups. Submit requires non-empty text. A logged-in user submits at once through
 * the presenter, while anyone else is sent to login with result code 17, and onActivityResult
 * submits when that login returns OK. The interface getters hand out the form's text and checked
 * radio ids.
 */
package controllers.marham.marhammed.activities.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.listeners.ApiLoaderView;
import controllers.marham.marhammed.presenters.DoctorReviewPresenter;
import controllers.marham.marhammed.viewholders2.FeedbackFormHolder;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;

public class WriteYourReviewActivity extends BaseActivity implements ApiLoaderView {
    private DoctorReviewPresenter presenter;
    private FeedbackFormHolder binding;

    private void showExistingReview(){
        // Called after presenter.readIntentExtras in onCreate.
        binding.getHeadingText().setText(presenter.getDoctorName());
    }

    private void setupViews(){
        showFormFields();
    }

    private void showFormFields() {
        // Replaces the status text's layout params with wrap-content and a 40-pixel top margin;
        // setMargins takes pixels, not density units.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 40, 0, 0);
        binding.getRecommendationStatusText().setLayoutParams(params);

        // The four headings and their radio groups are all shown together.
        binding.getVideoQualityHeading().setVisibility(View.VISIBLE);
        binding.getAudioQualityHeading().setVisibility(View.VISIBLE);
        binding.getDoctorShowedHeading().setVisibility(View.VISIBLE);
        binding.getDoctorAttitudeHeading().setVisibility(View.VISIBLE);

        binding.getVideoQualityGroup().setVisibility(View.VISIBLE);
        binding.getAudioQualityGroup().setVisibility(View.VISIBLE);
        binding.getDoctorShowedGroup().setVisibility(View.VISIBLE);
        binding.getDoctorAttitudeGroup().setVisibility(View.VISIBLE);
    }

    private void setListeners(){
        binding.getBackButton().setOnClickListener(this);
        binding.getSubmitButton().setOnClickListener(this);
    }

    /**
     * Each of these getters returns RadioGroup.getCheckedRadioButtonId, which is -1 when nothing
     * in the group is checked.
     */
    @Override
    public int getRecommendationStatusId() {
        return binding.getRecommendationStatusGroup().getCheckedRadioButtonId();
    }

    @Override
    public int getAudioQualityRatingId() {
        return binding.getAudioQualityGroup().getCheckedRadioButtonId();
    }

    @Override
    public int getDoctorAttitudeRatingId() {
        return binding.getDoctorAttitudeGroup().getCheckedRadioButtonId();
    }

    @Override
    public int getVideoQualityRatingId() {
        return binding.getVideoQualityGroup().getCheckedRadioButtonId();
    }

    @Override
    public int getDoctorShowedUpStatusId() {
        return binding.getDoctorShowedGroup().getCheckedRadioButtonId();
    }

    @Override
    public String getReviewText() {
        return binding.getInfoText().getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started with code 17 leads here. Network and
        // user id are checked again, so a login that left no id shows "Login Required" instead of
        // submitting.
        if (resultCode == RESULT_OK && requestCode == 17) {
            if (AppUtils.getInstance().isNetworkAvailable(this)) {
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    presenter.submitReview();
                } else {
                    Toast.makeText(this, "Login Required", Toast.LENGTH_SHORT).show();
                }
            } else Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.getBackButton().getId())finish();
        else if (view.getId() == binding.getSubmitButton().getId()){
            // Only the free text is required. This check trims as getReviewText does, so text of
            // only spaces fails.
            if (!getReviewText().isEmpty()) {
                // An empty stored user id counts as logged out.
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    presenter.submitReview();
                } else {
                    Bundle bundle = new Bundle();
                    // Tells the login screen which screen opened it.
                    bundle.putString("openedVia", "doctor_review_screen");
                    // Request code 17 must match the check in onActivityResult, which submits
                    // after login.
                    AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, 17, bundle);

                }

            }else binding.getInfoText().setError("Field is required");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_your_review);
        // The presenter and the binding come before readIntentExtras and the view setup, which use
        // them.
        presenter = new DoctorReviewPresenter(this,this);
        binding = new FeedbackFormHolder(this);
        presenter.readIntentExtras();
        showExistingReview();
        setListeners();
        setupViews();
    }

    @Override
    public void showSessionExpiryMessage() {
        // Runs the base class's handling, then adds a toast.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
