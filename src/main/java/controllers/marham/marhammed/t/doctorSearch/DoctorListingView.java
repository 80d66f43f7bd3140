/*
 * Listing screen contract on top of BaseView. The caller pushes ListingData lists, reports doctor
 * removals and additions, selects a tab by position, and shows loading, no-results and a
 * nearby-wait message. It can also query hasLocationPermission and call requestLocation.
 */
package controllers.marham.marhammed.t.doctorSearch;

import controllers.marham.marhammed.model.doctor.doctorslisting.ListingData;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface DoctorListingView extends BaseView {

    void refreshListing(List<ListingData> listingData);

    /**
     * setListing and showFilteredListing require an ArrayList, while refreshListing and
     * notifyListingItemRemoved accept any List.
     */
    void setListing(ArrayList<ListingData> listingData);

    void showNoResults();

    void notifyListingItemRemoved(List<ListingData> listingData);

    void selectTab(int position);

    void requestLocation();

    void showListingLoading();

    void reloadListing();

    void showNearbyWaitMessage();

    void onDoctorRemoved();

    /**
     * The only method here that returns a value; every other method returns void.
     */
    boolean hasLocationPermission();

    void onDoctorAdded();

    void showFilteredListing(ArrayList<ListingData> parcelableArrayList);

}
