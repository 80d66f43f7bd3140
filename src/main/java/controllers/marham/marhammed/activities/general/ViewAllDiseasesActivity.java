/*
 * Shows the diseases tied to a search term in a searchable list. onCreate builds the view holder
 * and then the presenter. It reads the intent extras, wires the search box and back button, builds
 * the adapter from the presenter's disease list, and fetches only when a network is available.
 * Presenter callbacks switch between the loading, empty and loaded states. Typed text filters the
 * full list into filteredDiseases, and tapping a row opens AllDoctorsListingActivity for that
 * disease.
 */
package controllers.marham.marhammed.activities.general;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.adapters.DiseaseAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.DiseasesListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.DiseasesPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.DiseaseSearchViews;

import java.util.ArrayList;
import java.util.List;

public class ViewAllDiseasesActivity extends BaseActivity implements DiseasesListener {

    private DiseaseSearchViews diseaseViewHolder;
    private String searchQuery;
    private DiseasesPresenter diseasePresenter;
    private DiseaseAdapter diseaseAdapter;
    /**
     * Holds the current search result. It stays empty until the user types and is rebuilt as a new
     * list on each change. Tap handling treats an empty list as no filter and indexes the
     * presenter's full list instead.
     */
    private List<Diseases> filteredDiseases = new ArrayList<>();


    /**
     * Case-insensitive substring match over the presenter's full list, so "dia" matches
     * "Diabetes". An empty query matches everything, since every string contains "". When nothing
     * matches, the no-record layout is shown; the adapter then receives the new list.
     */
    private void filterDiseases(String query) {
        filteredDiseases = new ArrayList<>();
        for (Diseases diseases : diseasePresenter.getDiseases()) {
            if (diseases.getDisease().toLowerCase().contains(query.toLowerCase())) {
                filteredDiseases.add(diseases);
            }
        }

        if (filteredDiseases.size() == 0)
            diseaseViewHolder.getNoRecordLayout().setVisibility(View.VISIBLE);

        refreshAdapter();
    }

    private void refreshAdapter() {
        // Guards against the adapter not existing yet, since setListeners runs before
        // setupRecyclerView in onCreate.
        if (filteredDiseases != null && diseaseAdapter != null) {
            diseaseAdapter.setDiseases(filteredDiseases);
        }
    }

    private void initViewHolder() {
        diseaseViewHolder = new DiseaseSearchViews(this);
    }

    private void setupRecyclerView() {
        LinearLayoutManager recyclerListLinearLayoutManager = new LinearLayoutManager(this);

        recyclerListLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        diseaseViewHolder.getDiseasesRecycler().setLayoutManager(new LinearLayoutManager(ViewAllDiseasesActivity.this));
        // The adapter starts on the presenter's full list; filtering later replaces that list
        // through setDiseases.
        diseaseAdapter = new DiseaseAdapter(diseasePresenter.getDiseases(), this, diseaseItemListener, 0, "2");
        diseaseViewHolder.getDiseasesRecycler().setAdapter(diseaseAdapter);
    }

    private void initPresenter() {
        diseasePresenter = new DiseasesPresenter(ViewAllDiseasesActivity.this, this);
    }

    private void setListeners() {
        // The BaseActivity touch handler makes the search box focusable when it is tapped.
        diseaseViewHolder.getSearchEditText().setOnTouchListener(this);
        diseaseViewHolder.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // onTextChanged fires before afterTextChanged. A no-record layout left by the
                // previous empty result is therefore hidden before the new filter decides whether
                // to show it again.
                if (filteredDiseases.size() == 0)
                    diseaseViewHolder.getNoRecordLayout().setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    filterDiseases(s.toString());
                }
                // The search event is sent on every edit, so one event goes out per keystroke
                // rather than one per search.
                AppUtils.getInstance().sendEvent(ViewAllDiseasesActivity.this, "disease_listing_searched_disease", null, 1);
            }
        });


        diseaseViewHolder.getBackButton().setOnClickListener(this);
    }

    @Override
    public void showSpecialityTitle(String searchQuery) {
        this.searchQuery = searchQuery;
        diseaseViewHolder.getSpecialityNameText().setText("Diseases related to "+searchQuery);
        diseaseViewHolder.getSpecialityNameText().setTypeface(diseaseViewHolder.getSpecialityNameText().getTypeface(), Typeface.BOLD);
    }

    @Override
    public void onDiseasesEmpty() {
        diseaseViewHolder.getSearchBarLayout().setVisibility(View.GONE);
        diseaseViewHolder.getDiseasesRecycler().setVisibility(View.GONE);
        diseaseViewHolder.getProgressBarLayout().setVisibility(View.GONE);
        diseaseViewHolder.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDiseasesLoaded(List<Diseases> diseases) {
        // New rows are reported as inserted after the adapter's current count. For example, with
        // 10 items shown and 5 received, positions 10 to 14 are announced.
        int start = diseaseViewHolder.getDiseasesRecycler().getAdapter().getItemCount();
        int added = diseases.size();
        diseaseViewHolder.getDiseasesRecycler().getAdapter().notifyItemRangeInserted(start, added);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_diseases);


        initViewHolder();
        // The presenter must exist before setupRecyclerView, which reads its disease list to build
        // the adapter.
        initPresenter();
        diseasePresenter.readIntentExtras();
        setListeners();
        diseaseViewHolder.getHeadingText().setText("Search");
        setupRecyclerView();

        // Without a network no fetch starts, so neither the loading state nor the loaded state is
        // set and the list stays as it was built.
        if (AppUtils.getInstance().isNetworkAvailable(ViewAllDiseasesActivity.this)) {
            diseasePresenter.fetchDiseases();
        }

    }

    @Override
    public void setViewsAfterCallingApi() {
        diseaseViewHolder.getSearchBarLayout().setVisibility(View.VISIBLE);
        diseaseViewHolder.getSearchNoRecordLayout().setVisibility(View.GONE);
        diseaseViewHolder.getDiseasesRecycler().setVisibility(View.VISIBLE);
        diseaseViewHolder.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        diseaseViewHolder.getSearchBarLayout().setVisibility(View.GONE);
        diseaseViewHolder.getSearchNoRecordLayout().setVisibility(View.GONE);
        diseaseViewHolder.getDiseasesRecycler().setVisibility(View.GONE);
        diseaseViewHolder.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Only the (type, value, title) overload opens a screen, and only when title is "2", the same
     * string passed to the adapter.
     */
    private ItemClickListener diseaseItemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position, int check) {
        }

        @Override
        public void onAdatviewItemClicked(int position) {
        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int type) {
            ClickDispatcher.dispatchUserMedicalClick(this,userMedicalData,type);
        }

        @Override
        public void onAdatviewItemClicked(int type, int value, String title) {

            if (String.valueOf(title).equals("2")) {
                Speciality speciality = new Speciality();

                // value is a row position in whichever list the adapter shows: the full presenter
                // list while filteredDiseases is empty, otherwise filteredDiseases. For example,
                // after typing "dia", value 0 is the first matching disease.
                if (filteredDiseases.size() == 0) {
                    speciality.setSpID(diseasePresenter.getDiseases().get(value).getId());
                    speciality.setSpeciality(diseasePresenter.getDiseases().get(value).getDisease());
                } else {
                    speciality.setSpID(filteredDiseases.get(value).getId());
                    speciality.setSpeciality(filteredDiseases.get(value).getDisease());
                }
                // The disease is wrapped in a Speciality whose search filter is "Disease" and sent
                // as a Parcelable under Speciality's canonical name.
                speciality.setSearchFilter("Disease");

                Bundle diseaseBundle = new Bundle();
                diseaseBundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                diseaseBundle.putString("openedVia", "21");
                AppUtils.getInstance().sendEvent(ViewAllDiseasesActivity.this, "disease_listing_tapped_disease", null, 2);

                AppUtils.getInstance().startActivityWithBundle(ViewAllDiseasesActivity.this,
                        AllDoctorsListingActivity.class, diseaseBundle);
            }
        }
    };
}
