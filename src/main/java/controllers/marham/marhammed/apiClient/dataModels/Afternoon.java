/*
 * Pairs a slot string with a doctorHospitalId string; both are read-only here, Serializable, and
 * null unless assigned from outside.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Afternoon implements Serializable {
    private String slot;
    private String doctorHospitalId;

    public String getSlot() {
        return slot;
    }

    public String getDoctorHospitalId() {
        return doctorHospitalId;
    }
}
