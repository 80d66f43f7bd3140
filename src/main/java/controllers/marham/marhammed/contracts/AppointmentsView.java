/*
 * Clinic list contract with three outcomes: show the given clinics, hide the list, or show the
 * empty state.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;

import java.util.List;

public interface AppointmentsView extends BaseView {
    void showClinicList(List<ContactInfo> contactInfoList);
    void hideClinicList();
    void showClinicEmpty();
}
