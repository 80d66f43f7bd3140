/*
 * Gathers the views of a search screen from an activity. They are a heading, a back button, a
 * search bar card with its text field and search icon, a progress bar layout, a no-record layout
 * and the results RecyclerView. Lookups happen once in the constructor, and the getters return the
 * stored references. getNoRecordLayout overrides the BaseViews version, so code holding this
 * object as BaseViews gets this screen's no_record_layout.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class SearchViews extends BaseViews {

    private BodyText headingText;
    private MyImageView backButton;
    private CardView searchBarCard;
    private RelativeLayout progressBarLayout;
    /**
     * The search input is a BodyEditText found by id search_body_text_view and returned by
     * getSearchTextField.
     */
    private BodyEditText searchTextField;
    private RecyclerView specialitiesRecyclerView;
    private MyImageView searchImageView;
    private RelativeLayout searchNoRecordLayout;

    public SearchViews(BaseActivity activity) {
        super(activity);
        headingText=activity.findViewById(R.id.heading_textview);
        backButton=activity.findViewById(R.id.backBtn);
        searchBarCard=activity.findViewById(R.id.card_view_for_search_bar);
        searchTextField= activity.findViewById(R.id.search_body_text_view);
        searchImageView = activity.findViewById(R.id.search_image_view);
        progressBarLayout=activity.findViewById(R.id.progress_bar_layout);
        searchNoRecordLayout=activity.findViewById(R.id.no_record_layout);
        // Found by id specialities_with_diseases_recycler_view and returned by
        // getSpecialitiesRecyclerView. Callers set its adapter and layout manager, since this
        // class sets neither.
        specialitiesRecyclerView=activity.findViewById(R.id.specialities_with_diseases_recycler_view);
    }

    @Override
    public RelativeLayout getNoRecordLayout() {
        return searchNoRecordLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CardView getSearchBarCard() {
        return searchBarCard;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyEditText getSearchTextField() {
        return searchTextField;
    }

    public MyImageView getSearchImageView() {
        return searchImageView;
    }

    public RecyclerView getSpecialitiesRecyclerView() {
        return specialitiesRecyclerView;
    }
}
