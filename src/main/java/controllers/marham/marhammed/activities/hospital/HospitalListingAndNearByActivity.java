/*
 * Shows two tabs of hospital lists in a view pager, one for the city and one for nearby places.
 * Each tab is a list fragment set apart by its listType. The nearby tab loads its first page only
 * when selected while a cached location is present in Constants.locationHelper.
 */
package controllers.marham.marhammed.activities.hospital;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.fragments.hospital.HospitalListFragment;
import controllers.marham.marhammed.hospital.HospitalListingHeader;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.viewpager.TitledFragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalListingAndNearByActivity extends AppCompatActivity {
    private HospitalListingHeader binding;
    /**
     * Kept as a field so the tab listener can load its first page.
     */
    private HospitalListFragment nearbyHospitals;

    private void initBinding(){
        binding = new HospitalListingHeader(this);
    }
    private void setupToolbarTitle(){
        binding.getHeadingText().setText(getResources().getString(R.string.hospitals_list));

    }

    /**
     * The first tab lists the saved city's hospitals as it opens; the nearby tab loads when it is
     * selected with a location known.
     */
    private void setupTabs() {
        HospitalListFragment cityHospitals = new HospitalListFragment();
        // listType 1 is the city tab and 2 the nearby tab, matching the tab order below.
        cityHospitals.listType = 1;
        nearbyHospitals = new HospitalListFragment();
        nearbyHospitals.listType = 2;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(cityHospitals);
        fragments.add(nearbyHospitals);
        List<String> titles = new ArrayList<>();
        titles.add("All Hospitals");
        titles.add("Nearby");
        binding.getViewPager().setAdapter(new TitledFragmentsPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.getTabLayout().setupWithViewPager(binding.getViewPager());
        binding.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null location leaves the nearby tab unloaded.
                if (tab.getPosition() == 1 && Constants.locationHelper != null) {
                    nearbyHospitals.loadFirstPage();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null skips restoring saved fragment state, so the tabs are rebuilt from
        // setupTabs on every create.
        super.onCreate(null);
        setContentView(R.layout.activity_hospital_listing_and_near_by);
        initBinding();
        setupToolbarTitle();
        setupTabs();
        binding.getBackButton().setOnClickListener(v -> onBackPressed());
    }

}
