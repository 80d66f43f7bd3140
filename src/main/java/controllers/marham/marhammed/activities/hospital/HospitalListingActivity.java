/*
 * Lists hospitals for the saved city and lets the user search them through an Algolia backend
 * taken from the presenter. onCreate wires a paged hospital list to the presenter's list, which
 * the presenter fills and then reports back through the view callbacks. The first touch on the
 * search bar installs a text watcher. Each later edit sends a query whose reply goes to
 * hitsResponseListener, which fills hitsList and a second suggestion list. City and area sheets
 * reload page 1. A location chain runs from a granted permission through a settings check to a
 * delayed last-location read that loads a list fragment.
 */
package controllers.marham.marhammed.activities.hospital;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.HospitalListAdapter;
import controllers.marham.marhammed.adapters.SuggestionAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.fragments.hospital.HospitalListFragment;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.hospital.HospitalListingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.hospital.HospitalSearchViewHolder;
import controllers.marham.marhammed.t.hospitalViews.HospitalTimingsRecyclerView;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Query;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HospitalListingActivity extends BaseActivity implements View.OnClickListener, HospitalTimingsRecyclerView, PermissionListener, AppointmentActionListener, ItemClickListener {

    /**
     * Owns the hospital list that the main adapter shows, plus paging and the search backend; the
     * view callbacks below refer to that shared list.
     */
    private HospitalListingPresenter presenter;
    private HospitalSearchViewHolder binding;
    /**
     * Its size decides in onTextChanged whether the main list is put back; the cross icon clears
     * it.
     */
    private List<HospitalTimings> hospitalTimings = new ArrayList<>();
    /**
     * requestLocationUpdates returns early while this client is null or not connected.
     */
    private GoogleApiClient googleApiClient;
    private LocationSettingsRequest fusedLocationClient;
    /**
     * The latest search hits; suggestion taps index into it by position, so it must be the list
     * last passed to setupResultsRecycler.
     */
    private List<Hits> hitsList = new ArrayList<>();
    private androidx.appcompat.app.AlertDialog dialog = null;
    /**
     * Set by afterTextChanged before each query, so a reply that arrives after the field was
     * emptied restores the main list instead of showing hits.
     */
    private String searchText;
    /**
     * Keeps setupSearchWatcher from adding a second watcher, which would make every edit send
     * several queries.
     */
    private boolean searchWatcherAdded = false;

    /**
     * Handles every search reply. With text present, it parses the "hits" array into hitsList and
     * shows either the suggestions or the empty state.
     */
    private CompletionHandler hitsResponseListener = new CompletionHandler() {
        @Override
        public void requestCompleted(JSONObject jsonObject, AlgoliaException algoliaException) {
            if (!searchText.isEmpty()) {
                hideProgressBar();
                Gson gson = new Gson();
                // A TypeToken carries the generic List<Hits> type, which a plain class literal
                // would lose to erasure.
                Type listType = new TypeToken<List<Hits>>() {
                }.getType();
                try {
                    if (jsonObject == null) {
                        showNoResults();
                        return;
                    }
                    // A null parse shows the empty state and returns without touching hitsList.
                    if (gson.fromJson(jsonObject.getString("hits"), listType) == null) {
                        showNoResults();
                        return;
                    } else {
                        hitsList = gson.fromJson(jsonObject.getString("hits"), listType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (hitsList.size() != 0) {
                    // hideResults hides both lists and the spinner; setupResultsRecycler then
                    // makes only the suggestion list visible again.
                    hideResults();
                    setupResultsRecycler(hitsList);
                } else {
                    showNoResults();
                }
            } else {
                // Empty search text means the reply belongs to a cleared field, so the main
                // hospital list comes back and the suggestions stay hidden.
                binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
                binding.getHospitalRecyclerView().setVisibility(View.VISIBLE);
                hideProgressBar();
                binding.getNoRecordLayout().setVisibility(View.GONE);
            }

        }
    };
    /**
     * Receives taps on search suggestions. Only onAppointmentRequested acts, and it uses the
     * position as an index into hitsList.
     */
    private DoctorActionListener hospitalClickListener = new DoctorActionListener() {
        @Override
        public void onAppointmentRequested(int position, String appointmentFor) {
            Bundle b = new Bundle();
            AppUtils.getInstance().sendEvent(HospitalListingActivity.this, "hosp_list_searched_hosp_selected", b, 2);

            // Clearing the field fires afterTextChanged, which sends an empty query whose reply
            // restores the main list. hitsList still holds the tapped hit here because that reply
            // comes back later through the callback.
            binding.getSearchEditText().setText("");
            Bundle bundle = new Bundle();
            // The parcel for the profile screen carries only the hit's object ID and its on-panel
            // flag.
            HospitalTimings hospitalTimings = new HospitalTimings();
            hospitalTimings.setHospitalID(hitsList.get(position).getObjId());
            hospitalTimings.setOnPanel(hitsList.get(position).getIs_onpanel());
            bundle.putParcelable(HospitalTimings.BUNDLE_KEY, hospitalTimings);
            AppUtils.getInstance().startActivityWithBundle(HospitalListingActivity.this, HospitalProfileActivity.class, bundle);
        }

        @Override
        public void onBookAppointmentClicked(int position) {

        }

        @Override
        public void onViewProfileClicked(int position) {

        }

        @Override
        public void onAppointmentTypeSelected(int position, String appointmentType) {
        }

        @Override
        public void onFilterChanged(String city, String area) {

        }
    };
    /**
     * Receives the location settings check. SUCCESS goes on to the permission check,
     * RESOLUTION_REQUIRED opens the system dialog, and any other code does nothing.
     */
    private ResultCallback<Result> locationSettingsCallback = new ResultCallback<Result>() {
        @Override
        public void onResult(Result locationSettingsResult) {
            Status status = locationSettingsResult.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    checkLocationPermission();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Request code 2 is the one onActivityResult waits for to resume or
                        // abandon the location flow.
                        status.startResolutionForResult(HospitalListingActivity.this, 2);
                    } catch (IntentSender.SendIntentException e) {

                    }
                    break;
            }
        }
    };


    /**
     * Called from both onClick and onTouch on the search views, so the first interaction installs
     * the watcher and later ones return at the guard.
     */
    private void setupSearchWatcher() {
        if (searchWatcherAdded) {
            return;
        }
        searchWatcherAdded = true;
        binding.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only when hospitalTimings is empty does typing hide the empty state and show the
                // main list again.
                if (hospitalTimings.size() == 0) {
                    binding.getNoRecordLayout().setVisibility(View.GONE);
                    binding.getHospitalRecyclerView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("") calls made by the loading states,
                // the cross icon and suggestion taps. Each run logs an event and sends one query;
                // typing "abc" sends three.
                Bundle b = new Bundle();
                AppUtils.getInstance().sendEvent(HospitalListingActivity.this, "hosp_list_searched_hosp", b, 2);

                if (s.toString().length() > 0) {
                    binding.getCrossIcon().setVisibility(View.VISIBLE);
                } else {
                    binding.getCrossIcon().setVisibility(View.GONE);

                }
                searchText = s.toString();
                showProgressBar();
                // Search hospitals (type 2), restricted to the selected city when one is set
                if (!FileHelper.getInstance().getUserSelectedCity(HospitalListingActivity.this).isEmpty()) {
                    // With a saved city, the filter becomes "type:2 AND city:" followed by the
                    // city text exactly as stored.
                    presenter.getBackend().searchAsync(new Query(s.toString()).setFilters("type:2 AND city:" + FileHelper.getInstance().getUserSelectedCity(HospitalListingActivity.this)), hitsResponseListener);
                } else {
                    presenter.getBackend().searchAsync(new Query(s.toString()).setFilters("type:2"), hitsResponseListener);

                }
                // Both lists stay hidden until the reply decides which one to show.
                binding.getHospitalRecyclerView().setVisibility(View.GONE);
                binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the settings API whether the location request in fusedLocationClient can be met; the
     * answer goes to locationSettingsCallback.
     */
    private void requestLocationUpdates() {
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return;
        }
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, fusedLocationClient)
                .setResultCallback(locationSettingsCallback);
    }

    /**
     * Its only caller is the branch of checkLocationPermission where fine location is already
     * granted. The read may give null, which that caller treats as no location.
     */
    @SuppressLint("MissingPermission")
    private void cacheLastLocation() {
        Constants.locationHelper = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    /**
     * The empty state: no-record layout shown, spinner, retry button and both lists hidden.
     */
    private void showNoResults() {
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
        hideProgressBar();
        hideTryAgainButton();
        binding.getHospitalRecyclerView().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);

    }

    /**
     * fieldType "1" picks a city and "2" an area, as onClick passes them; the sheet gets this
     * activity as its listener.
     */
    private void showCitiesAndAreasSheet(String fieldType) {
        CitiesAndAreasBottomSheet citiesAndAreasBottomSheet = new CitiesAndAreasBottomSheet(this, fieldType);
        citiesAndAreasBottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
    }


    /**
     * An empty saved city leaves the city field's layout text in place.
     */
    private void showSelectedCity() {
        if (!FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            binding.getChooseCityText().setText(FileHelper.getInstance().getUserSelectedCity(this));
        }
    }

    /**
     * Builds a fresh layout manager and adapter on every reply, so the suggestion list is
     * replaced, not appended to.
     */
    private void setupResultsRecycler(List<Hits> hitsList) {
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getAlgoliaRecyclerView().setLayoutManager(linearLayoutManager);
        binding.getAlgoliaRecyclerView().setAdapter(new SuggestionAdapter(this, hitsList, hospitalClickListener, ""));
        binding.getAlgoliaRecyclerView().setHasFixedSize(true);
        binding.getAlgoliaRecyclerView().addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMore(int currentPage) {

            }
        });
    }

    /**
     * Adds the saved city under "patient_city" to an analytics bundle.
     */
    private void putPatientCity(Bundle b) {
        b.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
    }

    private void showAllHospitalsTitle() {
        binding.getHeadingText().setText("All Hospitals");
    }

    /**
     * The adapter shows presenter.getHospitals() directly, so the presenter's changes to that list
     * appear only after the notify calls in the view callbacks.
     */
    private void setupHospitalsRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        HospitalListAdapter hospitalListAdapter = new HospitalListAdapter(this, presenter.getHospitals(), this, 1, R.layout.single_row_hospital);
        binding.getHospitalRecyclerView().setLayoutManager(linearLayoutManager);
        binding.getHospitalRecyclerView().setHasFixedSize(true);

        binding.getHospitalRecyclerView().setAdapter(hospitalListAdapter);

        binding.getHospitalRecyclerView().addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMore(int currentPage) {
                // Later pages keep the chosen area when the area field has text; otherwise they
                // ask for the whole city with an empty area.
                if (binding.getChooseAreaText().getText().toString() != null && !binding.getChooseAreaText().getText().toString().isEmpty()) {
                    presenter.loadHospitals(currentPage, false, FileHelper.getInstance().getUserSelectedCity(HospitalListingActivity.this), binding.getChooseAreaText().getText().toString());
                } else {
                    presenter.loadHospitals(currentPage, false, FileHelper.getInstance().getUserSelectedCity(HospitalListingActivity.this), "");
                }

            }
        });
    }

    /**
     * Hides both lists, the spinner and the empty state, leaving the screen blank for the caller
     * to fill.
     */
    private void hideResults() {
        binding.getHospitalRecyclerView().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
        hideProgressBar();
        binding.getNoRecordLayout().setVisibility(View.GONE);

    }

    /**
     * Without fine-location permission it asks for it with request code 3; with it, it waits and
     * then reads the last location.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        } else {
            // Reads the last location 3000 ms later. The null check below runs after that read,
            // so it sees the value cached by this call.
            new Handler().postDelayed(() -> {
                // With a location, the fragment at index 1 of the presenter's list loads its first
                // page; without one, the pager goes back to tab 0.
                cacheLastLocation();
                if (Constants.locationHelper != null) {
                    ((HospitalListFragment) presenter.getFragments().get(1)).loadFirstPage();
                } else {
                    binding.getViewPager().setCurrentItem(0);
                }
            }, 3000L);
        }
    }

    /**
     * The three search views get touch listeners, so the watcher is installed when they are first
     * touched, before any click.
     */
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getChooseCityText().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
        binding.getChooseAreaText().setOnClickListener(this);
        binding.getSearchEditText().setOnTouchListener(this);
        binding.getSearchBarCard().setOnTouchListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCrossIcon().setOnClickListener(this);
        binding.getSearchImage().setOnTouchListener(this);
    }

    @Override
    public void showFilterLoading() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getSearchBarCard().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
        binding.getSearchEditText().setText("");
        binding.getHospitalRecyclerView().setVisibility(View.GONE);
        binding.getFiltersCard().setVisibility(View.VISIBLE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(String selectedCity, String selectedArea) {
        binding.getChooseAreaText().setText(selectedCity);
        String city = FileHelper.getInstance().getUserSelectedCity(this);
        presenter.loadHospitals(1, true, city, selectedCity);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("area", selectedCity);
        AppUtils.getInstance().sendEvent(this, "hospital_listing_applied_filters", bundle, 2);
    }

    @Override
    public void insertItemRecyclerView(List<HospitalTimings> hospitalTimings) {
        binding.getHospitalRecyclerView().getAdapter().notifyItemInserted(hospitalTimings.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            switch (resultCode) {
                case RESULT_OK:
                    checkLocationPermission();
                    break;
                case RESULT_CANCELED:
                    binding.getViewPager().setCurrentItem(0);
                    break;
            }
        }
    }

    @Override
    public void onAdatviewItemClicked(int pos, int viewId) {
        Bundle b = new Bundle();
        try {
            switch (viewId) {
                case 1:
                    AppUtils.getInstance().sendEvent(this, "hosp_list_selected_top_hosp", b, 2);
                    AppUtils.getInstance().startActivityWithParcelable(this, HospitalProfileActivity.class, HospitalTimings.BUNDLE_KEY, presenter.getHospitals().get(0).getTopHospital().get(pos));
                    break;
                case 2:
                    AppUtils.getInstance().sendEvent(this, "hosp_list_selected_hosp_call_now", b, 2);
                    AppUtils.getInstance().requestPermissionForCall(HospitalListingActivity.this, HospitalListingActivity.this, binding.getParentLayout());
                    break;
                case 10:
                    AppUtils.getInstance().sendEvent(this, "hosp_list_selected_hosp_card", b, 2);
                    AppUtils.getInstance().startActivityWithParcelable(this, HospitalProfileActivity.class, HospitalTimings.BUNDLE_KEY, presenter.getHospitals().get(pos));
                    break;
                case 11:
                    Bundle bundle = new Bundle();
                    putPatientCity(bundle);
                    AppUtils.getInstance().sendEvent(this, "hosp_list_selected_hosp_view_prof", bundle, 2);
                    AppUtils.getInstance().startActivityWithParcelable(this, HospitalProfileActivity.class, HospitalTimings.BUNDLE_KEY, presenter.getHospitals().get(pos));
                    break;
            }

        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification ("1"), back starts the dashboard in a new cleared task
        // rather than returning to the previous screen.
        if (presenter.getOpenedViaNotification().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_button_container:
                AppUtils.getInstance().requestPermissionForCall(HospitalListingActivity.this, HospitalListingActivity.this, binding.getParentLayout());
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.card_view_for_search_bar:
            case R.id.search_image_view:
            case R.id.search_text_view:
                setupSearchWatcher();
                break;
            case R.id.central_retry_button:
                // Retry reloads page 1 for the saved city with no area, but only when a network is
                // available.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    presenter.loadHospitals(1, false, FileHelper.getInstance().getUserSelectedCity(HospitalListingActivity.this), "");
                } else {
                    Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.cross_icon_dialog:
                dialog.dismiss();
                break;
            case R.id.choose_city_field:
                showCitiesAndAreasSheet("1");
                break;
            case R.id.choose_area_field:
                // An area can be chosen only after the city field has text.
                if (binding.getChooseCityText().getText().toString().isEmpty()) {
                    Toast.makeText(this, "Choose City First", Toast.LENGTH_SHORT).show();
                } else {
                    showCitiesAndAreasSheet("2");
                }
                break;
            case R.id.cross_icon:
                // Clearing the text also sends an empty query through the watcher, whose reply
                // brings the main list back.
                binding.getSearchEditText().setText("");
                hospitalTimings.clear();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_listing);
        presenter = new HospitalListingPresenter(this, this);
        binding = new HospitalSearchViewHolder(this);
        presenter.readNotificationExtra();
        showAllHospitalsTitle();
        setupHospitalsRecycler();
        showSelectedCity();
        // The first load asks for the saved city that the city field shows, with no area.
        presenter.loadHospitals(1, false, FileHelper.getInstance().getUserSelectedCity(this), "");
        setListeners();
        Bundle b = new Bundle();
        putPatientCity(b);
        AppUtils.getInstance().sendEvent(HospitalListingActivity.this, "opened_hospital_listing", b, 2);
    }


    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        binding.getViewPager().setCurrentItem(0);
        Snackbar snackBar = Snackbar.make(binding.getParentLayout(), R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG);
        snackBar.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().openAppSettings(HospitalListingActivity.this);
            }
        });
        snackBar.show();


    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        requestLocationUpdates();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues with the system request without showing a custom rationale.
        token.continuePermissionRequest();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch still reach the view, so focus, the keyboard and clicks
        // keep working.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        switch (v.getId()) {
            case R.id.card_view_for_search_bar:
            case R.id.search_image_view:
            case R.id.search_text_view:
                setupSearchWatcher();
                break;
        }
        return false;
    }

    @Override
    public void onNoteSaved(String selectedCity, String selectedArea) {
        binding.getChooseCityText().setText(selectedCity);
        presenter.loadHospitals(1, true, selectedCity, "");
        // Clearing the area field makes later pages take the empty-area branch in the scroll
        // listener.
        binding.getChooseAreaText().setText(null);
        Bundle bundle = new Bundle();
        bundle.putString("city", selectedCity);
        AppUtils.getInstance().sendEvent(this, "hospital_listing_applied_filters", bundle, 2);
    }

    @Override
    public void removeItemRecyclerView(List<HospitalTimings> hospitalTimings) {
        // Notifies a removal at the index equal to the list's current size.
        binding.getHospitalRecyclerView().getAdapter().notifyItemRemoved(hospitalTimings.size());
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getSearchEditText().setText("");
        binding.getSearchBarCard().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
        binding.getFiltersCard().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getHospitalRecyclerView().setVisibility(View.GONE);
    }

    @Override
    public void setViewsIfFailure() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getHospitalRecyclerView().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsIfSuccess() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getSearchBarCard().setVisibility(View.VISIBLE);
        binding.getHospitalRecyclerView().setVisibility(View.VISIBLE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getFiltersCard().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsIncaseOfInternetFailure() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getHospitalRecyclerView().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
    }

    @Override
    public void updateRecyclerView(List<HospitalTimings> hospitalTimings) {
        binding.getHospitalRecyclerView().smoothScrollToPosition(0);
        binding.getHospitalRecyclerView().getAdapter().notifyDataSetChanged();

    }

    @Override
    public void showThankYouDialog() {
        AppUtils.getInstance().showThankYouDialog(HospitalListingActivity.this);
    }

    @Override
    public void onRescheduled(String date, String timings, String id) {

    }

    @Override
    public void onAppointmentUpdated(String webcamUrl, Appointment appointment, String mediaIID) {

    }

    @Override
    public void onAdatviewItemClicked(int pos) {

    }

    @Override
    public void onAdatviewItemClicked(int pos, int viewId, String selectedUserName) {

    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData medicalData, int viewId) {
        // Passes the medical-data click and its view ID to ClickDispatcher.
        ClickDispatcher.dispatchUserMedicalClick(HospitalListingActivity.this, medicalData, viewId);
    }
}
