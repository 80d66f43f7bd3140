/*
 * Gathers the views of a search screen from a given root view: heading, search bar card, search
 * text and icon, progress and retry layouts, and a specialities list. Unlike the activity-based
 * holders beside it, it receives a View and passes that to BaseViews, so every lookup is confined
 * to that view's subtree.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class SearchScreenHolder extends BaseViews {
    private BodyText headingText;
    private RelativeLayout progressBarLayout;
    private CardView searchCardView;
    private LinearLayout tryAgainLayout;
    private BodyEditText searchTextView;
    private MyImageView searchImageView;
    private ConstraintLayout parentLayout;
    private RecyclerView specialitiesRecyclerView;

    /**
     * Pass the root that contains all these ids. A view outside itemView's subtree is not found,
     * and its getter returns null. The holder wires no listeners, so showing the progress or retry
     * layout and handling search input are left to the caller.
     */
    public SearchScreenHolder(View itemView) {
        super(itemView);
        headingText = itemView.findViewById(R.id.heading_textview);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        searchCardView = itemView.findViewById(R.id.card_view_for_search_bar);
        tryAgainLayout = itemView.findViewById(R.id.try_again_layout);
        searchTextView = itemView.findViewById(R.id.search_text_view);
        searchImageView = itemView.findViewById(R.id.search_image_view);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        specialitiesRecyclerView=itemView.findViewById(R.id.specialities_recycler_view);
    }

    public CardView getSearchCardView() {
        return searchCardView;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public MyImageView getSearchImageView() {
        return searchImageView;
    }

    public BodyEditText getSearchTextView() {
        return searchTextView;
    }

    public RecyclerView getSpecialitiesRecyclerView() {
        return specialitiesRecyclerView;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
