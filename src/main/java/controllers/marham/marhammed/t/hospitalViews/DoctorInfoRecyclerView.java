/*
 * BaseView extension with the same list and request-state methods as HospitalTimingsView, taking
 * DoctorInfo instead of HospitalTimings, plus showThankYouDialog. Insert, remove and update each
 * receive a whole list rather than a position.
 */
package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface DoctorInfoRecyclerView extends BaseView {
    void removeItemRecyclerView(List<DoctorInfo> listData);

    void insertItemRecyclerView(List<DoctorInfo> listData);

    void updateRecyclerView(List<DoctorInfo> listData);

    void setViewsBeforeCallingAPI();

    void setViewsIncaseOfInternetFailure();

    void setViewsIfSuccess();

    void setViewsIfFailure();

    void showThankYouDialog();
}
