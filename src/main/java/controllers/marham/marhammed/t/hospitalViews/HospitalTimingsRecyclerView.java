package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;

import java.util.List;

/**
 * Same methods as HospitalTimingsView plus showThankYouDialog and showFilterLoading. It
 * extends neither that interface nor BaseView.
 */
public interface HospitalTimingsRecyclerView {
    void removeItemRecyclerView(List<HospitalTimings> listData);

    void insertItemRecyclerView(List<HospitalTimings> listData);

    void updateRecyclerView(List<HospitalTimings> listData);

    void setViewsBeforeCallingAPI();

    void setViewsIncaseOfInternetFailure();

    void setViewsIfSuccess();

    void setViewsIfFailure();

    void showThankYouDialog();

    void showFilterLoading();
}
