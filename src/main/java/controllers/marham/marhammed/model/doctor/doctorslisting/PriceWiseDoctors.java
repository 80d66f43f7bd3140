/*
 * Groups doctors under a price stored as a String; both fields are public and only the list has a
 * getter.
 */
package controllers.marham.marhammed.model.doctor.doctorslisting;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.ArrayList;

public class PriceWiseDoctors {
    public String price;
    public ArrayList<DoctorInfo> doctors;

    public ArrayList<DoctorInfo> getDoctors() {
        return doctors;
    }
}
