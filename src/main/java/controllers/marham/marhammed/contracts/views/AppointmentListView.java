/*
 * Declares the view callbacks for loading appointments: one sets views before the request, three
 * cover no records, a failed or unexpected result, and success, and two pass a list of
 * GenericeOrderObject items to the recycler view.
 */
package controllers.marham.marhammed.contracts.views;

import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

/**
 * The appointment-list presenter's view; contracts.appointment.AppointmentListView extends it.
 */
public interface AppointmentListView extends BaseView {
    void setViewsBeforeCallingAPI();
    void setViewsIfNoRecordWhileGettingAppointments();
    void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts();
    void setViewsAfterGettingAppointments();
    void updateAppointmentRecyclerView(List<GenericeOrderObject> genericeOrderObjectList);
    void removeItemInAppointmentRecyclerView(List<GenericeOrderObject> arrayList);
}
