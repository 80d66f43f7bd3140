package controllers.marham.marhammed.listeners;

/**
 * Each method reports one selection as an int, either a list position or an id.
 */
public interface PositionSelectionListener {

    void onCallNowClicked(int position);

    /**
     * Callback interface to select patient from the available dropdown list
     */
    void onAddToMyDoctorsClicked(int patient_id);

    /**
     * Callback interface to select speciality from the auto-complete text view dropdown
     */
    void onViewProfileClicked(int speciality_id);

    void onVideoConsultationClicked(int position);

    void onDoctorCardClicked(int position);

    void onAboutMeClicked(int position);

    void onRemoveFromMyDoctorsClicked(int position);

    void onBookAppointmentClicked(int position);

    /**
     * Passes a day range as two ints, with the start first and the end second.
     */
    void onHospitalSelected(int startDay, int endDay);

}
