/*
 * Builds the doctor-discovery screen, which has five horizontal lists: recent searches, common
 * symptoms, top diseases, top specialities and top doctors. onCreate creates the view holder and
 * DashboardPresenter, reads the intent extras, sets up the header and city, wires clicks and
 * scroll listeners, starts four fetches and logs an event. onResume fetches recent searches each
 * time the screen comes to the front. The presenter moves each section through loading, list,
 * retry and hidden states, and passes data to the show methods. Those methods attach a one-row
 * horizontal GridLayoutManager and an adapter that shares one click listener. A single scroll
 * listener and the arrow buttons keep each list's left and right arrows in step with its scroll
 * position.
 */
package controllers.marham.marhammed.activities.doctor;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SelectLocationActivity;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.adapters.CommonSymptomAdapter;
import controllers.marham.marhammed.adapters.TopDoctorAdapter;
import controllers.marham.marhammed.adapters.RecentSearchAdapter;
import controllers.marham.marhammed.adapters.SpecialityAdapter;
import controllers.marham.marhammed.adapters.TopDiseasesAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.t.doctorSearch.DoctorSearchView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.doctor.RecentSearch;
import controllers.marham.marhammed.presenters.search.DashboardPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.search.holders.SearchScreenViews;

import java.util.List;

public class ExploreDoctorActivity extends BaseActivity implements DoctorSearchView,
        View.OnClickListener, AppointmentActionListener {

    /**
     * Holds every view on the screen; all section, arrow and click methods go through it.
     */
    private SearchScreenViews binding;
    /**
     * Holds the five data lists that itemClickListener indexes by position, along with the
     * intent-derived flags used for the list type, the popup type and the city picker.
     */
    private DashboardPresenter presenter;

    /**
     * Recent searches are not fetched here; onResume fetches them, and it runs after onCreate on
     * every start.
     */
    private void loadInitialData() {
        presenter.fetchCommonSymptoms();
        presenter.fetchTopDiseases();
        presenter.fetchTopSpecialities();
        presenter.fetchTopDoctors();
    }

    private void setupHeader() {
        binding.getHeadingText().setText("Find a Doctor");
        initCitySelection();
        applyTypeface();
    }

    /**
     * openedVia is passed on to the sheet as given. isFullList sets whether the sheet can be
     * dismissed: true makes it cancelable. The caller name is set to LabListingActivity's
     * canonical name.
     */
    private void showCityPicker(String openedVia, boolean isFullList) {
        CitiesAndAreasBottomSheet bottomSheet =
                new CitiesAndAreasBottomSheet(this, openedVia);
        bottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
        bottomSheet.setCancelable(isFullList);
        bottomSheet.setCallerName(LabListingActivity.class.getCanonicalName());
    }

    private void openDoctorSearch() {
        // getUserSelectedCity must return a non-null string because isEmpty is called on it. With
        // no saved city the user goes to location selection first; otherwise the doctor search
        // opens directly.
        if (FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            Intent locationIntent = new Intent(this, SelectLocationActivity.class);
            locationIntent.putExtra("opened_via_dashboard", getResources().getString(R.string.onened_via_dashboard));
            startActivity(locationIntent);
        } else {
            AppUtils.getInstance().startActivityOf(this, SearchDoctorActivity.class);
        }
    }

    /**
     * One listener is shared by all five adapters, and clickType picks the section: 1 recent
     * search, 2 common symptom, 3 disease, 4 speciality, 5 top doctor. The position indexes the
     * presenter's list for that section, so that list must match the order of the adapter's list;
     * a position out of range throws from get(). Any other clickType is ignored.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {

        // This overload, and the one that takes a text argument, do nothing on this screen.
        @Override
        public void onAdatviewItemClicked(int position) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int clickType) {
            switch (clickType) {
                case 1:
                    presenter.onRecentSearchClicked(presenter.getRecentSearches().get(position));
                    break;
                case 2:
                    // Symptoms, diseases and specialities also pass whether the tapped item is the
                    // last one in its list, which the presenter works out from the position.
                    presenter.onCommonSymptomClicked(presenter.getCommonSymptoms().get(position), presenter.isLastCommonSymptom(position));
                    break;
                case 3:
                    presenter.onDiseaseClicked(presenter.getDiseases().get(position), presenter.isLastDisease(position));
                    break;
                case 4:
                    presenter.onSpecialityClicked(presenter.getSpecialities().get(position), presenter.isLastSpeciality(position));
                    break;
                case 5:
                    presenter.onTopDoctorClicked(presenter.getTopDoctors().get(position));
                    break;
            }
        }

        @Override
        public void onAdatviewItemClicked(int position, int clickType, String txt) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int clickType) {
            // Falls through to the interface's default behaviour.
            ItemClickListener.super.onAdatviewItemClicked(userMedicalData, clickType);
        }
    };

    /**
     * The event carries one attribute: appt_type is "appointment" when presenter.isListTypeOne()
     * is true and "online_consultation" otherwise.
     */
    private void trackScreenOpened() {
        Bundle userAttributes = new Bundle();
        if (presenter.isListTypeOne()) {
            userAttributes.putString("appt_type", "appointment");
        } else {
            userAttributes.putString("appt_type", "online_consultation");
        }
        AppUtils.getInstance().sendEvent(this, "opened_explore_dr_screen", userAttributes, 2);
    }

    /**
     * Lists are matched by reference against the five lists in the binding. A RecyclerView that is
     * not one of them changes no arrow; setRightArrowVisibility below uses the same matching.
     */
    private void setLeftArrowVisibility(RecyclerView recyclerView, int visibility) {
        if (recyclerView == binding.getRecentSearchedRecyclerView()) {
            binding.getArrowLeftRecentSearchedRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getCommonSymptomsRecyclerView()) {
            binding.getArrowLeftCommonSymptomsRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getTopDiseasesRecyclerView()) {
            binding.getArrowLeftTopDiseasesRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getTopSpecialitiesRecyclerView()) {
            binding.getArrowLeftTopSpecialitiesRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getTopDoctorsRecyclerView()) {
            binding.getArrowLeftTopDoctorsRecyclerView().setVisibility(visibility);
        }
    }

    private void setRightArrowVisibility(RecyclerView recyclerView, int visibility) {
        if (recyclerView == binding.getRecentSearchedRecyclerView()) {
            binding.getArrowRightRecentSearchedRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getCommonSymptomsRecyclerView()) {
            binding.getArrowRightCommonSymptomsRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getTopDiseasesRecyclerView()) {
            binding.getArrowRightTopDiseasesRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getTopSpecialitiesRecyclerView()) {
            binding.getArrowRightTopSpecialitiesRecyclerView().setVisibility(visibility);
        } else if (recyclerView == binding.getTopDoctorsRecyclerView()) {
            binding.getArrowRightTopDoctorsRecyclerView().setVisibility(visibility);
        }
    }

    /**
     * The target is one past findLastVisibleItemPosition(). The cast needs the GridLayoutManager set
     * in the show methods. Any exception, such as a tap before the list has a layout manager, is
     * swallowed, so the tap does nothing.
     */
    private void scrollListForward(RecyclerView recyclerView) {
        try {
            // Example: if items 2 to 4 are visible, the target is 5, so one more item slides in
            // from the right.
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                    ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1);
        } catch (Exception e) {

        }
    }

    /**
     * Mirror of scrollListForward: targets one before findFirstVisibleItemPosition(). Failures are swallowed the same way.
     */
    private void scrollListBack(RecyclerView recyclerView) {
        try {
            // Example: if items 3 to 5 are visible, the target is 2, so one item slides back in
            // from the left.
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                    ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - 1);
        } catch (Exception e) {

        }
    }

    /**
     * One instance serves all five lists; the recyclerView argument decides which pair of arrows
     * changes.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollHorizontally(1) is true while content remains to the right. This is checked
            // only when the scroll state changes, such as when a drag starts or a fling settles,
            // not on every scrolled pixel.
            if (recyclerView.canScrollHorizontally(1)) {
                setRightArrowVisibility(recyclerView, View.VISIBLE);
            } else {
                setRightArrowVisibility(recyclerView, View.GONE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // While getChildCount() is 3 or less, the left arrow keeps whatever visibility it already had.
            if (recyclerView.getLayoutManager().getChildCount() > 3) {
                // A first visible position above 0 means at least one item is off the left edge:
                // if it is 2 the left arrow shows, and if it is 0 the arrow hides. The cast needs
                // the GridLayoutManager set by the show methods.
                if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                    setLeftArrowVisibility(recyclerView, View.VISIBLE);
                } else {
                    setLeftArrowVisibility(recyclerView, View.GONE);
                }
            }
        }
    };

    /**
     * Called once, from setListeners during onCreate, so each list gets the listener only once.
     */
    private void attachScrollListeners() {
        binding.getRecentSearchedRecyclerView().addOnScrollListener(scrollListener);
        binding.getCommonSymptomsRecyclerView().addOnScrollListener(scrollListener);
        binding.getTopDiseasesRecyclerView().addOnScrollListener(scrollListener);
        binding.getTopSpecialitiesRecyclerView().addOnScrollListener(scrollListener);
        binding.getTopDoctorsRecyclerView().addOnScrollListener(scrollListener);
    }

    private void initCitySelection() {
        // A saved city is shown in the header. Without one, the picker opens at once, but only
        // when presenter.isListTypeOne() is true; otherwise the city text keeps its layout
        // default.
        if (!FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            binding.getCityNameText().setText(FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            if (presenter.isListTypeOne()) {
                showCityPicker("1", true);
            }
        }
    }

    private void applyTypeface() {
        // The font must exist at this asset path, because createFromAsset throws when it is not
        // found. One Typeface instance is shared by all five headings.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getRecentSearchedHeadingText().setTypeface(typeface);
        binding.getCommonSymptomsHeadingText().setTypeface(typeface);
        binding.getTopDiseasesHeadingText().setTypeface(typeface);
        binding.getTopSpecialitiesHeadingText().setTypeface(typeface);
        binding.getTopDoctorsHeadingText().setTypeface(typeface);
    }

    /**
     * This activity is the click handler for the header controls, five retry buttons and ten
     * arrows; onClick tells them apart by view id.
     */
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCityFilterViewsContainer().setOnClickListener(this);
        binding.getSearchDoctorViewsContainer().setOnClickListener(this);
        binding.getRecentSearchedRetryButton().setOnClickListener(this);
        binding.getCommonSymptomsRetryButton().setOnClickListener(this);
        binding.getTopDiseasesRetryButton().setOnClickListener(this);
        binding.getTopSpecialitiesRetryButton().setOnClickListener(this);
        binding.getTopDoctorsRetryButton().setOnClickListener(this);
        binding.getArrowLeftRecentSearchedRecyclerView().setOnClickListener(this);
        binding.getArrowRightRecentSearchedRecyclerView().setOnClickListener(this);
        binding.getArrowLeftCommonSymptomsRecyclerView().setOnClickListener(this);
        binding.getArrowRightCommonSymptomsRecyclerView().setOnClickListener(this);
        binding.getArrowLeftTopDiseasesRecyclerView().setOnClickListener(this);
        binding.getArrowRightTopDiseasesRecyclerView().setOnClickListener(this);
        binding.getArrowLeftTopSpecialitiesRecyclerView().setOnClickListener(this);
        binding.getArrowRightTopSpecialitiesRecyclerView().setOnClickListener(this);
        binding.getArrowLeftTopDoctorsRecyclerView().setOnClickListener(this);
        binding.getArrowRightTopDoctorsRecyclerView().setOnClickListener(this);
        attachScrollListeners();
    }

    /**
     * The retry state shows the heading and the retry button, and sets the list INVISIBLE so the
     * section keeps its height.
     */
    @Override
    public void showTopDiseasesRetry() {
        binding.getTopDiseasesViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopDiseasesHeadingText().setVisibility(View.VISIBLE);
        binding.getTopDiseasesRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopDiseasesProgressBar().setVisibility(View.GONE);
        binding.getTopDiseasesRetryButton().setVisibility(View.VISIBLE);
    }

    /**
     * Setting the container GONE hides the whole section whatever its children are set to; the
     * child settings here only matter if the container is shown again later.
     */
    @Override
    public void hideTopDoctorsSection() {
        binding.getTopDoctorsViewsContainer().setVisibility(View.GONE);
        binding.getTopDoctorsHeadingText().setVisibility(View.VISIBLE);
        binding.getTopDoctorsRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopDoctorsProgressBar().setVisibility(View.GONE);
        binding.getTopDoctorsRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showTopDoctorsList() {
        binding.getTopDoctorsViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopDoctorsHeadingText().setVisibility(View.VISIBLE);
        binding.getTopDoctorsRecyclerView().setVisibility(View.VISIBLE);
        binding.getTopDoctorsProgressBar().setVisibility(View.GONE);
        binding.getTopDoctorsRetryButton().setVisibility(View.GONE);
    }

    /**
     * A GridLayoutManager with a span count of 1 and horizontal orientation lays items out as a
     * single row. It is stored as a LinearLayoutManager, its superclass, and setOrientation
     * repeats the orientation already given to the constructor. The arrow scroll helpers rely on
     * this being a GridLayoutManager.
     */
    @Override
    public void showRecentSearches(List<RecentSearch> recentSearches) {
        LinearLayoutManager layoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getRecentSearchedRecyclerView().setLayoutManager(layoutManager);
        RecentSearchAdapter adapter = new RecentSearchAdapter(this, recentSearches, itemClickListener);
        binding.getRecentSearchedRecyclerView().setAdapter(adapter);

        // With three or fewer searches, such as 3, the right arrow is hidden at once. With 4 or
        // more it keeps its current visibility until the scroll listener next updates it. The
        // other show methods make no such check.
        if (recentSearches.size() <= 3) {
            binding.getArrowRightRecentSearchedRecyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTopDiseasesSection() {
        binding.getTopDiseasesViewsContainer().setVisibility(View.GONE);
        binding.getTopDiseasesHeadingText().setVisibility(View.VISIBLE);
        binding.getTopDiseasesRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopDiseasesProgressBar().setVisibility(View.GONE);
        binding.getTopDiseasesRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showRecentSearchesList() {
        binding.getRecentSearchViewsContainer().setVisibility(View.VISIBLE);
        binding.getRecentSearchedHeadingText().setVisibility(View.VISIBLE);
        binding.getRecentSearchedRecyclerView().setVisibility(View.VISIBLE);
        binding.getRecentSearchedProgressBar().setVisibility(View.GONE);
        binding.getRecentSearchedRetryButton().setVisibility(View.GONE);

    }

    @Override
    public void showTopDoctorsRetry() {
        binding.getTopDoctorsViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopDoctorsHeadingText().setVisibility(View.VISIBLE);
        binding.getTopDoctorsRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopDoctorsProgressBar().setVisibility(View.GONE);
        binding.getTopDoctorsRetryButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showTopDiseasesList() {
        binding.getTopDiseasesViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopDiseasesHeadingText().setVisibility(View.VISIBLE);
        binding.getTopDiseasesRecyclerView().setVisibility(View.VISIBLE);
        binding.getTopDiseasesProgressBar().setVisibility(View.GONE);
        binding.getTopDiseasesRetryButton().setVisibility(View.GONE);
    }

    /**
     * Loading states do not touch the heading, so it keeps the visibility from the previous state;
     * the list is INVISIBLE while the progress bar shows.
     */
    @Override
    public void showTopDoctorsLoading() {
        binding.getTopDoctorsViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopDoctorsRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopDoctorsProgressBar().setVisibility(View.VISIBLE);
        binding.getTopDoctorsRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showTopDiseasesLoading() {
        binding.getTopDiseasesViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopDiseasesRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopDiseasesProgressBar().setVisibility(View.VISIBLE);
        binding.getTopDiseasesRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void hideTopSpecialitiesSection() {
        binding.getTopSpecialitiesViewsContainer().setVisibility(View.GONE);
        binding.getTopSpecialitiesHeadingText().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopSpecialitiesProgressBar().setVisibility(View.GONE);
        binding.getTopSpecialitiesRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void hideRecentSearchesSection() {
        binding.getRecentSearchViewsContainer().setVisibility(View.GONE);
        binding.getRecentSearchedHeadingText().setVisibility(View.VISIBLE);
        binding.getRecentSearchedRecyclerView().setVisibility(View.INVISIBLE);
        binding.getRecentSearchedProgressBar().setVisibility(View.GONE);
        binding.getRecentSearchedRetryButton().setVisibility(View.GONE);
    }

    /**
     * Same single-row grid setup as showRecentSearches, so the arrow scrolling and the shared
     * scroll listener work the same way here.
     */
    @Override
    public void showCommonSymptoms(List<CommonSymtomp> commonSymptoms) {
        LinearLayoutManager layoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getCommonSymptomsRecyclerView().setLayoutManager(layoutManager);
        CommonSymptomAdapter adapter = new CommonSymptomAdapter(this, commonSymptoms, itemClickListener);
        binding.getCommonSymptomsRecyclerView().setAdapter(adapter);
    }

    @Override
    public void showSpecialities(List<Speciality> specialities) {
        LinearLayoutManager layoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getTopSpecialitiesRecyclerView().setLayoutManager(layoutManager);
        SpecialityAdapter adapter = new SpecialityAdapter(this, specialities, itemClickListener);
        binding.getTopSpecialitiesRecyclerView().setAdapter(adapter);
    }

    /**
     * Same layout as the other retry states, with the specialities retry button showing.
     */
    @Override
    public void showSpecialitiesError() {
        binding.getTopSpecialitiesViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesHeadingText().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopSpecialitiesProgressBar().setVisibility(View.GONE);
        binding.getTopSpecialitiesRetryButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommonSymptomsRetry() {
        binding.getCommonSymptomsViewsContainer().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsHeadingText().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsRecyclerView().setVisibility(View.INVISIBLE);
        binding.getCommonSymptomsProgressBar().setVisibility(View.GONE);
        binding.getCommonSymptomsRetryButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showDoctors(List<DoctorInfo> topDoctors) {
        LinearLayoutManager layoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getTopDoctorsRecyclerView().setLayoutManager(layoutManager);
        TopDoctorAdapter adapter = new TopDoctorAdapter(this, topDoctors, itemClickListener);
        binding.getTopDoctorsRecyclerView().setAdapter(adapter);
    }

    @Override
    public void showTopSpecialitiesLoading() {
        binding.getTopSpecialitiesViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesRecyclerView().setVisibility(View.INVISIBLE);
        binding.getTopSpecialitiesProgressBar().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showCommonSymptomsList() {
        binding.getCommonSymptomsViewsContainer().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsHeadingText().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsRecyclerView().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsProgressBar().setVisibility(View.GONE);
        binding.getCommonSymptomsRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showTopSpecialitiesList() {
        binding.getTopSpecialitiesViewsContainer().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesHeadingText().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
        binding.getTopSpecialitiesProgressBar().setVisibility(View.GONE);
        binding.getTopSpecialitiesRetryButton().setVisibility(View.GONE);
    }


    @Override
    public void showRecentSearchesRetry() {
        binding.getRecentSearchViewsContainer().setVisibility(View.VISIBLE);
        binding.getRecentSearchedHeadingText().setVisibility(View.VISIBLE);
        binding.getRecentSearchedRecyclerView().setVisibility(View.INVISIBLE);
        binding.getRecentSearchedProgressBar().setVisibility(View.GONE);
        binding.getRecentSearchedRetryButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommonSymptomsLoading() {
        binding.getCommonSymptomsViewsContainer().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsRecyclerView().setVisibility(View.INVISIBLE);
        binding.getCommonSymptomsProgressBar().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void hideCommonSymptomsSection() {
        binding.getCommonSymptomsViewsContainer().setVisibility(View.GONE);
        binding.getCommonSymptomsHeadingText().setVisibility(View.VISIBLE);
        binding.getCommonSymptomsRecyclerView().setVisibility(View.INVISIBLE);
        binding.getCommonSymptomsProgressBar().setVisibility(View.GONE);
        binding.getCommonSymptomsRetryButton().setVisibility(View.GONE);
    }

    @Override
    public void showDiseases(List<Diseases> topDiseases) {
        LinearLayoutManager layoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getTopDiseasesRecyclerView().setLayoutManager(layoutManager);
        TopDiseasesAdapter adapter = new TopDiseasesAdapter(this, topDiseases, itemClickListener);
        binding.getTopDiseasesRecyclerView().setAdapter(adapter);
    }

    @Override
    public void showRecentSearchesLoading() {
        binding.getRecentSearchViewsContainer().setVisibility(View.VISIBLE);
        binding.getRecentSearchedRecyclerView().setVisibility(View.INVISIBLE);
        binding.getRecentSearchedProgressBar().setVisibility(View.VISIBLE);
        binding.getRecentSearchedRetryButton().setVisibility(View.GONE);
    }

    /**
     * getPopupType() must be non-null, because equals is called on it. With popup type "1" the
     * dashboard is started in a fresh task that replaces the existing one; either way this screen
     * then finishes.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getPopupType().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(ExploreDoctorActivity.this,
                    DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first; the id checks below then run for the same view.
        super.onClick(v);

        int id = v.getId();

        if (id == R.id.backBtn) {
            onBackPressed();
        } else if (id == R.id.share_button_container) {
            // The share tap is passed to AppUtils with this activity and the parent layout.
            AppUtils.getInstance().requestPermissionFragment(ExploreDoctorActivity.this,
                    ExploreDoctorActivity.this, binding.getParentLayout());
        } else if (id == R.id.city_filter_views_container) {
            showCityPicker("1", true);
        } else if (id == R.id.search_doctor_views_container) {
            openDoctorSearch();
        } else if (id == R.id.recently_searched_retry_button) {
            // The reloaded list starts at its first item, so a left arrow left over from earlier
            // scrolling is hidden before the fetch. The top-doctors retry does the same.
            binding.getArrowLeftRecentSearchedRecyclerView().setVisibility(View.GONE);
            presenter.fetchRecentSearches();
        } else if (id == R.id.common_symtomps_retry_button) {
            presenter.fetchCommonSymptoms();
        } else if (id == R.id.top_diseases_retry_button) {
            presenter.fetchTopDiseases();
        } else if (id == R.id.top_specialities_retry_button) {
            presenter.fetchTopSpecialities();
        } else if (id == R.id.top_doctors_retry_button) {
            binding.getArrowLeftTopDoctorsRecyclerView().setVisibility(View.GONE);
            presenter.fetchTopDoctors();
        } else if (id == R.id.arrow_left_recently_searched_recycler_view) {
            // Each pair of arrows scrolls only its own list, one item past the visible edge in
            // that direction.
            scrollListBack(binding.getRecentSearchedRecyclerView());
        } else if (id == R.id.arrow_right_recently_searched_recycler_view) {
            scrollListForward(binding.getRecentSearchedRecyclerView());
        } else if (id == R.id.arrow_left_common_symtomps_recycler_view) {
            scrollListBack(binding.getCommonSymptomsRecyclerView());
        } else if (id == R.id.arrow_right_common_symtomps_recycler_view) {
            scrollListForward(binding.getCommonSymptomsRecyclerView());
        } else if (id == R.id.arrow_left_top_diseases_recycler_view) {
            scrollListBack(binding.getTopDiseasesRecyclerView());
        } else if (id == R.id.arrow_right_top_diseases_recycler_view) {
            scrollListForward(binding.getTopDiseasesRecyclerView());
        } else if (id == R.id.arrow_left_top_specialities_recycler_view) {
            scrollListBack(binding.getTopSpecialitiesRecyclerView());
        } else if (id == R.id.arrow_right_top_specialities_recycler_view) {
            scrollListForward(binding.getTopSpecialitiesRecyclerView());
        } else if (id == R.id.arrow_left_top_doctors_recycler_view) {
            scrollListBack(binding.getTopDoctorsRecyclerView());
        } else if (id == R.id.arrow_right_top_doctors_recycler_view) {
            scrollListForward(binding.getTopDoctorsRecyclerView());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_doctor);
        binding = new SearchScreenViews(this);
        presenter = new DashboardPresenter(this, this);
        // Intent extras are read before setupHeader and trackScreenOpened, both of which query
        // presenter.isListTypeOne().
        presenter.readIntentExtras();
        setupHeader();
        setListeners();
        loadInitialData();
        trackScreenOpened();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so recent searches are fetched again each time and
        // the left arrow is reset to match a list starting at its first item.
        binding.getArrowLeftRecentSearchedRecyclerView().setVisibility(View.GONE);
        presenter.fetchRecentSearches();
    }

    @Override
    public void onNoteSaved(String note, String linkId) {
        // The note is used as the chosen city: it is shown, saved for later screens, and top
        // doctors are fetched again with the left arrow reset. linkId is not used.
        binding.getCityNameText().setText(note);
        FileHelper.getInstance().saveUserSelectedCity(ExploreDoctorActivity.this, note);
        binding.getArrowLeftTopDoctorsRecyclerView().setVisibility(View.GONE);
        presenter.fetchTopDoctors();
    }

    @Override
    public void onRescheduled(String appointment, String date, String time) {
        // Not impl
    }

    @Override
    public void onAppointmentUpdated(String apptKey, Appointment appointment, String action) {
        //Not impl
    }

    @Override
    public void onCancelled(String id, String reason) {
        // Not impl
    }
}
