/*
 * Read-only contact record of id, display name, email, phone, address and image URL, whose string
 * form is just the display name.
 */
package controllers.marham.marhammed.apiClient.dataModels;

public class ContactInfo {
    private String id;
    private String displayName;
    private String email;
    private String phone;
    private String address;
    private String imageUrl;

    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getId() { return id; }
    public String getAddress() { return address; }
    public String getDisplayName() { return displayName; }
    public String getImageUrl() { return imageUrl; }

    /**
     * Returns only displayName, so string conversion and concatenation show the name, or null when
     * it is unset.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
