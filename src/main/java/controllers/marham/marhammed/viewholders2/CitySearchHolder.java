/*
 * Caches the views of a city search screen and hands them out through getters, so the activity can
 * wire up the back button, search field, city list, progress, retry and empty-state layouts. The
 * views are looked up once, from the activity. It extends BaseViews and overrides that class's
 * no-record accessor, so code holding only a BaseViews reference still gets this screen's
 * empty-state layout. All lookups run in the constructor, so the activity's content view must
 * already be set when the holder is built; otherwise Activity.findViewById returns null for each
 * field.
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

public class CitySearchHolder extends BaseViews {

    private MyImageView backButton;
    private CardView searchBarCard;
    private BodyText headingText;
    private RecyclerView citiesList;
    private ConstraintLayout parentLayout;
    private RelativeLayout progressLayout;
    private BodyEditText searchEditText;
    private MyImageView searchImage;
    private LinearLayout tryAgainLayout;
    private RelativeLayout citiesNoRecordLayout;


    /**
     * Takes the hosting activity. Each field keeps the same view instance for the life of this
     * holder, and an id missing from the layout leaves its field null.
     */
    public CitySearchHolder(BaseActivity baseActivity) {

        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText =  baseActivity.findViewById(R.id.heading_textview);
        progressLayout =  baseActivity.findViewById(R.id.progress_bar_layout);
        searchImage = baseActivity.findViewById(R.id.search_image_view);
        tryAgainLayout = baseActivity.findViewById(R.id.try_again_layout);
        searchBarCard = baseActivity.findViewById(R.id.card_view_for_search_bar);
        citiesNoRecordLayout = baseActivity.findViewById(R.id.no_record_layout);
        searchEditText = baseActivity.findViewById(R.id.search_body_text_view);
        citiesList = baseActivity.findViewById(R.id.lab_cities_recycler_view);
        parentLayout =  baseActivity.findViewById(R.id.parent_layout);


    }

    /**
     * Points the base class's empty-state hook at the no_record_layout found in the constructor.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return citiesNoRecordLayout;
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

    public RecyclerView getCitiesList() {
        return citiesList;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public MyImageView getSearchImage() {
        return searchImage;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
