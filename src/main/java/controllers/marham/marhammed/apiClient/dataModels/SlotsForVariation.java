/*
 * Describes one time slot: its time text, a booked marker, the owning doctor-hospital id and a
 * selection flag, all strings and Serializable.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SlotsForVariation implements Serializable {
    private String booked;
    private String doctorHospitalId;
    /**
     * Defaults to the string "0" for a newly constructed instance. Java deserialization restores
     * the stored value instead of rerunning this initializer.
     */
    private String isSlotSelected = "0";
    private String slot;

    public String getBooked() {
        return booked;
    }

    public String getDoctorHospitalId() {
        return doctorHospitalId;
    }

    public String getIsSlotSelected() {
        return isSlotSelected;
    }

    public String getSlot() {
        return slot;
    }

    public void setBooked(final String booked) {
        this.booked = booked;
    }

    public void setDoctorHospitalId(final String doctorHospitalId) {
        this.doctorHospitalId = doctorHospitalId;
    }

    public void setIsSlotSelected(final String isSlotSelected) {
        this.isSlotSelected = isSlotSelected;
    }

    public void setSlot(final String slot) {
        this.slot = slot;
    }

    @Override
    public String toString() {
        return "ClassPojo [booked = " + booked + ", doctorHospitalId = " + doctorHospitalId + ", slot = " + slot + "]";
    }
}
