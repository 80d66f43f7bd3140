/*
 * Holds one user's profile, login tokens, per-service discounts and permission flags, corporate
 * membership, address, demographics and booking statistics, almost all as plain strings, plus one
 * list of CorporateUserPackageSpecialities. It is a mutable bean with no logic: the no-arg
 * constructor leaves every field null, the eleven-argument constructor fills a fixed subset, and
 * each setter assigns exactly one field with no checks and no effect on any other. Flags and
 * numbers stay text, so callers parse or compare strings and handle null themselves. toString
 * prints only the first block of fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccount;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.CorporateUserPackageSpecialities;

import java.io.Serializable;
import java.util.List;

@Keep
public class UserData implements Serializable {

    /**
     * Profile and account fields. Flags such as approved, verified, isDoctor and canComment are
     * text, so a caller tests them by string comparison and must allow for null on a field never
     * set.
     */
    private String socialUserID;
    private String request;
    private String firstLogin;
    private String created_at;
    private String emr;
    private String extprofile;
    private String type;
    private String FName;
    private String notification;
    private String approved;
    private String schedular;
    private String updated_at;
    private String noOfPatients;
    private String is_email_unsubscribe;
    private String user_weight_loss_program;
    private String schedularsettingschanged;
    private String id;
    private String canComment;
    private String email;
    private String wizardcompleted;
    private String _dtoken;
    private String ext_profile_created_at;
    private String isAssistant;
    private String LName;
    private String is_hospital_admin;
    private String verified;
    private String avatar;
    private String phone;
    private String isDoctor;
    private String name;
    private String is_hospital_assistant;
    private String users_emr_steps;
    private String password_text;
    /**
     * Read by both getdID and getDID and written by both setdID and setDID. The two pairs are
     * aliases for this one field, so either spelling sees the other's change.
     */
    private String dID;
    private String username;
    /**
     * Independent of the camel-case accessToken declared further down. Each has its own getter and
     * setter, and setting one leaves the other as it was, so a caller must read whichever was
     * filled.
     */
    private String access_token;
    /**
     * Held as text. A caller converting it with Integer.parseInt gets a NumberFormatException for
     * null or non-numeric content; for example, "3600" parses to 3600.
     */
    private String expires_in;

    //User Statuses:
    private String callNowDiscount;
    /**
     * Each per-service discount here has a matching isXAllowed flag below, for call now,
     * appointment, hospital, medicine, surgery, lab and video consultation. The class does not
     * link a discount to its flag, so each pair is set and read separately.
     */
    private String appointmentDiscount;
    private String hospitalDiscount;
    private String medicineDiscount;
    private String surgeryDiscount;
    private String labDiscount;
    private String videoConsultationDiscount;
    /**
     * Seven permission flags, one per discounted service above. Like the discounts, they are
     * strings with no default, so an unset flag reads as null rather than false.
     */
    private String isCallNowAllowed;
    private String isAppointmentAllowed;
    private String isHospitalAllowed;
    private String isMedicineAllowed;
    private String isSurgeryAllowed;
    private String isLabAllowed;
    private String isVideoConsultationAllowed;

    //User is corporate or not
    private String corporateUserType;
    /**
     * Set by the eleven-argument constructor and by setIsCorporateUser. corporateUserType,
     * isMaxLimitExceeded, isReimbursementAvailable and corporateCompanyId are set only through
     * their own setters.
     */
    private String isCorporateUser;
    private String isMaxLimitExceeded;
    private String isReimbursementAvailable;
    private String corporateCompanyId;

    private String easypaisa_open_id;
    /**
     * The one discount outside the per-service group, with no matching permission flag.
     */
    private String special_discount;

    /**
     * The only non-String field. The getter returns this same list, not a copy, so edits through
     * it change this object. Writing the object with Java serialization needs every element to be
     * serializable, or a NotSerializableException is thrown.
     */
    private List<CorporateUserPackageSpecialities> corporateUserFiltersTitle;



    /**
     * Distinct from type and corporateUserType; of the three, only this one is set by the
     * eleven-argument constructor.
     */
    private String userType;

    //Address-----------------------
    private String country;
    private String city;
    private String area;

    //Extras------------------------
    private String gender;
    /**
     * Age is text that can be set on its own through setAge. Nothing here derives it from
     * date_of_birth, so the two values can disagree.
     */
    private String age;

    //Patient Stats-----------------
    private String firstApptOCBookingDate;
    private String lastApptOCBookingDate;
    /**
     * Count kept as text: "3" must be parsed to 3 before any arithmetic. The two booking dates
     * beside it are likewise unparsed strings.
     */
    private String totalBookedApptOC;

    /**
     * Returns the camel-case accessToken field declared below, not access_token.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Declared after its accessors; the placement does not affect behavior, and toString leaves
     * this field out.
     */
    private String accessToken;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Reads date_of_birth, which is set through setDate_of_birth and kept as unparsed text in
     * whatever format was supplied.
     */
    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String dob) {
        this.date_of_birth = dob;
    }

    private String date_of_birth;
    /**
     * Read by getMaterial_status and written by setMaterial_status.
     */
    private String marital_status;
    private String cnic;

    /**
     * Percentage held as text: "75" must be parsed to 75 before comparing it against a threshold.
     */
    private String profile_completion_percentage;
    private String rights;

    /**
     * Fills eleven fields: country, city, area, gender, age, the three booking statistics,
     * userType, isCorporateUser and isOPDEnable. Every other field, including both token fields
     * and the filters list, stays null. Each argument is stored as passed, so a null argument
     * leaves its field null.
     */
    public UserData(String country, String city, String area, String gender,
                    String age, String firstApptOCBookingDate,
                    String lastApptOCBookingDate, String totalBookedApptOC,
                    String userType, String isCorporateUser,String isOPDEnable) {
        this.country = country;
        this.city = city;
        this.area = area;
        this.gender = gender;
        this.age = age;
        this.firstApptOCBookingDate = firstApptOCBookingDate;
        this.lastApptOCBookingDate = lastApptOCBookingDate;
        this.totalBookedApptOC = totalBookedApptOC;
        this.userType = userType;
        this.isCorporateUser = isCorporateUser;
        // This constructor is the only code in the class that assigns isOPDEnable; no setter
        // exists for it.
        this.isOPDEnable = isOPDEnable;
    }

    /**
     * Leaves every field null, for code that fills the object afterwards through setters or by
     * writing its private fields directly.
     */
    public UserData(){

    }

    public String getSocialUserID() {
        return socialUserID;
    }

    public String getRequest() {
        return request;
    }

    /**
     * Reads firstLogin. isFirstLogin is a separate field with its own getter and setter, and
     * neither updates the other.
     */
    public String getFirstLogin() {
        return firstLogin;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEmr() {
        return emr;
    }

    public String getExtprofile() {
        return extprofile;
    }

    public String getType() {
        return type;
    }

    public String getFName() {
        return FName;
    }

    public String getNotification() {
        return notification;
    }

    public String getApproved() {
        return approved;
    }

    public String getSchedular() {
        return schedular;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getNoOfPatients() {
        return noOfPatients;
    }

    public String getIs_email_unsubscribe() {
        return is_email_unsubscribe;
    }

    public String getUser_weight_loss_program() {
        return user_weight_loss_program;
    }

    public String getSchedularsettingschanged() {
        return schedularsettingschanged;
    }

    public String getId() {
        return id;
    }

    public String getCanComment() {
        return canComment;
    }

    public String getEmail() {
        return email;
    }

    public String getWizardcompleted() {
        return wizardcompleted;
    }

    /**
     * Accessor for _dtoken; its paired setter is set_dtoken, near the end of the class.
     */
    public String get_dtoken() {
        return _dtoken;
    }

    public String getExt_profile_created_at() {
        return ext_profile_created_at;
    }

    public String getIsAssistant() {
        return isAssistant;
    }

    public String getLName() {
        return LName;
    }

    public String getIs_hospital_admin() {
        return is_hospital_admin;
    }

    public String getVerified() {
        return verified;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsDoctor() {
        return isDoctor;
    }

    public String getName() {
        return name;
    }

    public String getIs_hospital_assistant() {
        return is_hospital_assistant;
    }

    public String getUsers_emr_steps() {
        return users_emr_steps;
    }

    public String getPassword_text() {
        return password_text;
    }

    /**
     * Returns the same dID value as getDID further down.
     */
    public String getdID() {
        return dID;
    }

    public String getUsername() {
        return username;
    }

    public String getCallNowDiscount() {
        return callNowDiscount;
    }

    public String getAppointmentDiscount() {
        return appointmentDiscount;
    }

    public String getHospitalDiscount() {
        return hospitalDiscount;
    }

    public String getMedicineDiscount() {
        return medicineDiscount;
    }

    public String getSurgeryDiscount() {
        return surgeryDiscount;
    }

    public String getLabDiscount() {
        return labDiscount;
    }

    public String getVideoConsultationDiscount() {
        return videoConsultationDiscount;
    }

    public String getIsCallNowAllowed() {
        return isCallNowAllowed;
    }

    public String getIsAppointmentAllowed() {
        return isAppointmentAllowed;
    }

    public String getIsHospitalAllowed() {
        return isHospitalAllowed;
    }

    public String getIsMedicineAllowed() {
        return isMedicineAllowed;
    }

    public String getIsSurgeryAllowed() {
        return isSurgeryAllowed;
    }

    public String getIsLabAllowed() {
        return isLabAllowed;
    }

    public String getIsVideoConsultationAllowed() {
        return isVideoConsultationAllowed;
    }

    public String getCorporateUserType() {
        return corporateUserType;
    }

    public String getIsCorporateUser() {
        return isCorporateUser;
    }

    public String getIsMaxLimitExceeded() {
        return isMaxLimitExceeded;
    }

    public String getIsReimbursementAvailable() {
        return isReimbursementAvailable;
    }

    public String getEasypaisa_open_id() {
        return easypaisa_open_id;
    }

    public String getMaterial_status() {
        return marital_status;
    }

    public String getCnic() {
        return cnic;
    }

    public String getProfile_completion_percentage() {
        return profile_completion_percentage;
    }

    public List<CorporateUserPackageSpecialities> getCorporateUserFiltersTitle() {
        return corporateUserFiltersTitle;
    }

    public void setCorporateUserFiltersTitle(List<CorporateUserPackageSpecialities> corporateUserFiltersTitle) {
        this.corporateUserFiltersTitle = corporateUserFiltersTitle;
    }

    public String getSpecial_discount() {
        return special_discount;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getFirstApptOCBookingDate() {
        return firstApptOCBookingDate;
    }

    public String getLastApptOCBookingDate() {
        return lastApptOCBookingDate;
    }

    public String getTotalBookedApptOC() {
        return totalBookedApptOC;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getUserType() {
        return userType;
    }

    public String getCorporateCompanyId() {
        return corporateCompanyId;
    }


    /**
     * The screen field is declared just below and is written only by setScreen.
     */
    public String getScreen() {
        return screen;
    }

    private  String screen;

    /**
     * Returns isFirstLogin, not the firstLogin field read by getFirstLogin.
     */
    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    private  String isFirstLogin;

    /**
     * Returns null unless the object came from the eleven-argument constructor or the field was
     * written directly, since no setter assigns isOPDEnable.
     */
    public String getIsOPDEnable() {
        return isOPDEnable;
    }


    private String isOPDEnable;
    public String getAgreedForBooking() {
        return agreedForBooking;
    }

    private String agreedForBooking;
    /**
     * Assigns _dtoken without "this.", which works because the parameter name dtoken does not
     * shadow the field.
     */
    public void set_dtoken(String dtoken) {
        _dtoken = dtoken;
    }

    /**
     * Same effect as setDID below: both assign dID.
     */
    public void setdID(String dID) {
        this.dID = dID;
    }

    /**
     * Alias of getdID; both return dID.
     */
    public String getDID(){
        return dID;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getRights() {
        return rights;
    }

    /**
     * Each setter from here to toString assigns exactly one field as given, with no validation,
     * trimming or null check, so empty or non-numeric text is stored unchanged.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAgreedForBooking(String agreedForBooking) {
        this.agreedForBooking = agreedForBooking;
    }

    public void setAppointmentDiscount(String appointmentDiscount) {
        this.appointmentDiscount = appointmentDiscount;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCallNowDiscount(String callNowDiscount) {
        this.callNowDiscount = callNowDiscount;
    }

    public void setCanComment(String canComment) {
        this.canComment = canComment;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setCorporateCompanyId(String corporateCompanyId) {
        this.corporateCompanyId = corporateCompanyId;
    }

    public void setCorporateUserType(String corporateUserType) {
        this.corporateUserType = corporateUserType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Alias of setdID; either spelling writes the same dID field.
     */
    public void setDID(String dID) {
        this.dID = dID;
    }

    public void setEasypaisa_open_id(String easypaisa_open_id) {
        this.easypaisa_open_id = easypaisa_open_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmr(String emr) {
        this.emr = emr;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setExt_profile_created_at(String ext_profile_created_at) {
        this.ext_profile_created_at = ext_profile_created_at;
    }

    public void setExtprofile(String extprofile) {
        this.extprofile = extprofile;
    }

    /**
     * Writes the capitalised FName field. The parameter fName differs in case, so no "this."
     * prefix is needed.
     */
    public void setFName(String fName) {
        FName = fName;
    }

    public void setFirstApptOCBookingDate(String firstApptOCBookingDate) {
        this.firstApptOCBookingDate = firstApptOCBookingDate;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalDiscount(String hospitalDiscount) {
        this.hospitalDiscount = hospitalDiscount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAppointmentAllowed(String isAppointmentAllowed) {
        this.isAppointmentAllowed = isAppointmentAllowed;
    }

    public void setIsAssistant(String isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setIsCallNowAllowed(String isCallNowAllowed) {
        this.isCallNowAllowed = isCallNowAllowed;
    }

    public void setIsCorporateUser(String isCorporateUser) {
        this.isCorporateUser = isCorporateUser;
    }

    public void setIsDoctor(String isDoctor) {
        this.isDoctor = isDoctor;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setIsHospitalAllowed(String isHospitalAllowed) {
        this.isHospitalAllowed = isHospitalAllowed;
    }

    public void setIsLabAllowed(String isLabAllowed) {
        this.isLabAllowed = isLabAllowed;
    }

    public void setIsMaxLimitExceeded(String isMaxLimitExceeded) {
        this.isMaxLimitExceeded = isMaxLimitExceeded;
    }

    public void setIsMedicineAllowed(String isMedicineAllowed) {
        this.isMedicineAllowed = isMedicineAllowed;
    }

    public void setIsReimbursementAvailable(String isReimbursementAvailable) {
        this.isReimbursementAvailable = isReimbursementAvailable;
    }

    public void setIsSurgeryAllowed(String isSurgeryAllowed) {
        this.isSurgeryAllowed = isSurgeryAllowed;
    }

    public void setIsVideoConsultationAllowed(String isVideoConsultationAllowed) {
        this.isVideoConsultationAllowed = isVideoConsultationAllowed;
    }

    public void setIs_email_unsubscribe(String is_email_unsubscribe) {
        this.is_email_unsubscribe = is_email_unsubscribe;
    }

    public void setIs_hospital_admin(String is_hospital_admin) {
        this.is_hospital_admin = is_hospital_admin;
    }

    public void setIs_hospital_assistant(String is_hospital_assistant) {
        this.is_hospital_assistant = is_hospital_assistant;
    }

    /**
     * Same pattern as setFName: the parameter lName assigns the capitalised LName field.
     */
    public void setLName(String lName) {
        LName = lName;
    }

    public void setLabDiscount(String labDiscount) {
        this.labDiscount = labDiscount;
    }

    public void setLastApptOCBookingDate(String lastApptOCBookingDate) {
        this.lastApptOCBookingDate = lastApptOCBookingDate;
    }

    /**
     * Writes marital_status, the field read back by getMaterial_status.
     */
    public void setMaterial_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setMedicineDiscount(String medicineDiscount) {
        this.medicineDiscount = medicineDiscount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfPatients(String noOfPatients) {
        this.noOfPatients = noOfPatients;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setPassword_text(String password_text) {
        this.password_text = password_text;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfile_completion_percentage(String profile_completion_percentage) {
        this.profile_completion_percentage = profile_completion_percentage;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public void setSchedular(String schedular) {
        this.schedular = schedular;
    }

    public void setSchedularsettingschanged(String schedularsettingschanged) {
        this.schedularsettingschanged = schedularsettingschanged;
    }

    /**
     * The only method that writes screen.
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSocialUserID(String socialUserID) {
        this.socialUserID = socialUserID;
    }

    public void setSpecial_discount(String special_discount) {
        this.special_discount = special_discount;
    }

    public void setSurgeryDiscount(String surgeryDiscount) {
        this.surgeryDiscount = surgeryDiscount;
    }

    /**
     * Stores the count as text: passing "3" stores the string, not the number 3.
     */
    public void setTotalBookedApptOC(String totalBookedApptOC) {
        this.totalBookedApptOC = totalBookedApptOC;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUser_weight_loss_program(String user_weight_loss_program) {
        this.user_weight_loss_program = user_weight_loss_program;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsers_emr_steps(String users_emr_steps) {
        this.users_emr_steps = users_emr_steps;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setVideoConsultationDiscount(String videoConsultationDiscount) {
        this.videoConsultationDiscount = videoConsultationDiscount;
    }

    public void setWizardcompleted(String wizardcompleted) {
        this.wizardcompleted = wizardcompleted;
    }

    /**
     * Builds a bracketed list labelled ClassPojo of "name = value" pairs for the thirty-five
     * fields from socialUserID through username, in declaration order. Later fields do not appear,
     * such as access_token, expires_in, the discounts and flags, the corporate, address and
     * statistics fields, and accessToken. String concatenation prints any null field as the word
     * null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [socialUserID = "+socialUserID+", request = "+request+", firstLogin = "+firstLogin+", created_at = "+created_at+", emr = "+emr+", extprofile = "+extprofile+", type = "+type+", FName = "+FName+", notification = "+notification+", approved = "+approved+", schedular = "+schedular+", updated_at = "+updated_at+", noOfPatients = "+noOfPatients+", is_email_unsubscribe = "+is_email_unsubscribe+", user_weight_loss_program = "+user_weight_loss_program+", schedularsettingschanged = "+schedularsettingschanged+", id = "+id+", canComment = "+canComment+", email = "+email+", wizardcompleted = "+wizardcompleted+", _dtoken = "+_dtoken+", ext_profile_created_at = "+ext_profile_created_at+", isAssistant = "+isAssistant+", LName = "+LName+", is_hospital_admin = "+is_hospital_admin+", verified = "+verified+", avatar = "+avatar+", phone = "+phone+", isDoctor = "+isDoctor+", name = "+name+", is_hospital_assistant = "+is_hospital_assistant+", users_emr_steps = "+users_emr_steps+", password_text = "+password_text+", dID = "+dID+", username = "+username+"]";
    }

}
