/*
 * Binds the views of a lab branch search screen from the activity: the heading and back button, a
 * search card with its icon and text field, the branches list, and the progress, no-record and
 * try-again panels around it. All lookups run once, in the constructor, and the getters return the
 * stored references. It also overrides the inherited getNoRecordLayout, so code that asks this
 * object for its no-record layout, even through a BaseViews reference, gets this screen's panel.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class LabBranchSearchViews extends BaseViews {
    private MyImageView backButton, searchIcon;
    private BodyText headingText;
    private RecyclerView  labBranchesRecycler;
    private RelativeLayout progressBarLayout, noRecordLayout;
    private LinearLayout tryAgainLayout;
    private ConstraintLayout parentLayout;
    private CardView searchCard;
    private BodyEditText searchEditText;

    public LabBranchSearchViews(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        noRecordLayout = activity.findViewById(R.id.no_record_layout);
        labBranchesRecycler = activity.findViewById(R.id.lab_branches_recycler_view);
        parentLayout = activity.findViewById(R.id.parent_layout);
        searchIcon = activity.findViewById(R.id.search_image_view);
        searchCard = activity.findViewById(R.id.card_view_for_search_bar);
        searchEditText = activity.findViewById(R.id.search_body_text_view);

    }

    /**
     * The field returned here is filled only after super(activity) returns, so if the inherited
     * constructor called this method, it would still see null.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CardView getSearchCard() {
        return searchCard;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getLabBranchesRecycler() {
        return labBranchesRecycler;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public MyImageView getSearchIcon() {
        return searchIcon;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

}
