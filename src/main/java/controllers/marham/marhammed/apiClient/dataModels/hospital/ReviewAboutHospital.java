/*
 * Holds one review of a hospital as seven strings with plain getters and setters and no logic. It
 * implements neither Serializable nor Parcelable, so it cannot be put into a Bundle directly, and
 * @Keep keeps its member names through code shrinking.
 */
package controllers.marham.marhammed.apiClient.dataModels.hospital;

import androidx.annotation.Keep;

@Keep
public class ReviewAboutHospital {
    /**
     * Every field, the timestamps and feedback value included, stays a raw String. created_at and
     * date are separate fields, and nothing here relates them to each other or parses them.
     */
    private String content;
    private String created_at;
    private String date;
    private String experience;
    private String feedbackValue;
    private String reviewer;
    private String userID;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getExperience() {
        return experience;
    }

    public String getFeedbackValue() {
        return feedbackValue;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getUserID() {
        return userID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFeedbackValue(String feedbackValue) {
        this.feedbackValue = feedbackValue;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
