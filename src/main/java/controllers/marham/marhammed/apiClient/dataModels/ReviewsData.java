/*
 * Holds a review summary: average appointment and waiting times, diagnosis and staff scores, and
 * the list of individual reviews, with every score and time kept as a string. Because the class is
 * Serializable, each Reviews element must also be Serializable for the whole object to serialize
 * without a NotSerializableException.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ReviewsData implements Serializable {
    private String averageAppointmentTime;
    private String averageWaitingTime;
    private String diagnosisScore;
    /**
     * May be null until set. getReviews returns this stored list itself, so a caller that changes
     * the list changes this object.
     */
    private List<Reviews> reviews;
    private String staffScore;

    public String getAverageAppointmentTime() {
        return averageAppointmentTime;
    }

    public String getAverageWaitingTime() {
        return averageWaitingTime;
    }

    public String getDiagnosisScore() {
        return diagnosisScore;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public String getStaffScore() {
        return staffScore;
    }

    public void setAverageAppointmentTime(final String averageAppointmentTime) {
        this.averageAppointmentTime = averageAppointmentTime;
    }

    public void setAverageWaitingTime(final String averageWaitingTime) {
        this.averageWaitingTime = averageWaitingTime;
    }

    public void setDiagnosisScore(final String diagnosisScore) {
        this.diagnosisScore = diagnosisScore;
    }

    public void setReviews(final List<Reviews> reviews) {
        this.reviews = reviews;
    }

    public void setStaffScore(final String staffScore) {
        this.staffScore = staffScore;
    }

    @Override
    public String toString() {
        return "ClassPojo [diagnosisScore = " + diagnosisScore + ", averageAppointmentTime = " + averageAppointmentTime + ", averageWaitingTime = " + averageWaitingTime + ", reviews = " + reviews + ", staffScore = " + staffScore + "]";
    }
}
