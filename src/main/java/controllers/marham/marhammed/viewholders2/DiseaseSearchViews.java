package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

/**
 * Disease search screen: a search bar, a results list, the speciality name, and the loading and
 * empty overlays.
 */
public class DiseaseSearchViews extends BaseViews {
    private RecyclerView diseasesRecycler;
    private MyImageView backButton;
    private BodyEditText searchEditText;
    private BodyText headingText, specialityNameText;
    private RelativeLayout noRecordLayout, progressBarLayout;
    private ConstraintLayout searchBarLayout;

    public DiseaseSearchViews(BaseActivity baseActivity) {
        super(baseActivity);

        // Bound inline after super(baseActivity). Every id must be in the activity's current
        // layout, or the matching getter returns null.
        backButton = (MyImageView) baseActivity.findViewById(R.id.backBtn);
        headingText = (BodyText) baseActivity.findViewById(R.id.heading_textview);
        searchBarLayout = (ConstraintLayout) baseActivity.findViewById(R.id.search_bar_layout);
        CardView cardView = (CardView) baseActivity.findViewById(R.id.card_view_for_search_bar);
        RelativeLayout relativeLayout = (RelativeLayout) baseActivity.findViewById(R.id.relative_layout);
        MyImageView searchImageView = (MyImageView) baseActivity.findViewById(R.id.search_image_view);
        searchEditText = (BodyEditText) baseActivity.findViewById(R.id.search_body_text_view);
        progressBarLayout = (RelativeLayout) baseActivity.findViewById(R.id.progress_bar_layout);
        noRecordLayout = (RelativeLayout) baseActivity.findViewById(R.id.no_record_layout);
        diseasesRecycler = (RecyclerView) baseActivity.findViewById(R.id.all_diseases_recycler_view);
        specialityNameText = (BodyText) baseActivity.findViewById(R.id.speciality_name);
    }

    public RecyclerView getDiseasesRecycler() {
        return diseasesRecycler;
    }


    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * This is not an override of getNoRecordLayout. Code that goes through the base accessor gets
     * BaseViews' own version, not this field.
     */
    public RelativeLayout getNoRecordLayout12() {
        return noRecordLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ConstraintLayout getSearchBarLayout() {
        return searchBarLayout;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public BodyText getSpecialityNameText() {
        return specialityNameText;
    }

}
