/*
 * Stores four text values for an appointment (its id, two flags and a referral amount), each with
 * a plain getter and setter.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * There is no toString override, so printing an instance gives Object's default class name and
 * hash text.
 */
@Keep
public class PhysicalAppointment implements Serializable {

    private String appointmentId;
    /**
     * Both flags and the amount are text, so callers compare or parse strings themselves.
     */
    private String isOnlinePaymentEnabled;
    private String marhamReferralAmount;
    private String showWallet;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getIsOnlinePaymentEnabled() {
        return isOnlinePaymentEnabled;
    }

    public String getMarhamReferralAmount() {
        return marhamReferralAmount;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setIsOnlinePaymentEnabled(String isOnlinePaymentEnabled) {
        this.isOnlinePaymentEnabled = isOnlinePaymentEnabled;
    }

    public void setMarhamReferralAmount(String marhamReferralAmount) {
        this.marhamReferralAmount = marhamReferralAmount;
    }

    public void setShowWallet(String showWallet) {
        this.showWallet = showWallet;
    }
}
