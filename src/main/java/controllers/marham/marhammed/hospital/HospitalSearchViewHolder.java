/*
 * Gathers a hospital search screen's views from an activity. These are a search bar card with its
 * edit text and its search and cross icons, a filters card, and city and area choose fields. There
 * are also two RecyclerViews (hospital results and algoliaRecyclerView), a ViewPager, progress and
 * try-again layouts, a central retry button and a share container. Fields and getters are declared
 * interleaved, but the constructor is the only place that assigns them, and it assigns all 17. The
 * holder exposes references only, so input handling, result loading and visibility changes are
 * left to the code using the getters.
 */
package controllers.marham.marhammed.hospital;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HospitalSearchViewHolder extends BaseViews {

    private ConstraintLayout parentLayout;

    /**
     * algoliaRecyclerView and hospitalRecyclerView come from separate ids, so the two lists can be
     * filled and shown independently.
     */
    public RecyclerView getAlgoliaRecyclerView() {
        return algoliaRecyclerView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CardView getSearchBarCard() {
        return searchBarCard;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    private MyImageView backButton;

    private CardView filtersCard;

    private BodyText headingText;

    private BodyText chooseCityText;

    public BodyText getChooseAreaText() {
        return chooseAreaText;
    }

    public BodyText getChooseCityText() {
        return chooseCityText;
    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public CardView getFiltersCard() {
        return filtersCard;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getHospitalRecyclerView() {
        return hospitalRecyclerView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public MyImageView getSearchImage() {
        return searchImage;
    }

    private RecyclerView algoliaRecyclerView;

    /**
     * Typed as BodyEditText but found under R.id.search_text_view, so the view with that id must
     * be a BodyEditText or the constructor throws ClassCastException.
     */
    private BodyEditText searchEditText;

    private RecyclerView hospitalRecyclerView;

    private MyButton centralRetryButton;

    private RelativeLayout progressBarLayout;

    private MyImageView searchImage;

    private MyImageView crossIcon;

    private CardView searchBarCard;

    private ViewPager viewPager;

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    private ConstraintLayout shareButtonContainer;

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The try-again LinearLayout and the central retry MyButton are separate lookups. The button
     * is searched across the whole activity view, not inside this layout.
     */
    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    private LinearLayout tryAgainLayout;

    private BodyText chooseAreaText;

    /**
     * Lookups search the activity's current content view, so build this holder after the layout is
     * set. Any id missing from that layout leaves its field null.
     */
    public HospitalSearchViewHolder(BaseActivity activity) {
        super(activity);
        parentLayout = activity.findViewById(R.id.parent_layout);
        backButton = activity.findViewById(R.id.backBtn);
        filtersCard = activity.findViewById(R.id.filters_section);
        headingText = activity.findViewById(R.id.heading_textview);
        chooseCityText = activity.findViewById(R.id.choose_city_field);
        searchEditText = activity.findViewById(R.id.search_text_view);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        hospitalRecyclerView = activity.findViewById(R.id.hospital_recycler_view);
        searchImage = activity.findViewById(R.id.search_image_view);
        searchBarCard = activity.findViewById(R.id.card_view_for_search_bar);
        viewPager = activity.findViewById(R.id.view_pager);
        algoliaRecyclerView = activity.findViewById(R.id.algolia_recycler_view);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        chooseAreaText = activity.findViewById(R.id.choose_area_field);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        crossIcon = activity.findViewById(R.id.cross_icon);
        centralRetryButton = activity.findViewById(R.id.central_retry_button);
    }


}
