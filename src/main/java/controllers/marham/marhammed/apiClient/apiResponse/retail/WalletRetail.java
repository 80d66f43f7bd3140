/*
 * Holds a wallet's monthly spending limit, the amount used against it, the limit's set and expiry
 * date strings, and one optional object per service: a medicine order, an appointment, a lab order
 * and an online consultation. Accessors only read or write their own field. Nothing here compares
 * the used amount with the limit or checks the expiry date, so any balance or validity logic is
 * the caller's. @Keep and Serializable behave as in the other records here.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.onlineConsultation;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.LabOrder;
import controllers.marham.marhammed.apiClient.dataModels.MedicineOrder;

import java.io.Serializable;

@Keep
public class WalletRetail implements Serializable {
    /**
     * Both amounts are ints that default to 0, so an unset limit reads the same as a zero limit.
     */
    public int max_monthly_limit;

    public int monthly_used_amount;

    /**
     * The expiry and set dates are stored as raw Strings and never parsed here.
     */
    public String max_monthly_limit_expire_at;

    public String max_monthly_limit_set_at;

    /**
     * Each of the four service references is independent and stays null unless assigned;
     * onlineConsultation is used as the type name it stands as.
     */
    public MedicineOrder medicine;

    public Appointment appointment;

    public LabOrder lab;

    public onlineConsultation online_consultation;

    public Appointment getAppointment() {
        return appointment;
    }

    public LabOrder getLab() {
        return lab;
    }

    public int getMax_monthly_limit() {
        return max_monthly_limit;
    }

    public String getMax_monthly_limit_expire_at() {
        return max_monthly_limit_expire_at;
    }

    public String getMax_monthly_limit_set_at() {
        return max_monthly_limit_set_at;
    }

    public MedicineOrder getMedicine() {
        return medicine;
    }

    public int getMonthly_used_amount() {
        return monthly_used_amount;
    }

    public onlineConsultation getOnline_consultation() {
        return online_consultation;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setLab(LabOrder lab) {
        this.lab = lab;
    }

    public void setMax_monthly_limit(int max_monthly_limit) {
        this.max_monthly_limit = max_monthly_limit;
    }

    public void setMax_monthly_limit_expire_at(String max_monthly_limit_expire_at) {
        this.max_monthly_limit_expire_at = max_monthly_limit_expire_at;
    }

    public void setMax_monthly_limit_set_at(String max_monthly_limit_set_at) {
        this.max_monthly_limit_set_at = max_monthly_limit_set_at;
    }

    public void setMedicine(MedicineOrder medicine) {
        this.medicine = medicine;
    }

    public void setMonthly_used_amount(int monthly_used_amount) {
        this.monthly_used_amount = monthly_used_amount;
    }

    public void setOnline_consultation(onlineConsultation online_consultation) {
        this.online_consultation = online_consultation;
    }
}
