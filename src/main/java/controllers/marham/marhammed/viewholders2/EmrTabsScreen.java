/*
 * Binds the views of a tabbed screen from the activity and exposes them through getters: a
 * TabLayout, a ViewPager, a SwipeRefreshLayout and the back, heading and share views. Linking the
 * tabs to the pager and wiring the refresh gesture are not done here; this class only stores the
 * references that it looks up.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class EmrTabsScreen extends BaseViews {

    private MyImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BodyText headingText;
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout parentLayout;
    private SwipeRefreshLayout swipeRefreshLayout;


    public EmrTabsScreen(BaseActivity activity) {
        super(activity);
        // Runs after super returns, so every lookup happens once, during construction; the
        // activity's content view must already be set or every field stays null.
        bindViews(activity);
    }



    /**
     * Each id is resolved through the activity's current layout, and each generic result is cast
     * to the field's type on assignment, throwing ClassCastException if the widget class differs.
     */
    private void bindViews(BaseActivity activity) {
        parentLayout = activity.findViewById(R.id.parent_layout);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        tabLayout = activity.findViewById(R.id.emr_tab_layout);
        viewPager = activity.findViewById(R.id.emr_view_pager);
        swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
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

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
