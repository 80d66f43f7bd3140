/*
 * Holds one family member's id, name, description, image URL, contact and address fields as
 * strings; only id can be changed after creation.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class FamilyMember {
    private String id;
    private String name;
    private String description;
    private String imageUrl;
    private String contactNumber;
    private String contactDetail;
    private String address;
    private String addressDetail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactDetail() {
        return contactDetail;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * Assigns or replaces the id on an existing object; no other field in this class has a setter.
     */
    public void setId(String id) {
        this.id = id;
    }
}
