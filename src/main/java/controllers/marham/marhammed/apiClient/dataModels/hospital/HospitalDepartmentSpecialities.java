/*
 * Holds one speciality entry for a hospital as five strings behind plain getters and setters, with
 * no checks or derived values. It implements Serializable so it can travel through Java
 * serialization, and @Keep keeps the class and member names intact through code shrinking.
 */
package controllers.marham.marhammed.apiClient.dataModels.hospital;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HospitalDepartmentSpecialities implements Serializable {
    /**
     * Every value, identifiers included, is a String that starts null until a setter assigns it;
     * nothing here parses or validates them.
     */
    private String dlID,hospitalID,logo, speciality, speciality_id;

    public String getDlID() {
        return dlID;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public String getLogo() {
        return logo;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getSpeciality_id() {
        return speciality_id;
    }

    public void setDlID(String dlID) {
        this.dlID = dlID;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setSpeciality_id(String speciality_id) {
        this.speciality_id = speciality_id;
    }
}
