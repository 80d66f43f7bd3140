/*
 * Searches a remote Algolia index and opens the result the user picks. onCreate runs an empty
 * query when the network is up, and every non-empty edit of the search field runs another; both
 * are filtered by the user's saved city when one exists. searchCallback parses the reply's hits
 * with Gson, stores them in the hits field and switches between the list, progress and empty
 * views. A tap on a row logs an analytics event and opens a profile or listing chosen by the hit's
 * type code. The tap reads the hits field by index, so positions match the latest list handed to
 * the adapter.
 */
package controllers.marham.marhammed.activities.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Query;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.ContactScreenActivity;
import controllers.marham.marhammed.activities.hospital.HospitalListingActivity;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.activities.labs.LabProfileActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.adapters.SuggestionAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.contracts.DoctorListView;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.presenters.DoctorSearchPresenter;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.SearchDoctorViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDoctorActivity extends BaseActivity implements DoctorListView {
    private DoctorSearchPresenter presenter;
    private SearchDoctorViewHolder binding;
    /**
     * Latest parsed results. searchCallback replaces them and hitClickListener indexes into them,
     * so this must stay the same list the adapter shows.
     */
    private List<Hits> hits = new ArrayList<>();
    /**
     * Held so showResults can detach the previous listener before adding a new one.
     */
    private PaginationScrollListener scrollListener;


    /**
     * Receives every search reply from the index, both the first query and each typed one; a null
     * reply shows the empty view.
     */
    private CompletionHandler searchCallback = new CompletionHandler() {
        @Override
        public void requestCompleted(JSONObject jsonObject, AlgoliaException algoliaException) {

            // Hides the progress bar that searchDoctors showed, before the outcome picks the list
            // or the empty view.
            showLoadingState();

            Gson gson = new Gson();
            Type type = new TypeToken<List<Hits>>() {
            }.getType();

            String query = null;
            try {
                if (jsonObject == null) {
                    showEmptyState();
                    return;
                }

                // When the hits value parses to null in Gson, the empty view is shown and hits
                // keeps its old list; otherwise the same string is parsed a second time and
                // stored.
                if (gson.fromJson(jsonObject.getString("hits"), type) == null) {
                    showEmptyState();
                    return;

                }

                hits = gson.fromJson(jsonObject.getString("hits"), type);
                query = jsonObject.getString("query");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Example: a reply with two hits and query "car" shows the list with both rows and
            // passes "car" to the adapter, while an empty array shows the empty view.
            if (hits.size() != 0) {
                showResultsView();
                showResults(hits, query);
            } else {

                showEmptyState();

            }
        }
    };

    private void searchDoctors(){
        // With a saved city such as Lahore, the filter string is "city:Lahore". With no saved
        // city, the empty query runs without a filter.
        if (!FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            presenter.getSearchIndex().search(new Query("").setFilters("city:" + FileHelper.getInstance().getUserSelectedCity(this)), searchCallback);
        } else
            presenter.getSearchIndex().search(new Query(""), searchCallback);
        // The list stays hidden behind the progress bar until searchCallback answers.
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getDoctorsRecyclerView().setVisibility(View.GONE);
    }

    /**
     * Every call builds a new layout manager and adapter and replaces the scroll listener.
     * loadMore is empty, so scrolling never fetches further pages.
     */
    private void showResults(List<Hits> hits, String query){
        binding.getRequestInfoScrollView().setVisibility(View.GONE);

        binding.getDoctorsRecyclerView().setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getDoctorsRecyclerView().setLayoutManager(layoutManager);

        binding.getDoctorsRecyclerView().setAdapter(new SuggestionAdapter(this, hits, hitClickListener, query));
        binding.getDoctorsRecyclerView().setHasFixedSize(true);
        // Removing the old listener keeps a single pagination listener on the list across repeated
        // searches.
        if (scrollListener != null) {
            binding.getDoctorsRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMore(int page) {
            }
        };
        binding.getDoctorsRecyclerView().addOnScrollListener(scrollListener);

    }

    // Logs the selected hit's type and title as an analytics event
    private void logHitSelection(Bundle bundle, int position, List<Hits> hits){
        // Maps type codes "1", "2", "3", "5" and "6" to labels. Any other code leaves "type"
        // unset, while "name" is always added.
        switch (hits.get(position).getType()){
            case "1":bundle.putString("type", "doctor");break;
            case "2":bundle.putString("type", "hospital");break;
            case "3":bundle.putString("type", "speciality");break;
            case "5":bundle.putString("type", "diseases");break;
            case "6":bundle.putString("type", "lab");break;
        }
        bundle.putString("name", hits.get(position).getTitle());
        AppUtils.getInstance().sendEvent(SearchDoctorActivity.this, Constants.SearchKeys.EVENT_NAME, bundle, 2);
    }

    private void showResultsView(){
        binding.getDoctorsRecyclerView().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);

    }

    private void showEmptyState(){
        binding.getDoctorsRecyclerView().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    private void showLoadingState(){
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getDoctorsRecyclerView().setVisibility(View.VISIBLE);
    }


    /**
     * Only onAppointmentRequested and onBookAppointmentClicked act; the other callbacks are left
     * empty.
     */
    private DoctorActionListener hitClickListener = new DoctorActionListener() {
        @Override
        public void onAppointmentTypeSelected(int docIndex, String appointmentType) {
        }

        @Override
        public void onViewProfileClicked(int docIndex) {
        }

        @Override
        public void onFilterChanged(String filterId, String selection) {

        }

        @Override
        public void onAppointmentRequested(int docIndex, String appointmentType) {
            Bundle bundle = new Bundle();
            // Logging reads the same index, so the event and the screen that opens describe the
            // same hit.
            logHitSelection(bundle, docIndex, hits);
            // Routes by the same type codes that logHitSelection labels. Codes "3" and "5" both
            // open the doctor listing with a Speciality whose search filter marks speciality or
            // disease. Unknown codes are only logged.
            switch (hits.get(docIndex).getType()) {
                case "1":
                    Bundle docBundle = new Bundle();
                    DoctorInfo doctorInfo = new DoctorInfo();
                    doctorInfo.setDlID(hits.get(docIndex).getObjId());
                    doctorInfo.setExtProfile(hits.get(docIndex).getIs_ext_profile());
                    doctorInfo.setDocName(hits.get(docIndex).getTitle());
                    docBundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctorInfo);
                    AppUtils.getInstance().startActivityWithBundle(SearchDoctorActivity.this, DoctorProfileActivity.class, docBundle);
                    break;
                case "2":
                    // An object id of "0" opens the general hospital listing instead of a hospital
                    // profile.
                    if (!hits.get(docIndex).getObjId().equals("0")) {
                        Bundle hospitalBundle = new Bundle();
                        HospitalTimings hospitalTimings = new HospitalTimings();
                        hospitalTimings.setExtendedProfile(hits.get(docIndex).getIs_ext_profile());
                        hospitalTimings.setHospitalID(hits.get(docIndex).getObjId());
                        hospitalBundle.putParcelable(HospitalTimings.BUNDLE_KEY, hospitalTimings);
                        AppUtils.getInstance().startActivityWithBundle(SearchDoctorActivity.this, HospitalProfileActivity.class, hospitalBundle);
                    } else AppUtils.getInstance().startActivityOf(SearchDoctorActivity.this, HospitalListingActivity.class);
                    break;
                case "6":
                    Bundle labBundle = new Bundle();
                    Labs labs = new Labs();
                    labs.setId(hits.get(docIndex).getObjId());
                    labBundle.putString(Constants.LAB_NAME_KEY, hits.get(docIndex).getTitle());
                    labBundle.putParcelable(Labs.class.getCanonicalName(), labs);
                    AppUtils.getInstance().startActivityWithBundle(SearchDoctorActivity.this, LabProfileActivity.class, labBundle);
                    break;
                case "3":
                    Bundle spBundle = new Bundle();
                    Speciality speciality = new Speciality();
                    speciality.setSpID(hits.get(docIndex).getObjId());
                    speciality.setSpeciality(hits.get(docIndex).getTitle());
                    speciality.setSearchFilter("Speciality");
                    spBundle.putString(Constants.SEARCH_TITLE_KEY, hits.get(docIndex).getTitle());
                    spBundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                    AppUtils.getInstance().startActivityWithBundle(SearchDoctorActivity.this, AllDoctorsListingActivity.class, spBundle);
                    break;
                case "5":
                    Bundle disBundle = new Bundle();
                    Speciality disease = new Speciality();
                    disease.setSpID(hits.get(docIndex).getObjId());
                    disease.setSpeciality(hits.get(docIndex).getTitle());
                    disBundle.putString(Constants.SEARCH_TITLE_KEY, hits.get(docIndex).getTitle());
                    disBundle.putParcelable(Speciality.class.getCanonicalName(), disease);
                    disease.setSearchFilter("Disease");
                    AppUtils.getInstance().startActivityWithBundle(SearchDoctorActivity.this, AllDoctorsListingActivity.class, disBundle);
                    break;

            }

        }

        @Override
        public void onBookAppointmentClicked(int docIndex) {
            // Takes the doctor from the presenter's list, not from hits, so docIndex must be a
            // position in that list.
            Intent intent = new Intent(SearchDoctorActivity.this, BookDoctorAppointmentActivity.class);
            intent.putExtra(DoctorInfo.BUNDLE_KEY, presenter.getDoctor(docIndex));
            startActivity(intent);
        }
    };

    @Override
    public void openContactScreen() {
        // This screen finishes after starting the contact screen, so pressing back does not return
        // here.
        startActivity(new Intent(SearchDoctorActivity.this, ContactScreenActivity.class));
        finish();
    }

    @Override
    public void showRequestInfo() {
        binding.getRequestInfoScrollView().setVisibility(View.VISIBLE);
        // Copies the trimmed text of the search body field into the search input.
        binding.getSearchInput().setText(getQuery());
    }

    @Override
    public void showDoctors(List<DoctorInfo> doctorsList) {

    }

    @Override
    public void updateRecyclerView(List<DoctorInfo> doctorsList) {

    }

    @Override
    public void showHits(List<Hits> hits) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The text is trimmed, so a field of only spaces gives an empty query.
     */
    public String getQuery() {
        return binding.getSearchBodyText().getText().toString().trim();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor);
        presenter = new DoctorSearchPresenter(this, this);
        binding = new SearchDoctorViewHolder(this);
        binding.getHeadingText().setText(getResources().getString(R.string.search));
        // Without a network no first query runs, and the views stay as the layout sets them until
        // a later edit runs a search.
        if (AppUtils.getInstance().isNetworkAvailable(this))searchDoctors();
        setListeners();
        AppUtils.getInstance().sendEvent(this, "opened_search_screen", null, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setListeners(){

        // Touch events on the search field go to this activity's listener.
        binding.getSearchBodyText().setOnTouchListener(this);

        binding.getSearchBodyText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Edits made offline are dropped without a message.
                if (!AppUtils.getInstance().isNetworkAvailable(SearchDoctorActivity.this)) {
                    return;
                }

                // Clearing the field sends no query, so the last results stay on screen.
                if (binding.getSearchBodyText().getText().length() > 0) {
                    presenter.applySearchState(null);
                    // Uses the same city filter rule as searchDoctors, but with the typed text as
                    // the query.
                    if (!FileHelper.getInstance().getUserSelectedCity(SearchDoctorActivity.this).isEmpty())
                        presenter.getSearchIndex().search(new Query(s.toString()).setFilters("city:" + FileHelper.getInstance().getUserSelectedCity(SearchDoctorActivity.this)), searchCallback);
                    else
                        presenter.getSearchIndex().search(new Query(s.toString()), searchCallback);
                }
            }
        });

        binding.getBackButton().setOnClickListener(this);

    }

    @Override
    public void setViewsIfFailure() {
        // Success, failure and lost connection all just stop the API loader.
        stopAPICallLoader(this);
    }

    @Override
    public void setViewsIfSuccess() {
        stopAPICallLoader(this);
    }

    @Override
    public void setViewsIncaseOfInternetFailure() {
        stopAPICallLoader(this);
    }

    @Override
    public void showSessionExpiryMessage() {
        Toast.makeText(this,"Session Expired!",Toast.LENGTH_SHORT).show();
    }
}
