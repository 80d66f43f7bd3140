/*
 * Shows one doctor's review summary and review list. onCreate builds the view holder and the
 * presenter, wires the back and retry buttons, and has the presenter read the doctor from the
 * intent. It fetches reviews only when that doctor and its DlID are present. The presenter reports
 * back through the ReviewsListener callbacks: the progress, list and empty methods switch which
 * layout is visible, onReviewLoaded fills the summary fields, and onReviewUpdated attaches the
 * review list.
 */
package controllers.marham.marhammed.activities.doctor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.ReviewAdapter;
import controllers.marham.marhammed.apiClient.dataModels.ReviewsData;
import controllers.marham.marhammed.listeners.ReviewsListener;
import controllers.marham.marhammed.presenters.DoctorReviewsPresenter;
import controllers.marham.marhammed.viewholders2.DoctorReviewsViews;

public class DoctorReviewsActivity extends BaseActivity implements ReviewsListener {
    /**
     * Created in initBinding and read by every other method, so it must exist before setListeners
     * or any presenter callback runs.
     */
    private DoctorReviewsViews binding;
    /**
     * Besides fetching, it supplies the current doctor, which the heading text and the retry click
     * both read.
     */
    private DoctorReviewsPresenter presenter;

    private void initBinding() {
        binding = new DoctorReviewsViews(this);
    }

    private void initPresenter() {
        presenter = new DoctorReviewsPresenter(this, this);
    }

    private void setTitleText() {
        binding.getHeadingText().setText("Reviews");
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);
    }

    @Override
    public void showReviewsProgress() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        // The list is hidden while loading, so old rows are not shown under the progress layout.
        binding.getReviewsRecycler().setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showReviewsList() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getReviewsRecycler().setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoReviews() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        // Only the empty layout is shown here; the recycler keeps whatever visibility it had
        // before.
        binding.getNoReviewLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onReviewLoaded(ReviewsData reviewData) {
        // getDoctor() must be non-null by now; onCreate starts a fetch only after checking this.
        binding.getDoctorNameText().setText("Patient(s) Feedback about  " + presenter.getDoctor().getDocName());

        // A null field is set INVISIBLE, not GONE, so the layout keeps its space. The two scores
        // get a percent sign appended, so a diagnosis score of 85 shows as "85%". The two times
        // are shown as given.
        if (reviewData.getDiagnosisScore() != null) {
            binding.getSatisfactionScoreText().setText(reviewData.getDiagnosisScore() + "%");
        } else binding.getSatisfactionScoreText().setVisibility(View.INVISIBLE);

        if (reviewData.getAverageWaitingTime() != null) {
            binding.getTimeText().setText(reviewData.getAverageWaitingTime());
        } else binding.getTimeText().setVisibility(View.INVISIBLE);

        if (reviewData.getAverageAppointmentTime() != null) {
            binding.getConsultationTimeText().setText(reviewData.getAverageAppointmentTime());
        } else binding.getConsultationTimeText().setVisibility((View.INVISIBLE));


        if (reviewData.getStaffScore() != null) {
            binding.getClinicStaffScoreText().setText(reviewData.getStaffScore() + "%");
        } else binding.getClinicStaffScoreText().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReviewUpdated(ReviewsData reviewData) {
        // Each update creates a new layout manager and adapter, replacing the list shown before.
        LinearLayoutManager reviewLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);

        binding.getReviewsRecycler().setLayoutManager(reviewLayoutManager);

        ReviewAdapter reviewAdapter = new ReviewAdapter(this, reviewData.getReviews(),
                1, reviewData.getDiagnosisScore());
        binding.getReviewsRecycler().setAdapter(reviewAdapter);
    }

    @Override
    public void onClick(View view) {
        // BaseActivity handles every click first. The view with id backBtn closes the screen here,
        // and the retry button fetches the reviews again.
        super.onClick(view);
        if (view.getId() == R.id.backBtn) {
            finish();
        } else if (view.getId() == R.id.central_retry_button) {
            // A retry uses the same DlID as the first fetch.
            presenter.fetchReviews(presenter.getDoctor().getDlID());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_reviews);

        // Order matters: the binding must exist before listeners are set, and the presenter must
        // read the intent before getDoctor() is checked.
        initBinding();
        initPresenter();
        setListeners();
        presenter.readDoctorFromIntent();
        setTitleText();

        // Without a doctor or DlID no fetch starts, and the screen shows only its title.
        if (presenter.getDoctor() != null && presenter.getDoctor().getDlID() != null){
            presenter.fetchReviews(presenter.getDoctor().getDlID());
        }
    }
}
