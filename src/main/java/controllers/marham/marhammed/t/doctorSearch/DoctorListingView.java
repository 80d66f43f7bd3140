package controllers.marham.marhammed.t.doctorSearch;

import controllers.marham.marhammed.model.doctor.doctorslisting.ListingData;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface DoctorListingView extends BaseView {

    void refreshListing(List<ListingData> listingData);

    /**
     * appendListing and showFilteredListing require an ArrayList, while refreshListing and
     * showListing accept any List.
     */
    void appendListing(ArrayList<ListingData> listingData);

    void clearListing();

    void showListing(List<ListingData> listingData);

    void selectListingItem(int position);

    void showListingEmpty();

    void hideListingLoading();

    void showListingRetry();

    void showListingError();

    void showListingProgress();

    /**
     * The only query here. It returns state from the view rather than updating it.
     */
    boolean isListingEmpty();

    void scrollListingToTop();

    void showFilteredListing(ArrayList<ListingData> parcelableArrayList);

}
