/*
 * Edits a doctor-listing filter and returns it to the caller. Checkbox, spinner and bottom-sheet
 * callbacks write plain string fields. Apply packs those fields into a FiltersModel, logs an
 * analytics event, stores the model in shared preferences and returns it as the result; Clear
 * returns only a CLEAR_FILTERS flag. The nearby checkbox starts a chain: location permission,
 * network-provider updates, and a settings check with a resolution dialog. Coordinates that arrive
 * land in latitude and longitude and are saved through FileHelper. Listing type "2" hides the area
 * picker and leaves area and nearby empty in the model.
 */
package controllers.marham.marhammed.activities.general;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.FilterSpinnerAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.SpecialityListingSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.listeners.PairStringListener;
import controllers.marham.marhammed.listeners.NoOpListener;
import controllers.marham.marhammed.model.FiltersModel;
import controllers.marham.marhammed.presenters.FiltersPresenter;
import controllers.marham.marhammed.viewholders2.FilterHolder;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.DropdownDataHolder;
import controllers.marham.marhammed.utils.AppUtils;

public class FiltersActivity extends BaseActivity implements NoOpListener, CompoundButton.OnCheckedChangeListener,
        PairStringListener, AppointmentActionListener, LocationListener {
    /**
     * Every filter field starts as "" (untouched). Checkboxes write "1" or "0", or "male" or
     * "female". The difference between "" and "0" matters: checking and then unchecking
     * availability leaves "0", and hasAnyFilter counts that as a filter.
     */
    private String clinicOrVideoFilter = "";
    private String nearbyFilter = "";
    private String availableTodayFilter = "";
    private String genderFilter = "";
    private String discountFilter = "";
    /**
     * Speciality id chosen in the speciality sheet. When it is still empty, buildFilterBundle
     * falls back to presenter.getSpeciality().
     */
    private String specialityId = "";
    /**
     * Filled from onLocationChanged as String.valueOf of the double coordinate. It stays "" until
     * the first fix arrives.
     */
    private String latitude = "";
    /**
     * City picked through onNoteSaved. The area picker stays blocked while this is "".
     */
    private String cityFilter = "";
    private String feeRangeFilter = "";
    private String longitude = "";
    /**
     * Speciality name shown in the field. When it is empty, buildFilterBundle uses the presenter's
     * speciality name instead.
     */
    private String specialityFilter = "";

    /**
     * Position 0 is skipped, and setup and reset both select it. For any other position the item
     * is marked in DropdownDataHolder, and the entry at that index of getCities() becomes both the
     * fee text and feeRangeFilter. For example, choosing position 3 sets feeRangeFilter to
     * getCities().get(3).
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (i != 0) {
                try {
                    DropdownDataHolder.getInstance().selectItem(i);
                    // A null or empty list leaves the fee text and filter unchanged.
                    if (!(DropdownDataHolder.getInstance().getCities() == null || DropdownDataHolder.getInstance().getCities().isEmpty())) {
                        viewBinding.getFeeText().setText(DropdownDataHolder.getInstance().getCities().get(i));
                        feeRangeFilter = DropdownDataHolder.getInstance().getCities().get(i);
                    }
                } catch (NullPointerException e) {
                }
            }
        }
    };
    private LocationManager locationManager;
    private ProgressDialog progressDialog;
    private FilterHolder viewBinding;
    private FiltersPresenter presenter;

    /**
     * Returns RESULT_OK with only CLEAR_FILTERS set and no FiltersModel. The caller has to check
     * that extra to tell a clear from an apply.
     */
    private void clearFilters() {
        Intent fl = new Intent();
        fl.putExtra("CLEAR_FILTERS", true);
        setResult(RESULT_OK, fl);
        finish();
    }

    private void requestLocationPermission() {
        // Permission is requested only when neither fine nor coarse location is granted. If either
        // one is held, updates start at once. Request code 1 must match the case in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"},1);
            return;
        }
        startLocationUpdates();
    }

    private void initViewBinding() {
        viewBinding = new FilterHolder(this);
    }

    private void initPresenter() {
        presenter = new FiltersPresenter(this, this);
    }

    /**
     * Any non-empty field counts. That includes the "0" written when a checkbox is unchecked and
     * coordinates set by location updates.
     */
    private boolean hasAnyFilter() {
        return  !clinicOrVideoFilter.equals("") ||
                !nearbyFilter.equals("") ||
                !specialityId.equals("") ||
                !availableTodayFilter.equals("") ||
                !genderFilter.equals("") ||
                !discountFilter.equals("") ||
                !latitude.equals("") ||
                !longitude.equals("") ||
                !cityFilter.equals("") ||
                !feeRangeFilter.equals("") ;
    }

    /**
     * Only a resolvable failure starts the system dialog, and its answer comes back to
     * onActivityResult under request code 2. Any other exception, or a failure to send the intent,
     * leaves the user with no prompt.
     */
    private void handleResolutionException(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(this, 2);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }

    /**
     * viewType "1" opens the city list and "2" opens the area list, as chosen in onClick.
     */
    private void showCityBottomSheet(String viewType) {
        CitiesAndAreasBottomSheet bottomSheet = new CitiesAndAreasBottomSheet(this, viewType);
        bottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
    }

    private void showSpecialityBottomSheet() {
        SpecialityListingSheet bottomSheet = new SpecialityListingSheet(this, "2");
        bottomSheet.show(getSupportFragmentManager(), "specialityLisingBottomSheet");
    }

    /**
     * Updates come from the network provider at most every 5000 ms or every 5 metres of movement,
     * and are delivered to onLocationChanged. A SecurityException when permission is missing is
     * caught and printed, so no updates start.
     */
    private void startLocationUpdates() {
        try {
            // Kept in a field so onDestroy can remove this listener.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets fields and widgets back to their start state. The speciality id returns to the
     * presenter's value and the city to the saved user city, not to "".
     */
    private void resetFilters() {
        clinicOrVideoFilter = "";
        nearbyFilter = "";
        availableTodayFilter = "";
        genderFilter = "";
        discountFilter = "";
        specialityId = presenter.getSpeciality();
        feeRangeFilter = "";
        latitude = "";
        longitude = "";
        cityFilter = FileHelper.getInstance().getUserSelectedCity(this);
        // Unchecking a box that was checked fires onCheckedChanged, which may write "0" into its
        // field after it was cleared above. A box that was already unchecked fires nothing.
        viewBinding.getInClinicCheckbox().setChecked(false);
        viewBinding.getVideoOrCheckbox().setChecked(false);
        viewBinding.getSpecialistDoctorField().setText("");
        viewBinding.getSpecialistDoctorField().setHint("Please Select");
        viewBinding.getSelectYourCityField().setText("");
        viewBinding.getSelectYourCityField().setHint("Please Select");
        viewBinding.getSelectYourAreaField().setText("");
        viewBinding.getSelectYourAreaField().setHint("Please Select");
        viewBinding.getAvailabilityCheckbox().setChecked(false);
        viewBinding.getDiscountCheckbox().setChecked(false);
        viewBinding.getFeeText().setText("");
        viewBinding.getFeeText().setHint("Please Select");
        // Selecting position 0 is ignored by the item listener, so feeRangeFilter stays "".
        viewBinding.getFeeRangeSpinner().setSelection(0);
        viewBinding.getMaleCheckbox().setChecked(false);
        viewBinding.getFemaleCheckbox().setChecked(false);
    }

    /**
     * Steps in order: fill the model and the event bundle, log the event under a name chosen by
     * listing type, attach the model to the result, persist the same model, then finish.
     */
    private void applyFilters() {
        Intent filtersIntent = new Intent();

        FiltersModel filtersModel = new FiltersModel();
        Bundle bundle = buildFilterBundle(filtersModel);

        if(presenter.getListingType().equals("2")) {
            AppUtils.getInstance().logAnalyticsEvent(this, "dr_oc_listing_applied_filters", bundle, 2);
        } else {
            AppUtils.getInstance().logAnalyticsEvent(this, "dr_appointment_listing_applied_filters", bundle, 2);
        }

        // The extra key and the shared preference key are the same, the model's canonical class
        // name.
        filtersIntent.putExtra(FiltersModel.class.getCanonicalName(), filtersModel);
        setResult(RESULT_OK, filtersIntent);
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(this, FiltersModel.class.getCanonicalName(), filtersModel);
        finish();
    }

    /**
     * Fills the FiltersModel and the analytics bundle in one pass and returns the bundle. As a
     * side effect it saves the chosen city through FileHelper.
     */
    private Bundle buildFilterBundle(FiltersModel filtersModel) {
        Bundle eventBundle = new Bundle();

        // For listing type "2" the area picker is hidden, so area and the nearby flag are always
        // sent as "".
        if(presenter.getListingType().equals("2")) {
            eventBundle.putString("area", "");
            filtersModel.setAreaVariable("");
            filtersModel.setIsNearByHospitalClickedVariable("");
        } else {
            eventBundle.putString("area", viewBinding.getSelectYourAreaField().getText().toString());
            filtersModel.setAreaVariable(viewBinding.getSelectYourAreaField().getText().toString());
            filtersModel.setIsNearByHospitalClickedVariable(nearbyFilter);
        }

        // With no city chosen, the model uses the saved user city while the event logs an empty
        // city. A chosen city is used for both and also becomes the saved city.
        if(viewBinding.getSelectYourCityField().getText().toString().equals("")) {
            eventBundle.putString("city", "");
            filtersModel.setCityVariable(FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            eventBundle.putString("city", viewBinding.getSelectYourCityField().getText().toString());
            filtersModel.setCityVariable(viewBinding.getSelectYourCityField().getText().toString());
            FileHelper.getInstance().saveUserSelectedCity(this, viewBinding.getSelectYourCityField().getText().toString());
        }

        if(feeRangeFilter.equals("")) {
            filtersModel.setFeeVariables("");
            eventBundle.putString("fee_range", "");
        } else {
            filtersModel.setFeeVariables(feeRangeFilter);
            eventBundle.putString("fee_range", feeRangeFilter);
        }

        // If no speciality was picked here, both the model and the event carry the speciality name
        // that came in through the presenter.
        if(specialityFilter.equals("")) {
            filtersModel.setSpecialityVariable(presenter.getSpecialityName());
            eventBundle.putString("speciality", presenter.getSpecialityName());
        } else {
            filtersModel.setSpecialityVariable(specialityFilter);
            eventBundle.putString("speciality", specialityFilter);
        }

        filtersModel.setGenderVariable(genderFilter);
        eventBundle.putString("gender", genderFilter);
        filtersModel.setIsAvailableTodayVariable(availableTodayFilter);
        eventBundle.putString("isAvailableToday", availableTodayFilter);
        filtersModel.setIsClinicHospitalOrVideoConsultationHospitalVariable(clinicOrVideoFilter);
        eventBundle.putString("isClinicHospitalOrVideoConsultationHospital", clinicOrVideoFilter);
        filtersModel.setIsDiscountVariable(discountFilter);
        eventBundle.putString("isDiscount", discountFilter);

        // When no speciality was picked, the id falls back to the presenter's speciality id, so
        // the model's spID is that value rather than "".
        if (specialityId.equals("")) {
            filtersModel.setSpID(presenter.getSpeciality());
        } else {
            filtersModel.setSpID(specialityId);
        }
        // These are "" when no location fix has arrived yet, even if the nearby box is checked.
        filtersModel.setLat(latitude);
        filtersModel.setLng(longitude);
        // Comes from the presenter's shouldRefresh flag. The nearby checkbox and a permission
        // denial both update that flag.
        filtersModel.setNearByCheckApplied(presenter.getShouldRefresh());

        return eventBundle;
    }

    private void setupFeeSpinner() {
        viewBinding.getFeeRangeSpinner().setAdapter(new FilterSpinnerAdapter(this,
                DropdownDataHolder.getInstance().getCities()));
        // Selection 0 is set before the listener is attached. Any position-0 callback is ignored
        // by the listener anyway.
        viewBinding.getFeeRangeSpinner().setSelection(0);
        viewBinding.getFeeRangeSpinner().setOnItemSelectedListener(itemSelectedListener);
    }

    private void updateNearbyCheckbox() {
        // setListeners runs before this in onCreate. Checking the box here therefore fires
        // onCheckedChanged, which requests location and sets nearbyFilter to "1" just as a user
        // tap would.
        if (presenter.getShouldRefresh()) {
            viewBinding.getNearbyCheckbox().setChecked(true);
        } else {
            viewBinding.getNearbyCheckbox().setChecked(false);
        }
    }

    private void updateModeVisibility() {
        // True only when the listing type is non-null and equals "2". In that case the area label
        // and field are hidden and the nearby checkbox is shown.
        if (!(presenter.getListingType() == null || !presenter.getListingType().equals("2"))) {
            viewBinding.getSelectYourAreaText().setVisibility(View.GONE);
            viewBinding.getSelectYourAreaField().setVisibility(View.GONE);
            viewBinding.getNearbyCheckbox().setVisibility(View.VISIBLE);
            viewBinding.getNearbyCheckbox().setVisibility(View.VISIBLE);
        }
    }

    private void updateAreaVisibility() {
        // Source type "21" hides the speciality label and field. A null or any other source type
        // shows them.
        if (presenter.getSourceType() != null) {
            if (presenter.getSourceType().equals("21")) {
                viewBinding.getTopSpecialityText().setVisibility(View.GONE);
                viewBinding.getSpecialistDoctorField().setVisibility(View.GONE);
            } else {
                viewBinding.getTopSpecialityText().setVisibility(View.VISIBLE);
                viewBinding.getSpecialistDoctorField().setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.getTopSpecialityText().setVisibility(View.VISIBLE);
            viewBinding.getSpecialistDoctorField().setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        viewBinding.getInClinicCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getVideoOrCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getNearbyCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getAvailabilityCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getDiscountCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getMaleCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getApplyButtonCard().setOnClickListener(this);
        viewBinding.getClearButtonCard().setOnClickListener(this);
        viewBinding.getFemaleCheckbox().setOnCheckedChangeListener(this);
        viewBinding.getSpecialistDoctorField().setOnClickListener(this);
        viewBinding.getCrossIcon().setOnClickListener(this);
        viewBinding.getSelectYourCityField().setOnClickListener(this);
        viewBinding.getSelectYourAreaField().setOnClickListener(this);
        viewBinding.getFeeContainer().setOnClickListener(this);
    }

    @Override
    public void onCancelled(String fromItem, String newItem) {
        viewBinding.getSelectYourAreaField().setText(fromItem);
    }

    @Override
    public void onRescheduled(String vaccID, String apStartTime, String refURL) {
    }

    /**
     * Only checks the device's location settings against a high-accuracy request (3000 ms
     * interval, 2000 ms fastest). Actual updates still come from startLocationUpdates. On failure
     * the resolution dialog may be shown; success does nothing.
     */
    protected void buildLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(3000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest).addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                handleResolutionException(e);
            }
        });
    }

    @Override
    public void onAppointmentUpdated(String followupReimb, Appointment appointmentData, String followupDate) {
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void onSpecialitySelected(String id, String name) {
        viewBinding.getSpecialistDoctorField().setText(name);
        specialityId = id;
        specialityFilter = name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // result of the location settings resolution
            case 2:
                // Request code 2 is the settings-resolution dialog. If the user accepts, updates
                // start. Otherwise a snackbar offers the system location settings.
                if (RESULT_OK == resultCode) {
                    startLocationUpdates();
                } else {
                    Snackbar.make(viewBinding.getParentLayout(), R.string.location_permission_not_granted, Snackbar.LENGTH_LONG).setAction("Settings", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Exclusive pairs work through nested callbacks. Checking female calls setChecked(false)
        // on male, whose branch sets genderFilter to "", and then the female branch sets "female".
        // Likewise, checking video first sends in-clinic to "0" and then sets "2".
        switch (buttonView.getId()) {
            case R.id.availability_checkbox:
                if (isChecked) {
                    availableTodayFilter = "1";
                } else {
                    availableTodayFilter = "0";
                }
                break;
            case R.id.discount_checkbox:
                if (isChecked) {
                    discountFilter = "1";
                } else {
                    discountFilter = "0";
                }
                break;
            case R.id.female_checkbox:
                if (isChecked) {
                    viewBinding.getMaleCheckbox().setChecked(false);
                    genderFilter = "female";
                } else {
                    genderFilter = "";
                }
                break;
            case R.id.in_clinic_checkbox:
                if (isChecked) {
                    viewBinding.getVideoOrCheckbox().setChecked(false);
                    clinicOrVideoFilter = "1";
                } else {
                    clinicOrVideoFilter = "0";
                }
                break;
            case R.id.male_checkbox:
                if (isChecked) {
                    viewBinding.getFemaleCheckbox().setChecked(false);
                    genderFilter = "male";
                } else {
                    genderFilter = "";
                }
                break;
            case R.id.nearby_checkbox:
                // Without network the box is forced back off. That call re-enters this method with
                // isChecked false, and the box is already off by then, so no further event
                // follows; nearbyFilter keeps its previous value.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    if (isChecked) {
                        // Permission is requested before the filter is marked. Coordinates arrive
                        // later, so an immediate Apply can still send empty latitude and
                        // longitude.
                        requestLocationPermission();
                        nearbyFilter = "1";
                        presenter.setShouldRefresh(true);
                        break;
                    } else {
                        nearbyFilter = "0";
                        presenter.setShouldRefresh(false);
                        break;
                    }
                } else {
                    viewBinding.getNearbyCheckbox().setChecked(false);
                    presenter.setShouldRefresh(false);
                    break;
                }
            case R.id.video_or_checkbox:
                if (isChecked) {
                    viewBinding.getInClinicCheckbox().setChecked(false);
                    clinicOrVideoFilter = "2";
                } else {
                    clinicOrVideoFilter = "0";
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.apply_button_layout:
                // Apply goes ahead only when hasAnyFilter finds at least one non-empty field.
                // Otherwise a toast asks for one.
                if (hasAnyFilter()) {
                    applyFilters();
                } else {
                    Toast.makeText(this, "Please select at least one filter", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.clear_button_layout:
                clearFilters();
                break;
            case R.id.cross_icon:
                // Resets and finishes without setResult, so the caller gets the default cancelled
                // result and no model.
                resetFilters();
                finish();
                break;
            case R.id.fee_container:
                // Tapping the container opens the spinner's dropdown, so the whole row acts as the
                // picker.
                viewBinding.getFeeRangeSpinner().performClick();
                break;
            case R.id.select_your_area_field:
                // The area list needs a city first. cityFilter is set only by onNoteSaved or
                // resetFilters.
                if (!cityFilter.equals("")) {
                    showCityBottomSheet("2");
                    break;
                }
                Toast.makeText(this, "Please Choose City First", Toast.LENGTH_SHORT).show();
                break;
            case R.id.select_your_city_field:
                showCityBottomSheet("1");
                break;
            case R.id.specialist_doctor_field:
                showSpecialityBottomSheet();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        initViewBinding();
        initPresenter();
        setListeners();
        // The extras are read after the listeners are attached. The updates below then see the
        // presenter's values, and any programmatic checkbox change fires onCheckedChanged.
        presenter.readIntentExtras();
        updateNearbyCheckbox();
        setupFeeSpinner();
        updateModeVisibility();
        updateAreaVisibility();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the fields and the saved coordinates, then closes the "Fetching
        // Location" dialog if it is open.
        setLongitude(String.valueOf(location.getLongitude()));
        setLatitude(String.valueOf(location.getLatitude()));
        FileHelper.getInstance().saveUserLatitude(FiltersActivity.this, latitude);
        FileHelper.getInstance().saveUserLongitude(FiltersActivity.this, longitude);
        dismissProgressDialog();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // When the provider is turned off, the settings check runs, which can prompt the user to
        // turn location back on.
        buildLocationRequest();
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Any earlier dialog is closed first so only one exists. onLocationChanged or onDestroy
        // closes this one.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, "Fetching Location", "Please wait while loading...");
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next check starts from null.
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            // Stops the provider from calling back into this activity after it is destroyed.
            locationManager.removeUpdates(this);
        }
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only grantResults[0] is checked, which corresponds to the fine location entry
                // requested first. An empty array, as on a cancelled prompt, counts as denial: the
                // nearby box is unchecked and the refresh flag is cleared.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    viewBinding.getNearbyCheckbox().setChecked(false);
                    presenter.setShouldRefresh(false);
                    Snackbar.make(viewBinding.getParentLayout(), R.string.location_permission_not_granted, Snackbar.LENGTH_LONG).setAction("Settings", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                        }
                    }).show();
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                    buildLocationRequest();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onNoteSaved(String docValue, String note) {
        // The city picker's result: docValue becomes the city text and cityFilter, which unlocks
        // the area picker. The note argument is unused.
        viewBinding.getSelectYourCityField().setText(docValue);
        cityFilter = docValue;
    }
}
