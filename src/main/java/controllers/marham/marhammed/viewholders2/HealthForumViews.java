/*
 * Finds the health forum screen's views in the activity once. These are the back and post buttons,
 * the search box with its results list, the tabs with their view pager, and the progress,
 * no-record and try-again layouts with a retry button. Callers read them only through the getters,
 * which return the same instances each time.
 */
package controllers.marham.marhammed.viewholders2;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class HealthForumViews extends BaseViews {

    private MyButton centralRetryButton;
    private LinearLayout tryAgainLayout;
    private MyImageView backButton;
    private RelativeLayout noRecordLayout;
    private MyButton postButton;
    private RelativeLayout progressLayout;
    private BodyEditText searchEditText;
    private androidx.recyclerview.widget.RecyclerView searchedPostsList;
    private com.google.android.material.tabs.TabLayout tabs;
    private androidx.viewpager.widget.ViewPager viewPager;

    public HealthForumViews(BaseActivity baseView) {
        super(baseView);

        centralRetryButton =  baseView.findViewById(R.id.central_retry_button);
        tryAgainLayout = baseView.findViewById(R.id.try_again_layout);
        backButton = baseView.findViewById(R.id.back_button);
        noRecordLayout = baseView.findViewById(R.id.no_record_layout);
        postButton = baseView.findViewById(R.id.post_button);
        // Keeps the button's current typeface family and only makes it bold. Because this runs
        // right after the lookup, post_button must exist in the layout or this line throws
        // NullPointerException.
        postButton.setTypeface(postButton.getTypeface(), Typeface.BOLD);
        progressLayout = baseView.findViewById(R.id.progress_bar_layout);
        searchedPostsList = baseView.findViewById(R.id.searched_list_of_all_posts);
        searchEditText=baseView.findViewById(R.id.search_question_edit_text);

        // This class does not connect the tabs to the pager; it only hands out both views.
        tabs=baseView.findViewById(R.id.tabs);
        viewPager=baseView.findViewById(R.id.health_forum_activity_all_posts_viewpager);
    }

    /**
     * Overrides the BaseViews getter so callers holding the base type get this screen's own
     * no-record layout.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public MyButton getPostButton() {
        return postButton;
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public androidx.recyclerview.widget.RecyclerView getSearchedPostsList() {
        return searchedPostsList;
    }

    public TabLayout getTabs() {
        return tabs;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
