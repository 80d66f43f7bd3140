package controllers.marham.marhammed.activities.hospital;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.hospital.HospitalListingHeader;

public class HospitalListingAndNearByActivity extends AppCompatActivity {
    private HospitalListingHeader binding;

    private void initBinding(){
        binding = new HospitalListingHeader(this);
    }
    private void setupToolbarTitle(){
        binding.getHeadingText().setText(getResources().getString(R.string.hospitals_list));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_listing_and_near_by);
        initBinding();
        setupToolbarTitle();
    }

}
