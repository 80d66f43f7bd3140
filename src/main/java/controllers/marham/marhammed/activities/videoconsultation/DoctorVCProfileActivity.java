/*
 * Shows a doctor's video consultation profile and switches between loading, content, failure and
 * retry states. onCreate builds the view holder and the presenter, has the presenter read the
 * doctor from the intent and starts the video info request. The presenter then calls back into
 * setViewsBeforeCallingAPI, showConsultationInfo, setViewsIfFailure or showRetryState. Each of
 * these sets the visibility of the progress bar, the retry button, the no-record layout and the
 * scroll view together. Taps on all five listened views go through one onClick keyed on view id.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorReviewsActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.YoutubeVideoActivity;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.ConsultationInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.presenters.consultation.DoctorProfilePresenter;
import controllers.marham.marhammed.consultation.DoctorProfileScreen;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.views.callbacks.RetryContractView;

/**
 * Doctor profile screen for video consultation. It loads the doctor's video info when opened and
 * handles retry, back, consult-online, videos and read-all taps.
 */
public class DoctorVCProfileActivity extends BaseActivity implements RetryContractView
{
    private DoctorProfileScreen viewHolder;
    private DoctorProfilePresenter presenter;

    /**
     * The activity is the single click listener for all five views, and onClick tells them apart
     * by view id.
     */
    private void setListeners()
    {
        viewHolder.getRetryButton().setOnClickListener(this);
        viewHolder.getBackButton().setOnClickListener(this);
        viewHolder.getConsultOnlineButton().setOnClickListener(this);
        viewHolder.getVideosContainer().setOnClickListener(this);
        viewHolder.getReadAllButton().setOnClickListener(this);
    }

    @Override
    public void showRetryState()
    {
        // Only the retry button is visible. Progress, the empty layout and the content are
        // hidden.
        hideProgressBar();
        showTryAgainButton();
        hideNoRecordFoundLayout();
        viewHolder.getScrollView().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backBtn:

                finish();
                break;
            case R.id.consult_online_button:

                presenter.openBasicInfoForm();
                break;

            case R.id.videos_views_container:

                Bundle bundle = new Bundle();
                // The YouTube screen receives the loaded response's specialization value under the
                // video URL key.
                bundle.putString(AppConstants.getInstance().YOUTUBE_VIDEO_URL, presenter.getResponse().getSpecialization());
                AppUtils.getInstance().startActivityWithBundle(this, YoutubeVideoActivity.class, bundle);
                break;

            case R.id.central_retry_button:

                // Retry re-runs the same fetch that onCreate starts.
                presenter.fetchDoctorVideoInfo();
                break;

            case R.id.read_all_button:

                Bundle reviews = new Bundle();
                // The reviews screen gets the same DoctorInfo parcelable this screen was launched
                // with.
                reviews.putParcelable(DoctorInfo.BUNDLE_KEY, getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY));
                AppUtils.getInstance().startActivityWithBundle(this, DoctorReviewsActivity.class, reviews);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_vcprofile);

        viewHolder=new DoctorProfileScreen(this);
        presenter=new DoctorProfilePresenter(this,this);
        // Doctor info is read from the launching intent before the video info request starts, and
        // the click listeners are set only after that request has begun.
        presenter.readDoctorInfoFromIntent();
        presenter.fetchDoctorVideoInfo();
        setListeners();
    }

    @Override
    public void setViewsBeforeCallingAPI()
    {
        showProgressBar();
        hideTryAgainButton();
        hideNoRecordFoundLayout();
        // INVISIBLE keeps the scroll view's layout space while loading. GONE, used on failure and
        // in showRetryState, removes it.
        viewHolder.getScrollView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConsultationInfo(ConsultationInfo info)
    {
        // Success path: progress is hidden, the content is shown, and the title, specialization
        // and message fill the name, speciality and experience views.
        hideProgressBar();
        viewHolder.getScrollView().setVisibility(View.VISIBLE);
        viewHolder.getDoctorName().setText(info.getTitle());
        viewHolder.getSpecialityText().setText(info.getSpecialization());
        viewHolder.getExperienceText().setText(info.getMessage());
    }

    @Override
    public void setViewsIfFailure()
    {
        // Unlike showRetryState, failure shows the no-record layout and keeps the retry button
        // hidden.
        hideProgressBar();
        hideTryAgainButton();
        showNoRecordFoundLayout();
        viewHolder.getScrollView().setVisibility(View.GONE);
    }

    @Override
    public void showSessionExpiryMessage()
    {
        // Base session expiry handling runs first, then a short toast follows.
        super.showSessionExpiryMessage();
        Toast.makeText(this,"Session Expired",Toast.LENGTH_SHORT).show();
    }
}
