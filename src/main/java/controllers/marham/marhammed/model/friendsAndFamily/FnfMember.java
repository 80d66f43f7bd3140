/*
 * Public-field model of one member.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

public class FnfMember {
    public String id;
    public String user_id;
    /**
     * This field and country_code start as empty strings rather than null.
     */
    public String relation_user_id = "";
    public String name;
    public String email;
    public String gender;
    public String relation_type;
    public String country_code = "";
    public String phone;
    public String phone_without_country_code;
    /**
     * Selection state starts as false for each new instance.
     */
    public boolean isMemberSelected =false;
}
