/*
 * Describes one time slot: its booked marker, the doctor-hospital id and the slot text, plus a
 * local selection flag that starts false.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class AllNovoAvailableTimeSlots {
    private String booked;
    private String doctorHospitalId;
    private  String slot;

    private  boolean  isSelected = false;

    public String getBooked() {
        return booked;
    }

    public String getDoctorHospitalId() {
        return doctorHospitalId;
    }

    public String getSlot() {
        return slot;
    }



    public boolean isSelected() {
        return isSelected;
    }

    public void setBooked(String booked) {
        this.booked = booked;
    }

    public void setDoctorHospitalId(String doctorHospitalId) {
        this.doctorHospitalId = doctorHospitalId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    @Override
    public String toString() {
        // toString omits isSelected, so the printed text does not change when the slot is selected
        // or cleared.
        return "ClassPojo [booked = " + booked + ", doctorHospitalId = " + doctorHospitalId + ", slot = " + slot + "]";
    }

}
