package controllers.marham.marhammed.listeners;

/**
 * Each method reports one selection as an int, either a list position or an id.
 */
public interface PositionSelectionListener {

    void onAddressSelected(int position);

    /**
     * Callback interface to select patient from the available dropdown list
     */
    void onPatientSelected(int patient_id);

    /**
     * Callback interface to select speciality from the auto-complete text view dropdown
     */
    void onSpecialitySelected(int speciality_id);

    void onMonthChanged(int position);

    void onSlotSelected(int position);

    void onDaySelected(int position);

    void onTimeSelected(int position);

    void onCardRemoved(int position);

    /**
     * Passes a day range as two ints, with the start first and the end second.
     */
    void onRangeChanged(int startDay, int endDay);

}
