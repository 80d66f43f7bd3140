/*
 * Looks up the back button, a ViewPager and a TabLayout from the activity in the constructor and
 * returns them through getters. Nothing here links the tabs to the pager, so that is left to the
 * caller.
 */
package controllers.marham.marhammed.appointments;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class TabbedScreen extends BaseViews {
    private MyImageView backButton;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * The activity's content view must already be set, or each field is null.
     */
    public TabbedScreen(BaseActivity baseActivity) {
        super(baseActivity);

        //Image Views
        backButton = baseActivity.findViewById(R.id.backBtn);

        //View Pager
        viewPager = baseActivity.findViewById(R.id.viewpager);

        //Tab layout
        tabLayout = baseActivity.findViewById(R.id.tab_layout);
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
}
