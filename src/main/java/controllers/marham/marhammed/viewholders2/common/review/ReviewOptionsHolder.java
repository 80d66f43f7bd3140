/*
 * Looks up six views inside the view passed in when constructed: a list, a done button, a parent
 * layout and three views for retry and progress. It returns them through getters.
 */
package controllers.marham.marhammed.viewholders2.common.review;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ReviewOptionsHolder extends BaseViews {

    private MyButton doneButton;
    private RecyclerView reviewOptionsList;
    private ConstraintLayout parentLayout;
    /**
     * These three are public and also have getters, so callers may read or even replace them
     * directly; both routes see the same field.
     */
    public LinearLayout tryAgainLayout;
    public MyButton centralRetryButton;
    public RelativeLayout progressBarLayout;
    public ReviewOptionsHolder(View view) {
        super(view);

        parentLayout = view.findViewById(R.id.parent_layout);
        reviewOptionsList = view.findViewById(R.id.review_options_recyclerview);
        doneButton = view.findViewById(R.id.done_button);
        tryAgainLayout = view.findViewById(R.id.try_again_layout);
        centralRetryButton = view.findViewById(R.id.central_retry_button);
        // All lookups search only the given view's subtree, so a missing id leaves that field
        // null.
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public RecyclerView getReviewOptionsList() {
        return reviewOptionsList;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
