/*
 * Lets the user pick a city for lab search and returns the choice to the caller.
 * LabCitiesPresenter reads the lab id and loads the full city list, which the adapter is first
 * built on; every edit of the search text filters that list by name into this activity's own list
 * and pushes it to the adapter. Picking a row returns the city name and id as RESULT_OK and
 * finishes, using the filtered list when it has entries and the full list otherwise.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.LabCityAdapter;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.listeners.LabCitiesListener;
import controllers.marham.marhammed.model.LabCities;
import controllers.marham.marhammed.presenters.LabCitiesPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.CitySearchHolder;

import java.util.ArrayList;
import java.util.List;

public class LabsCitiesListActivity extends BaseActivity implements LabCitiesListener,
        CityClickListener,
        TextWatcher {


    private CitySearchHolder binding;

    private LabCitiesPresenter presenter;
    private LabCityAdapter adapter;
    /**
     * Filtered cities from the last search, empty until the user types; onCitySelected uses it
     * only when it has entries.
     */
    private List<LabCities> cities = new ArrayList<>();

    @Override
    public void showEmptyView() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the list; setViewsBeforeCallingApi hides this layout again when a retry starts.
     */
    @Override
    public void showTryAgainLayout() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getCitiesList().setVisibility(View.GONE);
    }


    @Override
    public void setViewsAfterCallingApi() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressLayout().setVisibility(View.VISIBLE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
    }

    /**
     * Does not swap lists; it only redraws the adapter from the list it already holds.
     */
    @Override
    public void updateRecyclerView(List<LabCities> cities) {

        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list on every call with a case-insensitive substring match on the city name,
     * e.g. "lah" matches "Lahore". An empty query matches every city, since any string contains
     * "".
     */
    private void filterCities(String query) {
        cities = new ArrayList<>();

        for (
                LabCities city : presenter.getCities()) {
            if (city.getCity().toLowerCase().contains(query.toLowerCase()))
                cities.add(city);
        }


        int SIZE = cities.size();
        refreshAdapter();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Filtering runs after every change to the search text, with the full current text.
     */
    @Override
    public void afterTextChanged(Editable s) {

        String query = s.toString();
        filterCities(query);

    }


    /**
     * Does nothing before setupRecycler has created the adapter.
     */
    private void refreshAdapter() {
        if (cities != null)
            if (adapter != null) {
                adapter.setCities(cities);
            }

    }

    private void initBinding() {
        binding = new CitySearchHolder(this);
    }

    private void initPresenter() {
        presenter = new LabCitiesPresenter(this, this);

    }


    private void setChooseCityTitle() {
        binding.getHeadingText().setText("Choose City");
    }

    /**
     * The adapter starts on the presenter's full list; filtering later replaces it through
     * setCities.
     */
    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.getCitiesList().setLayoutManager(layoutManager);
        adapter = new LabCityAdapter(this,
                presenter.getCities(),
                this);
        binding.getCitiesList().setAdapter(adapter);
    }

    private void setupListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getSearchBarCard().setOnTouchListener(this);
        binding.getSearchImage().setOnTouchListener(this);
        binding.getSearchEditText().addTextChangedListener(this);
        binding.getRetryButton().setOnClickListener(this);
    }


    /**
     * Retry reloads only when the network is available; otherwise a toast asks the user to check
     * the connection.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.central_retry_button:
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    presenter.loadCities();
                } else
                    Toast.makeText(this, "Please Check Connection", Toast.LENGTH_SHORT).show();

                break;
            case R.id.backBtn:
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labs_cities_list);
        initBinding();
        initPresenter();
        // The lab id is read before loadCities runs.
        presenter.readLabId();

        setChooseCityTitle();
        setupListeners();
        // The adapter is created before loadCities, so updateRecyclerView always has an adapter to
        // refresh.
        setupRecycler();
        presenter.loadCities();
    }

    // Uses the filtered list when a search is active, otherwise the full list.
    @Override
    public void onCitySelected(int position) {


        // The result keys come from string resources, so the caller must read them with the same
        // R.string.city_key and R.string.cityId.
        Intent intent = new Intent();
        // A search with no matches leaves the list empty, and the adapter then shows no rows.
        if (cities == null || cities.isEmpty()) {
            intent.putExtra(getResources().getString(R.string.city_key),
                    presenter
                            .getCities()
                            .get(position).getCity());
            intent.putExtra(getResources().getString(R.string.cityId),
                    presenter
                            .getCities()
                            .get(position).getId());
        } else {

            intent.putExtra(getResources().getString(R.string.city_key),
                    cities
                            .get(position).getCity());
            intent.putExtra(getResources().getString(R.string.cityId),
                    cities
                            .get(position).getId());

        }


        // RESULT_OK carries the extras back, and finish() returns to the caller right away.
        setResult(RESULT_OK, intent);
        finish();


    }
}
