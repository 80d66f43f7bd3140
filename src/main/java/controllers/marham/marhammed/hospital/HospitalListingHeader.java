/*
 * Collects the hospital listing and nearby screen's heading, back arrow, TabLayout and
 * NonSwappableViewPager. Each is exposed through a getter, and there are no setters.
 */
package controllers.marham.marhammed.hospital;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalListingAndNearByActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewPagers.NonSwappableViewPager;

/**
 * Not a BaseViews subclass. It keeps the listing activity's heading text, back arrow, tabs and
 * pager, looked up once at construction.
 */
public class HospitalListingHeader {

    private BodyText headingText;
    private MyImageView backButton;
    private TabLayout tabLayout;
    private NonSwappableViewPager viewPager;

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public NonSwappableViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The parameter type ties this class to HospitalListingAndNearByActivity. Lookups search that
     * activity's current content view, so construct this object after the activity sets its
     * layout, or the fields end up null.
     */
    public HospitalListingHeader(HospitalListingAndNearByActivity activity) {
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        tabLayout = activity.findViewById(R.id.activity_hospital_listing_and_nearby_tab_layout);
        // The result is cast to NonSwappableViewPager, so the view with this id must be that class
        // or a subclass.
        viewPager = activity.findViewById(R.id.activity_hospital_listing_and_near_by_viewpager);
    }
}
