/*
 * Gathers a doctor profile's hospital timings, services, similar doctors, specialities and one
 * details wrapper, each exposed through plain getters and setters. getGson renders the whole
 * object back to JSON with Gson.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.List;

@Keep
public class ProfileDetail {
    /**
     * Gson names this key hospitalTimings after the field, even though the getter and setter call
     * it hospitals.
     */
    private List<Hospital> hospitalTimings;
    private List<Service> services;
    private List<Object> similarDoctors;
    private List<Speciality> specialities;
    private SubSpecialityWrapper details;

    public SubSpecialityWrapper getDetails() {
        return details;
    }

    /**
     * Creates a fresh Gson on each call and serializes the fields by reflection. With Gson's
     * default settings, null lists are left out of the output rather than written as null.
     */
    public String getGson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public List<Hospital> getHospitals() {
        return hospitalTimings;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<Object> getSimilarDoctors() {
        return similarDoctors;
    }

    public List<Speciality> getSpecialities() {
        return specialities;
    }

    public void setDetails(SubSpecialityWrapper details) {
        this.details = details;
    }

    public void setHospitals(List<Hospital> hospitals) {
        this.hospitalTimings = hospitals;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setSimilarDoctors(List<Object> similarDoctors) {
        this.similarDoctors = similarDoctors;
    }

    public void setSpecialities(List<Speciality> specialities) {
        this.specialities = specialities;
    }
}
