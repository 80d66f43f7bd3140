/*
 * Binds a fitness-mentors screen's views from the activity layout. These are an embedded WebView,
 * a doctors section whose list, progress bar and retry button sit inside one container, a reviews
 * list and a quiz button. The constructor finds each view once and the getters return those
 * references, so callers own loading, visibility and clicks. It must be built after the activity's
 * content view is set, because any id absent from that layout yields a null field.
 */
package controllers.marham.marhammed.booking;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class FitnessMentorsScreen extends BaseViews {

    private MyImageView backButton;

    private RecyclerView doctorsRecycler;

    private ConstraintLayout doctorsViewsContainer;

    private BodyText fitnessMentorsHeading;

    private BodyText heading;

    private ProgressBar progressBar;

    private MyButton retryButton;

    private RecyclerView reviewsRecycler;

    private BodyText reviewsHeading;

    private ConstraintLayout startQuizButton;

    private ConstraintLayout topBarButtonContainer;

    /**
     * A plain android WebView held under the name youtubePlayer. Nothing here loads content into
     * it.
     */
    private WebView youtubePlayer;

    public FitnessMentorsScreen(BaseActivity activity) {
        super(activity);
        youtubePlayer = activity.findViewById(R.id.youtube_player);
        backButton = activity.findViewById(R.id.backBtn);
        heading = activity.findViewById(R.id.heading_textview);
        topBarButtonContainer = activity.findViewById(R.id.top_bar_button_container);
        // The doctors container, list, retry button and progress bar all come from ids sharing one
        // prefix. Their getters are named getDoctors…, so the getter names differ from the field
        // names for progressBar and retryButton.
        doctorsViewsContainer = activity.findViewById(R.id.inhouse_novo_doctors_views_container);
        fitnessMentorsHeading = activity.findViewById(R.id.fitness_mentors_heading_text_view);
        doctorsRecycler = activity.findViewById(R.id.inhouse_novo_doctors_recycler_view);
        retryButton = activity.findViewById(R.id.inhouse_novo_doctors_retry_button);
        progressBar = activity.findViewById(R.id.inhouse_novo_doctors_progress_bar);
        reviewsHeading = activity.findViewById(R.id.reviews_heading_text_view);
        reviewsRecycler = activity.findViewById(R.id.reviews_recycler_view);
        // startQuizButton is typed ConstraintLayout, so click handling attaches to the container
        // rather than to a Button.
        startQuizButton = activity.findViewById(R.id.start_quiz_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getFitnessMentorsHeading() {
        return fitnessMentorsHeading;
    }

    public BodyText getHeading() {
        return heading;
    }

    public ProgressBar getDoctorsProgressBar() {
        return progressBar;
    }

    public RecyclerView getDoctorsRecycler() {
        return doctorsRecycler;
    }

    public MyButton getDoctorsRetryButton() {
        return retryButton;
    }

    public ConstraintLayout getDoctorsViewsContainer() {
        return doctorsViewsContainer;
    }

    public BodyText getReviewsHeading() {
        return reviewsHeading;
    }

    public RecyclerView getReviewsRecycler() {
        return reviewsRecycler;
    }

    public ConstraintLayout getStartQuizButton() {
        return startQuizButton;
    }

    public ConstraintLayout getTopBarButtonContainer() {
        return topBarButtonContainer;
    }

    public WebView getYoutubePlayer() {
        return youtubePlayer;
    }
}
