/*
 * Looks up the doctor listing screen's views once from the given activity and hands them out
 * through getters, so callers share these same view instances instead of searching the layout
 * again. The constructor must run after the activity's content view is set, because findViewById
 * on an Activity searches only that view. An id that is not present there yields null, and the
 * matching getter then returns null.
 */
package controllers.marham.marhammed.doctorlisting;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class DoctorListingScreen extends BaseViews {
    private final BodyEditText searchBar;
    private final MyButton helplineButton;
    private final MyImageView backButton;
    private final BodyText headingText, filterText;
    private final BodyTextBold unseenFilterCounterText;
    /**
     * These fields are not final because the bind helpers assign them rather than the constructor
     * body, and Java requires a final field to be assigned directly in the constructor.
     */
    private RecyclerView recyclerView;
    private MaterialCardView tabLayoutCardView;
    private TabLayout tabLayout;
    private ConstraintLayout doctorListingLayout, noResultLayout;


    /**
     * Fills the final fields first, then calls the two bind helpers; every lookup uses the same
     * activity, so all the views come from one layout.
     */
    public DoctorListingScreen(BaseActivity baseActivity) {
        super(baseActivity);
        searchBar = baseActivity.findViewById(R.id.search_bar);
        helplineButton = baseActivity.findViewById(R.id.button_call_helpline);
        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        filterText = baseActivity.findViewById(R.id.dr_listing_for_category_screen_filter_textview);
        unseenFilterCounterText = baseActivity.findViewById(R.id.unseen_filter_counter_text_view);
        tabLayoutCardView = baseActivity.findViewById(R.id.tab_layout_cardview);
        tabLayout = baseActivity.findViewById(R.id.tab_layout_doctor_listing);
        bindLayouts(baseActivity);
        bindRecyclerView(baseActivity);
    }

    /**
     * Like bindLayouts, this assigns a non-final field and is only called from the constructor, so
     * getRecyclerView returns null if the helper is never reached.
     */
    private void bindRecyclerView(BaseActivity baseActivity) {
        recyclerView = baseActivity.findViewById(R.id.doctors_listing_recycler_view);
    }

    private void bindLayouts(BaseActivity baseActivity) {
        noResultLayout = baseActivity.findViewById(R.id.no_result_found_layout);
        doctorListingLayout = baseActivity.findViewById(R.id.doctor_listing_layout);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyTextBold getUnseenFilterCounterText() {
        return unseenFilterCounterText;
    }

    public BodyText getFilterText() {
        return filterText;
    }

    public ConstraintLayout getDoctorListingLayout() {
        return doctorListingLayout;
    }

    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getHelplineButton() {
        return helplineButton;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ConstraintLayout getNoResultLayout() {
        return noResultLayout;
    }

    public BodyEditText getSearchBar() {
        return searchBar;
    }
    public MaterialCardView getTabLayoutCardView() {
        return tabLayoutCardView;
    }
}
