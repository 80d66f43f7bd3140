/*
 * Collects a feedback submission built up through setters. It holds text answers for the
 * appointment, user, staff behaviour, waiting time and similar questions, plus three lists of
 * integers. It declares no getters, so the fields are only written here.
 */
package controllers.marham.marhammed.model.reviews;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FeedBackForm implements Serializable {


    /**
     * Every scalar answer is a String, even ratings or times, so no validation or parsing happens
     * here and unset fields stay null.
     */
    private String appointmentId;
    private String staffBehaviour;
    private String description;
    private String userId;
    private String hospitalEnvironment;
    private String waitingTime;
    private String hospitalType;
    private String deviceType;
    private String easyToUse;
    private String appType;
    private String consultationTime;
    private String diagnosisSatisfied;
    private String experience;
    private String negativeFeedback;
    /**
     * Integer lists; any list assigned must itself be serializable, such as ArrayList, or
     * serializing the form fails.
     */
    private List<Integer> clinicReviews;
    private List<Integer> doctorBehavior;
    private List<Integer> marhamServicesQuality;

    /**
     * Each setter stores its argument as given, with no null check or copy, so later changes to a
     * passed list show up in the form.
     */
    public void setAppointmentId(String appointmentId){
        this.appointmentId = appointmentId;
    }

    public void setStaffBehaviour(String staffBehaviour){
        this.staffBehaviour = staffBehaviour;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setHospitalEnvironment(String hospitalEnvironment){
        this.hospitalEnvironment = hospitalEnvironment;
    }

    public void setWaitingTime(String waitingTime){
        this.waitingTime = waitingTime;
    }

    public void setHospitalType(String hospitalType){
        this.hospitalType = hospitalType;
    }

    public void setDeviceType(String deviceType){
        this.deviceType = deviceType;
    }

    public void setEasyToUse(String easyToUse){
        this.easyToUse = easyToUse;
    }

    public void setAppType(String appType){
        this.appType = appType;
    }

    public void setConsultationTime(String consultationTime){
        this.consultationTime = consultationTime;
    }

    public void setDiagnosisSatisfied(String diagnosisSatisfied){
        this.diagnosisSatisfied = diagnosisSatisfied;
    }

    public void setExperience(String experience){
        this.experience = experience;
    }

    public void setNegativeFeedback(String negativeFeedback){
        this.negativeFeedback = negativeFeedback;
    }

    public void setClinicReviews(List<Integer> clinicReviews){
        this.clinicReviews = clinicReviews;
    }

    public void setDoctorBehavior(List<Integer> doctorBehavior){
        this.doctorBehavior = doctorBehavior;
    }

    public void setMarhamServicesQuality(List<Integer> marhamServicesQuality){
        this.marhamServicesQuality = marhamServicesQuality;
    }
}
