/*
 * Shows the medical speciality picker in two lists, top specialities and all specialities, and
 * sends the chosen speciality to the doctor listing, location or doctor profile screen.
 * SpecialitiesPresenter supplies the data and drives the screen through the SpecialityView
 * callbacks (progress, content, retry and the two list binders). The list type (1, 2 or 3) chooses
 * the cache key, the analytics event names and which extras go into the bundle for the next
 * screen. Free-text search runs through an Algolia client. A text watcher is attached on first
 * touch, and each response is applied only if it still matches the latest query. The fields
 * specialities, hits and searchQuery are shared between the click listeners, the watcher and the
 * completion handler.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.adapters.SpecialityCategoryAdapter;
import controllers.marham.marhammed.adapters.SuggestionAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.SpecialitiesPresenter;
import controllers.marham.marhammed.viewholders2.SpecialitiesSearchScreen;
import controllers.marham.marhammed.contracts.SpecialityView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.AppUtils;

import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Query;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialitiesListActivity extends BaseActivity implements SpecialityView,AppointmentActionListener {
    /**
     * Holds the most recently built adapter; showSpecialities and showAllSpecialities both
     * overwrite it, so it refers to whichever list was bound last.
     */
    private SpecialityCategoryAdapter specialityAdapter;

    private SpecialitiesSearchScreen binding;
    private String fcmToken;
    /**
     * Preferred source for click positions in both speciality listeners: when it is non-empty,
     * positions index this list, otherwise the presenter's own lists. The cross icon empties it.
     */
    private List<Speciality> specialities=new ArrayList<>();
    private SpecialitiesPresenter presenter;
    /**
     * Text of the last afterTextChanged call, null until the first edit; the completion handler
     * and the stale-response check both compare against it.
     */
    private String searchQuery;
    /**
     * Guards openSearch so the text watcher is attached only once, however many touches reach the
     * search widgets.
     */
    private boolean searchWatcherAdded;
    /**
     * Kept so that showSearchResults can detach the previous listener before adding a new one.
     */
    private PaginationScrollListener searchScrollListener;
    /**
     * Latest parsed search hits; doctorActionListener indexes it by adapter position, so it must
     * match the list the SuggestionAdapter was built with.
     */
    private List<Hits> hits=new ArrayList<>();

    /**
     * Shared result handler, reached only through the per-query wrapper in openSearch, so it runs
     * only for the newest query. The error argument is not read; a null content is treated as no
     * results.
     */
    private CompletionHandler searchCompletionHandler = new CompletionHandler() {
        @Override
        public void requestCompleted(JSONObject content, com.algolia.search.saas.AlgoliaException error) {
            // An emptied search box restores the default screen: both speciality lists and the all
            // heading are shown, the top heading stays hidden, and suggestions and the no-record
            // view are hidden.
            if (searchQuery.isEmpty()) {
                binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
                binding.getSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
                binding.getAllSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
                binding.getTopSpecialityTextView().setVisibility(View.GONE);
                binding.getAllSpecialityTextView().setVisibility(View.VISIBLE);
                binding.getSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
                hideProgressBar();
                binding.getNoRecordLayout().setVisibility(View.GONE);
            } else {
                hideProgressBar();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Hits>>() {
                }.getType();
                try {
                    if (content != null) {
                        // The "hits" field is read as a JSON string and parsed by Gson into a List
                        // of Hits; a null parse result shows the empty state and returns before
                        // hits is touched.
                        if (gson.fromJson(content.getString("hits"), listType) == null) {
                            showEmptyState();
                            return;
                        } else {
                            hits = gson.fromJson(content.getString("hits"), listType);
                        }
                    } else {
                        showEmptyState();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Non-empty results first hide every section, then show only the suggestion list;
                // zero hits falls through to the empty state.
                if (hits.size() != 0) {
                    hideSearchResults();
                    showSearchResults(hits);
                } else {
                    showEmptyState();
                }
            }
        }
    };
    /**
     * Shows only the no-record layout. It hides the progress bar, the retry button, all three
     * lists and both headings, so no stale list shows behind the message.
     */
    private void showEmptyState(){
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
        hideProgressBar();
        hideTryAgainButton();
        binding.getAllSpecialitiesRecyclerView().setVisibility(View.GONE);
        binding.getSpecialitiesRecyclerView().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
        binding.getAllSpecialityTextView().setVisibility(View.GONE);
    }

    /**
     * Listener for the search suggestion rows; only onAppointmentRequested acts, and its
     * adapterPosition indexes the hits field.
     */
    private DoctorActionListener doctorActionListener = new DoctorActionListener() {
        @Override
        public void onAppointmentTypeSelected(int adapterPosition, String apptType) {

        }

        @Override
        public void onViewProfileClicked(int adapterPosition) {

        }

        @Override
        public void onBookAppointmentClicked(int adapterPosition) {

        }

        @Override
        public void onAppointmentRequested(int adapterPosition, String type) {
            // Tracks the tap as a speciality-type search hit before building the navigation
            // bundle.
            Bundle trackBundle = new Bundle();
            trackBundle.putString("type", "speciality");
            AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "tapped_searched_item_oc_listing", trackBundle, 2);
            // Clearing the text fires the search watcher with an empty query, and that empty
            // query's response restores the default lists for when the user comes back.
            binding.getSearchTextView().setText("");
            Bundle bundle = new Bundle();
            Speciality speciality = new Speciality();
            // A Speciality is built from the hit's object id and title only, because search hits
            // are not full Speciality objects.
            speciality.setSpID(hits.get(adapterPosition).getObjId());
            speciality.setSpeciality(hits.get(adapterPosition).getTitle());
            bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
            // The next screen receives the same list type, fee and my-doctors flag that this
            // screen was opened with, so the listing keeps the booking mode.
            bundle.putInt("listType", presenter.getListType());
            // The fee is stored under the text of the fee string resource, not under a literal
            // key, so the receiver must read it the same way.
            if (presenter.getFee() != null) {
                bundle.putString(getResources().getString(R.string.fee), presenter.getFee());
            }
            // The flag is put only when true, so a receiver that finds the key absent sees the
            // same state as false.
            if (presenter.isOpenedViaMyDoctors()) {
                bundle.putBoolean("OPENED_VIA_MY_DOCTORS_LISTING", presenter.isOpenedViaMyDoctors());
            }
            if (presenter.getListType() == 2) {
                AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
            }
        }

        @Override
        public void onFilterChanged(String filterKey, String newValue) {

        }
    };

    /**
     * Click handler for the all-specialities list; pos indexes specialities when it is non-empty,
     * otherwise presenter.getSpecialities().
     */
    private ItemClickListener specialityClickListener =
            new ItemClickListener() {
                @Override
                public void onAdatviewItemClicked(int pos) {
                    // Any out-of-range position is swallowed by the catch below, so a bad index
                    // turns the click into a no-op, though an analytics event may already have
                    // been sent.
                    try {
                        Bundle bundle = new Bundle();
                        // The same bundle carries the analytics extras and the navigation extras,
                        // so speciality_name and listType also reach the next screen.
                        if (presenter.isOpenedViaMyDoctors()) {
                            bundle.putBoolean("OPENED_VIA_MY_DOCTORS_LISTING", presenter.isOpenedViaMyDoctors());
                        }
                        bundle.putInt("listType", presenter.getListType());
                        // Types 2 and 3 log the same event name; type 1 logs the appointment
                        // variant. Other types log nothing but still pass through the switch
                        // below, which then starts no screen.
                        if (presenter.getListType() == 1) {
                            putSpecialityName(bundle, pos);
                            AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "speciality_selected_for_appointment", bundle, 2);
                        } else if (presenter.getListType() == 2) {
                            putSpecialityName(bundle, pos);
                            AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "speciality_selected_for_oc", bundle, 2);
                        } else if (presenter.getListType() == 3) {
                            putSpecialityName(bundle, pos);
                            AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "speciality_selected_for_oc", bundle, 2);
                        }
                        // Example: with specialities empty and pos 4, the fifth entry of
                        // presenter.getSpecialities() is sent; with specialities holding 3 items,
                        // pos 4 throws and the click is dropped.
                        if (specialities.size() > 0) {
                            bundle.putParcelable(Speciality.class.getCanonicalName(), specialities.get(pos));
                        } else {
                            bundle.putParcelable(Speciality.class.getCanonicalName(), presenter.getSpecialities().get(pos));
                        }
                        switch (presenter.getListType()) {
                            case 1:
                                // Type 1 (appointment) needs a city. With a stored non-empty city
                                // it goes straight to the doctor listing, otherwise to
                                // SelectLocationActivity with the same bundle.
                                if (FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this) != null && !FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this).isEmpty()) {
                                    AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
                                } else {
                                    if (specialities.size() > 0) {
                                        bundle.putParcelable(Speciality.class.getCanonicalName(), specialities.get(pos));
                                    } else {
                                        bundle.putParcelable(Speciality.class.getCanonicalName(), presenter.getSpecialities().get(pos));
                                    }
                                    AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, SelectLocationActivity.class, bundle);
                                }
                                break;
                            case 2:
                                // Types 2 and 3 skip the city check and always open the doctor
                                // listing, with the fee when the presenter has one and the list
                                // type written again explicitly.
                                if (presenter.getFee() != null) {
                                    bundle.putString(getResources().getString(R.string.fee), presenter.getFee());
                                }
                                bundle.putInt("listType", 2);
                                AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
                                break;
                            case 3:
                                if (presenter.getFee() != null) {
                                    bundle.putString(getResources().getString(R.string.fee), presenter.getFee());
                                }
                                bundle.putInt("listType", 3);
                                AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
                                break;
                        }
                    } catch (IndexOutOfBoundsException e) {
                    }
                }

                @Override
                public void onAdatviewItemClicked(int pos, int type) {

                }

                @Override
                public void onAdatviewItemClicked(int pos, int type, String name) {

                }

                @Override
                public void onAdatviewItemClicked(UserMedicalData data, int pos) {
                    ClickDispatcher.dispatchUserMedicalClick(this,data,pos);
                }
            };
    /**
     * Click handler for the top-specialities list; the single-position overload opens a doctor
     * listing, and the two-argument overload opens a recently viewed doctor's profile.
     */
    private ItemClickListener topSpecialityClickListener =
            new ItemClickListener() {
                @Override
                public void onAdatviewItemClicked(int pos) {
                    try {
                        // Marks the tapped presenter top speciality with the "Speciality" search
                        // filter. This changes the presenter's object in place, and that object is
                        // the one bundled when specialities is empty.
                        presenter.getTopSpecialities().get(pos).setSearchFilter("Speciality");
                        Bundle bundle = new Bundle();
                        bundle.putInt("listType", presenter.getListType());
                        if (presenter.isOpenedViaMyDoctors()) {
                            bundle.putBoolean("OPENED_VIA_MY_DOCTORS_LISTING", presenter.isOpenedViaMyDoctors());
                        }
                        // Same source rule as the all list: the specialities field wins when
                        // non-empty, otherwise presenter.getTopSpecialities() is indexed by pos.
                        if (specialities.size() > 0) {
                            bundle.putParcelable(Speciality.class.getCanonicalName(), specialities.get(pos));
                        } else {
                            bundle.putParcelable(Speciality.class.getCanonicalName(), presenter.getTopSpecialities().get(pos));
                        }
                        switch (presenter.getListType()) {
                            case 1:
                                AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "speciality_selected_for_appointment_top", null, 2);
                                if (FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this) != null && !FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this).isEmpty()) {
                                    AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
                                } else {
                                    if (specialities.size() > 0) {
                                        bundle.putParcelable(Speciality.class.getCanonicalName(), specialities.get(pos));
                                    } else {
                                        bundle.putParcelable(Speciality.class.getCanonicalName(), presenter.getTopSpecialities().get(pos));
                                    }
                                    AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, SelectLocationActivity.class, bundle);
                                }
                                break;
                            case 2:
                                if (presenter.getFee() != null) {
                                    bundle.putString(getResources().getString(R.string.fee), presenter.getFee());
                                }
                                bundle.putInt("listType", 2);
                                AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "speciality_selected_for_oc_top", null, 2);
                                AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
                                break;
                            case 3:
                                if (presenter.getFee() != null) {
                                    bundle.putString(getResources().getString(R.string.fee), presenter.getFee());
                                }
                                bundle.putInt("listType", 3);
                                AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, AllDoctorsListingActivity.class, bundle);
                                break;
                        }
                    } catch (IndexOutOfBoundsException e) {
                    }
                }

                // Recently viewed doctors all come from the first top speciality, so pos indexes
                // that entry's doctor list. Only the event name differs between list type 2 and
                // the rest.
                @Override
                public void onAdatviewItemClicked(int pos, int type) {
                    try {
                        if (presenter.getListType() == 2) {
                            Bundle bundle = new Bundle();
                            // An empty top list or an out-of-range pos throws
                            // IndexOutOfBoundsException, which the catch swallows, so nothing
                            // opens.
                            bundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getTopSpecialities().get(0).getRecentViewedDoctors().get(pos));
                            AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "sp_oc_listing_view_profile", null, 2);
                            AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, DoctorProfileActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getTopSpecialities().get(0).getRecentViewedDoctors().get(pos));
                            AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "sp_appt_listing_view_profile", null, 2);
                            AppUtils.getInstance().startActivityWithBundle(SpecialitiesListActivity.this, DoctorProfileActivity.class, bundle);
                        }
                    } catch (IndexOutOfBoundsException e) {
                    }
                }

                @Override
                public void onAdatviewItemClicked(int pos, int type, String name) {
                }

                @Override
                public void onAdatviewItemClicked(UserMedicalData data, int pos) {
                    ClickDispatcher.dispatchUserMedicalClick(this,data,pos);
                }
            };

    /**
     * Reads the cached speciality list for the current list type and passes it on with the dialog
     * flag; a list type other than 1, 2 or 3 reads nothing and starts no token fetch.
     */
    private void loadCachedSpecialities(boolean showDailog) {
        switch (presenter.getListType()) {
            case 1:
                // Type 1 has its own cache key; types 2 and 3 share "vc specialities list", so
                // both see the same cached entries.
                List<Speciality> specCache = (List<Speciality>) SharedPreferenceHelper.getInstance().getSharedPreferenceList(this, "appointment specialities list", new TypeToken<ArrayList<Speciality>>() {
                }.getType());
                fetchFcmToken(specCache, showDailog);
                break;
            case 2:
                specCache = (List<Speciality>) SharedPreferenceHelper.getInstance().getSharedPreferenceList(this, "vc specialities list", new TypeToken<ArrayList<Speciality>>() {
                }.getType());
                fetchFcmToken(specCache, showDailog);
                break;
            case 3:
                specCache = (List<Speciality>) SharedPreferenceHelper.getInstance().getSharedPreferenceList(this, "vc specialities list", new TypeToken<ArrayList<Speciality>>() {
                }.getType());
                fetchFcmToken(specCache, showDailog);
                break;
        }
    }

    /**
     * Attaches the search text watcher lazily, on the first touch of the search bar, image or
     * card. Later calls return at once.
     */
    private void openSearch() {
        if (searchWatcherAdded) {
            return;
        }
        searchWatcherAdded = true;
        // Each edit fires a new async query; the screen sections are hidden until the matching
        // response arrives.
        binding.getSearchTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While specialities is empty, every keystroke re-shows the benefits banner (types
                // 2 and 3 only) and both speciality lists and hides the no-record view;
                // afterTextChanged then runs and hides them again for the search.
                if (specialities.size() == 0) {
                    showCommunicationOfBenefits();
                    binding.getNoRecordLayout().setVisibility(View.GONE);
                    binding.getAllSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
                    binding.getSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable query) {
                // Typed text shows the cross icon and hides the banner; an emptied box hides the
                // icon and re-shows the banner under the list-type rule.
                if (query.toString().length() > 0) {
                    binding.getCommunicationOfBenefits().setVisibility(View.GONE);
                    binding.getCrossIcon().setVisibility(View.VISIBLE);
                } else {
                    showCommunicationOfBenefits();
                    binding.getCrossIcon().setVisibility(View.GONE);
                }
                // searchQuery is updated before the request is sent, so the check inside
                // requestHandler compares each response against the newest text.
                searchQuery = query.toString();
                // Captures the query this request belongs to. Example: typing "ca" then "car"
                // sends two requests; if the "ca" response arrives last, "ca" differs from "car"
                // and it is dropped.
                final String sentQuery = searchQuery;
                CompletionHandler requestHandler = new CompletionHandler() {
                    @Override
                    public void requestCompleted(JSONObject content, com.algolia.search.saas.AlgoliaException error) {
                        if (sentQuery.equals(searchQuery)) {
                            searchCompletionHandler.requestCompleted(content, error);
                        }
                    }
                };
                // The progress bar stays up until the completion handler hides it; dropped stale
                // responses leave it showing until the newest response lands.
                showProgressBar();
                // Queries are always limited to records with type 3; when a city is stored, the
                // city is added to the filter with AND, for example "type:3 AND city:Lahore".
                if (!FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this).isEmpty()) {
                    presenter.getChatClient().searchAsync(new Query(query.toString()).setFilters("type:3" + " AND city:" + FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this)), requestHandler);
                } else {
                    presenter.getChatClient().searchAsync(new Query(query.toString()).setFilters("type:3"), requestHandler);
                }
                // Hides the lists and headings at once so old results do not show while the query
                // runs; the completion handler decides what to show next.
                binding.getSpecialitiesRecyclerView().setVisibility(View.GONE);
                binding.getAllSpecialitiesRecyclerView().setVisibility(View.GONE);
                binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
                binding.getTopSpecialityTextView().setVisibility(View.GONE);
                binding.getAllSpecialityTextView().setVisibility(View.GONE);

            }
        });
    }

    /**
     * Opens the city and area picker as a bottom sheet, passing this activity and the value "1".
     */
    private void showCitySelector() {
        CitiesAndAreasBottomSheet citiesAndAreasBottomSheet = new CitiesAndAreasBottomSheet(SpecialitiesListActivity.this, "1");
        citiesAndAreasBottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
    }


    /**
     * Sends the screen-open event with appt_type mapped from the list type: 3 to cmd, 2 to
     * online_consultation and 1 to appointment.
     */
    private void trackAllSpecialitiesOpened() {
        Bundle trackBundle = new Bundle();
        switch (presenter.getListType()) {
            case 3:
                trackBundle.putString("appt_type", "cmd");
                break;
            case 2:
                trackBundle.putString("appt_type", "online_consultation");
                break;
            case 1:
                trackBundle.putString("appt_type", "appointment");
                break;
            // Any other list type is reported as online_consultation.
            default:
                trackBundle.putString("appt_type", "online_consultation");
        }
        AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "open_all_specialities_screen", trackBundle, 2);
    }

    /**
     * Shows the stored city name, or the pakistan string resource when no city is stored.
     */
    private void showSelectedCity() {
        if (!FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this).isEmpty()) {
            binding.getCityNameField().setText(FileHelper.getInstance().getUserSelectedCity(SpecialitiesListActivity.this));
        } else {
            binding.getCityNameField().setText(getResources().getString(R.string.pakistan));
        }
    }

    /**
     * A fresh LinearLayoutManager and SuggestionAdapter are built for each result set, so the
     * adapter always shows the hits list passed in.
     */
    private void showSearchResults(List<Hits> hits) {
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialitiesListActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.getAlgoliaRecyclerView().setLayoutManager(layoutManager);
        // doctorActionListener reads positions from the hits field; this works because the
        // completion handler assigns hits before passing the same list here.
        binding.getAlgoliaRecyclerView().setAdapter(new SuggestionAdapter(SpecialitiesListActivity.this, hits, doctorActionListener, ""));
        binding.getAlgoliaRecyclerView().setHasFixedSize(true);
        // Removing the previous listener keeps one pagination listener on the suggestion list,
        // rather than one per search.
        if (searchScrollListener != null) {
            binding.getAlgoliaRecyclerView().removeOnScrollListener(searchScrollListener);
        }
        searchScrollListener = new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMore(int page) {

            }
        };
        binding.getAlgoliaRecyclerView().addOnScrollListener(searchScrollListener);

    }

    /**
     * Adds speciality_name for analytics using the same source rule as the click handlers; a bad
     * position is swallowed and the bundle simply lacks the name.
     */
    private void putSpecialityName(Bundle bundle, int pos) {
        try {
            if (specialities.size() > 0) {
                bundle.putString("speciality_name", specialities.get(pos).getSpeciality());
            } else {
                bundle.putString("speciality_name", presenter.getSpecialities().get(pos).getSpeciality());
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    private void showShareButton() {
        binding.getShareButtonContainer().setVisibility(View.VISIBLE);
    }

    /**
     * Clears the screen before showSearchResults turns the suggestion list back on.
     */
    private void hideSearchResults() {
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
        binding.getSpecialitiesRecyclerView().setVisibility(View.GONE);
        binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
        hideProgressBar();
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
        binding.getAllSpecialityTextView().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);

    }
    /**
     * The benefits banner applies only to list types 2 and 3; for type 1 this call leaves its
     * visibility unchanged.
     */
    private void showCommunicationOfBenefits() {
        if (presenter.getListType() == 2 || presenter.getListType() == 3) {
            binding.getCommunicationOfBenefits().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity is the click and touch handler for every control; the search widgets get touch
     * listeners so the first touch attaches the watcher.
     */
    private void setListeners(){
        binding.getBackButton().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);
        binding.getSelectCityLayout().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCrossIcon().setOnClickListener(this);
        binding.getSearchImageView().setOnTouchListener(this);
        binding.getSearchTextView().setOnTouchListener(this);
        binding.getCardViewForSearchBar().setOnTouchListener(this);
    }
    @Override
    public void showTopSpecialitiesHeading() {
        binding.getTopSpecialityTextView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setSearchText(String string) {
        binding.getSearchTextView().setText(string);
    }

    /**
     * Loading state: everything but the progress bar is hidden, including the search card and city
     * selector, until the presenter calls showSpecialitiesContent or showSpecialitiesRetry.
     */
    @Override
    public void showSpecialitiesProgress() {
        showProgressBar();
        hideTryAgainButton();
        binding.getAllSpecialityTextView().setVisibility(View.GONE);
        binding.getCardViewForSearchBar().setVisibility(View.GONE);
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
        binding.getSpecialitiesRecyclerView().setVisibility(View.GONE);
        binding.getAllSpecialitiesRecyclerView().setVisibility(View.GONE);
        binding.getSelectCityLayout().setVisibility(View.GONE);
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
        binding.getCommunicationOfBenefits().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
    }

    @Override
    public void hideTopSpecialitiesHeading() {
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(String previousAppointmentCaseId, String currentCaseId) {

    }

    @Override
    public void onRescheduled(String caseId, String newSlot, String previousSlot) {

    }

    @Override
    public void onAppointmentUpdated(String slot, Appointment mAppointment, String updatedCaseId) {

    }

    /**
     * Requests the Firebase messaging token asynchronously and passes it to the presenter only on
     * success; a failed request registers nothing.
     */
    public void fetchFcmToken(List<Speciality> specCache, boolean showDailog) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
                presenter.registerFcmToken(fcmToken);
            }
        });
    }

    @Override
    public void showSpecialities(List<Speciality> specialityList) {
        // The top list is bound to topSpecialityClickListener, so its click positions index
        // presenter.getTopSpecialities(). A new adapter replaces any earlier one.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        binding.getSpecialitiesRecyclerView().setLayoutManager(gridLayoutManager);
        // Rows use single_row_category_2 and receive the presenter's doctor infos along with the
        // top list.
        specialityAdapter = new SpecialityCategoryAdapter(this, specialityList, topSpecialityClickListener, R.layout.single_row_category_2, presenter.getDoctorInfos());
        binding.getSpecialitiesRecyclerView().setAdapter(specialityAdapter);
        binding.getSpecialitiesRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Restores every section that showSpecialitiesProgress hid, and re-shows the benefits banner under
     * the rule below.
     */
    @Override
    public void showSpecialitiesContent() {
        hideProgressBar();
        hideTryAgainButton();
        binding.getSelectCityLayout().setVisibility(View.VISIBLE);
        binding.getCardViewForSearchBar().setVisibility(View.VISIBLE);
        binding.getAllSpecialityTextView().setVisibility(View.VISIBLE);
        binding.getSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
        binding.getAllSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
        binding.getTopSpecialityTextView().setVisibility(View.VISIBLE);
        // Java binds && before ||, so the banner shows for list type 3 always, and for list type 2
        // only when the "ocSpeciality" preference is "1".
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(SpecialitiesListActivity.this, "ocSpeciality", "").equals("1") && presenter.getListType() == 2||presenter.getListType()==3) {
            binding.getCommunicationOfBenefits().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        // When the screen was opened with notification flag "1", the dashboard is started in a
        // new, cleared task so it becomes the root, and then this screen closes.
        if (presenter.getNotificationFlag().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(SpecialitiesListActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.central_retry_button:
                // Retry reloads with an empty tag, while onNoteSaved reloads with the chosen tag.
                presenter.loadSpecialities(false, "");
                break;
            case R.id.select_city_layout:
                showCitySelector();
                break;
            case R.id.share_button_container:
                if (presenter.getListType() == 1) {
                    AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "all_specialities_book_appt_top_call_btn", null, 1);
                } else if (presenter.getListType() == 2) {
                    AppUtils.getInstance().sendEvent(SpecialitiesListActivity.this, "all_specialities_book_oc_top_call_btn", null, 1);
                }
                // Logs a type-specific event for list types 1 and 2 only, then hands the
                // permission request to AppUtils with the root constraint layout.
                AppUtils.getInstance().requestPermissionFragment(SpecialitiesListActivity.this, this, binding.getConstraintLayout());
                break;
            case R.id.cross_icon:
                // Clearing the text fires the watcher's empty-query search, which restores the
                // default lists; emptying specialities sends later clicks back to the presenter's
                // lists.
                binding.getSearchTextView().setText("");
                specialities.clear();
                break;
            case R.id.search_text_view:
            case R.id.search_image_view:
            case R.id.card_view_for_search_bar:
                openSearch();
                break;
        }
    }

    /**
     * loadCachedSpecialities and trackAllSpecialitiesOpened branch on presenter.getListType(), so
     * they run after the presenter is built and readIntentExtras has run; setListeners needs the
     * binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialities_list);
        binding = new SpecialitiesSearchScreen(this);
        presenter = new SpecialitiesPresenter(this, this);
        binding.getHeadingTextView().setText(R.string.choose_speciality);
        presenter.readIntentExtras();
        setListeners();
        loadCachedSpecialities(false);
        showShareButton();
        showSelectedCity();
        trackAllSpecialitiesOpened();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view is made focusable on each touch, so the search text view can take focus
        // and show the keyboard.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        switch (v.getId()) {
            case R.id.search_text_view:
            case R.id.search_image_view:
            case R.id.card_view_for_search_bar:
                openSearch();
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own handling, such as
        // focusing the text field, still runs.
        return false;
    }
    @Override
    public void onNoteSaved(String tag, String note) {
        // A non-null tag is written to the city field, the suggestion list is hidden, and the
        // specialities are reloaded with the tag; a null tag changes nothing.
        if (tag != null) {
            binding.getCityNameField().setText(tag);
            binding.getAlgoliaRecyclerView().setVisibility(View.GONE);
            presenter.loadSpecialities(false, tag);
        }
    }

    @Override
    public void showAllSpecialities(List<Speciality> specialities) {
        // The all list is bound to specialityClickListener, whose positions index specialities or
        // presenter.getSpecialities().
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        binding.getAllSpecialitiesRecyclerView().setLayoutManager(gridLayoutManager);
        // The specialities parameter shadows the field of the same name; the field is not updated
        // here, so click positions still follow the field-or-presenter rule.
        specialityAdapter = new SpecialityCategoryAdapter(this, specialities, specialityClickListener, R.layout.single_row_category_2, presenter.getDoctorInfos());
        binding.getAllSpecialitiesRecyclerView().setAdapter(specialityAdapter);
        binding.getAllSpecialitiesRecyclerView().setNestedScrollingEnabled(false);
    }

    @Override
    public void showSessionExpiryMessage() {
        Toast.makeText(this, "Session Expired!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSpecialitiesRetry() {
        hideProgressBar();
        showTryAgainButton();
        binding.getSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
        binding.getAllSpecialitiesRecyclerView().setVisibility(View.VISIBLE);
        binding.getTopSpecialityTextView().setVisibility(View.GONE);
        binding.getSelectCityLayout().setVisibility(View.GONE);
    }
}
