/*
 * Holds one patient review of a doctor as plain strings: the reviewer, the review text, a date,
 * the hospital, and several ratings such as waiting time, staff score and overall experience. It
 * is Serializable so it can be passed around whole, and @Keep stops code shrinking from stripping
 * or renaming its members. Only the reviewer name and the two experience texts have setters; no
 * code in this class assigns the other fields.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Reviews implements Serializable {
    private String reviewerName;
    private String experience;
    private String boldExperience;
    private String date;
    private String hospitalName;
    private String hospitalType;
    private String appointmentDuration;
    private String waitingTime;
    /**
     * Ratings are kept as strings, so any reader that needs a number must parse them.
     */
    private String diagnosisSatisfied;
    private String staffScore;
    private String hospitalEnvironment;
    private String easyToUse;
    private String overallExperience;

    public String getReviewerName() {
        return reviewerName;
    }

    public String getExperience() {
        return experience;
    }

    public String getBoldExperience() {
        return boldExperience;
    }

    public String getDate() {
        return date;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getAppointmentDuration() {
        return appointmentDuration;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public String getDiagnosisSatisfied() {
        return diagnosisSatisfied;
    }

    public String getStaffScore() {
        return staffScore;
    }

    public String getHospitalEnvironment() {
        return hospitalEnvironment;
    }

    public String getEasyToUse() {
        return easyToUse;
    }

    public String getOverallExperience() {
        return overallExperience;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setBoldExperience(String boldExperience) {
        this.boldExperience = boldExperience;
    }
}
