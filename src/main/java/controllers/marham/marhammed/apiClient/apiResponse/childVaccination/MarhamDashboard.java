/*
 * Holds one dashboard snapshot as plain fields, plus a nested ForumPost, Appointment and
 * WalletData and a list of CorporateUserPackageSpecialities. Nearly all the fields are strings,
 * even where they carry flags, counts, discounts or dates. Every field has a getter, but setters
 * cover only part of them, so the rest can change only through reflection once an instance exists.
 * Unlike the response classes around it, it does not extend ServerResponse. It implements
 * Serializable so a whole instance can go through Java serialization, and @Keep stops the shrinker
 * from stripping or renaming it.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.model.CorporateUserPackageSpecialities;
import controllers.marham.marhammed.model.WalletData;

import java.io.Serializable;
import java.util.List;

@Keep
public class MarhamDashboard implements Serializable {

   /**
    * Read and written through getForumPost and setForumPost rather than through the field name.
    * Serializing this class throws NotSerializableException unless ForumPost and every other
    * nested type here is Serializable too.
    */
   private ForumPost forum;

   /**
    * This flag and the is-prefixed fields are strings, not booleans, so an absent value is null
    * and a caller must compare the text itself; this class never interprets them.
    */
   private String showPermissions;

   /**
    * A count stored as text; nothing here parses it, so any arithmetic needs a parse by the caller
    * that copes with null and non-numeric values.
    */
   private String totalBookedApptOC;

   private String doctorsOnboard;

   /**
    * Booking dates are kept as raw strings in whatever format arrives; nothing here parses them,
    * orders them or checks them against lastApptOCBookingDate.
    */
   private String firstApptOCBookingDate;

   private String videoConsultationVideoURL;

   /**
    * Discount fields hold text only, so this class does not fix whether a value is a percentage or
    * an amount.
    */
   private String appointmentDiscount;

   private String isMedicineAllowed;

   /**
    * Getter-only, like the video consultation URL and the allowed flags for medicine, lab,
    * surgery, hospital, call-now, appointment and video consultation; once an instance is built,
    * these change only by reflection.
    */
   private String videoConsultationStartingFee;

   /**
    * The bank account branch, title, number and city fields have getters but no setters.
    */
   private String bankAccountBranch;

   private String hospitalDiscount;

   private String isCallNowAllowed;

   private String isOPDEnable;

   private String showWallet;

   /**
    * The corporate company id, corporateUserType, isCorporateUser and the package specialities
    * list are independent; nothing here keeps them consistent with each other.
    */
   private String corporateCompanyId;

   private String area;

   private String country;

   /**
    * Age is text with no unit or range check in this class.
    */
   private String age;

   private String bankAccountTitle;

   private String isMaxLimitExceeded;

   /**
    * Nested Appointment, null when none was assigned; it has no setter.
    */
   private Appointment upcomingAppointment;

   private String isSurgeryAllowed;

   /**
    * The getter returns and the setter stores this exact List object with no copy, so later
    * changes to it show here. For serialization, the List implementation and its elements must be
    * Serializable.
    */
   private List<CorporateUserPackageSpecialities> corporateUserPackageSpecialities;

   private String isLabAllowed;

   private String childVaccinationVideoURL;

   private String isHospitalAllowed;

   /**
    * Of the account-number fields, only this one has a setter.
    */
   private String jazzCashAccountNumber;

   private String childrenCount;

   private String isReimbursementAvailable;

   private String medicineVideoLink;

   private String bankAccountNumber;

   private String hospitalsOnboard;

   private String surgeryDiscount;

   private String medicineDiscount;

   private String gender;

   private String specialDiscountAmount;

   /**
    * The follower, subscriber, review and patients-served counts are all getter-only strings with
    * no numeric check.
    */
   private String tiktokFollowers;

   private String instagramFollowers;

   private String facebookFollowers;

   private String lastApptOCBookingDate;

   private String city;

   /**
    * The snake_case name carries into getProfile_completion_percentage, so renaming the field also
    * affects that accessor and any name-based mapping. It is stored as text with no range check,
    * so nothing limits it to 0 through 100.
    */
   private String profile_completion_percentage;

   private String corporateUserType;

   private String labDiscount;

   private String normalUserFreeOcEnable;

   private String doctorsCount;

   private String easyPaisaAccountHolderName;

   private String bankAccountCity;

   private String isAppointmentAllowed;

   private String callNowDiscount;

   private String userType;

   private String agreedForBooking;

   private String labVideoLink;

   private String isVideoConsultationAllowed;

   private String easyPaisaAccountNumber;

   private String isCorporateUser;

   private String videoConsultationDiscount;

   /**
    * WalletData has a getter but no setter, and nothing here ties it to the separate walletVisible
    * and showWallet flags.
    */
   private WalletData wallet;

   private String patientReviews;

   private String patientsServed;

   private String doctorReviewsCount;

   private String walletVisible;

   private String youtubeSubscribers;

    /**
     * Each getter returns the stored reference unchanged, null included; none of them supplies a
     * default or converts text.
     */
    public String getAge() {
        return age;
    }

    public String getAgreedForBooking() {
        return agreedForBooking;
    }

    public String getAppointmentDiscount() {
        return appointmentDiscount;
    }

    public String getArea() {
        return area;
    }

    public String getBankAccountBranch() {
        return bankAccountBranch;
    }

    public String getBankAccountCity() {
        return bankAccountCity;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankAccountTitle() {
        return bankAccountTitle;
    }

    public String getCallNowDiscount() {
        return callNowDiscount;
    }

    public String getChildVaccinationVideoURL() {
        return childVaccinationVideoURL;
    }

    public String getChildrenCount() {
        return childrenCount;
    }

    public String getCity() {
        return city;
    }

    public String getCorporateCompanyId() {
        return corporateCompanyId;
    }

    public List<CorporateUserPackageSpecialities> getCorporateUserPackageSpecialities() {
        return corporateUserPackageSpecialities;
    }

    public String getCorporateUserType() {
        return corporateUserType;
    }

    public String getCountry() {
        return country;
    }

    public String getDoctorReviewsCount() {
        return doctorReviewsCount;
    }

    public String getDoctorsCount() {
        return doctorsCount;
    }

    public String getDoctorsOnboard() {
        return doctorsOnboard;
    }

    public String getEasyPaisaAccountHolderName() {
        return easyPaisaAccountHolderName;
    }

    public String getEasyPaisaAccountNumber() {
        return easyPaisaAccountNumber;
    }

    public String getFacebookFollowers() {
        return facebookFollowers;
    }

    public String getFirstApptOCBookingDate() {
        return firstApptOCBookingDate;
    }

    public ForumPost getForumPost() {
        return forum;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalDiscount() {
        return hospitalDiscount;
    }

    public String getHospitalsOnboard() {
        return hospitalsOnboard;
    }

    public String getInstagramFollowers() {
        return instagramFollowers;
    }

    public String getIsAppointmentAllowed() {
        return isAppointmentAllowed;
    }

    public String getIsCallNowAllowed() {
        return isCallNowAllowed;
    }

    public String getIsCorporateUser() {
        return isCorporateUser;
    }

    public String getIsHospitalAllowed() {
        return isHospitalAllowed;
    }

    public String getIsLabAllowed() {
        return isLabAllowed;
    }

    public String getIsMaxLimitExceeded() {
        return isMaxLimitExceeded;
    }

    public String getIsMedicineAllowed() {
        return isMedicineAllowed;
    }

    public String getIsOPDEnable() {
        return isOPDEnable;
    }

    public String getIsReimbursementAvailable() {
        return isReimbursementAvailable;
    }

    public String getIsSurgeryAllowed() {
        return isSurgeryAllowed;
    }

    public String getIsVideoConsultationAllowed() {
        return isVideoConsultationAllowed;
    }

    public String getJazzCashAccountNumber() {
        return jazzCashAccountNumber;
    }

    public String getLabDiscount() {
        return labDiscount;
    }

    public String getLabVideoLink() {
        return labVideoLink;
    }

    public String getLastApptOCBookingDate() {
        return lastApptOCBookingDate;
    }

    public String getMedicineDiscount() {
        return medicineDiscount;
    }

    public String getMedicineVideoLink() {
        return medicineVideoLink;
    }

    public String getNormalUserFreeOcEnable() {
        return normalUserFreeOcEnable;
    }

    public String getPatientReviews() {
        return patientReviews;
    }

    public String getPatientsServed() {
        return patientsServed;
    }

    public String getProfile_completion_percentage() {
        return profile_completion_percentage;
    }

    public String getShowPermissions() {
        return showPermissions;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public String getSpecialDiscountAmount() {
        return specialDiscountAmount;
    }

    public String getSurgeryDiscount() {
        return surgeryDiscount;
    }

    public String getTiktokFollowers() {
        return tiktokFollowers;
    }

    public String getTotalBookedApptOC() {
        return totalBookedApptOC;
    }

    public Appointment getUpcomingAppointment() {
        return upcomingAppointment;
    }

    public String getUserType() {
        return userType;
    }

    public String getVideoConsultationDiscount() {
        return videoConsultationDiscount;
    }

    public String getVideoConsultationStartingFee() {
        return videoConsultationStartingFee;
    }

    public String getVideoConsultationVideoURL() {
        return videoConsultationVideoURL;
    }

    public WalletData getWallet() {
        return wallet;
    }

    public String getWalletVisible() {
        return walletVisible;
    }

    public String getYoutubeSubscribers() {
        return youtubeSubscribers;
    }

    /**
     * Setters assign directly with no validation or trimming, so null and any text are accepted
     * and overwrite the previous value.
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

    public void setArea(String area) {
        this.area = area;
    }

    public void setCallNowDiscount(String callNowDiscount) {
        this.callNowDiscount = callNowDiscount;
    }

    public void setChildVaccinationVideoURL(String childVaccinationVideoURL) {
        this.childVaccinationVideoURL = childVaccinationVideoURL;
    }

    public void setChildrenCount(String childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCorporateCompanyId(String corporateCompanyId) {
        this.corporateCompanyId = corporateCompanyId;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setCorporateUserPackageSpecialities(List<CorporateUserPackageSpecialities> corporateUserPackageSpecialities) {
        this.corporateUserPackageSpecialities = corporateUserPackageSpecialities;
    }

    public void setCorporateUserType(String corporateUserType) {
        this.corporateUserType = corporateUserType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstApptOCBookingDate(String firstApptOCBookingDate) {
        this.firstApptOCBookingDate = firstApptOCBookingDate;
    }

    /**
     * Writes the forum field and pairs with getForumPost.
     */
    public void setForumPost(ForumPost forum) {
        this.forum = forum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalDiscount(String hospitalDiscount) {
        this.hospitalDiscount = hospitalDiscount;
    }

    /**
     * Takes text, so a caller passes a string form of the flag rather than a boolean.
     */
    public void setIsCorporateUser(String isCorporateUser) {
        this.isCorporateUser = isCorporateUser;
    }

    public void setIsMaxLimitExceeded(String isMaxLimitExceeded) {
        this.isMaxLimitExceeded = isMaxLimitExceeded;
    }

    public void setIsOPDEnable(String isOPDEnable) {
        this.isOPDEnable = isOPDEnable;
    }

    public void setIsReimbursementAvailable(String isReimbursementAvailable) {
        this.isReimbursementAvailable = isReimbursementAvailable;
    }

    public void setJazzCashAccountNumber(String jazzCashAccountNumber) {
        this.jazzCashAccountNumber = jazzCashAccountNumber;
    }

    public void setLabDiscount(String labDiscount) {
        this.labDiscount = labDiscount;
    }

    public void setLabVideoLink(String labVideoLink) {
        this.labVideoLink = labVideoLink;
    }

    public void setLastApptOCBookingDate(String lastApptOCBookingDate) {
        this.lastApptOCBookingDate = lastApptOCBookingDate;
    }

    public void setMedicineDiscount(String medicineDiscount) {
        this.medicineDiscount = medicineDiscount;
    }

    public void setMedicineVideoLink(String medicineVideoLink) {
        this.medicineVideoLink = medicineVideoLink;
    }

    public void setNormalUserFreeOcEnable(String normalUserFreeOcEnable) {
        this.normalUserFreeOcEnable = normalUserFreeOcEnable;
    }

    public void setShowPermissions(String showPermissions) {
        this.showPermissions = showPermissions;
    }

    public void setShowWallet(String showWallet) {
        this.showWallet = showWallet;
    }

    public void setSurgeryDiscount(String surgeryDiscount) {
        this.surgeryDiscount = surgeryDiscount;
    }

    public void setTotalBookedApptOC(String totalBookedApptOC) {
        this.totalBookedApptOC = totalBookedApptOC;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideoConsultationDiscount(String videoConsultationDiscount) {
        this.videoConsultationDiscount = videoConsultationDiscount;
    }
}
