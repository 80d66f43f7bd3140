/*
 * Holds one search hit: title, type, city, image, link, priority and several flag and id fields,
 * all as strings. It has plain accessors and is Serializable.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Hits implements Serializable {
    private String image;

    private String city;

    /**
     * Kept as a string, like is_onpanel, so it must be compared as text, not read as a boolean.
     */
    private String is_ext_profile;

    private String title;

    private String type;

    private String priority;

    private String url;

    /**
     * objectID, objectId and objId are three separate fields, each with its own accessors. Setting
     * one leaves the others unchanged, so a reader must use the one the data source filled.
     */
    private String objectID;

    private String is_onpanel;

    private String objectId;

    private String objId;

    public String getCity() {
        return city;
    }

    public String getImage() {
        return image;
    }

    public String getIs_ext_profile() {
        return is_ext_profile;
    }

    public String getIs_onpanel() {
        return is_onpanel;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_ext_profile(String is_ext_profile) {
        this.is_ext_profile = is_ext_profile;
    }

    public void setIs_onpanel(String is_onpanel) {
        this.is_onpanel = is_onpanel;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The _highlightResult label is printed with an empty value. is_ext_profile, is_onpanel,
     * objectId and objId are left out, so objectID is the only id in the output.
     */
    @Override
    public String toString() {
        return "ClassPojo [_highlightResult = , image = " + image + ", city = " + city + ", title = " + title + ", type = " + type + ", priority = " + priority + ", url = " + url + ", objectID = " + objectID + "]";
    }
}
