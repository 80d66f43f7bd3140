/*
 * Groups the parts an order can have, namely a lab order, a medicine order, an appointment, an
 * online consultation and a program id, in one Serializable object. Each part is set on its own,
 * with no check on how many are filled. No serialVersionUID is declared, so Java derives one from
 * the class shape and changing the fields changes it.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GenericeOrderObject implements Serializable {
    private LabOrder labOrder;

    private MedicineOrder medicineOrder;

    private Appointment appointment;

    /**
     * Reuses the Appointment type, so only the field it sits in tells an online consultation apart
     * from an appointment.
     */
    private Appointment onlineConsultation;

    private String programId;

    public Appointment getAppointment() {
        return appointment;
    }

    public LabOrder getLabOrder() {
        return labOrder;
    }

    public MedicineOrder getMedicineOrder() {
        return medicineOrder;
    }

    public Appointment getOnlineConsultation() {
        return onlineConsultation;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setLabOrder(LabOrder labOrder) {
        this.labOrder = labOrder;
    }

    public void setMedicineOrder(MedicineOrder medicineOrder) {
        this.medicineOrder = medicineOrder;
    }

    public void setOnlineConsultation(Appointment onlineConsultation) {
        this.onlineConsultation = onlineConsultation;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * programId is left out of the printed text.
     */
    @Override
    public String toString() {
        return "ClassPojo [labOrder = " + labOrder + ", medicineOrder = " + medicineOrder + ", appointment = " + appointment + ", onlineConsultation = " + onlineConsultation + "]";
    }
}
