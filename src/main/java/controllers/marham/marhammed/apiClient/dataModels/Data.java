/*
 * Holds the text for one sub-status: an id, a title, body text and a button label, all as strings
 * with matching getters and setters.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class Data {
    private String subStatusButtonText;

    private String subStatusId;

    private String subStatusText;

    private String subStatusTitle;

    public String getSubStatusButtonText() {
        return subStatusButtonText;
    }

    public String getSubStatusId() {
        return subStatusId;
    }

    public String getSubStatusText() {
        return subStatusText;
    }

    public String getSubStatusTitle() {
        return subStatusTitle;
    }

    public void setSubStatusButtonText(String subStatusButtonText) {
        this.subStatusButtonText = subStatusButtonText;
    }

    public void setSubStatusId(String subStatusId) {
        this.subStatusId = subStatusId;
    }

    public void setSubStatusText(String subStatusText) {
        this.subStatusText = subStatusText;
    }

    public void setSubStatusTitle(String subStatusTitle) {
        this.subStatusTitle = subStatusTitle;
    }

    /**
     * Lists the fields in title, button text, text, id order rather than declaration order, and
     * prints null for any that are unset; ClassPojo is literal text.
     */
    @Override
    public String toString() {
        return "ClassPojo [subStatusTitle = " + subStatusTitle + ", subStatusButtonText = " + subStatusButtonText + ", subStatusText = " + subStatusText + ", subStatusId = " + subStatusId + "]";
    }
}
