/*
 * Shows a paged list of doctors for one speciality. A DoctorListingPresenter, created in onCreate,
 * loads each page and reports back through the DoctorListingView callbacks (setListing,
 * showFilteredListing, showNoResults, refreshListing and others). Taps on cards, hospitals and
 * buttons are sent as analytics events and then open a doctor profile, CallDoctorNowActivity or a
 * listing dialog. Filter changes come back from FiltersActivity and set the static filtersChanged
 * flag; fetchListing() then reads the saved FiltersModel from shared preferences. Location
 * permission and the first network fix both lead to a reload, and pageNumber is shared by the
 * scroll pager, the tabs and every reload, which set it back to 1.
 */
package controllers.marham.marhammed.activities.doctor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.FiltersActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.videoconsultation.CallDoctorNowActivity;
import controllers.marham.marhammed.adapters.doctorlisting.DoctorListingAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ActionDispatcher;
import controllers.marham.marhammed.listeners.BundleListener;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.LocationHelperListener;
import controllers.marham.marhammed.listeners.PositionSelectionListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionHelper;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.model.FiltersModel;
import controllers.marham.marhammed.model.doctor.doctorslisting.ListingData;
import controllers.marham.marhammed.presenters.search.DoctorListingPresenter;
import controllers.marham.marhammed.doctorlisting.DoctorListingScreen;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.DropdownDataHolder;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.permission.PermissionManager;
import controllers.marham.marhammed.t.doctorSearch.DoctorListingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Implements many listener interfaces so the adapter, permission sheets, location code and
 * presenter can all call back into this one activity.
 */
public class AllDoctorsListingActivity extends BaseActivity implements View.OnClickListener, DoctorListingView,
        BundleListener, ItemClickListener, PositionSelectionListener, PermissionSheetListener, LocationHelperListener, LocationListener {

    /**
     * Page to request next; it starts at 1, the scroll listener increments it, and filter changes
     * and tab selection set it back to 1.
     */
    private int pageNumber = 1;
    private DoctorListingPresenter presenter;
    /**
     * Stays null until requestLocation() runs; onRequestPermissionsResult checks for null before
     * using it.
     */
    private LocationHelper locationHelper;
    /**
     * Null means no filter; it is passed to presenter.loadPage as-is, null included.
     */
    private FiltersModel filters;
    /**
     * Makes sure only the first location fix triggers a reload; later fixes only update the saved
     * coordinates.
     */
    private boolean locationReceived = false;
    private ActivityResultLauncher<Intent> filtersLauncher;
    /**
     * Static, so its value is shared by every instance of this activity in the process;
     * onFiltersApplied sets it and fetchListing consumes it.
     */
    private static boolean filtersChanged = false;


    /**
     * Clears the flag first so fetchListing() loads with the now-null filters and does not read
     * back the saved FiltersModel.
     */
    private void onFiltersCleared() {
        filtersChanged = false;
        filters = null;
        presenter.applyNearbyFilter(true);
        pageNumber = 1;
        reloadListing();
    }

    /**
     * Old scroll listeners are removed before adding one, so rebuilding the adapter does not stack
     * listeners that would each increment pageNumber on the same scroll.
     */
    private void addPaginationListener(LinearLayoutManager linearLayoutManager) {
        binding.getRecyclerView().clearOnScrollListeners();
        binding.getRecyclerView().addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMore(int currentPage) {
                // While a request is running the scroll is ignored, so pageNumber does not advance
                // past a page that has not arrived; for example, the first loadMore from page 1
                // asks for page 2.
                if (!presenter.requestInFlight) {
                    pageNumber++;
                    presenter.loadPage(pageNumber, filters);
                }

            }
        });
    }

    private void onFiltersApplied() {
        // fetchListing() picks up the saved filters, from the first page
        filtersChanged = true;
        presenter.applyNearbyFilter(false);
        pageNumber = 1;
        reloadListing();
    }

    /**
     * With the permission held nothing is fetched here; in that case reloadAfterLocation() fetches
     * once onLocationChanged() gets its first fix.
     */
    private void loadInitialListing() {
        if (!hasLocationPermission()) {
            fetchListing();
        }
    }

    /**
     * Puts the fee_range string array into the holder's city list and marks the holder loaded.
     */
    private void setupFilterDefaults() {
        ArrayList<String> cities = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fee_range)));
        DropdownDataHolder.getInstance().setCities(cities);
        DropdownDataHolder.getInstance().loaded = true;
    }

    /**
     * Resets the heading to the presenter's speciality; in reloadListing this runs before
     * fetchListing, so setSpecialityTitle() can still replace it with the filter's speciality.
     */
    private void showInitialState() {
        binding.getFilterText().setVisibility(View.VISIBLE);
        binding.getHeadingText().setText(presenter.getSpeciality().getSpeciality());
        showProgressBar();
    }

    /**
     * Used for recommended doctors (adapter type 5); pos indexes getRecommendedDoctors(), not
     * getDoctorListings().
     */
    private void openBookAppointment(DoctorInfo info, int pos) {
        onFragmentNavigate("dr_listing_tap_book_appt_budget_dr", buildDoctorAnalyticsBundle(pos));
        Intent intent = new Intent(this, DoctorProfileActivity.class);
        intent.putExtra(DoctorInfo.BUNDLE_KEY, info);
        intent.putExtra("OPENED_VIA_MY_DOCTORS_LISTING", presenter.openedViaMyDoctors);
        startActivity(intent);
    }

    /**
     * pos must be a valid index into the recommended doctors list, or get(pos) throws.
     */
    private Bundle buildDoctorAnalyticsBundle(int pos) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.type), presenter.getListingType());
        bundle.putString("dr_name", presenter.getRecommendedDoctors().get(pos).getDocName());
        bundle.putString(getString(R.string.fee_key), presenter.getRecommendedDoctors().get(pos).getDocFee());
        return bundle;
    }

    private void openHospitalFlow(DoctorInfo info, Hospital hospital) {
        // Any value other than null, "" or "0" (for example "1") opens call-doctor-now; those
        // three open the video hospital dialog.
        if (hospital.getIsCallMyDoctor() != null && !hospital.getIsCallMyDoctor().equals("") && !hospital.getIsCallMyDoctor().equals("0"))
            openCallDoctorNowForHospital(info, hospital);
        else
            openVideoHospital(info, hospital);
    }

    /**
     * select() sends the event to tabSelectedListener, which resets pageNumber; if the tab is
     * already selected the listener only gets the empty onTabReselected, so tab 0 sets the nearby
     * flag off again here.
     */
    private void onTabSelected(TabLayout.Tab tab) {
        tab.select();
        if (tab.getPosition() == 0) {
            presenter.setNearbyTabSelected(false);
        }
    }

    private void clearCalledViaFilter() {
        //clearing this value on entering doctor listing
        SharedPreferenceHelper.getInstance().setString(this, "calledViaFilteredList", "0");
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so it is called from
     * onCreate; openFilters() needs filtersLauncher to be set.
     */
    private void registerFiltersLauncher() {
        filtersLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onFiltersResult(result)
        );
    }

    /**
     * Only called from fetchListing after filters has been loaded, so filters is non-null here; a
     * null or empty speciality variable falls back to the presenter's speciality.
     */
    private void setSpecialityTitle() {
        if (filters.getSpecialityVariable() != null && !filters.getSpecialityVariable().isEmpty())
            binding.getHeadingText().setText(filters.getSpecialityVariable());
        else
            binding.getHeadingText().setText(presenter.getSpeciality().getSpeciality());
    }

    // location
    private void requestLocationPermission() {
        // The prompt event is sent before locationHelper shows the request, which requires
        // requestLocation() to have created locationHelper.
        AppUtils.getInstance().sendEvent(this, "location_permission_prompt_shown", null, 2);
        locationHelper.requestLocationPermission(this);
    }

    // click handling
    @Override
    public void onDoctorCardClicked(int pos) {
        // pos indexes getDoctorListings(); the same position is then used to open the profile.
        Bundle bundle = buildDoctorBundle(presenter.getDoctorListings().get(pos).getDoctor());
        onFragmentNavigate("dr_listing_tap_dr_card", bundle);
        openDoctorProfile(pos, false);
    }

    /**
     * The parameter named presenter is a DoctorInfo and hides the field, so this.presenter is
     * needed for the listing type.
     */
    private Bundle buildDoctorBundle(DoctorInfo presenter) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.type), this.presenter.getListingType());
        bundle.putString("dr_name", presenter.getDocName());
        bundle.putString(AppConstants.SPECIALITY_KEY, presenter.getSpeciality_name());
        bundle.putString(getString(R.string.patient_city), FileHelper.getInstance().getUserSelectedCity(this));
        bundle.putString(getString(R.string.on_panel), presenter.getOnPanel());
        return bundle;
    }

    /**
     * The ID_KEY value comes from the DoctorInfo's getHospitalID(), while the name and type come
     * from the selected Hospital.
     */
    private Bundle buildHospitalAnalyticsBundle(DoctorInfo info, Hospital hospital) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.type), presenter.getListingType());
        bundle.putString("hospital_name", hospital.getHospitalName());
        bundle.putString(AppConstants.TYPE_KEY, hospital.getHospitalType());
        bundle.putString(AppConstants.SPECIALITY_KEY, info.getSpeciality_name());
        bundle.putString(AppConstants.ID_KEY, info.getHospitalID());
        return bundle;
    }

    @Override
    public void onViewProfileClicked(int position) {
        openDoctorProfile(position, false);
    }

    @Override
    public void onFragmentNavigate(String title, Bundle bundle) {
        // For the two banner titles the caller's bundle is dropped and replaced by a bundle with
        // only the listing type; every other title sends its bundle unchanged.
        if (title.equals("dr_listing_tap_promotional_banner") || title.equals("dr_listing_tap_cob_banner"))
            AppUtils.getInstance().sendEvent(this, title, buildTypeBundle(), 2);
        else
            AppUtils.getInstance().sendEvent(this, title, bundle, 2);
    }

    @Override
    public void onError(String message) {
        // Passes presenter error messages to ActionDispatcher.sendLocation.
        ActionDispatcher.sendLocation(this, message);
    }

    private Bundle buildTypeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.type), presenter.getListingType());
        return bundle;
    }

    @Override
    public void onWarning(String message) {
        ActionDispatcher.sendMessage(this, message);
    }

    @Override
    public void onAboutMeClicked(int pos) {
        onFragmentNavigate("dr_listing_dr_card_tap_read_more", buildTypeBundle());
        openDoctorProfile(pos, true);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;

            case R.id.button_call_helpline:
                // The helpline button, onCallNowClicked and off-panel hospital taps all open the
                // same permission fragment.
                AppUtils.getInstance().requestPermissionFragment(this, this, findViewById(android.R.id.content));
                break;

            case R.id.dr_listing_for_category_screen_filter_textview:
                onFragmentNavigate("dr_listing_tap_filter_button ", buildTypeBundle());
                openFilters();
                break;

            case R.id.search_bar:
                onFragmentNavigate("dr_listing_tap_search", buildTypeBundle());
                // The dashboard is started first with NEW_TASK|CLEAR_TASK, then search opens on
                // top of it and this screen finishes.
                AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppUtils.getInstance().startActivityOf(this, SearchDoctorActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onRemoveFromMyDoctorsClicked(int pos) {
        // Hides the list while the removal runs; the outcome is shown by onDoctorRemoved().
        showListingLoading();
        DoctorInfo info = presenter.getDoctorListings().get(pos).getDoctor();
        presenter.removeFromMyDoctors(info.getDlID());
    }

    @Override
    public void onAddToMyDoctorsClicked(int pos) {
        showListingLoading();
        DoctorInfo info = presenter.getDoctorListings().get(pos).getDoctor();
        // Stored before the request so trackDoctorAdded() can read the name and speciality when
        // onDoctorAdded() runs.
        presenter.selectedDoctor = info;
        presenter.addToMyDoctors(info.getDlID());
    }

    /**
     * Sends nothing when no doctor was selected through onAddToMyDoctorsClicked().
     */
    private void trackDoctorAdded() {
        if (presenter.selectedDoctor != null) {
            Bundle bundle = new Bundle();
            DoctorInfo dr = presenter.selectedDoctor;

            bundle.putString("doctor_name", dr.getDocName());
            bundle.putString("Speciality", dr.getSpeciality());
            onFragmentNavigate("my_dr_doctor_added_to_my_doctors_list", bundle);
        }
    }

    @Override
    public void onDoctorAdded() {
        trackDoctorAdded();
        Toast.makeText(this, getString(R.string.doctor_added_successfully), Toast.LENGTH_SHORT).show();
        navigateToMyDoctors();
    }

    @Override
    public void onDoctorRemoved() {
        Toast.makeText(this, getString(R.string.doctor_removed_successfully), Toast.LENGTH_SHORT).show();
        navigateToMyDoctors();
    }

    private void navigateToMyDoctors() {
        // open MyDoctor screen on top of a fresh dashboard
        AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The order matters: starting the dashboard with CLEAR_TASK after MyDoctorActivity would
        // clear MyDoctorActivity from the task.
        AppUtils.getInstance().startActivityOf(this, MyDoctorActivity.class);
    }

    /**
     * With the permission, network updates start and the device settings are checked; the static
     * nearby flag is set only if the saved nearby preference is true. Without it, the denied
     * snackbar is shown.
     */
    private void onLocationPermissionResult() {
        if (hasLocationPermission()) {
            requestNetworkLocation();
            startLocationUpdates();
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, AppConstants.FilterKeys.NEARBY_KEY, false))
                DoctorListingPresenter.setNearbyFlag(true);
        } else
            showLocationDenied();
    }

    /**
     * Only RESULT_OK counts. The clear flag is checked first, so a result with both the clear flag
     * and a model counts as cleared. The model itself is not read here; fetchListing reads the
     * saved copy.
     */
    private void onFiltersResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.getExtras().getBoolean(getString(R.string.CLEAR_FILTERS)))
                onFiltersCleared();
            else if (data != null && data.getExtras().getSerializable(FiltersModel.class.getCanonicalName()) != null)
                onFiltersApplied();
        }
    }

    @Override
    public void onTapAllow(int requestCode) {
        switch (requestCode) {
            case 6:
                AppUtils.getInstance().openPermissionEditor(this, this);
                break;

            case 4:
                SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(this, "location_bottom_sheet_denial_count", 0);
                requestLocationPermission();
                break;
        }
    }

    @Override
    public void onTapDeny(int requestCode) {
        switch (requestCode) {
            case 4:
                showLocationDenied();
                break;
        }
    }

    /**
     * Falls back to tab 0, the non-nearby tab, and offers a Settings action on the snackbar.
     */
    private void showLocationDenied() {
        selectTab(0);
        AppUtils.getInstance().sendEvent(this, "app_location_snack_bar_shown", null, 2);
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.msg_on_location_permission_denied), Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(R.string.settings), this::openLocationSettings);
        snackbar.show();
    }

    private void handleResolutionException(Exception exception) {
        // Only a ResolvableApiException can show the system location dialog (request code 2); any
        // other failure, and a failure to send the resolution intent, is ignored.
        if (exception instanceof ResolvableApiException) {
            try {
                // Show the dialog by calling startResolutionForResult().
                ResolvableApiException resolvable = (ResolvableApiException) exception;
                resolvable.startResolutionForResult(this, 2);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }

    /**
     * Takes a View so it fits the snackbar's click listener through the method reference; the
     * preference flag is written after app settings are opened.
     */
    private void openLocationSettings(View v) {
        AppUtils.getInstance().sendEvent(this, "location_snack_bar_open_settings", null, 2);
        AppUtils.getInstance().sendEvent(this, "location_access_settings_opened", null, 2);
        AppUtils.getInstance().openAppSettings(this);
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "OPENED_VIA_LOCATION_PERMISSION_SETTINGS", true);
    }

    /**
     * Passes the current speciality, search text, opened-via value and nearby state; the result
     * comes back through onFiltersResult.
     */
    private void openFilters() {
        Intent intent = new Intent(this, FiltersActivity.class);
        intent.putExtra(getResources().getString(R.string.screenType), "2");
        intent.putExtra(getResources().getString(R.string.speciality), presenter.getSpeciality());
        intent.putExtra(getResources().getString(R.string.speciality_name), presenter.getSearchText());
        intent.putExtra("openedVia", presenter.getOpenedVia());
        intent.putExtra(AppConstants.FilterKeys.NEARBY_KEY, presenter.isNearbyActive());
        filtersLauncher.launch(intent);
    }

    private void openVideoHospital(DoctorInfo info, Hospital h) {
        // This analytics bundle is kept apart from the dialog bundle, so the type key is not sent
        // to the dialog.
        Bundle analyticsBundle = new Bundle();// Creating bundle for hospital analytics
        analyticsBundle.putString(AppConstants.TYPE_KEY, getString(R.string.video_clinic));
        AppUtils.getInstance().sendEvent(this, "dr_oc_listing_tapped_hospital", analyticsBundle, 2);
        Bundle bundle = buildHospitalBundle(info, h);
        // Marks the dialog as opened from the video consultation flow, on top of the doctor, fee
        // and hospital ID from buildHospitalBundle.
        bundle.putString(getString(R.string.openViaVideoConsultationFlow), getString(R.string.one));
        AppUtils.getInstance().showDoctorListingDialog(this, bundle);
    }

    /**
     * One bundle is used for both the analytics event and the dialog, so the dialog also gets the
     * in-clinic type key.
     */
    private void openInClinicHospital(DoctorInfo info, Hospital h) {
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.TYPE_KEY, getString(R.string.in_clinic));
        AppUtils.getInstance().sendEvent(this, "dr_oc_listing_tapped_hospital", bundle, 2);
        // Copies the hospital's type onto the DoctorInfo passed in before it goes into the bundle.
        info.setHospitalType(h.getHospitalType());
        bundle.putParcelable(DoctorInfo.BUNDLE_KEY, info);
        bundle.putString(getString(R.string.hospitalId), h.getHospitalID());
        AppUtils.getInstance().showDoctorListingDialog(this, bundle);
    }

    private void openCallDoctorNowForHospital(DoctorInfo info, Hospital h) {
        Bundle bundle = new Bundle();
        // The fee is the discounted amount when a discount is present.
        bundle.putString(getString(R.string.docFee), resolveDocFee(h));
        info.setHospitalType(h.getHospitalType());
        bundle.putParcelable(DoctorInfo.BUNDLE_KEY, info);
        AppUtils.getInstance().startActivityWithBundle(this, CallDoctorNowActivity.class, bundle);
    }

    private Bundle buildHospitalBundle(DoctorInfo info, Hospital h) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DoctorInfo.BUNDLE_KEY, info);
        bundle.putString(getString(R.string.docFee), resolveDocFee(h));
        bundle.putString(getString(R.string.hospitalId), h.getHospitalID());
        return bundle;
    }

    private String resolveDocFee(Hospital h) {
        // For example, fee "1500" and discount "300" give "1200". A null or "0" discount returns
        // the fee string unchanged. Once a discount is present, both strings must parse as floats
        // or parseFloat throws; Math.round rounds a result such as 999.3 to 999.
        if (h.getDiscount() != null && !h.getDiscount().equals("0"))
            return String.valueOf(Math.round(Float.parseFloat(h.getDocFee()) - Float.parseFloat(h.getDiscount())));
        else
            return h.getDocFee();
    }

    private void requestLocationPermissions() {
        // Asks only when both fine and coarse are missing; if either is granted, network updates
        // start right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else
            requestNetworkLocation();
    }

    private void requestNetworkLocation() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Network provider updates with a 5000 ms minimum interval and a 5 m minimum distance,
            // sent to this activity's onLocationChanged; onDestroy removes them.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, this);
        } catch (SecurityException ex) {
            // Without the permission, requestLocationUpdates throws SecurityException; it is
            // printed and no updates are registered.
            ex.printStackTrace();
        }
    }

    /**
     * butonTapped becomes the scroll-to-about-me extra; the event is sent with an empty bundle.
     */
    private void openDoctorProfile(int position, boolean butonTapped) {
        Intent intent = new Intent(this, DoctorProfileActivity.class);
        intent.putExtra(DoctorInfo.BUNDLE_KEY, presenter.getDoctorListings().get(position).getDoctor());
        intent.putExtra("SCROLL_TO_ABOUT_ME_SECTION", butonTapped);
        intent.putExtra("OPENED_VIA_MY_DOCTORS_LISTING", presenter.openedViaMyDoctors);
        Bundle bundle = new Bundle();
        AppUtils.getInstance().sendEvent(this, "dr_oc_listing_tapped_dr_card_clicked", bundle, 2);
        startActivity(intent);
    }

    // listing
    public void fetchListing() {
        // When the flag is set and a saved model exists, the flag is consumed and the saved model
        // replaces filters. If nothing is saved, the flag stays set and the current filters are
        // used.
        if (filtersChanged && SharedPreferenceHelper.getInstance().getGeneralSharedPreferenceObjectForFiltersModel(this, FiltersModel.class.getCanonicalName(), FiltersModel.class) != null) {
            filtersChanged = false;
            filters = SharedPreferenceHelper.getInstance().getGeneralSharedPreferenceObjectForFiltersModel(this, FiltersModel.class.getCanonicalName(), FiltersModel.class);
            setSpecialityTitle();
            presenter.loadPage(pageNumber, filters);
        } else
            presenter.loadPage(pageNumber, filters);
    }

    /**
     * Replaces the holder's city list with the fee_range array again; unlike setupFilterDefaults
     * it does not touch loaded.
     */
    private void setupFeeRange() {
        ArrayList<String> feeRanges = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fee_range)));
        DropdownDataHolder.getInstance().setCities(feeRanges);
    }

    private void setupClickListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getSearchBar().setOnClickListener(this);
        binding.getHelplineButton().setOnClickListener(this);
        binding.getFilterText().setOnClickListener(this);
        // The tab listener is added before selectTab(0), so that first selection already goes
        // through tabSelectedListener.
        binding.getTabLayout().addOnTabSelectedListener(tabSelectedListener);
        selectTab(0);
    }

    /**
     * Created in onCreate before the presenter and before any listing call, because every view
     * callback reads views through it.
     */
    private DoctorListingScreen binding;

    /**
     * Used for pinned doctors (adapter type 4); pos indexes getPinnedDoctors(), and the event uses
     * the same name and fields as setupListingAdapter's.
     */
    private void openCallDoctorNow(int pos) {
        // listing opened
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(getString(R.string.type), presenter.getListingType());
        analyticsBundle.putInt(AppConstants.COUNT_KEY, presenter.getDoctorsCount());
        analyticsBundle.putString(AppConstants.SPECIALITY_KEY, presenter.getSpeciality().getSpeciality());
        analyticsBundle.putString(AppConstants.ID_KEY, presenter.getSpeciality().getSpID());
        analyticsBundle.putString("search_filter", presenter.getSpeciality().getSearchFilter());

        AppUtils.getInstance().sendEvent(this, "opened_dr_listing", analyticsBundle, 2);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoModel());
        bundle.putString(getString(R.string.docFee), presenter.getPinnedDoctors().get(pos).getDocFee());
        bundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getPinnedDoctors().get(pos));

        AppUtils.getInstance().startActivityWithBundle(this, CallDoctorNowActivity.class, bundle);
    }

    @Override
    public void onBookAppointmentClicked(int position) {
        onFragmentNavigate("dr_listing_tap_in_clinic_button", buildDoctorBundle(presenter.getDoctorListings().get(position).getDoctor()));

        Bundle bundle = new Bundle();
        DoctorInfo info = presenter.getDoctorListings().get(position).getDoctor();

        // On-panel doctors ("1") get hospital type "1" and the listing dialog; every other value
        // opens the profile directly, without the event that openDoctorProfile sends.
        if (info.getOnPanel().equals("1")) {
            info.setHospitalType("1");
            bundle.putParcelable(DoctorInfo.BUNDLE_KEY, info);
            AppUtils.getInstance().showDoctorListingDialog(this, bundle);
        } else {
            Intent intent = new Intent(this, DoctorProfileActivity.class);
            intent.putExtra("OPENED_VIA_MY_DOCTORS_LISTING", presenter.openedViaMyDoctors);
            intent.putExtra(DoctorInfo.BUNDLE_KEY, info);
            startActivity(intent);
        }
    }

    @Override
    public void onHospitalSelected(int position, int hospitalPosition) {
        // hospitalPosition indexes that doctor's own hospital list.
        DoctorInfo info = presenter.getDoctorListings().get(position).doctor;
        Hospital hospital = info.getHospitals().get(hospitalPosition);
        onFragmentNavigate("dr_listing_tap_hospital_card", buildHospitalAnalyticsBundle(info, hospital));
        // Compares against the R.string.one resource. Hospital type "2" goes to the call-now or
        // video flow, any other type to in-clinic, and off-panel doctors to the permission
        // fragment.
        if (info.getOnPanel().equals(getString(R.string.one))) {
            if (hospital.getHospitalType().equals("2"))
                openHospitalFlow(info, hospital);
            else
                openInClinicHospital(info, hospital);
        } else
            AppUtils.getInstance().requestPermissionFragment(this, this, findViewById(android.R.id.content));
    }

    @Override
    public void showListingLoading() {
        showProgressBar();
        binding.getDoctorListingLayout().setVisibility(View.GONE);
    }

    /**
     * Counterpart of showListingLoading: hides the progress bar and shows the list again.
     */
    private void showListingContent() {
        hideProgressBar();
        binding.getDoctorListingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void requestLocation() {
        // A new helper is made on each call, and it must exist before onTapAllow(4) leads to
        // requestLocationPermission(). Without the permission, the sheet's answer comes back
        // through onTapAllow or onTapDeny with code 4.
        locationHelper = new LocationHelper(this, this);
        if (hasLocationPermission())
            requestLocationPermissions();
        else
            PermissionManager.getInstance().showPermissionsSheet(this, this, this, 4);
    }

    @Override
    public void showNearbyWaitMessage() {
        // Shown only when the nearby filter is active and the permission is held.
        if (presenter.isNearbyActive() && hasLocationPermission()) {
            Toast.makeText(this, "Please Wait: Getting Nearby Doctors ...", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void reloadListing() {
        showListingLoading();
        showInitialState();
        fetchListing();
    }

    @Override
    public void showNoResults() {
        hideProgressBar();
        binding.getNoResultLayout().setVisibility(View.VISIBLE);
        binding.getDoctorListingLayout().setVisibility(View.GONE);
    }

    @Override
    public void setListing(ArrayList<ListingData> data) {
        hideProgressBar();
        setupListingAdapter(data);
    }

    DoctorListingAdapter adapter;

    /**
     * Sends the opened_dr_listing event every time the adapter is rebuilt.
     */
    public void setupListingAdapter(ArrayList<ListingData> data) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.type), presenter.getListingType());
        bundle.putInt(AppConstants.COUNT_KEY, presenter.getDoctorsCount());
        bundle.putString(AppConstants.SPECIALITY_KEY, presenter.getSpeciality().getSpeciality());
        bundle.putString(AppConstants.ID_KEY, presenter.getSpeciality().getSpID());
        bundle.putString("search_filter", presenter.getSpeciality().getSearchFilter());
        onFragmentNavigate("opened_dr_listing", bundle);
        binding.getDoctorListingLayout().setVisibility(View.VISIBLE);
        binding.getRecyclerView().setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getRecyclerView().setLayoutManager(linearLayoutManager);
        DoctorListingAdapter listingAdapter = new DoctorListingAdapter(this, data, this, this, this, presenter);
        adapter = listingAdapter;
        listingAdapter.setParentAdapter(listingAdapter);
        binding.getRecyclerView().setAdapter(adapter);
        binding.getRecyclerView().setHasFixedSize(true);
        // The pager must use the same LinearLayoutManager that is attached to the RecyclerView, so
        // the new manager is passed on.
        addPaginationListener(linearLayoutManager);
    }

    @Override
    public void showFilteredListing(ArrayList<ListingData> data) {
        // With the permission held, the list's visibility is left as it is.
        if (!hasLocationPermission())
            showListingContent();
        // Needs adapter, which setupListingAdapter sets; without it this throws.
        adapter.setListings(data);
        Objects.requireNonNull(binding.getRecyclerView().getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void notifyListingItemRemoved(List<ListingData> data) {
        // The position is the list's size, for example 10 for a ten-item list.
        Objects.requireNonNull(binding.getRecyclerView().getAdapter()).notifyItemRemoved(data.size());
    }

    @Override
    public void refreshListing(List<ListingData> data) {
        // The inserted position is data.size(); with 12 items, position 12 is notified.
        Objects.requireNonNull(binding.getRecyclerView().getAdapter()).notifyItemInserted(data.size());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix overwrites the saved coordinates as strings, whether or not it triggers a
        // reload.
        FileHelper.getInstance().saveUserLatitude(this, String.valueOf(location.getLatitude()));
        FileHelper.getInstance().saveUserLongitude(this, String.valueOf(location.getLongitude()));
        if (!locationReceived) {
            reloadAfterLocation();
        }
        locationReceived = true;
    }

    @Override
    public void onProviderDisabled(String provider) {
        startLocationUpdates();
    }

    public void reloadAfterLocation() {
        showListingLoading();
        showInitialState();
        fetchListing();
    }

    @Override
    public void onLocationPicked(String name, double latitude, double longitude, String address) {

    }

    @Override
    public void onAdatviewItemClicked(int postion) {

    }

    @Override
    public void showPermissionRationale(Context context, int requestCode, boolean first) {
        PermissionHelper.requestPermissionWithContext(this, context, requestCode, first);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean result) {
        PermissionHelper.requestPermission(this, requestCode, result);
    }

    @Override
    public void onVideoConsultationClicked(int position) {

        Bundle analyticsBundle = buildDoctorBundle(presenter.getDoctorListings().get(position).getDoctor());
        onFragmentNavigate("dr_listing_tap_oc_button", analyticsBundle);

        Bundle bundle = new Bundle();
        DoctorInfo info = presenter.getDoctorListings().get(position).getDoctor();

        // Same as onBookAppointmentClicked() but with hospital type "2".
        if (info.getOnPanel().equals("1")) {
            info.setHospitalType("2");
            bundle.putParcelable(DoctorInfo.BUNDLE_KEY, info);
            AppUtils.getInstance().showDoctorListingDialog(this, bundle);
        } else
            openDoctorProfile(position, false);
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData userMedicalData, int type) {
        ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, type);
    }

    @Override
    public void onAdatviewItemClicked(int postion, int type) {
        switch (type) {
            case 4:
                openCallDoctorNow(postion);
                break;

            case 5:
                openBookAppointment(presenter.getRecommendedDoctors().get(postion), postion);
                break;
        }
    }

    @Override
    public void onAdatviewItemClicked(int postion, int type, String page) {

    }

    @Override
    public void onCallNowClicked(int position) {
        AppUtils.getInstance().requestPermissionFragment(this, this, findViewById(android.R.id.content));
    }

    @Override
    public boolean hasLocationPermission() {
        return PermissionManager.getInstance().hasLocationPermission(this);
    }

    @Override
    public void onDialogDismissed() {
        showLocationDenied();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 357 restarts network updates; all other codes go only to super.
        if (requestCode == 357)
            requestNetworkLocation();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the screen wrapper, which reads its views.
        setContentView(R.layout.activity_all_doctors_listing);
        binding = new DoctorListingScreen(this);
        // Created after binding, because the view callbacks it drives dereference binding.
        presenter = new DoctorListingPresenter(this);
        presenter.readArguments();
        updateNearbyVisibility();
        // Runs before the speciality listing and header setup; with the permission held it fetches
        // nothing.
        loadInitialListing();
        presenter.loadSpecialityListing();
        setupFilterDefaults();
        showInitialState();
        setupFeeRange();
        setupClickListeners();
        clearCalledViaFilter();
        // Registered here because registering after the activity has started throws.
        registerFiltersLauncher();
    }

    @Override
    protected void onDestroy() {
        // Removes the network updates that requestNetworkLocation registered with this activity as
        // listener.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null)
            locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled, and only after requestLocation() has created
        // locationHelper.
        if (requestCode == LocationHelper.LOCATION_PERMISSION_REQUEST && locationHelper != null)
            onLocationPermissionResult();

    }

    /**
     * Builds a high-accuracy request (3000 ms interval, 2000 ms fastest) only to check the device
     * location settings; nothing is requested from this client, and success does nothing.
     */
    protected void startLocationUpdates() {

        // Create the location request to start receiving updates
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(3000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, locationSettings -> {
                })
                .addOnFailureListener(this, e -> {
                    handleResolutionException(e);
                });
    }


    private void updateNearbyVisibility() {
        // Shows the tab card only when the saved nearby flag is true; it is never hidden here.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, AppConstants.FilterKeys.NEARBY_KEY, false)) {
            binding.getTabLayoutCardView().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void selectTab(int position) {
        // Takes a tab index; the selection also goes through tabSelectedListener.
        onTabSelected(binding.getTabLayout().getTabAt(position));
    }

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each tab change starts again from page 1, but nothing is reloaded here.
            pageNumber = 1;
            int pos = tab.getPosition();
            switch (pos) {
                // Tab 0 turns the nearby tab off and hides the unseen filter counter.
                case 0:
                    presenter.setNearbyTabSelected(false);
                    binding.getUnseenFilterCounterText().setVisibility(View.GONE);
                    break;

                // Tab 1 turns the nearby tab on and shows the counter; any other position only
                // resets the page.
                case 1:
                    presenter.setNearbyTabSelected(true);
                    binding.getUnseenFilterCounterText().setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
}
