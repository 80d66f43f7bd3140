/*
 * One page of a doctor listing: the rows, the current and total page numbers, and a doctor count,
 * all public fields that also have accessors.
 */
package controllers.marham.marhammed.model.doctor.doctorslisting;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DoctorListingData {
    public ArrayList<ListingData> listingData;
    /**
     * These ints default to 0 when unset.
     */
    public int currentPage;
    public int totalPage;
    /**
     * Has a getter but no setter, so it is written through the public field or by reflection.
     */
    public int doctorsCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getDoctorsCount() {
        return doctorsCount;
    }

    public ArrayList<ListingData> getListingData() {
        return listingData;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setListingData(ArrayList<ListingData> listingData) {
        this.listingData = listingData;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
