/*
 * Serializable holder, marked @Keep, of two separate lists of HospitalTimings, hospitals and
 * topHospitals. Both start as null until set, and the accessors pass the list references through
 * unchanged.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;

import java.io.Serializable;
import java.util.List;

@Keep
public class TopAndNormalHospitalData implements Serializable{

    private List<HospitalTimings> hospitals;
    private List<HospitalTimings> topHospitals;

    public List<HospitalTimings> getHospitals() {
        return hospitals;
    }
    public List<HospitalTimings> getTopHospitals() {
        return topHospitals;
    }

    public void setHospitals(List<HospitalTimings> hospitals) {
        this.hospitals = hospitals;
    }
    public void setTopHospitals(List<HospitalTimings> topHospitals) {
        this.topHospitals = topHospitals;
    }

    /**
     * Lists topHospitals before hospitals, each through its own toString.
     */
    @Override
    public String toString() {
        return "ClassPojo [topHospitals = " + topHospitals + ", hospitals = " + hospitals + "]";
    }
}
