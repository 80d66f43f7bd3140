/*
 * Collects the views of a disease search screen: the search bar and its text field, the list of
 * diseases, the heading and speciality name, and the loading and empty-result panels. Each view is
 * looked up in the activity once, in the constructor, and callers reach them only through the
 * getters. A field whose id is missing from the activity's layout stays null, and no getter checks
 * for this.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class DiseaseSearchViews extends BaseViews {
    private RecyclerView diseasesRecycler;
    private MyImageView backButton;
    private BodyEditText searchEditText;
    private BodyText headingText, specialityNameText;
    private RelativeLayout noRecordLayout, progressBarLayout;
    private ConstraintLayout searchBarLayout;

    public DiseaseSearchViews(BaseActivity baseActivity) {
        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        searchBarLayout = baseActivity.findViewById(R.id.search_bar_layout);
        searchEditText = baseActivity.findViewById(R.id.search_body_text_view);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
        noRecordLayout = baseActivity.findViewById(R.id.no_record_layout);
        diseasesRecycler = baseActivity.findViewById(R.id.all_diseases_recycler_view);
        specialityNameText = baseActivity.findViewById(R.id.speciality_name);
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
     * Returns this screen's no_record_layout under its own name. LabBranchSearchViews instead
     * overrides the inherited getNoRecordLayout to return the view with that same id, so here the
     * inherited method and this getter are separate.
     */
    public RelativeLayout getSearchNoRecordLayout() {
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
