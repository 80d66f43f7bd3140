/*
 * Landing screen for the weight loss clinic. It plays an embedded video through the inherited web
 * view handling, shows reviews and loads doctors through a presenter. Presenter callbacks move the
 * doctors section between loading, list, retry and hidden states, each setting the same group of
 * views. Both quiz buttons open the first quiz screen, and back goes to the dashboard when the
 * screen was opened from a notification.
 */
package controllers.marham.marhammed.activities.novo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.webview.WebViewActivity;
import controllers.marham.marhammed.adapters.DoctorAdapter;
import controllers.marham.marhammed.adapters.novo.NovoReviewAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.booking.FitnessMentorsScreen;
import controllers.marham.marhammed.contracts.subscription.NovoDoctorsView;
import controllers.marham.marhammed.model.novo.DoctorInfoNovo;
import controllers.marham.marhammed.presenters.novo.NovoDoctorsPresenter;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class NovoIntroductionActivity extends WebViewActivity implements NovoDoctorsView {

    private NovoDoctorsPresenter presenter;
    private FitnessMentorsScreen binding;

    /**
     * Stores the notification id before anything else; loadDoctors is reused later by the retry
     * button.
     */
    private void loadContent() {
        presenter.readNotificationExtra();
        presenter.loadDoctors();
        presenter.trackUserAction();
    }

    /**
     * Created before setupViews, which reads the reviews from the presenter.
     */
    private void initPresenter() {
        presenter = new NovoDoctorsPresenter(this, this);
    }

    /**
     * sourceUrl is the inherited field, set to a fixed video address before handleUrl loads it
     * into the player view. Reviews are read straight from the presenter, not through a callback.
     */
    private void setupViews() {
        binding = new FitnessMentorsScreen(this);
        binding.getHeading().setText("Weight Loss Clinic");
        Typeface openSansSemiboldTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getReviewsHeading().setTypeface(openSansSemiboldTypeface);
        sourceUrl = "https://www.youtube.com/watch?v=PQmZFnkxcA4";
        handleUrl(binding.getYoutubePlayer(), sourceUrl);
        setListeners();
        showReviews(presenter.getReviews());

    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getDoctorsRetryButton().setOnClickListener(this);
        binding.getTopBarButtonContainer().setOnClickListener(this);
        binding.getStartQuizButton().setOnClickListener(this);
    }

    /**
     * Hides the section container but keeps the heading visible; the recycler is made INVISIBLE
     * rather than GONE.
     */
    @Override
    public void hideDoctorsSection() {
        binding.getDoctorsViewsContainer().setVisibility(View.GONE);
        binding.getFitnessMentorsHeading().setVisibility(View.VISIBLE);
        binding.getDoctorsRecycler().setVisibility(View.INVISIBLE);
        binding.getDoctorsProgressBar().setVisibility(View.GONE);
        binding.getDoctorsRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showDoctorsList() {
        binding.getDoctorsViewsContainer().setVisibility(View.VISIBLE);
        binding.getFitnessMentorsHeading().setVisibility(View.VISIBLE);
        binding.getDoctorsRecycler().setVisibility(View.VISIBLE);
        binding.getDoctorsProgressBar().setVisibility(View.GONE);
        binding.getDoctorsRetryButton().setVisibility(View.GONE);
    }

    /**
     * A one-row horizontal grid, with nested scrolling turned off so the list does not dispatch
     * nested scroll events to the layout around it.
     */
    public void showReviews(List<Reviews> reviews) {
        GridLayoutManager manager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getReviewsRecycler().setNestedScrollingEnabled(false);
        binding.getReviewsRecycler().setLayoutManager(manager);
        NovoReviewAdapter adapter = new NovoReviewAdapter(this, reviews);
        binding.getReviewsRecycler().setAdapter(adapter);
        binding.getReviewsRecycler().setNestedScrollingEnabled(false);
    }

    /**
     * Keeps the recycler INVISIBLE rather than GONE, so it holds its space while the progress bar
     * shows.
     */
    @Override
    public void showDoctorsLoading() {
        binding.getDoctorsViewsContainer().setVisibility(View.VISIBLE);
        binding.getDoctorsRecycler().setVisibility(View.INVISIBLE);
        binding.getDoctorsProgressBar().setVisibility(View.VISIBLE);
        binding.getDoctorsRetryButton().setVisibility(View.GONE);

    }

    /**
     * A three-column vertical grid; the adapter gets null as its third argument.
     */
    @Override
    public void showDoctorInfo(List<DoctorInfoNovo> doctorInfos) {
        GridLayoutManager manager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.getDoctorsRecycler().setLayoutManager(manager);
        DoctorAdapter adapter = new DoctorAdapter(this, doctorInfos, null);
        binding.getDoctorsRecycler().setAdapter(adapter);
    }

    /**
     * A notification id of "1" starts the dashboard in a cleared new task; both branches finish
     * this screen.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getNotificationId().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
        }
        else finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.inhouse_novo_doctors_retry_button:
                presenter.loadDoctors();
                break;
            // The top bar button and the start quiz button do the same thing: open the first quiz
            // screen with an empty bundle.
            case R.id.top_bar_button_container:
                Bundle eventParam=new Bundle();
                AppUtils.getInstance().startActivityWithBundle(this, NovoQuizPart1Activity.class, eventParam);
                break;
            case R.id.start_quiz_button:
                Bundle eventParams=new Bundle();
                AppUtils.getInstance().startActivityWithBundle(this, NovoQuizPart1Activity.class,eventParams);
                break;
        }
    }

    /**
     * Views and presenter must exist before loadContent starts requests whose callbacks touch
     * binding. Both analytics calls report the same landing event name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_introduction);
        initPresenter();
        setupViews();
        loadContent();
        AppUtils.getInstance().logFacebookEvent(this, "novo_opened_landing_screen");
        AppUtils.getInstance().sendEvent(this,"novo_opened_landing_screen",null, 2);

    }

    /**
     * Like the loading state, but the retry button shows instead of the progress bar, and clicking
     * it calls loadDoctors again.
     */
    @Override
    public void showDoctorsRetry() {
        binding.getDoctorsViewsContainer().setVisibility(View.VISIBLE);
        binding.getFitnessMentorsHeading().setVisibility(View.VISIBLE);
        binding.getDoctorsRecycler().setVisibility(View.INVISIBLE);
        binding.getDoctorsProgressBar().setVisibility(View.GONE);
        binding.getDoctorsRetryButton().setVisibility(View.VISIBLE);
    }
}
