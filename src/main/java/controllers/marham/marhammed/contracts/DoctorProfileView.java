/*
 * Doctor profile contract in which each profile section has its own call, most taking that
 * section's list or the generic profile data. Reviews, hospitals, qualifications, diseases,
 * similar doctors and the summary each also have a hide call. The calls for setting views before
 * and after the API call bracket the request.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorExperience;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorProfileGenericData;
import controllers.marham.marhammed.apiClient.dataModels.DoctorQualification;
import controllers.marham.marhammed.apiClient.dataModels.Faqs;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.apiClient.dataModels.Service;

import java.util.List;

public interface DoctorProfileView extends BaseView {
    void showDoctorServices(List<Service> services);
    void showExperience(List<DoctorExperience> doctor);
    void hideReviews();
    /**
     * isMyDoctor arrives as a String rather than a boolean, so the implementer interprets its
     * text.
     */
    void showReviews(List<Reviews> reviewsList, String isMyDoctor);
    void hideHospitals();
    void showDoctorProfile(DoctorProfileGenericData docProfile);
    void showFaqs(List<Faqs> faqList);
    void hideQualifications();
    void hideProfileLoading();
    void showLanguages(List<String> language);
    void showBookButton();
    void showDoctorHeader(DoctorInfo doctor);
    /**
     * The video section has only a hide call; this contract has no call that shows it.
     */
    void hideVideoSection();
    void showDoctorAddress(String facilityAddress);
    void showDoctorEmpty();
    void hideDiseases();
    void showDoctorCard(DoctorInfo doctor);
    void setViewsAfterCallingApi();
    void setViewsBeforeCallingApi();
    void showSimilarDoctors(List<DoctorInfo> doctors);
    void hideSimilarDoctors();
    void showDoctorSummary(DoctorProfileGenericData docProfile);
    void hideDoctorSummary();
    void showDoctorBio();
    void showQualifications(List<DoctorQualification> qualifications);
    void showTreatedDiseases(List<Diseases> diseases);
    void showHospitals(List<Hospital> hospitals);
}
