/*
 * Holds one extended profile as plain state: an ExtendedInfo object, an EmptyResponse kept as
 * details, and two lists for hospital timings and services, each with a getter and setter that do
 * no checks. @Keep stops the code shrinker from removing or renaming the class.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExtendedProfile {


    private ExtendedInfo extendedInfo;

    /**
     * Elements are typed only as Object, so a reader must check or cast each one before use; the
     * same holds for services.
     */
    private List<Object> hospitalTimings;

    private List<Object> services;

    public EmptyResponse getDetails() {
        return details;
    }

    public ExtendedInfo getExtendedInfo() {
        return extendedInfo;
    }

    public List<Object> getHospitalTimings() {
        return hospitalTimings;
    }

    public List<Object> getServices() {
        return services;
    }

    public void setDetails(EmptyResponse details) {
        this.details = details;
    }

    public void setExtendedInfo(ExtendedInfo extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void setHospitalTimings(List<Object> hospitalTimings) {
        this.hospitalTimings = hospitalTimings;
    }

    public void setServices(List<Object> services) {
        this.services = services;
    }

    private EmptyResponse details;
}
