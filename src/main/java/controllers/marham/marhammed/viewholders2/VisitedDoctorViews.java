/*
 * Binds a screen that asks whether a doctor was visited: the heading, the back button, a progress
 * layout, a card with a top text, and yes and no buttons. The constructor hands the activity to
 * BaseViews and then calls bindViews, which looks up each view once; the getters return those
 * references. Because the lookups run during construction, the activity's content view must be set
 * first, or the fields stay null.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class VisitedDoctorViews extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText, visitedDoctorTopText;
    private RelativeLayout progressBarLayout;
    private CardView visitedDoctorLayout;
    private MyButton yesButton, noButton;

    public VisitedDoctorViews(BaseActivity activity) {
        super(activity);
        bindViews(activity);
    }

    /**
     * Searches the activity's whole view tree rather than visitedDoctorLayout, so the buttons and
     * top text are found by id wherever they sit in the screen.
     */
    private void bindViews(BaseActivity activity) {
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        visitedDoctorLayout = activity.findViewById(R.id.visited_doctor_layout);
        visitedDoctorTopText = activity.findViewById(R.id.visited_doctor_top_text_view);
        yesButton = activity.findViewById(R.id.yes_visited_button);
        noButton = activity.findViewById(R.id.no_visited_button);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getNoButton() {
        return noButton;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public CardView getVisitedDoctorLayout() {
        return visitedDoctorLayout;
    }

    public BodyText getVisitedDoctorTopText() {
        return visitedDoctorTopText;
    }

    public MyButton getYesButton() {
        return yesButton;
    }
}
