/*
 * Callbacks for doctor-list actions; DoctorViewHolder fires all but onFilterChanged, passing
 * adapter positions and appointment-type codes as strings.
 */
package controllers.marham.marhammed.callbacks2;

public interface DoctorActionListener {

    void onViewProfileClicked(int position);

    void onBookAppointmentClicked(int position);

    void onAppointmentTypeSelected(int position, String appontmentType);

    void onAppointmentRequested(int position, String appontmentType);

    void onFilterChanged(String filterKey, String filterValue);
}
