/*
 * Groups the parts of one doctor profile: a DoctorInfo in details, an ExtendedInfo, and lists of
 * hospitals, reviews, diseases, services, experiences, qualifications, similar doctors and FAQs.
 * Every field is read-only here, and any list stays null when never assigned, so callers check
 * before iterating.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DoctorProfileGenericData {
    private DoctorInfo details;
    private ExtendedInfo extendedInfo;
    /**
     * Separate from details.getHospitals(); nothing in this class keeps the two hospital lists in
     * step.
     */
    private List<Hospital> hospitals;
    private List<Reviews> reviews;
    private List<Diseases> diseases;
    private List<Service> services;
    private List<DoctorExperience> doctorExperiences;
    private List<DoctorQualification> doctorQualifications;
    /**
     * Each entry is a full DoctorInfo, so every similar doctor carries its own fees, flags and
     * nested lists.
     */
    private List<DoctorInfo> similarDoctors;
    private List<Faqs> faqs;

    public DoctorInfo getDetails() {
        return details;
    }

    public ExtendedInfo getExtendedInfo() {
        return extendedInfo;
    }

    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public List<Diseases> getDiseases() {
        return diseases;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<DoctorExperience> getDoctorExperiences() {
        return doctorExperiences;
    }

    public List<DoctorQualification> getDoctorQualifications() {
        return doctorQualifications;
    }

    public List<DoctorInfo> getSimilarDoctors() {
        return similarDoctors;
    }

    public List<Faqs> getFaqs() {
        return faqs;
    }
}
