/*
 * Holds one appointment record as a set of strings: ids, patient and doctor details, speciality,
 * status and sub-status, date and time text, fee and payment fields, hospital location and phones,
 * online consultation data and wallet flags. Nearly every value is a String, including the
 * is-prefixed flags and the millisecond times, so callers parse or compare text rather than
 * reading typed values. A few setters change the id, type, sub-status, fee, online consultation id
 * and token, and three boolean markers that default to false.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to load.
 */
@Keep
public class Appointment implements Serializable {
    private String apptID;
    private String dID;
    private String patientID;
    private String patientName;
    private String docName;
    /**
     * docName and doctorName are separate fields with separate getters; nothing here copies one
     * into the other, so either may be null while the other is set.
     */
    private String doctorName;
    private String doctorUserId;
    private String doctorImageUrl;
    private String gender;
    private String speciality;
    private String specialityId;
    private String specialityName;
    private String appointmentType;
    /**
     * Separate from appointmentType; setAppointmentType writes only the camel-case field and
     * leaves this one unchanged.
     */
    private String appointment_type;
    private String appointmentStatusId;
    private String appointmentStatusTitle;
    private String appointmentSubStatusID;
    private String appointmentSubStatusText;
    private String formattedDate;
    private String formattedTime;
    private String time;
    /**
     * Millisecond values are kept as strings, so parse them to long before comparing, since text
     * comparison puts "9" after "10".
     */
    private String apptTimeInMiliSeconds;
    private String currentTimeofServerInMiliSeconds;
    /**
     * fee, discount and the referral amount are independent strings; no total or net price is
     * computed in this class.
     */
    private String fee;
    private String discount;
    private String marhamReferralAmount;
    private String hospitalName;
    private String hospitalAddress;
    /**
     * Latitude and longitude are strings and must be parsed to double before any numeric use.
     */
    private String hospitalLat;
    private String hospitalLng;
    /**
     * May be null when never set; Java serialization of this object also needs the list's runtime
     * class to be serializable, as ArrayList is.
     */
    private List<String> hospitalPhoneNumbersList;
    private String onlineConsultationId;
    private String onlineClinicId;
    private String session_id;
    private String canCommunicate;
    private String followUp;
    private String isAllowAccessToWaitingArea;
    private String isAppointmentTimePassed;
    private String isCallMyDoctor;
    private String isDirectBooking;
    private String isOnlinePaymentEnabled;
    private String isReferred;
    private String isReviewed;
    private String isUserSatisfied;
    private String isWalletApplied;
    private String paymentReceiptUrl;
    private String paymentStatus;
    private String paymentStatusId;
    private String paymentStatusTitle;
    private String showWallet;
    private String walletAmount;
    private String walletVisible;
    /**
     * The only public field and it has no accessor, so it is read and written directly, unlike
     * every other field.
     */
    public String programId;
    /**
     * token has a setter but no getter in this class.
     */
    private String token;
    /**
     * These three primitives default to false and change only through their setters; no getter for
     * them is declared here.
     */
    private boolean isDummyObject;
    private boolean isFirstPastAppointment;
    private boolean isFirstUpcomingAppoinment;

    public String getApptID() {
        return apptID;
    }

    /**
     * getDID and getdID both return the same dID field, so either name reads the same value.
     */
    public String getDID() {
        return dID;
    }

    public String getdID() {
        return dID;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getDocName() {
        return docName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getAppointment_type() {
        return appointment_type;
    }

    public String getAppointmentStatusId() {
        return appointmentStatusId;
    }

    public String getAppointmentStatusTitle() {
        return appointmentStatusTitle;
    }

    public String getAppointmentSubStatusID() {
        return appointmentSubStatusID;
    }

    public String getAppointmentSubStatusText() {
        return appointmentSubStatusText;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getTime() {
        return time;
    }

    public String getApptTimeInMiliSeconds() {
        return apptTimeInMiliSeconds;
    }

    public String getCurrentTimeofServerInMiliSeconds() {
        return currentTimeofServerInMiliSeconds;
    }

    public String getFee() {
        return fee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMarhamReferralAmount() {
        return marhamReferralAmount;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalLat() {
        return hospitalLat;
    }

    public String getHospitalLng() {
        return hospitalLng;
    }

    public List<String> getHospitalPhoneNumbersList() {
        return hospitalPhoneNumbersList;
    }

    public String getOnlineConsultationId() {
        return onlineConsultationId;
    }

    public String getOnlineClinicId() {
        return onlineClinicId;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getCanCommunicate() {
        return canCommunicate;
    }

    public String getFollowUp() {
        return followUp;
    }

    public String getIsAllowAccessToWaitingArea() {
        return isAllowAccessToWaitingArea;
    }

    public String getIsAppointmentTimePassed() {
        return isAppointmentTimePassed;
    }

    public String getIsCallMyDoctor() {
        return isCallMyDoctor;
    }

    public String getIsDirectBooking() {
        return isDirectBooking;
    }

    public String getIsOnlinePaymentEnabled() {
        return isOnlinePaymentEnabled;
    }

    public String getIsReferred() {
        return isReferred;
    }

    public String getIsReviewed() {
        return isReviewed;
    }

    public String getIsUserSatisfied() {
        return isUserSatisfied;
    }

    public String getIsWalletApplied() {
        return isWalletApplied;
    }

    public String getPaymentReceiptUrl() {
        return paymentReceiptUrl;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentStatusId() {
        return paymentStatusId;
    }

    public String getPaymentStatusTitle() {
        return paymentStatusTitle;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public String getWalletVisible() {
        return walletVisible;
    }

    /**
     * Replaces the id in place; the object is mutable, so every holder of this reference sees the
     * new value.
     */
    public void setApptID(String apptID) {
        this.apptID = apptID;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setAppointmentSubStatusID(String appointmentSubStatusID) {
        this.appointmentSubStatusID = appointmentSubStatusID;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setOnlineConsultationId(String onlineConsultationId) {
        this.onlineConsultationId = onlineConsultationId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The boolean setters drop the is prefix of their fields, so setDummyObject writes
     * isDummyObject.
     */
    public void setDummyObject(boolean isDummyObject) {
        this.isDummyObject = isDummyObject;
    }

    public void setFirstPastAppointment(boolean isFirstPastAppointment) {
        this.isFirstPastAppointment = isFirstPastAppointment;
    }

    public void setFirstUpcomingAppoinment(boolean isFirstUpcomingAppoinment) {
        this.isFirstUpcomingAppoinment = isFirstUpcomingAppoinment;
    }
}
