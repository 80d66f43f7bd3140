/*
 * Looks up the activity's ViewPager once by id and exposes it, returning null if the activity's
 * current layout has no view with that id.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.viewpager.widget.ViewPager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;

public class ViewPagerHolder extends BaseViews {
    private ViewPager viewPager;

    public ViewPagerHolder(BaseActivity activity) {
        super(activity);
        viewPager = activity.findViewById(R.id.view_pager);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
