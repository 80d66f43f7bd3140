/*
 * Backs a doctor listing screen that reads its launch extras, fetches listing pages through
 * loadPage, fetchFilteredDoctors and sendListingRequest (code 98), and adds or removes doctors
 * from the user's saved list (codes 153 and 155). Replies return through one of two callback
 * interfaces: ServerResponse for the filter options request (code 21) and ServerResponse2 for
 * everything else. Page 1 results are kept separately for the "all" and "nearby" tabs so that
 * switching tabs can reuse them instead of fetching again. The requestInFlight flag makes loadPage
 * ignore calls while a listing request is pending, and a placeholder item marks a later page that
 * is still loading. The nearby flag is static, so every instance shares it.
 */
package controllers.marham.marhammed.presenters.search;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.FiltersResponse;
import controllers.marham.marhammed.apiClient.dataModels.Area;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.SubSpeciality;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.FiltersModel;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.doctor.doctorslisting.DoctorListingData;
import controllers.marham.marhammed.model.doctor.doctorslisting.DoctorListingResponse;
import controllers.marham.marhammed.model.doctor.doctorslisting.ListingData;
import controllers.marham.marhammed.model.myDoctor.AddMyDoctorRequestBody;
import controllers.marham.marhammed.model.myDoctor.DeleteMyDoctorObject;
import controllers.marham.marhammed.network.Response2Callback;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.DropdownDataHolder;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.t.doctorSearch.DoctorListingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorListingPresenter
        extends ServerResponse
        implements ServerResponse2Callback, ServerResponseCallback {

    /**
     * Set by loadPage; cleared in onSuccess(ServerResponse2) for every code and in onNoRecords.
     */
    public boolean requestInFlight = false;
    public int page;
    /**
     * Starts at 1 so the first loadPage(1) passes the guard; each successful listing reply
     * replaces it.
     */
    public int totalPages = 1;
    public int listType;
    public DoctorInfo selectedDoctor = null;
    /**
     * Static, so the value is shared by all instances and stays after this presenter is gone;
     * setNearbyFlag writes it directly.
     */
    private static boolean nearbyActive;
    public boolean openedViaMyDoctors = false;
    private int doctorsCount = 0;
    /**
     * Each flag stays true until a page 1 reply arrives for its tab; setNearbyTabSelected uses
     * them to choose between fetching and reusing the cached list.
     */
    private boolean nearbyFirstPage = true, allFirstPage = true;
    /**
     * The string "0" or "1" is sent in the tab analytics event.
     */
    private String nearbyFilterState = "0";
    /**
     * doctorListings is the list bound to the view; allListings and nearbyListings hold each tab's
     * page 1 data.
     */
    private ArrayList<ListingData> doctorListings, allListings, nearbyListings;
    private Speciality speciality = new Speciality();
    private ArrayList<DoctorInfo> recommendedDoctors, pinnedDoctors;
    /**
     * Empty by default; readArguments can replace openedVia and searchText with null when the
     * extras lack those keys.
     */
    private String openedVia = "", searchText = "", feeFilter = "";
    private final VideoConsultanceModel videoModel = new VideoConsultanceModel();

    private final Context context;
    private final DoctorListingView view;

    public DoctorListingPresenter(Context context) {
        this.context = context;
        // The context must implement DoctorListingView, and readArguments also casts it to
        // AllDoctorsListingActivity.
        this.view = (DoctorListingView) context;
        this.doctorListings = new ArrayList<>();
    }

    // ── Init ──

    public void readArguments() {
        // With no extras, every field keeps its default value.
        Bundle args = ((AllDoctorsListingActivity) context).getIntent().getExtras();
        if (args != null) {
            readOpenedViaMyDoctors(args);
            speciality = args.getParcelable(Speciality.class.getCanonicalName());
            listType = args.getInt("listType");
            searchText = args.getString(Constants.searchTextKey);
            openedVia = args.getString("openedVia");
            // feeFilter is only overwritten when the fee extra exists, so otherwise it stays "".
            if (args.getString(context.getResources().getString(R.string.fee)) != null)
                feeFilter = args.getString(context.getResources().getString(R.string.fee));

            // The null check is needed because getString returns null for a missing key; the value
            // "21" logs the disease listing event.
            if (openedVia != null && openedVia.equals("21")) {
                Bundle bundle = new Bundle();
                bundle.putString("search_filter", "Disease");
                AppUtils.getInstance().sendEvent(context, "opened_dr_disease_listing", bundle, 2);
            }
        }
    }

    private void readOpenedViaMyDoctors(Bundle args) {
        openedViaMyDoctors = args.getBoolean("OPENED_VIA_MY_DOCTORS_LISTING");
    }

    // ── API Calls ──

    public void loadPage(int pageIndex, FiltersModel filter) {
        // Ignored while a request is pending or past the last page. For example, with totalPages
        // 3, loadPage(4) returns without sending a request.
        if (requestInFlight || pageIndex > totalPages) return;
        requestInFlight = true;
        page = pageIndex;
        // Must run after page is set, since it clears the list for page 1 and appends a loading
        // placeholder for later pages.
        resetPageState();
        fetchFilteredDoctors(filter);
    }

    public void loadSpecialityListing() {
        // When offline, nothing is requested and the dropdown holder is left unchanged.
        if (!AppUtils.getInstance().isNetworkAvailable(context))
            return;
        String city = FileHelper.getInstance().getUserSelectedCity(context);
        ApiClient apiClient = new ApiClient();
        // Uses the older ResponseCallback with code 21, so the reply reaches
        // onSuccess(ServerResponse) rather than the ServerResponse2 overload.
        apiClient.fetchFilters(city, speciality.getSpID(), String.valueOf(listType))
                .enqueue(new ResponseCallback<>(this, context, 21));
    }

    /**
     * Passing true forces the All tab. Passing false picks the tab from the FiltersModel saved in
     * preferences, and changes nothing if none is saved.
     */
    public void applyNearbyFilter(boolean shouldExpand) {
        if (!shouldExpand) {
            FiltersModel filters = SharedPreferenceHelper.getInstance()
                    .getGeneralSharedPreferenceObjectForFiltersModel(context,
                            FiltersModel.class.getCanonicalName(), FiltersModel.class);
            if (filters != null) {
                if (!filters.getNearByCheckApplied()) {
                    nearbyFilterState = "0";
                    setNearbyFlag(false);
                    view.selectTab(0);
                } else {
                    nearbyFilterState = "1";
                    setNearbyFlag(true);
                    view.selectTab(1);
                }
            }
        } else {
            nearbyFilterState = "0";
            setNearbyFlag(false);
            view.selectTab(0);
        }
    }

    public void addToMyDoctors(String doctorId) {
        ApiClient apiClient = new ApiClient(context);
        AddMyDoctorRequestBody request = buildAddRequest(doctorId);
        apiClient.addMyDoctor(request)
                .enqueue(new Response2Callback<>(this, context, 153));
    }

    public void removeFromMyDoctors(String doctorId) {
        ApiClient apiClient = new ApiClient(context);
        DeleteMyDoctorObject request = buildDeleteRequest(doctorId);
        apiClient.deleteMyDoctor(request)
                .enqueue(new Response2Callback<>(this, context, 155));
    }

    public void setNearbyTabSelected(boolean checked) {
        if (checked) {
            // Nearby mode turns on only with location permission. The first visit to the tab shows
            // loading and requests a location; later visits reuse the cached page 1 list.
            if (view.hasLocationPermission()) nearbyActive = true;
            if (nearbyFirstPage) {
                view.showListingLoading();
                view.showNearbyWaitMessage();
                view.requestLocation();
            } else {
                view.showFilteredListing(getNearbyListings());
            }
        } else {
            // Leaving the nearby tab clears the flag; the All tab reloads if it has no page 1 yet,
            // otherwise its cached list is shown.
            nearbyActive = false;
            if (allFirstPage) {
                view.reloadListing();
            } else {
                view.showFilteredListing(getAllListings());
            }
        }
        // Sent after the state changes, so the event reports the newly chosen tab.
        sendTabEvent();
    }

    // ── Callbacks ──

    @Override
    public void onSuccess(ServerResponse response) {
        // Options are applied only when the return status text equals "Success!"; any other reply
        // is ignored.
        if (response.getRequestCode() == 21
                && response.getReturn_status().equals("Success!")) {
            applyFilterOptions((FiltersResponse) response);
        }
    }

    /**
     * A failed filter request falls back to the local resource arrays.
     */
    @Override
    public void onFailure(ServerResponse response) {
        loadFilterOptions();
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        // Cleared before dispatch for every code, including the add and delete replies.
        requestInFlight = false;
        int code = response.getRequestCode();
        if (code == 98) {
            handleDoctorListing(response);
        } else if (code == 153) {
            handleAddResult(response);
        } else if (code == 155) {
            handleDeleteResult(response);
        }
    }

    /**
     * A failed listing shows the no-results state; other failures bind the current list again.
     * Both cases show the API error.
     */
    @Override
    public void onFailure(ServerResponse2 response) {
        if (response.getRequestCode() == 98) {
            onNoRecords();
        } else {
            view.setListing(doctorListings);
        }
        AppUtils.getInstance().showApiError(view, context);
    }

    private void onNoRecords() {
        requestInFlight = false;
        view.showNoResults();
    }

    // ── Private Helpers ──

    private void resetPageState() {
        if (page == 1) {
            doctorListings.clear();
        } else {
            appendEmptyItem();
        }
    }

    private void fetchFilteredDoctors(FiltersModel filter) {
        ApiClient apiClient = new ApiClient(context);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("loggedInUserId", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        queryMap.put("city", FileHelper.getInstance().getUserSelectedCity(context));

        String searchFilterValue;
        // Without a filter, the request uses the speciality's search filter and id and the fee
        // from the extras. With a filter, an empty filter id falls back to the speciality's
        // values; otherwise the search filter is set to "Speciality".
        if (filter == null) {
            searchFilterValue = speciality.getSearchFilter();
            queryMap.put(context.getString(R.string.id), speciality.getSpID());
            queryMap.put(Constants.ListingKeys.FilterRangeKeys.feeKey, feeFilter);
        } else {
            searchFilterValue = filter.getSpID().isEmpty() ? speciality.getSearchFilter() : "Speciality";
            queryMap.put(context.getString(R.string.id), filter.getSpID().isEmpty()
                    ? speciality.getSpID() : filter.getSpID());
            queryMap.put(Constants.ListingKeys.FilterRangeKeys.discountKey, filter.getIsDiscountVariable());
            queryMap.put(Constants.ListingKeys.FilterRangeKeys.availableTodayKey, filter.getIsAvailableTodayVariable());
            queryMap.put(Constants.ListingKeys.FilterRangeKeys.feeKey, filter.getFeeVariables());
            queryMap.put("gender", filter.getGenderVariable());
            queryMap.put("hospitalType", filter.getIsClinicHospitalOrVideoConsultationHospitalVariable());
        }

        // Coordinates are sent only in nearby mode.
        if (nearbyActive) {
            queryMap.put("lat", FileHelper.getInstance().getUserLatitude(context));
            queryMap.put("lng", FileHelper.getInstance().getUserLongitude(context));
        }
        queryMap.put(Constants.ListingKeys.FilterRangeKeys.searchFilterKey, defaultSpeciality(searchFilterValue));

        sendListingRequest(apiClient, queryMap);
    }

    /**
     * Null or empty becomes "Speciality", so "" gives "Speciality" while "Disease" is kept.
     */
    private String defaultSpeciality(String filterValue) {
        return (filterValue == null || filterValue.isEmpty()) ? "Speciality" : filterValue;
    }

    /**
     * The placeholder has type "6" and is removed by removeLoadingItem when the next page arrives.
     */
    private void appendEmptyItem() {
        ListingData emptyItem = new ListingData();
        emptyItem.setType("6");
        doctorListings.add(emptyItem);
        view.refreshListing(doctorListings);
    }

    private void sendListingRequest(ApiClient apiClient, Map<String, String> queryMap) {
        apiClient.fetchDoctorListing(page, queryMap)
                .enqueue(new Response2Callback<>(this, context, 98));
    }

    private void handleDoctorListing(ServerResponse2 response) {
        if (response.isSuccess()) {
            DoctorListingResponse listingResponse = (DoctorListingResponse) response;
            DoctorListingData data = listingResponse.getData();
            // The page count and doctor count are taken from every successful listing reply.
            totalPages = listingResponse.getData().getTotalPage();
            doctorsCount = listingResponse.getData().getDoctorsCount();
            // The tab cache keeps the reply's own list, while doctorListings receives its elements
            // through addAll, so later pages appended to doctorListings leave the cache unchanged.
            if (page == 1) {
                if (isNearbyActive()) {
                    nearbyFirstPage = false;
                    setNearbyListings(data.listingData);
                } else {
                    allFirstPage = false;
                    setAllListings(data.listingData);
                }
                doctorListings.addAll(data.listingData);
                view.setListing(doctorListings);
            } else {
                // Drops the placeholder that resetPageState appended before adding the new page.
                removeLoadingItem();
                doctorListings.addAll(data.listingData);
                view.showFilteredListing(doctorListings);
            }
        } else if (!response.isSuccess() && response.getMessage().equalsIgnoreCase("No Record Found")) {
            onNoRecords();
        }
    }

    private void removeLoadingItem() {
        // Removes the last element and relies on the placeholder being the last item.
        doctorListings.remove(doctorListings.size() - 1);
        view.notifyListingItemRemoved(doctorListings);
    }

    /**
     * On success the view is told the doctor was added; on failure the current list is bound again
     * and the API error is shown.
     */
    private void handleAddResult(ServerResponse2 response) {
        if (response.isSuccess()) {
            view.onDoctorAdded();
        } else {
            System.out.println("Api Failed");
            view.setListing(doctorListings);
            AppUtils.getInstance().showApiError(view, context);
        }
    }

    /**
     * Mirrors handleAddResult for the code 155 delete reply.
     */
    private void handleDeleteResult(ServerResponse2 response) {
        if (response.isSuccess()) {
            view.onDoctorRemoved();
        } else {
            System.out.println("Api Failed");
            view.setListing(doctorListings);
            AppUtils.getInstance().showApiError(view, context);
        }
    }

    /**
     * Reports the nearby filter state together with the tab given by the shared nearby flag.
     */
    private void sendTabEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("nearby_filter_state", nearbyFilterState);
        if (isNearbyActive()) {
            bundle.putString("selected_tab", "nearby");
        } else {
            bundle.putString("selected_tab", "all");
        }
        AppUtils.getInstance().sendEvent(context, "dr_listing_tab_selected", bundle, 2);
    }

    /**
     * Fallback used when the options request fails: the gender array goes to setNames and the fee
     * range array goes to setCities, and the holder is then marked loaded.
     */
    private void loadFilterOptions() {
        ArrayList<String> genderList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.genders)));
        ArrayList<String> priceList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.fee_range)));
        DropdownDataHolder.getInstance().setNames(genderList);
        DropdownDataHolder.getInstance().setCities(priceList);
        DropdownDataHolder.getInstance().loaded = true;
    }

    private AddMyDoctorRequestBody buildAddRequest(String docID) {
        AddMyDoctorRequestBody body = new AddMyDoctorRequestBody();
        body.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        body.doctor_id = docID;
        return body;
    }

    private DeleteMyDoctorObject buildDeleteRequest(String docID) {
        DeleteMyDoctorObject obj = new DeleteMyDoctorObject();
        obj.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        obj.dlID = docID;
        return obj;
    }

    /**
     * Combines server sub-specialities and areas with local gender and fee arrays; the response's
     * getCities() list is passed as the last list.
     */
    private void applyFilterOptions(FiltersResponse filterResponse) {
        List<SubSpeciality> subSpecialities = filterResponse.getData().getSubSpecialities();
        List<Area> areas = filterResponse.getData().getAreas();
        List<String> priceRanges = filterResponse.getData().getCities();
        ArrayList<String> genders = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.genders)));
        ArrayList<String> feeList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.fee_range)));
        DropdownDataHolder.getInstance().populateLists(subSpecialities, areas, genders, feeList, priceRanges);
        DropdownDataHolder.getInstance().loaded = true;
    }

    // ── Getters & Setters ──

    public String getListingType() {
        // listType 1 gives "appointment" and 2 gives "online_consultation"; any other value uses
        // the speciality's search filter.
        if (listType == 1) return "appointment";
        if (listType == 2) return "online_consultation";
        return speciality.getSearchFilter();
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public Speciality getSpeciality() {
        return speciality;
    }

    public String getSearchText() {
        return searchText;
    }
    
    public VideoConsultanceModel getVideoModel() {
        return videoModel;
    }

    public int getDoctorsCount() {
        return doctorsCount;
    }

    public ArrayList<ListingData> getDoctorListings() {
        return doctorListings;
    }

    private void setAllListings(ArrayList<ListingData> allListings) {
        this.allListings = allListings;
    }

    public ArrayList<ListingData> getAllListings() {
        return allListings;
    }

    private void setNearbyListings(ArrayList<ListingData> nearbyListings) {
        this.nearbyListings = nearbyListings;
    }

    public ArrayList<ListingData> getNearbyListings() {
        return nearbyListings;
    }

    public boolean isNearbyActive() {
        return nearbyActive;
    }

    /**
     * Static, so it changes the nearby mode for every instance, including one that calls
     * applyNearbyFilter.
     */
    public static void setNearbyFlag(boolean b) {
        nearbyActive = b;
    }

    public ArrayList<DoctorInfo> getRecommendedDoctors() {
        return recommendedDoctors;
    }

    public void setRecommendedDoctors(ArrayList<DoctorInfo> recommendedDoctors) {
        this.recommendedDoctors = recommendedDoctors;
    }

    public ArrayList<DoctorInfo> getPinnedDoctors() {
        return pinnedDoctors;
    }

    public void setPinnedDoctors(ArrayList<DoctorInfo> pinnedDoctors) {
        this.pinnedDoctors = pinnedDoctors;
    }
}
