/*
 * Shows the doctors of one hospital, filtered by one speciality. The hospital and speciality ids
 * come from intent extras whose keys are string resources, and they are passed to a doctors
 * fragment added once on first creation.
 */
package controllers.marham.marhammed.activities.hospital;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.fragments.hospital.DoctorsOfHospitalFragment;

public class HospitalsDoctorsListingActivity extends BaseActivity {

    private String hospitalId = "";
    private String specialityId = "";

    /**
     * getStringExtra returns null for a missing extra, which replaces the "" defaults. A missing
     * key resource is caught and only printed.
     */
    private void readIntentExtras() {
        try {
            hospitalId = getIntent().getStringExtra(getResources().getString(R.string.hospital_id_key));
            specialityId = getIntent().getStringExtra(getResources().getString(R.string.speciality_id_key));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showDoctorsListing() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The flag is true here, with the speciality id and no extras bundle, whereas the hospital
        // profile passes false, null and its bundle.
        fragmentTransaction.add(R.id.doctors_list_layout, DoctorsOfHospitalFragment.newInstance(hospitalId, true, specialityId, null));
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitals_doctors_listing);
        readIntentExtras();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showDoctorsListing();
        }
    }
}
