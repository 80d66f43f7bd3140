/*
 * Carries a single public doctor_id string, which is null until a caller assigns it.
 */
package controllers.marham.marhammed.model.myDoctor;

public class DoctorId {
    public String doctor_id;
}
