/*
 * Holds wallet settings per service as strings. There is one value each for online consultation,
 * medicine, top-up, appointment, lab and subscription. Appointment, lab, medicine and online
 * consultation also get a frequency and a minimum limit. Getters and setters cover every field
 * except subscription, which has only a getter. Serializable lets the record pass in one piece.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WalletData implements Serializable {

    private String onlineConsultation;

    private String medicine;

    private String topup;

    private String appointment;

    private String lab;

    private String subscription;

    /**
     * Frequency and min-limit accessors come in one pair per service for four services; topup and
     * subscription have neither.
     */
    public String getAppointmentFrequency() {
        return appointmentFrequency;
    }

    /**
     * Returned as a string, so a caller comparing an amount with it must parse it first; null
     * means unset.
     */
    public String getAppointmentMinLimit() {
        return appointmentMinLimit;
    }

    public String getLabFrequency() {
        return labFrequency;
    }

    public String getLabMinLimit() {
        return labMinLimit;
    }

    public String getMedicineFrequency() {
        return medicineFrequency;
    }

    public String getMedicineMinLimit() {
        return medicineMinLimit;
    }

    public String getOnlineConsultationFrequency() {
        return onlineConsultationFrequency;
    }

    public String getOnlineConsultationMinLimit() {
        return onlineConsultationMinLimit;
    }

    public void setAppointmentFrequency(String appointmentFrequency) {
        this.appointmentFrequency = appointmentFrequency;
    }

    public void setAppointmentMinLimit(String appointmentMinLimit) {
        this.appointmentMinLimit = appointmentMinLimit;
    }

    public void setLabFrequency(String labFrequency) {
        this.labFrequency = labFrequency;
    }

    public void setLabMinLimit(String labMinLimit) {
        this.labMinLimit = labMinLimit;
    }

    public void setMedicineFrequency(String medicineFrequency) {
        this.medicineFrequency = medicineFrequency;
    }

    public void setMedicineMinLimit(String medicineMinLimit) {
        this.medicineMinLimit = medicineMinLimit;
    }

    public void setOnlineConsultationFrequency(String onlineConsultationFrequency) {
        this.onlineConsultationFrequency = onlineConsultationFrequency;
    }

    public void setOnlineConsultationMinLimit(String onlineConsultationMinLimit) {
        this.onlineConsultationMinLimit = onlineConsultationMinLimit;
    }


    /**
     * These eight fields are declared after the methods that use them, which Java allows. Each
     * stays null until its setter runs.
     */
    private String appointmentFrequency;
    private String appointmentMinLimit;

    private String labFrequency;
    private String labMinLimit;


    private String medicineFrequency;
    private String medicineMinLimit;


    private String onlineConsultationFrequency;
    private String onlineConsultationMinLimit;


    public String getOnlineConsultation ()
    {
        return onlineConsultation;
    }

    public void setOnlineConsultation (String onlineConsultation)
    {
        this.onlineConsultation = onlineConsultation;
    }

    public String getMedicine ()
    {
        return medicine;
    }

    public void setMedicine (String medicine)
    {
        this.medicine = medicine;
    }

    public String getTopup ()
    {
        return topup;
    }

    public void setTopup (String topup)
    {
        this.topup = topup;
    }

    public String getAppointment ()
    {
        return appointment;
    }

    public void setAppointment (String appointment)
    {
        this.appointment = appointment;
    }

    public String getLab ()
    {
        return lab;
    }

    public void setLab (String lab)
    {
        this.lab = lab;
    }

    /**
     * Only a getter exists, so subscription is null unless the field is filled without a setter.
     */
    public String getSubscription() {
        return subscription;
    }

    @Override
    public String toString()
    {
        // Prints only topup, appointment, medicine, lab and onlineConsultation. Subscription and
        // the eight frequency and limit fields do not appear in this text.
        return "ClassPojo [topup = "+topup+", appointment = "+appointment+", medicine = "+medicine+", lab = "+lab+", onlineConsultation = "+onlineConsultation+"]";
    }
}
