/*
 * One listing row that can hold a single doctor, a list of cmd doctors, a price group and a
 * banner, labelled by a type string. The class does not check that type matches the fields that
 * are set. Callers choose which fields to read and must expect the others to be null.
 */
package controllers.marham.marhammed.model.doctor.doctorslisting;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.ArrayList;

public class ListingData {
    public DoctorInfo doctor;

    public ArrayList<DoctorInfo> cmdDoctors;
    public PriceWiseDoctors priceWiseDoctors;
    public String type;
    public Banner banner;


    public ArrayList<DoctorInfo> getCmdDoctors() {
        return cmdDoctors;
    }

    public DoctorInfo getDoctor() {
        return doctor;
    }

    public PriceWiseDoctors getPriceWiseDoctors() {
        return priceWiseDoctors;
    }

    public String getType() {
        return type;
    }

    /**
     * Banner has a setter but no getter, so it is read through the public field.
     */
    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setCmdDoctors(
            ArrayList<DoctorInfo> cmdDoctors) {
        this.cmdDoctors = cmdDoctors;
    }

    public void setDoctor(DoctorInfo doctor) {
        this.doctor = doctor;
    }

    public void setPriceWiseDoctors(
            PriceWiseDoctors priceWiseDoctors) {
        this.priceWiseDoctors = priceWiseDoctors;
    }

    public void setType(String type) {
        this.type = type;
    }
}
