/*
 * Holds a user's details as private fields with plain getters and setters: names, email, id and
 * flags as Strings, and groups and permissions as String arrays. Nothing is copied or validated,
 * so every getter may return null until its setter runs.
 */
package controllers.marham.marhammed.model.paymob.token;

import androidx.annotation.Keep;

@Keep
public class PaymobUser {
    private String date_joined;

    /**
     * date_joined is raw text, and turning it into a date is left to the caller.
     */
    public String getDate_joined() {
        return date_joined;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * Returns the stored array, so changing an element through it changes this user's groups too.
     */
    public String[] getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    /**
     * This flag, like is_staff and is_superuser, is a String, and "true".equals(getIs_active())
     * reads it without throwing on null.
     */
    public String getIs_active() {
        return is_active;
    }

    public String getIs_staff() {
        return is_staff;
    }

    public String getIs_superuser() {
        return is_superuser;
    }

    public String getLast_name() {
        return last_name;
    }

    public String[] getUser_permissions() {
        return user_permissions;
    }

    public String getUsername() {
        return username;
    }

    private String email;
    private String first_name;
    private String[] groups;
    private String id;
    private String is_active;
    private String is_staff;
    private String is_superuser;
    private String last_name;

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGroups(String[] groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_staff(String is_staff) {
        this.is_staff = is_staff;
    }

    public void setIs_superuser(String is_superuser) {
        this.is_superuser = is_superuser;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * Keeps the caller's array, so the caller and this user share it.
     */
    public void setUser_permissions(String[] user_permissions) {
        this.user_permissions = user_permissions;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String[] user_permissions;
    private String username;
}
