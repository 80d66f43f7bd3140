/*
 * Gathers schedule data for one doctor at one hospital: available days, morning, afternoon and
 * evening slot lists, doctor and hospital info, patient care package texts and wallet details.
 * Only some fields have setters, and toString prints just the day and time-of-day lists. Because
 * the class is Serializable, each referenced type, such as Hospital and DoctorInfo, must itself be
 * Serializable.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;

import java.io.Serializable;
import java.util.List;

@Keep
public class Slots implements Serializable {
    private List<Afternoon> afternoon;
    /**
     * Days comes from the hospital day-and-time response package rather than from this model
     * package.
     */
    private List<Days> days;
    private String docName;
    /**
     * This field, hospitals, showWallet, walletAmount and the three patient care package fields
     * have getters but no setters. They can be filled only through reflection or deserialization.
     */
    private DoctorInfo doctor;
    private List<Evening> evening;
    private Hospital hospitals;
    private List<Morning> morning;
    private String patientCarePackageDescription;
    private String patientCarePackageDetails;
    private String patientCarePackageTitle;
    private String showWallet;
    private String walletAmount;
    private String walletTermsAndConditions;

    public List<Afternoon> getAfternoon() {
        return afternoon;
    }

    public List<Days> getDays() {
        return days;
    }

    public String getDocName() {
        return docName;
    }

    /**
     * The getter name differs from the field name doctor, so field-based serialization uses doctor
     * as the key; getHospital and the field hospitals differ in the same way.
     */
    public DoctorInfo getDoctorInfo() {
        return doctor;
    }

    public List<Evening> getEvening() {
        return evening;
    }

    public Hospital getHospital() {
        return hospitals;
    }

    public List<Morning> getMorning() {
        return morning;
    }

    public String getPatientCarePackageDescription() {
        return patientCarePackageDescription;
    }

    public String getPatientCarePackageDetails() {
        return patientCarePackageDetails;
    }

    public String getPatientCarePackageTitle() {
        return patientCarePackageTitle;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public String getWalletTermsAndConditions() {
        return walletTermsAndConditions;
    }

    public void setAfternoon(final List<Afternoon> afternoon) {
        this.afternoon = afternoon;
    }

    public void setDays(final List<Days> days) {
        this.days = days;
    }

    public void setDocName(final String docName) {
        this.docName = docName;
    }

    public void setEvening(final List<Evening> evening) {
        this.evening = evening;
    }

    public void setMorning(final List<Morning> morning) {
        this.morning = morning;
    }

    public void setWalletTermsAndConditions(final String walletTermsAndConditions) {
        this.walletTermsAndConditions = walletTermsAndConditions;
    }

    @Override
    public String toString() {
        return "ClassPojo [afternoon = " + afternoon + ", days = " + days + ", evening = " + evening + ", morning = " + morning + "]";
    }
}
