/*
 * Declares the appointment list screen's contract for Appointment items: four request-stage
 * callbacks (before loading, no records, failure, after loading), list changes, a view pager fed
 * with appointment data, and a program id setter. It extends BaseView.
 */
package controllers.marham.marhammed.contracts.appointment;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface AppointmentsView extends BaseView {
    void setViewsBeforeGettingAppointments();
    void setViewsIfNoRecordWhileGettingAppointments();
    void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts();
    void setViewsAfterGettingAppointments();
    void updateAppointmentRecyclerView(List<Appointment> appointmentList);
    /**
     * Insert and remove take a whole List<Appointment> rather than one item or position, so the
     * implementer works out what changed.
     */
    void insertItemInAppointmentRecyclerView(List<Appointment> appointmentList);
    void removeItemInAppointmentRecyclerView(List<Appointment> arrayList);
    void initViewPagerWithAppointmentData(List<Appointment> appointmentSlotsList);
    void setProgramId(String programID);
}
