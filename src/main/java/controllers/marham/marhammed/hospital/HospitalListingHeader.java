package controllers.marham.marhammed.hospital;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalListingAndNearByActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewPagers.NonSwappableViewPager;

/**
 * Not a BaseViews subclass. It keeps only the listing activity's heading text, looked up once at
 * construction.
 */
public class HospitalListingHeader {

    private BodyText headingText;

    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * Every lookup goes through the activity, so its layout must already be set when this runs.
     */
    public HospitalListingHeader(HospitalListingAndNearByActivity activity) {
        MyImageView backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        CardView parentLayout = activity.findViewById(R.id.activity_hospital_listing_and_near_by);
        TabLayout tabLayout = activity.findViewById(R.id.activity_hospital_listing_and_nearby_tab_layout);
        NonSwappableViewPager viewPager = activity.findViewById(R.id.activity_hospital_listing_and_near_by_viewpager);
    }
}
