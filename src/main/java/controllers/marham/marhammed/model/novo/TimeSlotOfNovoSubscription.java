/*
 * Describes one slot for a subscription booking: a booked marker, the slot text, the
 * doctor-hospital id and a timing string, plus a local selection flag.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class TimeSlotOfNovoSubscription {
    private String booked;

    private String slot;

    private String doctorHospitalId;


    /**
     * isSelected starts false and is left out of toString, so selecting a slot does not change its
     * printed text.
     */
    private  boolean  isSelected = false;

    public String getTimming() {
        return timming;
    }

    public void setTimming(String timming) {
        this.timming = timming;
    }

    /**
     * timming is declared after its accessors, which Java allows; this field is what sets this
     * class apart from AllNovoAvailableTimeSlots.
     */
    private String timming;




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
        // Prints booked, doctorHospitalId, slot and timming, in that order.
        return "ClassPojo [booked = " + booked + ", doctorHospitalId = " + doctorHospitalId + ", slot = " + slot + ", timming = " + timming + "]";
    }
}
