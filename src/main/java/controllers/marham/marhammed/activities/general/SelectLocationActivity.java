/*
 * Lists cities so the user can pick a location, with a search box that filters the list as they
 * type. CitySelectionPresenter loads the cities and drives the screen through CityView callbacks,
 * while the activity keeps its own filtered copy in the cities field. Picking a city saves its
 * name to a file and its id to shared preferences under "sc", and logs an analytics event. A
 * drawer flag in shared preferences decides whether intent extras are read on start, and the flag
 * is cleared whenever the screen pauses or is destroyed.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.CityAdapter;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.presenters.CitySelectionPresenter;
import controllers.marham.marhammed.viewholders2.CitySelectionHolder;
import controllers.marham.marhammed.contracts.CityView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity implements CityView, TextWatcher {
    private CitySelectionHolder views;
    private CitySelectionPresenter presenter;
    private CityAdapter cityAdapter;
    /**
     * Stays empty until the first search. While it is empty, a pick falls back to the presenter's
     * full list.
     */
    private List<City> cities = new ArrayList<>();

    /**
     * The filter is a case-insensitive substring match on the city name over
     * presenter.getCities(), rebuilt on every change. An empty query matches every city, and
     * "ABAD" matches any name containing "abad".
     */
    private void filterCities(String query) {
        cities = new ArrayList<>();
        for (City city : presenter.getCities()) {
            if (city.getCityName().toLowerCase().contains(query.toLowerCase())) {
                cities.add(city);
            }
        }
        // The no-city text is shown here and hidden again by onTextChanged on the next edit.
        if (cities.size() == 0) {
            views.getNoCityText().setVisibility(View.VISIBLE);
        }
        refreshCityList();
    }

    private void refreshCityList() {
        // The adapter exists only after showCities, so a filter that runs before then updates only
        // the field.
        if (cities != null && cityAdapter != null) {
            cityAdapter.setCities(cities);
        }
    }

    private void saveLastLocationTime() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceLong(this,
                "last_location_execution",
                System.currentTimeMillis());
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getRetryButton().setOnClickListener(this);
        views.getSearchImage().setOnTouchListener(this);
        views.getSearchEditText().setOnTouchListener(this);
        views.getSearchBarCard().setOnTouchListener(this);
        views.getSearchEditText().addTextChangedListener(this);
    }

    public CityClickListener cityPickListener = new CityClickListener() {
        @Override
        public void onCitySelected(int position) {
            // The position comes from the adapter and indexes the filtered list once a search has
            // run. Before that, it indexes the presenter's list.
            presenter.selectCity(position);
            if (cities != null && !cities.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("city", cities.get(position).getCityName());
                AppUtils.getInstance().sendEvent(SelectLocationActivity.this, "selected_city", bundle, 2);
                FileHelper.getInstance().saveUserSelectedCity(SelectLocationActivity.this, cities.get(position).getCityName());
                SharedPreferenceHelper.getInstance().setString(SelectLocationActivity.this,
                        "sc",
                        cities.get(position).getCityID());
            } else {
                SharedPreferenceHelper.getInstance().setString(SelectLocationActivity.this,
                        "sc",
                        presenter.getCities().get(position).getCityID());
            }
        }
    };

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            filterCities(editable.toString());
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(views.getSearchEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showCities(List<City> cities) {
        views.getCitiesList().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The parameter shadows the field, so the adapter starts on the presenter's list. Filtered
        // results reach it only through refreshCityList.
        cityAdapter = new CityAdapter(this, cities, cityPickListener, null, "1");
        views.getCitiesList().setAdapter(cityAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == views.getBackButton().getId()) {
            finish();
        } else if (v.getId() == views.getRetryButton().getId()) {
            presenter.loadCities();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        super.setActivityView(this);
        presenter = new CitySelectionPresenter(this, this);
        views = new CitySelectionHolder(this);
        views.getHeadingText().setText(getResources().getString(R.string.select_location));
        // When the drawer flag is set, intent extras are skipped for this opening.
        if (!SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, "locationSelectedViaDrawer", false)) {
            presenter.readIntentExtras();
        }
        presenter.loadCities();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is reset in both onPause and onDestroy, so only the opening that set it skips
        // the extras.
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(SelectLocationActivity.this, "locationSelectedViaDrawer", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(SelectLocationActivity.this, "locationSelectedViaDrawer", false);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (cities.size() == 0) {
            views.getNoCityText().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed, and the view's normal handling still runs
        // once it is focusable.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }

    @Override
    public void openDashboard(Bundle savedInstanceState) {
        // Marks that the location screen was passed and records the time in milliseconds before
        // opening the dashboard and finishing.
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this,
                "location_screen",
                true);
        saveLastLocationTime();
        AppUtils.getInstance().startActivityOf(SelectLocationActivity.this, DashboardRevampActivity.class);
        finish();
    }

    @Override
    public void hideSearchBar() {
        views.getSearchBarCard().setVisibility(View.GONE);
    }

    @Override
    public void showSessionExpiryMessage() {
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchBar() {
        views.getSearchBarCard().setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
