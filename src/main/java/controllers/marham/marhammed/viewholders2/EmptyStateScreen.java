/*
 * Binds the header, progress, try-again and retry views of a screen from the activity, once in the
 * constructor, and exposes them through getters. The retry button is also reachable through the
 * overridden base accessor. Lookups need the activity's content view to be set already, and an id
 * absent from it leaves that field null for the object's life.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class EmptyStateScreen extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout parentLayout;
    private RelativeLayout progressBarLayout;
    /**
     * Typed as a plain TextView, unlike the custom BodyText heading, so the layout may hold any
     * TextView subclass under this id.
     */
    private TextView termTextView;
    private LinearLayout tryAgainLayout;
    private MyButton centralRetryButton;

    public EmptyStateScreen(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        termTextView = activity.findViewById(R.id.term_text_view);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        centralRetryButton = activity.findViewById(R.id.central_retry_button);
    }

    /**
     * Overrides the BaseViews accessor, so code that holds this object as a BaseViews receives the
     * button found under central_retry_button.
     */
    @Override
    public MyButton getRetryButton() {
        return centralRetryButton;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public TextView getTermTextView() {
        return termTextView;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
