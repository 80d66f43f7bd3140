/*
 * Wraps one DoctorListingData page as data on top of the ServerResponse2 fields; the field is
 * public and can also be reached through its accessors.
 */
package controllers.marham.marhammed.model.doctor.doctorslisting;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class DoctorListingResponse extends ServerResponse2 {
    public DoctorListingData data;

    public DoctorListingData getData() {
        return data;
    }

    public void setData(DoctorListingData data) {
        this.data = data;
    }
}
