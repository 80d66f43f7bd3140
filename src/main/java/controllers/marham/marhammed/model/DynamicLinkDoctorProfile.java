/*
 * Serializable record of city, dlId, speciality and type. Only dlId and type have setters, so the
 * shown code never moves city or speciality from null.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Speciality;

import java.io.Serializable;

@Keep
public class DynamicLinkDoctorProfile implements Serializable {
    private String city;

    private String dlId;

    private Speciality speciality;

    private String type;


    public String getCity() {
        return city;
    }

    public String getDlId() {
        return dlId;
    }

    public Speciality getSpeciality() {
        return speciality;
    }

    public String getType() {
        return type;
    }

    public void setDlId(String dlId) {
        this.dlId = dlId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only dlId, so instances that differ in other fields give the same text, for example
     * "ClassPojo [dlId = 7]".
     */
    @Override
    public String toString()
    {
        return "ClassPojo [dlId = "+dlId+"]";
    }
}
