/*
 * Lists diseases grouped by speciality and filters them as the user types. The adapter is built in
 * setupRecycler over the presenter's list, and the presenter reports progress through
 * setViewsBeforeCallingApi, setViewsAfterCallingApi, onDiseasesLoaded and showEmptyState. Each
 * text change rebuilds searchResults from the presenter's full list and hands it to the adapter. A
 * view-all tap takes the speciality ID from searchResults when that list is non-empty, otherwise
 * from the full list, then opens the disease screen.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.SpecialityDiseasesAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DiseasesWithSpecialities;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.DiseaseListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.DiseasesWithSpecialitiesPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.SearchViews;

import java.util.ArrayList;
import java.util.List;

public class AllSpecialitiesWithDiseasesActivity extends BaseActivity implements DiseaseListener,
        ItemClickListener, TextWatcher {
    private DiseasesWithSpecialitiesPresenter presenter;
    private SpecialityDiseasesAdapter adapter;
    private SearchViews views;
    /**
     * Empty means either no filter has run or the last filter matched nothing; the view-all
     * handler then indexes the full list instead.
     */
    private List<DiseasesWithSpecialities> searchResults = new ArrayList<>();
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int viaCodeIndex, int diseaseIndex) {
            // Only diseaseIndex 1 acts; the first argument is the row position used to find the
            // speciality.
            if (diseaseIndex == 1) {
                Speciality speciality = new Speciality();
                if (searchResults.size() == 0) {
                    speciality.setSpID(presenter.getDiseases().get(viaCodeIndex).getSpID());
                } else
                    speciality.setSpID(searchResults.get(viaCodeIndex).getSpID());
                // The bundle holds a speciality carrying only its ID, keyed by the class's
                // canonical name, and serves both as the event payload and as the extras for
                // ViewAllDiseasesActivity.
                Bundle bundle = new Bundle();
                bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                AppUtils.getInstance().sendEvent(AllSpecialitiesWithDiseasesActivity.this, "sp_listing_tapped_view_all", bundle, 2);
                AppUtils.getInstance().startActivityWithBundle(AllSpecialitiesWithDiseasesActivity.this,
                        ViewAllDiseasesActivity.class, bundle);
            }
        }

        @Override
        public void onAdatviewItemClicked(int viaCodeIndex) {

        }

        @Override
        public void onAdatviewItemClicked(int diseaseIndex, int superPos, String text) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int state) {
            ClickDispatcher.dispatchUserMedicalClick(this,data,state);

        }
    };


    private void addCityToBundle(Bundle bundle) {
        bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
    }

    private void initViews() {
        views = new SearchViews(this);

    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Reads presenter.getDiseases at this point, so setupRecycler must run after
        // initPresenter.
        adapter = new SpecialityDiseasesAdapter(presenter.getDiseases(), this, itemListener);
        views.getSpecialitiesRecyclerView().setLayoutManager(linearLayoutManager);
        views.getSpecialitiesRecyclerView().setAdapter(adapter);
        views.getSpecialitiesRecyclerView().getAdapter().notifyDataSetChanged();
    }

    private void initPresenter() {
        presenter = new DiseasesWithSpecialitiesPresenter(this, this);
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getSearchTextField().addTextChangedListener(this);
        views.getSearchBarCard().setOnTouchListener(this);
        views.getSearchImageView().setOnTouchListener(this);

    }

    @Override
    public void showEmptyState() {
        views.getSearchBarCard().setVisibility(View.GONE);
        views.getNoRecordLayout().setVisibility(View.VISIBLE);
        views.getSpecialitiesRecyclerView().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The no-record layout is hidden before filtering, and filterDiseases shows it again when
        // nothing matches; the search event is sent on every change.
        if (editable != null) {
            views.getNoRecordLayout().setVisibility(View.GONE);
            filterDiseases(editable.toString());
        }
        AppUtils.getInstance().sendEvent(this, "sp_listing_searched_disease", null, 1);
    }

    @Override
    public void onDiseasesLoaded(List<DiseasesWithSpecialities> diseasesWithSpecialities) {
        // Reports the loaded batch as inserted from the adapter's current count onward; for
        // example, a count of 0 and 20 loaded items notifies positions 0 to 19.
        int itemCount = views.getSpecialitiesRecyclerView().getAdapter().getItemCount();
        adapter.notifyItemRangeInserted(itemCount, diseasesWithSpecialities.size());

    }

    @Override
    public void onAdatviewItemClicked(int specialityIndex, int diseaseIndex) {

    }

    @Override
    public void onAdatviewItemClicked(int diseaseIndex) {

    }

    @Override
    public void onAdatviewItemClicked(int role, int diseaseIndex, String date) {

    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData data, int state) {
        ClickDispatcher.dispatchUserMedicalClick(this,data,state);
    }

    private void filterDiseases(String text) {
        // A new list is created on each call. An empty query matches every item, because contains
        // of an empty string is true, which restores the full set.
        searchResults = new ArrayList<>();
        for (DiseasesWithSpecialities item : presenter.getDiseases()) {
            // Matching is case-insensitive against the string form of the item's diseases; for
            // example, "FLU" matches an item whose diseases text contains "flu".
            if (item.getDiseases().toString().toLowerCase().contains(text.toLowerCase())) {
                searchResults.add(item);
            }
        }
        if (searchResults.size() == 0)
            views.getNoRecordLayout().setVisibility(View.VISIBLE);

        updateAdapter();
    }

    private void updateAdapter() {
        // The adapter is null until setupRecycler has run.
        if (searchResults != null && adapter != null)
            adapter.updateSpecialities(searchResults);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first; the back button then closes the screen.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void setViewsBeforeCallingApi() {
            views.getSearchBarCard().setVisibility(View.GONE);
            views.getNoRecordLayout().setVisibility(View.GONE);
            views.getSpecialitiesRecyclerView().setVisibility(View.GONE);
            views.getProgressBarLayout().setVisibility(View.VISIBLE);

    }

    @Override
    public void setViewsAfterCallingApi() {
            views.getSearchBarCard().setVisibility(View.VISIBLE);
            views.getNoRecordLayout().setVisibility(View.GONE);
            views.getSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
            views.getProgressBarLayout().setVisibility(View.GONE);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes the touched view focusable, and returning false leaves the touch event for other
        // handlers to consume.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.getId();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_specialities_with_diseases);
        // Order matters: views and presenter come before setupRecycler, which needs both, and
        // loading starts before the listeners are attached.
        initViews();
        initPresenter();
        views.getHeadingText().setText("All Diseases");
        setupRecycler();
        presenter.loadDiseases();
        setListeners();
        Bundle eventBundle = new Bundle();
        addCityToBundle(eventBundle);
        AppUtils.getInstance().sendEvent(this, "opened_disease_listing", eventBundle, 2);
    }
}
