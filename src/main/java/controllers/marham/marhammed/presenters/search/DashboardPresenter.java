/*
 * Runs a doctor-search dashboard with five sections: recent searches, common symptoms, top
 * specialities, top diseases and top doctors. Each fetch method shows the section's loading state
 * and enqueues an ApiClient call with a numeric request code (117, 118, 119, 10 or 120). onSuccess
 * and onFailure switch on that code to refill the matching list and move the view to its list,
 * retry or hidden state. Click handlers send an AppUtils analytics event, then start an activity
 * with a Bundle that carries the list type. readIntentExtras sets that list type, so it has to run
 * before any click handler.
 */
package controllers.marham.marhammed.presenters.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.general.AllSpecialitiesWithDiseasesActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewAllSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.doctor.TopDoctorServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.t.doctorSearch.DoctorSearchView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.CommonSymtompsServerResponse;
import controllers.marham.marhammed.model.DashboardDiseasesServerResponse;
import controllers.marham.marhammed.model.RecentSearches.RecentSearchesServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.doctor.RecentSearch;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The five lists are created once and only cleared and refilled afterwards, so the references the
 * getters hand out stay valid across reloads.
 */
public class DashboardPresenter implements ServerResponseCallback {
    private Context context;
    private List<RecentSearch> recentSearches;
    private List<CommonSymtomp> commonSymtomps;
    private List<Diseases> diseases;
    private List<Speciality> specialities;
    private List<DoctorInfo> topDoctors;
    private DoctorSearchView mView;
    /**
     * Starts as "0" and goes back to "0" in readIntentExtras whenever the launching intent lacks
     * the notification extra.
     */
    private String popupType = "0";
    /**
     * Stays 0 until readIntentExtras runs; getListType turns any value other than 1 or 2 into 0
     * before it goes into a Bundle.
     */
    private int mListType;
    /**
     * Each fetch replaces this field, so it only holds the callback of the request enqueued most
     * recently.
     */
    private ResponseCallback<ServerResponse> responseCallback;

    public DashboardPresenter(Context context, DoctorSearchView mView) {
        recentSearches = new ArrayList<>();
        commonSymtomps = new ArrayList<>();
        diseases = new ArrayList<>();
        specialities = new ArrayList<>();
        topDoctors = new ArrayList<>();
        this.context = context;
        this.mView = mView;
    }

    /**
     * The type string is parsed as an int, so a non-numeric type throws NumberFormatException. A
     * type other than 1, 2, 4 or 5 does nothing: no event and no navigation. For example, "4" logs
     * "Disease" and opens the disease doctor listing.
     */
    public void onRecentSearchClicked(RecentSearch recentSearch) {

        switch (Integer.parseInt(recentSearch.getType())) {
            case 1:
                logRecentActivityTap("doctor");
                openRecentDoctor(recentSearch);
                break;
            case 5:
                logRecentActivityTap("Symptom");
                openRecentSymptom(recentSearch);
                break;
            case 4:
                logRecentActivityTap("Disease");
                openRecentDisease(recentSearch);
                break;
            case 2:
                logRecentActivityTap("Speciality");
                openRecentSpeciality(recentSearch);
                break;
        }
    }

    /**
     * The DoctorInfo goes into the intent under DoctorInfo.BUNDLE_KEY, and the activity starts
     * directly from the stored context.
     */
    private void openDoctorProfile(DoctorInfo doctorInfo) {
        Intent intent = new Intent(context, DoctorProfileActivity.class);
        intent.putExtra(DoctorInfo.BUNDLE_KEY, doctorInfo);
        context.startActivity(intent);
    }

    /**
     * Only the id is copied from the recent search into the DoctorInfo; every other field stays as
     * the no-argument constructor leaves it.
     */
    private void openRecentDoctor(RecentSearch recentSearch) {
        DoctorInfo dInfo = new DoctorInfo();
        dInfo.setDlID(recentSearch.getId());
        openDoctorProfile(dInfo);
    }

    /**
     * The recent search's id and title become the Speciality's spID and speciality, and the filter
     * is "Disease", so it reaches the same listing as a tapped top disease.
     */
    private void openRecentDisease(RecentSearch recentSearch) {
        Speciality speciality = new Speciality();
        speciality.setSpID(recentSearch.getId());
        speciality.setSpeciality(recentSearch.getTitle());
        speciality.setSearchFilter("Disease");
        openDiseaseDoctors(speciality);
    }

    /**
     * Unlike the disease and symptom paths, this also sets specialityName. It goes through
     * openSpecialityDoctors, which adds no openedVia value.
     */
    private void openRecentSpeciality(RecentSearch recentSearch) {
        Speciality speciality = new Speciality();
        speciality.setSpID(recentSearch.getId());
        speciality.setSpecialityName(recentSearch.getTitle());
        speciality.setSpeciality(recentSearch.getTitle());
        speciality.setSearchFilter("Speciality");
        openSpecialityDoctors(speciality);
    }

    private void openRecentSymptom(RecentSearch recentSearch) {
        Speciality speciality = new Speciality();
        speciality.setSpID(recentSearch.getId());
        speciality.setSpeciality(recentSearch.getTitle());
        speciality.setSearchFilter("Symptom");
        openSymptomDoctors(speciality);
    }

    /**
     * Checks the raw mListType, not the value normalised by getListType.
     */
    public boolean isListTypeOne() {
        return mListType == 1;
    }


    /**
     * The loading state appears only when no rows are held, so a refresh keeps earlier recent
     * searches on screen while the request runs.
     */
    public void fetchRecentSearches() {
        if (isRecentSearchesEmpty()) {
            mView.showRecentSearchesLoading();
        }

        ApiClient mApiClient = new ApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        // The userId key is sent either way; when the stored user id is empty, its value is an
        // empty string.
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(context).isEmpty()) {
            params.put(context.getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        } else {
            params.put(context.getString(R.string.userId), "");
        }
        params.put(context.getString(R.string.devicetoken2), FileHelper.getInstance().getFCMtoken(context));
        // Request code 117 routes the reply to the recent-searches branch of onSuccess and
        // onFailure.
        mApiClient.getRecentSearches(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 117));

    }

    /**
     * Sends an empty parameter map; request code 118 selects the common-symptoms branch.
     */
    public void fetchCommonSymptoms() {
        mView.showCommonSymptomsLoading();
        ApiClient mApiClient = new ApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        mApiClient.getCommonSymptoms(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 118));
    }

    /**
     * Asks for top specialities with top_only and new_id both set to "1"; request code 119 selects
     * the specialities branch.
     */
    public void fetchTopSpecialities() {
        mView.showTopSpecialitiesLoading();
        ApiClient mApiClient = new ApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.top_only), "1");
        params.put(context.getString(R.string.new_id), "1");
        mApiClient.getTopSpecialities(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 119));
    }

    /**
     * The getters return the live lists, not copies, and later responses clear and refill them.
     */
    public List<RecentSearch> getRecentSearches() {
        return recentSearches;
    }

    public List<CommonSymtomp> getCommonSymptoms() {
        return commonSymtomps;
    }

    public List<Diseases> getDiseases() {
        return diseases;
    }

    public List<Speciality> getSpecialities() {
        return specialities;
    }

    public List<DoctorInfo> getTopDoctors() {
        return topDoctors;
    }

    public String getPopupType() {
        return popupType;
    }


    /**
     * Sends top_only as "1"; request code 10 selects the top-diseases branch.
     */
    public void fetchTopDiseases() {
        mView.showTopDiseasesLoading();
        ApiClient mApiClient = new ApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.top_only), "1");
        mApiClient.getTopDiseases(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 10));
    }

    /**
     * A branch does nothing if context is null. Success means the status equals exactly
     * "Success!"; any other status shows that section's retry or error state. Each cast relies on
     * the request code matching the response subclass the API returns.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {

            case 117:
                if (context == null) {
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    // Checked before the refill, so the switch from loading to list happens only
                    // when the list was empty; on a refresh the list is already showing.
                    if (isRecentSearchesEmpty()) {
                        mView.showRecentSearchesList();
                    }
                    RecentSearchesServerResponse r = ((RecentSearchesServerResponse) response);
                    recentSearches.clear();
                    recentSearches.addAll(r.getData());
                    mView.showRecentSearches(recentSearches);
                } else {
                    // When a reload fails but rows are still held, no retry state appears and the
                    // old rows stay visible.
                    if (isRecentSearchesEmpty()) {
                        mView.showRecentSearchesRetry();
                    }
                }
                break;

            case 119:
                if (context == null) {
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    mView.showTopSpecialitiesList();

                    NewAllSpecialitiesServerResponse r = ((NewAllSpecialitiesServerResponse) response);
                    specialities.clear();
                    specialities.addAll(r.getData().getTopSpecialities());
                    // A blank Speciality goes on after the server items, so isLastSpeciality
                    // reports its index. For example, 8 specialities give a list of size 9, and
                    // position 8 is that blank slot.
                    specialities.add(new Speciality());
                    mView.showSpecialities(specialities);

                } else {
                    mView.showSpecialitiesError();

                }
                break;
            case 118:
                if (context == null) {
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    mView.showCommonSymptomsList();
                    CommonSymtompsServerResponse r = ((CommonSymtompsServerResponse) response);
                    commonSymtomps.clear();
                    commonSymtomps.addAll(r.getData());
                    // A blank CommonSymtomp is appended as the trailing slot that
                    // isLastCommonSymptom finds.
                    commonSymtomps.add(new CommonSymtomp());
                    mView.showCommonSymptoms(commonSymtomps);
                } else {
                    mView.showCommonSymptomsRetry();
                }
                break;
            case 120:
                if (context == null) {
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    mView.showTopDoctorsList();
                    TopDoctorServerResponse topDoctorsResponse = (TopDoctorServerResponse) response;
                    topDoctors.clear();
                    // Top doctors get no trailing blank entry, unlike symptoms, specialities and
                    // diseases.
                    topDoctors.addAll(topDoctorsResponse.getData());
                    mView.showDoctors(topDoctors);
                } else {
                    mView.showTopDoctorsRetry();
                }
                break;
            case 10:
                if (context == null) {
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    mView.showTopDiseasesList();
                    DashboardDiseasesServerResponse r = ((DashboardDiseasesServerResponse) response);
                    diseases.clear();
                    diseases.addAll(r.getData());
                    // A blank Diseases entry is appended as the trailing slot that isLastDisease
                    // finds.
                    diseases.add(new Diseases());
                    mView.showDiseases(diseases);
                } else {
                    mView.showTopDiseasesRetry();
                }
                break;

        }
    }

    /**
     * Unlike onSuccess, there is no null check on context here. Each branch hides its section and
     * shows the response message in a short Toast.
     */
    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 117:
                // The recent-searches section is hidden only when no rows are held, so a failed
                // refresh keeps earlier results.
                if (isRecentSearchesEmpty()) {
                    mView.hideRecentSearchesSection();
                }
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 119:
                mView.hideTopSpecialitiesSection();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                break;
            case 118:
                mView.hideCommonSymptomsSection();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 120:
                mView.hideTopDoctorsSection();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 10:
                mView.hideTopDiseasesSection();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * A show-more tap opens the full specialities list, not a symptom list. A single symptom
     * becomes a Speciality with filter "Symptom", and the event bundle also records the list type.
     */
    public void onCommonSymptomClicked(CommonSymtomp commonSymtomp, boolean isShowMore) {
        if (isShowMore) {
            AppUtils.getInstance().sendEvent(context, "tapped_view_more_symptom", null, 2);
            openSpecialitiesList();

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("name", commonSymtomp.getSymptom());
            bundle.putString("search_filter", "Symptom");
            bundle.putInt("listType", getListType());
            AppUtils.getInstance().sendEvent(context, "tapped_common_symptom", bundle, 2);
            Speciality speciality = new Speciality();
            speciality.setSpID(commonSymtomp.getId());
            speciality.setSpeciality(commonSymtomp.getSymptom());
            speciality.setSearchFilter("Symptom");
            openSymptomDoctors(speciality);
        }

    }

    public void onTopDoctorClicked(DoctorInfo dInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("doctor_id", dInfo.getDlID());
        bundle.putString("doctor_name", dInfo.getDocName());

        AppUtils.getInstance().sendEvent(context, "tapped_top_doctor", bundle, 2);
        openDoctorProfile(dInfo);
    }

    /**
     * openedVia "21" marks the disease path, while openSymptomDoctors uses "22" and
     * openSpecialityDoctors sets none. All three open AllDoctorsListingActivity with the
     * Speciality stored under its canonical class name.
     */
    public void openDiseaseDoctors(Speciality speciality) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        bundle.putString("openedVia", "21");
        bundle.putInt("listType", getListType());

        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    /**
     * A show-more tap opens the specialities-with-diseases screen. Otherwise the Diseases item is
     * copied into a new Speciality with filter "Disease"; its event bundle has no list type.
     */
    public void onDiseaseClicked(Diseases dInfo, boolean isShowMore) {
        if (isShowMore) {
            AppUtils.getInstance().sendEvent(context, "tapped_view_more_disease", null, 2);
            openAllSpecialitiesWithDiseases();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("name", dInfo.getDisease());
            bundle.putString("search_filter", "Disease");
            AppUtils.getInstance().sendEvent(context, "tapped_top_disease", bundle, 2);
            Speciality speciality = new Speciality();
            speciality.setSpID(dInfo.getId());
            speciality.setSpeciality(dInfo.getDisease());
            speciality.setSearchFilter("Disease");
            openDiseaseDoctors(speciality);
        }
    }

    private void openAllSpecialitiesWithDiseases() {
        Bundle bundle = new Bundle();
        bundle.putInt("listType", getListType());

        AppUtils.getInstance().startActivityWithBundle(context, AllSpecialitiesWithDiseasesActivity.class, bundle);
    }

    public void openSymptomDoctors(Speciality speciality) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        bundle.putString("openedVia", "22");
        bundle.putInt("listType", getListType());
        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    /**
     * Unlike the symptom and disease paths, the passed Speciality is not copied: its search filter
     * is set in place. This object may be an element of the shared specialities list.
     */
    public void onSpecialityClicked(Speciality specialities, boolean isShowMore) {
        if (isShowMore) {
            AppUtils.getInstance().sendEvent(context, "tapped_view_more_speciality", null, 2);
            openSpecialitiesList();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("name", specialities.getSpeciality());
            bundle.putString("search_filter", "Speciality");

            AppUtils.getInstance().sendEvent(context, "tapped_top_speciality", bundle, 2);
            specialities.setSearchFilter("Speciality");
            openSpecialityDoctors(specialities);
        }
    }

    private void openSpecialityDoctors(Speciality specialities) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Speciality.class.getCanonicalName(), specialities);
        bundle.putInt("listType", getListType());
        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    private void openSpecialitiesList() {
        Bundle bundle = new Bundle();
        bundle.putInt("listType", getListType());

        AppUtils.getInstance().startActivityWithBundle(context, SpecialitiesListActivity.class, bundle);
    }

    /**
     * The last index is size minus one; on an empty list that is -1, so no valid position matches.
     */
    public boolean isLastCommonSymptom(int position) {
        return position == commonSymtomps.size() - 1 ? true : false;
    }

    public boolean isLastSpeciality(int position) {
        return position == specialities.size() - 1 ? true : false;
    }

    public boolean isLastDisease(int position) {
        return position == diseases.size() - 1 ? true : false;
    }

    /**
     * The context must be an ExploreDoctorActivity, or the cast throws ClassCastException.
     * Bundle.getInt gives 0 when listType is absent. The notification key is looked up twice: once
     * to test for null and once to read the value.
     */
    public void readIntentExtras() {
        Bundle b = ((ExploreDoctorActivity) context).getIntent().getExtras();
        mListType = b != null ? b.getInt("listType") : 0;
        if (b != null && b.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            popupType = b.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        } else {
            popupType = "0";
        }
    }

    //Returns true if recent searches list is empty.
    public boolean isRecentSearchesEmpty() {
        return recentSearches.size() > 0 ? false : true;
    }

    // Only list types 1 and 2 are passed on; anything else falls back to 0.
    private int getListType() {
        if (mListType == 1) {
            return 1;
        } else if (mListType == 2) {
            return 2;
        } else {
            return 0;
        }

    }

    /**
     * Top doctors are requested for the city FileHelper stores as the user's choice; request code
     * 120 selects the top-doctors branch.
     */
    public void fetchTopDoctors() {
        mView.showTopDoctorsLoading();
        ApiClient mApiClient = new ApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.CITY), FileHelper.getInstance().getUserSelectedCity(context));
        mApiClient.getTopDoctors(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 120));
    }

    /**
     * The type goes into the bundle as given. Only "Disease" and "Symptom" pass through as
     * search_filter; "doctor", "Speciality" and null all become "Speciality". For example, a
     * recent doctor tap logs type "doctor" with search_filter "Speciality".
     */
    public void logRecentActivityTap(String recentActivityType) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.type), recentActivityType);
        if (recentActivityType != null && (recentActivityType.equals("Disease") || recentActivityType.equals("Symptom"))) {
            bundle.putString("search_filter", recentActivityType);
        } else {
            bundle.putString("search_filter", "Speciality");
        }
        AppUtils.getInstance().sendEvent(context, "tapped_recent_activity", bundle, 2);
    }
}
