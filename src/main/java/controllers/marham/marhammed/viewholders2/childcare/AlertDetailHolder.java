/*
 * Finds a fixed set of views through the given activity once, at construction, and stores them in
 * fields; five of them are handed out by getters, and the class holds no other state or logic.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class AlertDetailHolder extends BaseViews {
    private BodyText headingText, alertTitle, readMoreText;
    private ConstraintLayout alertInfoContainer;
    private MyImageView backButton, alertImage;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The activity must already hold the layout with these ids, because each lookup runs only here
     * and the fields are never refreshed later.
     */
    public AlertDetailHolder(BaseActivity activity) {
        super(activity);

        // Each result is cast to its field's type, so an id bound to another view class fails here
        // rather than when the view is used.
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        alertInfoContainer = activity.findViewById(R.id.alert_info_container);
        alertImage = activity.findViewById(R.id.alert_image_view);
        alertTitle = activity.findViewById(R.id.alert_title_text_view);
        readMoreText = activity.findViewById(R.id.read_more_text_view);
        tabLayout = activity.findViewById(R.id.tab_layout);
        viewPager = activity.findViewById(R.id.viewpager);
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getAlertInfoContainer() {
        return alertInfoContainer;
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
