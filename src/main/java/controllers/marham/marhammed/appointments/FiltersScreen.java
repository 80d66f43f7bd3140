/*
 * Looks up the filters screen's views from the activity once, at construction, and returns them
 * through getters so activity code can fill and wire them. The constructor also styles two of
 * them. It tints the pull-to-refresh spinner with the theme's primary colour. It makes the strip
 * inside the tab layout draw a thin grey line between neighbouring tabs. Build it only after the
 * activity's layout is in place, since every field is read here and never looked up again.
 */
package controllers.marham.marhammed.appointments;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class FiltersScreen extends BaseViews {

    private MyImageView backButton;
    private BodyText filtersText, headingText;
    private RecyclerView filtersRecycler;
    private SwipeRefreshLayout swipeRefresh;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public FiltersScreen(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        filtersText = activity.findViewById(R.id.filters_text_view);
        headingText = activity.findViewById(R.id.heading_textview);
        tabLayout = activity.findViewById(R.id.tab_layout);
        filtersRecycler = activity.findViewById(R.id.filters_recycler_view);
        viewPager = activity.findViewById(R.id.fragment_container_view);

        swipeRefresh = activity.findViewById(R.id.swipe_refresh_layout);
        // Runs straight after the lookup, so the layout must contain swipe_refresh_layout; without
        // it this call throws.
        swipeRefresh.setColorSchemeColors(AppUtils.getInstance().getThemeColor(activity, R.color.colorPrimary));

        // Draw a thin divider between the tabs
        LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // The first child of the TabLayout is taken to be the strip holding the tabs, and the cast
        // throws if it is not a LinearLayout. SHOW_DIVIDER_MIDDLE draws dividers only between
        // tabs, with none before the first or after the last.
        slidingTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(AppUtils.getInstance().getThemeColor(activity,R.color.grey_share_exp_screen));
        // A 1 by 1 pixel size makes each divider one pixel wide; the strip stretches it to the tab
        // height.
        gradientDrawable.setSize(1, 1);
        // Leaves 20 pixels clear at each end of every divider, so the line is shorter than the
        // tabs.
        slidingTabStrip.setDividerPadding(20);
        slidingTabStrip.setDividerDrawable(gradientDrawable);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getFiltersRecyclerView() {
        return filtersRecycler;
    }

    public BodyText getFiltersTextView() {
        return filtersText;
    }

    public BodyText getTitleTextView() {
        return headingText;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefresh;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
