/*
 * Collects the search screen's widgets from an activity's inflated layout in one pass and hands
 * them out through getters, so screen code never repeats lookups. Besides the header (back button,
 * heading, share container), the city filter and the doctor search container, the screen holds
 * five repeated sections: recently searched, common symptoms, top diseases, top specialities and
 * top doctors. Each section has a container, heading, RecyclerView, retry button, progress bar and
 * left and right arrow images. Every field is assigned only in the constructor, so the object must
 * be built after the activity sets its layout and rebuilt if that layout is replaced.
 */
package controllers.marham.marhammed.search.holders;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class SearchScreenViews extends BaseViews {
    private ConstraintLayout parentLayout;
    /**
     * backButton and headingText use the same ids as SearchHeaderViews, so both classes reach the
     * same widgets when built on the same activity.
     */
    private MyImageView backButton;
    private BodyText headingText;
    private ConstraintLayout shareButtonContainer;
    /**
     * The city filter container and cityNameText are fetched separately, so the container and its
     * label can be handled independently.
     */
    private ConstraintLayout cityFilterViewsContainer;
    private BodyText cityNameText;
    private ConstraintLayout searchDoctorViewsContainer;
    /**
     * From here on, fields come in groups of seven per section, in the same order: container,
     * heading, list, retry button, progress bar, left arrow, right arrow.
     */
    private ConstraintLayout recentSearchViewsContainer;
    private BodyText recentSearchedHeadingText;
    private RecyclerView recentSearchedRecyclerView;
    private MyButton recentSearchedRetryButton;
    private ProgressBar recentSearchedProgressBar;
    private MyImageView arrowLeftRecentSearchedRecyclerView;
    private MyImageView arrowRightRecentSearchedRecyclerView;
    /**
     * The common symptoms group is bound to ids spelled common_symtomps_..., not matching the
     * field names, which matters when searching the layout for these widgets.
     */
    private ConstraintLayout commonSymptomsViewsContainer;
    private BodyText commonSymptomsHeadingText;
    private RecyclerView commonSymptomsRecyclerView;
    private MyButton commonSymptomsRetryButton;
    private ProgressBar commonSymptomsProgressBar;
    private MyImageView arrowLeftCommonSymptomsRecyclerView;
    private MyImageView arrowRightCommonSymptomsRecyclerView;
    private ConstraintLayout topDiseasesViewsContainer;
    private BodyText topDiseasesHeadingText;
    private RecyclerView topDiseasesRecyclerView;
    private MyButton topDiseasesRetryButton;
    private ProgressBar topDiseasesProgressBar;
    private MyImageView arrowLeftTopDiseasesRecyclerView;
    private MyImageView arrowRightTopDiseasesRecyclerView;
    /**
     * The top specialities and top doctors groups follow the same seven-field pattern as the
     * groups above.
     */
    private ConstraintLayout topSpecialitiesViewsContainer;
    private BodyText topSpecialitiesHeadingText;
    private RecyclerView topSpecialitiesRecyclerView;
    private MyButton topSpecialitiesRetryButton;
    private ProgressBar topSpecialitiesProgressBar;
    private MyImageView arrowLeftTopSpecialitiesRecyclerView;
    private MyImageView arrowRightTopSpecialitiesRecyclerView;
    private ConstraintLayout topDoctorsViewsContainer;
    private BodyText topDoctorsHeadingText;
    private RecyclerView topDoctorsRecyclerView;
    private MyButton topDoctorsRetryButton;
    private ProgressBar topDoctorsProgressBar;
    private MyImageView arrowLeftTopDoctorsRecyclerView;
    private MyImageView arrowRightTopDoctorsRecyclerView;

    /**
     * Every getter is a plain field read with no null check, so it returns whatever findViewById
     * found, which is null when the inflated layout lacks that id.
     */
    public ConstraintLayout getRecentSearchViewsContainer() {
        return recentSearchViewsContainer;
    }

    public ProgressBar getRecentSearchedProgressBar() {
        return recentSearchedProgressBar;
    }

    public MyButton getRecentSearchedRetryButton() {
        return recentSearchedRetryButton;
    }

    public ConstraintLayout getSearchDoctorViewsContainer() {
        return searchDoctorViewsContainer;
    }

    /**
     * The getter order does not follow the field order; each section's getters are spread through
     * the class rather than grouped.
     */
    public BodyText getTopDiseasesHeadingText() {
        return topDiseasesHeadingText;
    }

    public ProgressBar getTopDiseasesProgressBar() {
        return topDiseasesProgressBar;
    }

    public RecyclerView getTopDiseasesRecyclerView() {
        return topDiseasesRecyclerView;
    }

    public MyButton getTopDiseasesRetryButton() {
        return topDiseasesRetryButton;
    }

    public ConstraintLayout getTopDiseasesViewsContainer() {
        return topDiseasesViewsContainer;
    }

    public BodyText getTopDoctorsHeadingText() {
        return topDoctorsHeadingText;
    }

    public ProgressBar getTopDoctorsProgressBar() {
        return topDoctorsProgressBar;
    }

    public RecyclerView getTopDoctorsRecyclerView() {
        return topDoctorsRecyclerView;
    }

    public MyButton getTopDoctorsRetryButton() {
        return topDoctorsRetryButton;
    }

    public ConstraintLayout getTopDoctorsViewsContainer() {
        return topDoctorsViewsContainer;
    }

    public BodyText getTopSpecialitiesHeadingText() {
        return topSpecialitiesHeadingText;
    }

    public ProgressBar getTopSpecialitiesProgressBar() {
        return topSpecialitiesProgressBar;
    }

    public RecyclerView getTopSpecialitiesRecyclerView() {
        return topSpecialitiesRecyclerView;
    }

    public MyButton getTopSpecialitiesRetryButton() {
        return topSpecialitiesRetryButton;
    }

    public ConstraintLayout getTopSpecialitiesViewsContainer() {
        return topSpecialitiesViewsContainer;
    }

    /**
     * Arrow getters are grouped by side: the left arrows for all five sections come first, then
     * the right arrows in the same section order.
     */
    public MyImageView getArrowLeftRecentSearchedRecyclerView() {
        return arrowLeftRecentSearchedRecyclerView;
    }

    public MyImageView getArrowLeftCommonSymptomsRecyclerView() {
        return arrowLeftCommonSymptomsRecyclerView;
    }

    public MyImageView getArrowLeftTopDiseasesRecyclerView() {
        return arrowLeftTopDiseasesRecyclerView;
    }

    public MyImageView getArrowLeftTopDoctorsRecyclerView() {
        return arrowLeftTopDoctorsRecyclerView;
    }

    public MyImageView getArrowLeftTopSpecialitiesRecyclerView() {
        return arrowLeftTopSpecialitiesRecyclerView;
    }

    public MyImageView getArrowRightRecentSearchedRecyclerView() {
        return arrowRightRecentSearchedRecyclerView;
    }

    public MyImageView getArrowRightCommonSymptomsRecyclerView() {
        return arrowRightCommonSymptomsRecyclerView;
    }

    public MyImageView getArrowRightTopDiseasesRecyclerView() {
        return arrowRightTopDiseasesRecyclerView;
    }

    public MyImageView getArrowRightTopDoctorsRecyclerView() {
        return arrowRightTopDoctorsRecyclerView;
    }

    public MyImageView getArrowRightTopSpecialitiesRecyclerView() {
        return arrowRightTopSpecialitiesRecyclerView;
    }

    /**
     * The back button and heading are exposed here as well as in SearchHeaderViews; both read the
     * same ids, so either can be used on this screen.
     */
    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getCityFilterViewsContainer() {
        return cityFilterViewsContainer;
    }

    public BodyText getCityNameText() {
        return cityNameText;
    }

    public BodyText getCommonSymptomsHeadingText() {
        return commonSymptomsHeadingText;
    }

    public ProgressBar getCommonSymptomsProgressBar() {
        return commonSymptomsProgressBar;
    }

    public RecyclerView getCommonSymptomsRecyclerView() {
        return commonSymptomsRecyclerView;
    }

    public MyButton getCommonSymptomsRetryButton() {
        return commonSymptomsRetryButton;
    }

    public ConstraintLayout getCommonSymptomsViewsContainer() {
        return commonSymptomsViewsContainer;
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

    public RecyclerView getRecentSearchedRecyclerView() {
        return recentSearchedRecyclerView;
    }

    public BodyText getRecentSearchedHeadingText() {
        return recentSearchedHeadingText;
    }


    /**
     * Each lookup searches the activity's whole view hierarchy by id. Assigning a found view to a
     * field of a different widget type makes the implicit cast throw ClassCastException here, at
     * construction.
     */
    public SearchScreenViews(BaseActivity baseActivity) {
        super(baseActivity);

        // parent_layout is also the root id inside the row layouts used by this package's holders;
        // from the activity root, findViewById returns the first view with that id in its
        // traversal.
        parentLayout = baseActivity.findViewById(R.id.parent_layout);
        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        cityFilterViewsContainer = baseActivity.findViewById(R.id.city_filter_views_container);
        cityNameText = baseActivity.findViewById(R.id.city_name_text_view);
        searchDoctorViewsContainer = baseActivity.findViewById(R.id.search_doctor_views_container);
        // The fields use the prefix recentSearch, but the ids use recently_search_ for the
        // container and recently_searched_ for the rest of the group.
        recentSearchViewsContainer = baseActivity.findViewById(R.id.recently_search_views_container);
        recentSearchedHeadingText = baseActivity.findViewById(R.id.recently_searched_heading_text_view);
        recentSearchedRecyclerView = baseActivity.findViewById(R.id.recently_searched_recycler_view);
        recentSearchedRetryButton = baseActivity.findViewById(R.id.recently_searched_retry_button);
        recentSearchedProgressBar = baseActivity.findViewById(R.id.recently_searched_progress_bar);
        arrowLeftRecentSearchedRecyclerView = baseActivity.findViewById(R.id.arrow_left_recently_searched_recycler_view);
        arrowRightRecentSearchedRecyclerView = baseActivity.findViewById(R.id.arrow_right_recently_searched_recycler_view);
        // The common symptoms lookups all use the common_symtomps_ spelling, so renaming these ids
        // means changing all seven lines together.
        commonSymptomsViewsContainer = baseActivity.findViewById(R.id.common_symtomps_views_container);
        commonSymptomsHeadingText = baseActivity.findViewById(R.id.common_symtomps_heading_text_view);
        commonSymptomsRecyclerView = baseActivity.findViewById(R.id.common_symtomps_recycler_view);
        commonSymptomsRetryButton = baseActivity.findViewById(R.id.common_symtomps_retry_button);
        commonSymptomsProgressBar = baseActivity.findViewById(R.id.common_symtomps_progress_bar);
        arrowLeftCommonSymptomsRecyclerView = baseActivity.findViewById(R.id.arrow_left_common_symtomps_recycler_view);
        arrowRightCommonSymptomsRecyclerView = baseActivity.findViewById(R.id.arrow_right_common_symtomps_recycler_view);
        // The top diseases lookups follow the same seven-step order as the field group above, with
        // the top_diseases_ prefix and matching suffixes.
        topDiseasesViewsContainer = baseActivity.findViewById(R.id.top_diseases_views_container);
        topDiseasesHeadingText = baseActivity.findViewById(R.id.top_diseases_heading_text_view);
        topDiseasesRecyclerView = baseActivity.findViewById(R.id.top_diseases_recycler_view);
        topDiseasesRetryButton = baseActivity.findViewById(R.id.top_diseases_retry_button);
        topDiseasesProgressBar = baseActivity.findViewById(R.id.top_diseases_progress_bar);
        arrowLeftTopDiseasesRecyclerView = baseActivity.findViewById(R.id.arrow_left_top_diseases_recycler_view);
        arrowRightTopDiseasesRecyclerView = baseActivity.findViewById(R.id.arrow_right_top_diseases_recycler_view);
        // The top specialities lookups use the top_specialities_ prefix with the same suffixes as
        // the other sections.
        topSpecialitiesViewsContainer = baseActivity.findViewById(R.id.top_specialities_views_container);
        topSpecialitiesHeadingText = baseActivity.findViewById(R.id.top_specialities_heading_text_view);
        topSpecialitiesRecyclerView = baseActivity.findViewById(R.id.top_specialities_recycler_view);
        topSpecialitiesRetryButton = baseActivity.findViewById(R.id.top_specialities_retry_button);
        topSpecialitiesProgressBar = baseActivity.findViewById(R.id.top_specialities_progress_bar);
        arrowLeftTopSpecialitiesRecyclerView = baseActivity.findViewById(R.id.arrow_left_top_specialities_recycler_view);
        arrowRightTopSpecialitiesRecyclerView = baseActivity.findViewById(R.id.arrow_right_top_specialities_recycler_view);
        // Last section. Adding another section means adding seven fields, seven getters and seven
        // lookups whose ids follow this prefix-and-suffix pattern.
        topDoctorsViewsContainer = baseActivity.findViewById(R.id.top_doctors_views_container);
        topDoctorsHeadingText = baseActivity.findViewById(R.id.top_doctors_heading_text_view);
        topDoctorsRecyclerView = baseActivity.findViewById(R.id.top_doctors_recycler_view);
        topDoctorsRetryButton = baseActivity.findViewById(R.id.top_doctors_retry_button);
        topDoctorsProgressBar = baseActivity.findViewById(R.id.top_doctors_progress_bar);
        arrowLeftTopDoctorsRecyclerView = baseActivity.findViewById(R.id.arrow_left_top_doctors_recycler_view);
        arrowRightTopDoctorsRecyclerView = baseActivity.findViewById(R.id.arrow_right_top_doctors_recycler_view);
    }
}
