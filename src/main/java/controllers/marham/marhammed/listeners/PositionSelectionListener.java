package controllers.marham.marhammed.listeners;

/**
 * Click callbacks from a doctor listing row. Each reports the row by its list position.
 */
public interface PositionSelectionListener {

    void onCallNowClicked(int position);

    /**
     * Receives the doctor's list position, not a patient id.
     */
    void onAddToMyDoctorsClicked(int patient_id);

    /**
     * Receives the doctor's list position, not a speciality id.
     */
    void onViewProfileClicked(int speciality_id);

    void onVideoConsultationClicked(int position);

    void onDoctorCardClicked(int position);

    void onAboutMeClicked(int position);

    void onRemoveFromMyDoctorsClicked(int position);

    void onBookAppointmentClicked(int position);

    /**
     * Passes the doctor's list position first and the hospital's position in that doctor's hospital
     * list second.
     */
    void onHospitalSelected(int startDay, int endDay);

}
