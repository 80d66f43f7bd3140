/*
 * List and state contract for HospitalTimings that does not extend BaseView. Insert, remove and
 * update each take a whole list. Four setViews methods cover the time before the call, internet
 * failure, success and failure.
 */
package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;

import java.util.List;

public interface HospitalTimingsView {

    void insertItemRecyclerView(List<HospitalTimings> hospitalTimingsList);

    void removeItemRecyclerView(List<HospitalTimings> hospitalTimingsList);

    void updateRecyclerView(List<HospitalTimings> hospitalTimingsList);

    void setViewsBeforeCallingAPI();

    void setViewsIncaseOfInternetFailure();

    void setViewsIfSuccess();

    void setViewsIfFailure();
}
