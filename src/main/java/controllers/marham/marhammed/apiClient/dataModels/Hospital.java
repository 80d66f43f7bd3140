/*
 * Describes one hospital entry: location, speciality, fee and discount strings, a start and end
 * time, one string per weekday, payment and wallet flags, plus a selection string and an int
 * visibility state. It is Serializable and is the element type of DoctorInfo's hospitals list,
 * which DoctorInfo writes into a Parcel with writeList, so this serialized form is what crosses
 * Parcel boundaries.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing any field
 * changes it, and copies serialized earlier then fail to load.
 */
@Keep
public class Hospital implements Serializable {
    private String hospitalID;
    private String doctorHospitalID;
    private String hospitalName;
    private String hospitalAddress;
    private String hospitalArea;
    private String hospitalCity;
    private String hospitalType;
    private String speciality_id;
    private String speciality_name;
    private String docFee;
    private String discount;
    private String discountFee;
    private String fix_fee;
    private String startTime;
    private String endTime;
    private String availableDays;
    private String availableTill;
    /**
     * Each weekday is its own string with no format enforced here, and availableDays is not
     * derived from them.
     */
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;
    private String isCallMyDoctor;
    private String isOnlinePaymentEnabled;
    private String showDiscountBanner;
    private String showWallet;
    private String walletAmount;
    /**
     * A string rather than a boolean, set through setIsHospitalSelected; the class imposes no
     * fixed set of values.
     */
    private String isHospitalSelected;
    /**
     * A primitive int, so it defaults to 0 rather than null, and setVisibilityState accepts any
     * int.
     */
    private int visibilityState;

    public String getHospitalID() {
        return hospitalID;
    }

    public String getDoctorHospitalID() {
        return doctorHospitalID;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalArea() {
        return hospitalArea;
    }

    public String getHospitalCity() {
        return hospitalCity;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getSpeciality_id() {
        return speciality_id;
    }

    public String getSpeciality_name() {
        return speciality_name;
    }

    public String getDocFee() {
        return docFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public String getFix_fee() {
        return fix_fee;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAvailableDays() {
        return availableDays;
    }

    public String getAvailableTill() {
        return availableTill;
    }

    public String getMonday() {
        return monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getFriday() {
        return friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getIsCallMyDoctor() {
        return isCallMyDoctor;
    }

    public String getIsOnlinePaymentEnabled() {
        return isOnlinePaymentEnabled;
    }

    public String getShowDiscountBanner() {
        return showDiscountBanner;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public String getIsHospitalSelected() {
        return isHospitalSelected;
    }

    public int getVisibilityState() {
        return visibilityState;
    }

    /**
     * Overwrites docFee only; discount, discountFee and fix_fee keep their old values and are not
     * recomputed from the new fee.
     */
    public void setDocFee(String docFee) {
        this.docFee = docFee;
    }

    public void setIsHospitalSelected(String isHospitalSelected) {
        this.isHospitalSelected = isHospitalSelected;
    }

    public void setVisibilityState(int visibilityState) {
        this.visibilityState = visibilityState;
    }
}
