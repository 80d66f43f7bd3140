/*
 * Declares the view contract for an appointment list built from GenericeOrderObject items, with
 * request-lifecycle, empty and failure callbacks.
 */
package controllers.marham.marhammed.contracts.appointment;

import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

/**
 * The supertype is written fully qualified because the simple name AppointmentListView would
 * resolve to this interface itself.
 */
public interface AppointmentListView extends controllers.marham.marhammed.contracts.views.AppointmentListView {
    void setViewsBeforeCallingAPI();
    void setViewsIfNoRecordWhileGettingAppointments();
    void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts();
    void setViewsAfterGettingAppointments();
    void updateAppointmentRecyclerView(List<GenericeOrderObject> genericeOrderObjectList);
    void removeItemInAppointmentRecyclerView(List<GenericeOrderObject> arrayList);
}
