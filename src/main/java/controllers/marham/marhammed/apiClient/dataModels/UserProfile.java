/*
 * Holds one user profile as a mutable bean of seventy-five fields: strings, ints, and two nested
 * objects, a WalletRetail and a CorporatePackages. Each field has a getter and a setter that only
 * return or assign it. No constructor is declared, so a new instance starts from Java defaults: 0
 * for every int and null for every String and object reference. Nothing checks ranges or formats,
 * or how fields relate to each other. Most fields are public, so writing a field directly and
 * calling its setter have the same effect.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import controllers.marham.marhammed.apiClient.apiResponse.retail.CorporatePackages;
import controllers.marham.marhammed.apiClient.apiResponse.retail.WalletRetail;

/**
 * Stops the compiler and IDE from warning about members that no code reads, which matters here
 * because many accessors may never be called.
 */
@SuppressWarnings("unused")
public class UserProfile {
    /**
     * Held as an int rather than a boolean, so nothing limits it to 0 or 1. A profile whose value
     * was never set reads 0, which looks the same as an explicit 0.
     */
    public int canComment;
    public String easypaisa_open_id;
    /**
     * Timestamp kept as raw text; nothing here parses or checks its format, and null means it was
     * never assigned.
     */
    public String deleted_at;
    public int wizardcompleted;
    public String ext_profile_created_at;
    /**
     * Public, so callers can read or replace it directly as well as through getAccess_token and
     * setAccess_token, with the same effect.
     */
    public String access_token;
    /**
     * Private, so it can only be reached through getId and setId. It is a String, while user_id
     * further down is an int, and the class does not keep the two in step.
     */
    private String id;
    private String name;
    public String fName;
    public String lName;
    private String username;
    /**
     * Private; its accessors getdID and setdID keep the field's exact spelling instead of
     * capitalising the first letter.
     */
    private String dID;
    private String spID;
    public String password_text;
    public String designation;
    public String department;
    public String avatar;
    public String rights;
    private String email;
    private String speciality;
    public String code;


    /**
     * From here down, many service and role values are plain ints that default to 0. Since 0 is
     * also a legal stored value, a caller cannot tell "unset" from "set to zero".
     */
    public int type;
    public int is_active;
    public int is_subscription_mode;
    public int payment_mode;
    public int notification;
    public int special_discount;
    /**
     * This counter and remaining_consultations are independent fields. Nothing keeps the remaining
     * count at or below the total, or at or above zero, so a total of 5 with 8 remaining is stored
     * as is.
     */
    public int no_of_consultations;
    public int remaining_consultations;
    public int max_limit;
    public int appointment;
    public int call_now;
    public int video_consultation;
    public int hospital;
    public int lab_portal;
    public int medicine_portal;
    public int surgery;
    /**
     * Each of these discount percentages is a whole int with no bound. For example, 0, 100, 150
     * and -5 are all stored unchanged, and a fraction such as 12.5 cannot be represented.
     */
    public int appointment_discount_percentage;
    public int call_now_discount_percentage;
    public int video_consultation_discount_percentage;
    public int hospital_discount_percentage;
    public int lab_portal_discount_percentage;
    public int medicine_portal_discount_percentage;
    public int surgery_discount_percentage;
    public int booking_process;
    public String package_name;
    /**
     * A String, not an int like the role fields around it. Callers must compare its text rather
     * than a number, and it is null until set.
     */
    private String isDoctor;
    public int is_hospital_admin;
    public int is_hospital_assistant;
    public int isAssistant;

    public int users_emr_steps;
    public int extprofile;
    /**
     * Private, like email and speciality, so it can only be reached through its getter and setter.
     */
    private String phone;
    public String cnic;
    public String insurance_code;

    /**
     * Kept as a String, so leading zeros survive (for example "0042" stays four characters). No
     * length of four is enforced.
     */
    private String fourDigitCode;
    /**
     * Both timestamps are plain text; the class does not compare them or set updated_at when other
     * fields change.
     */
    public String created_at;
    public String updated_at;

    /**
     * Held by reference. getWallet hands back this same instance and setWallet stores the caller's
     * instance without copying, so a change made through either side shows up in this profile.
     */
    public WalletRetail wallet;

    /**
     * A String rather than an int flag, so callers must test its text; it is null until assigned.
     */
    private String verified;


    /**
     * Held by reference like wallet. It is not kept in step with corporate_id or
     * corporate_package_id below, so setting one leaves the others unchanged.
     */
    public CorporatePackages corporate_packages;
    public int is_email_unsubscribe;
    public int schedularsettingschanged;
    public int user_weight_loss_program;
    /**
     * A count kept as text, unlike the int counters above; any arithmetic needs the caller to
     * parse it first and to handle null or non-numeric text.
     */
    private String noOfPatients;
    public String request;

    /**
     * The leading underscore carries into the accessor names get_dtoken and set_dtoken.
     */
    public String _dtoken;
    public String socialUserID;
    /**
     * These ids default to 0 when unset, just like the int flags.
     */
    public int corporate_id;
    public int corporate_package_id;
    public int emr;
    public int approved;
    public int firstLogin;
    public int schedular;
    public int user_id;

    /**
     * Getters start here, sorted by name in character order: names with an uppercase initial come
     * first, then get_dtoken, getdID, getfName and getlName. Each returns its field with no null
     * handling and no fallback value.
     */
    public String getAccess_token() {
        return access_token;
    }

    public int getAppointment() {
        return appointment;
    }

    public int getAppointment_discount_percentage() {
        return appointment_discount_percentage;
    }

    public int getApproved() {
        return approved;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBooking_process() {
        return booking_process;
    }

    public int getCall_now() {
        return call_now;
    }

    public int getCall_now_discount_percentage() {
        return call_now_discount_percentage;
    }

    public int getCanComment() {
        return canComment;
    }

    public String getCnic() {
        return cnic;
    }

    public String getCode() {
        return code;
    }

    public int getCorporate_id() {
        return corporate_id;
    }

    public int getCorporate_package_id() {
        return corporate_package_id;
    }

    /**
     * Returns the stored instance itself, so a caller that edits the returned object edits this
     * profile's copy too.
     */
    public CorporatePackages getCorporate_packages() {
        return corporate_packages;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEasypaisa_open_id() {
        return easypaisa_open_id;
    }

    public String getEmail() {
        return email;
    }

    public int getEmr() {
        return emr;
    }

    public String getExt_profile_created_at() {
        return ext_profile_created_at;
    }

    public int getExtprofile() {
        return extprofile;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public String getFourDigitCode() {
        return fourDigitCode;
    }

    public int getHospital() {
        return hospital;
    }

    public int getHospital_discount_percentage() {
        return hospital_discount_percentage;
    }

    /**
     * Returns null for a profile whose id was never set. user_id is not consulted.
     */
    public String getId() {
        return id;
    }

    public String getInsurance_code() {
        return insurance_code;
    }

    public int getIsAssistant() {
        return isAssistant;
    }

    /**
     * Returns the raw text, or null, so callers decide how to read its truth value.
     */
    public String getIsDoctor() {
        return isDoctor;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getIs_email_unsubscribe() {
        return is_email_unsubscribe;
    }

    public int getIs_hospital_admin() {
        return is_hospital_admin;
    }

    public int getIs_hospital_assistant() {
        return is_hospital_assistant;
    }

    public int getIs_subscription_mode() {
        return is_subscription_mode;
    }

    public int getLab_portal() {
        return lab_portal;
    }

    public int getLab_portal_discount_percentage() {
        return lab_portal_discount_percentage;
    }

    public int getMax_limit() {
        return max_limit;
    }

    public int getMedicine_portal() {
        return medicine_portal;
    }

    public int getMedicine_portal_discount_percentage() {
        return medicine_portal_discount_percentage;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the count as text; converting it to a number is left to the caller.
     */
    public String getNoOfPatients() {
        return noOfPatients;
    }

    public int getNo_of_consultations() {
        return no_of_consultations;
    }

    public int getNotification() {
        return notification;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPassword_text() {
        return password_text;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored number as is, even if it is negative or larger than
     * getNo_of_consultations.
     */
    public int getRemaining_consultations() {
        return remaining_consultations;
    }

    public String getRequest() {
        return request;
    }

    public String getRights() {
        return rights;
    }

    public int getSchedular() {
        return schedular;
    }

    public int getSchedularsettingschanged() {
        return schedularsettingschanged;
    }

    public String getSocialUserID() {
        return socialUserID;
    }

    public String getSpID() {
        return spID;
    }

    public int getSpecial_discount() {
        return special_discount;
    }

    public String getSpeciality() {
        return speciality;
    }

    public int getSurgery() {
        return surgery;
    }

    public int getSurgery_discount_percentage() {
        return surgery_discount_percentage;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_weight_loss_program() {
        return user_weight_loss_program;
    }

    public String getUsername() {
        return username;
    }

    public int getUsers_emr_steps() {
        return users_emr_steps;
    }

    public String getVerified() {
        return verified;
    }

    public int getVideo_consultation() {
        return video_consultation;
    }

    public int getVideo_consultation_discount_percentage() {
        return video_consultation_discount_percentage;
    }

    /**
     * Returns the shared wallet reference, or null if none was assigned.
     */
    public WalletRetail getWallet() {
        return wallet;
    }

    public int getWizardcompleted() {
        return wizardcompleted;
    }

    public String get_dtoken() {
        return _dtoken;
    }

    /**
     * The lowercase "d" after "get" matches the field name exactly, so code that derives names by
     * capitalising the first letter of the field would look for a different method.
     */
    public String getdID() {
        return dID;
    }

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    /**
     * Setters follow in the same order as the getters. Each stores its argument unchanged, accepts
     * null, empty or out-of-range values, and returns void, so calls cannot be chained.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    /**
     * Stores the percentage without clamping; passing 120 makes getAppointment_discount_percentage
     * return 120.
     */
    public void setAppointment_discount_percentage(int appointment_discount_percentage) {
        this.appointment_discount_percentage = appointment_discount_percentage;
    }

    public void setApproved(int approved) {
        this.approved = approved;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBooking_process(int booking_process) {
        this.booking_process = booking_process;
    }

    public void setCall_now(int call_now) {
        this.call_now = call_now;
    }

    public void setCall_now_discount_percentage(int call_now_discount_percentage) {
        this.call_now_discount_percentage = call_now_discount_percentage;
    }

    public void setCanComment(int canComment) {
        this.canComment = canComment;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCorporate_id(int corporate_id) {
        this.corporate_id = corporate_id;
    }

    public void setCorporate_package_id(int corporate_package_id) {
        this.corporate_package_id = corporate_package_id;
    }

    /**
     * Stores the given reference without copying, and leaves corporate_package_id untouched.
     */
    public void setCorporate_packages(CorporatePackages corporate_packages) {
        this.corporate_packages = corporate_packages;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEasypaisa_open_id(String easypaisa_open_id) {
        this.easypaisa_open_id = easypaisa_open_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmr(int emr) {
        this.emr = emr;
    }

    public void setExt_profile_created_at(String ext_profile_created_at) {
        this.ext_profile_created_at = ext_profile_created_at;
    }

    public void setExtprofile(int extprofile) {
        this.extprofile = extprofile;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setFourDigitCode(String fourDigitCode) {
        this.fourDigitCode = fourDigitCode;
    }

    public void setHospital(int hospital) {
        this.hospital = hospital;
    }

    public void setHospital_discount_percentage(int hospital_discount_percentage) {
        this.hospital_discount_percentage = hospital_discount_percentage;
    }

    /**
     * Changes only the String id; user_id keeps whatever value it had.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public void setIsAssistant(int isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setIsDoctor(String isDoctor) {
        this.isDoctor = isDoctor;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public void setIs_email_unsubscribe(int is_email_unsubscribe) {
        this.is_email_unsubscribe = is_email_unsubscribe;
    }

    public void setIs_hospital_admin(int is_hospital_admin) {
        this.is_hospital_admin = is_hospital_admin;
    }

    public void setIs_hospital_assistant(int is_hospital_assistant) {
        this.is_hospital_assistant = is_hospital_assistant;
    }

    public void setIs_subscription_mode(int is_subscription_mode) {
        this.is_subscription_mode = is_subscription_mode;
    }

    public void setLab_portal(int lab_portal) {
        this.lab_portal = lab_portal;
    }

    public void setLab_portal_discount_percentage(int lab_portal_discount_percentage) {
        this.lab_portal_discount_percentage = lab_portal_discount_percentage;
    }

    public void setMax_limit(int max_limit) {
        this.max_limit = max_limit;
    }

    public void setMedicine_portal(int medicine_portal) {
        this.medicine_portal = medicine_portal;
    }

    public void setMedicine_portal_discount_percentage(int medicine_portal_discount_percentage) {
        this.medicine_portal_discount_percentage = medicine_portal_discount_percentage;
    }

    /**
     * Sets only name; fName and lName are separate fields that this method does not split or
     * update.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfPatients(String noOfPatients) {
        this.noOfPatients = noOfPatients;
    }

    public void setNo_of_consultations(int no_of_consultations) {
        this.no_of_consultations = no_of_consultations;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPassword_text(String password_text) {
        this.password_text = password_text;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * No check against the total count, so setting 8 after setNo_of_consultations(5) is accepted.
     */
    public void setRemaining_consultations(int remaining_consultations) {
        this.remaining_consultations = remaining_consultations;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public void setSchedular(int schedular) {
        this.schedular = schedular;
    }

    public void setSchedularsettingschanged(int schedularsettingschanged) {
        this.schedularsettingschanged = schedularsettingschanged;
    }

    public void setSocialUserID(String socialUserID) {
        this.socialUserID = socialUserID;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setSpecial_discount(int special_discount) {
        this.special_discount = special_discount;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setSurgery(int surgery) {
        this.surgery = surgery;
    }

    public void setSurgery_discount_percentage(int surgery_discount_percentage) {
        this.surgery_discount_percentage = surgery_discount_percentage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_weight_loss_program(int user_weight_loss_program) {
        this.user_weight_loss_program = user_weight_loss_program;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsers_emr_steps(int users_emr_steps) {
        this.users_emr_steps = users_emr_steps;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setVideo_consultation(int video_consultation) {
        this.video_consultation = video_consultation;
    }

    public void setVideo_consultation_discount_percentage(int video_consultation_discount_percentage) {
        this.video_consultation_discount_percentage = video_consultation_discount_percentage;
    }

    /**
     * Later changes the caller makes to the passed wallet are visible through getWallet, since
     * only the reference is kept.
     */
    public void setWallet(WalletRetail wallet) {
        this.wallet = wallet;
    }

    public void setWizardcompleted(int wizardcompleted) {
        this.wizardcompleted = wizardcompleted;
    }

    public void set_dtoken(String _dtoken) {
        this._dtoken = _dtoken;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    /**
     * The last setter. Like setfName, it does not rebuild name from the two parts, so name and the
     * split names can differ.
     */
    public void setlName(String lName) {
        this.lName = lName;
    }

}
