/*
 * Holds the type, title, plain and HTML message, image, link, button text, creation date and
 * target fields of one notification, all as strings. It is Serializable, so it can be stored in a
 * Bundle or Intent extra as a whole object.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CustomNotification implements Serializable {
    private String type;
    private String title;
    private String message;
    private String messageHtml;
    private String image;
    private String url;
    private String buttonText;
    private String createdDate;
    /**
     * A string rather than a boolean, so callers test its text value.
     */
    private String openDetailScreen;
    private String spID;
    private String speciality;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageHtml() {
        return messageHtml;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getOpenDetailScreen() {
        return openDetailScreen;
    }

    public String getSpID() {
        return spID;
    }

    public String getSpeciality() {
        return speciality;
    }

    /**
     * The only setter, so type is the single field that can change after creation through this
     * class's own methods.
     */
    public void setType(String type) {
        this.type = type;
    }
}
