/*
 * Describes one doctor in a listing, with identity, speciality, picture, degree and name details.
 * All values are strings behind plain accessors that neither convert nor check them. @Keep stops
 * code shrinking from removing or renaming these members.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class DoctorInfoNovo {
    private String doctor_id;

    private String doctor_speciality;

    private String doctor_picture;

    private String speciality_id;

    private String doctor_degree;

    private String doctor_name;

    /**
     * is_fitness_trainer is a String, not a boolean, so callers must compare its text rather than
     * test it directly; it stays null until it is set.
     */
    public String getIs_fitness_trainer() {
        return is_fitness_trainer;
    }

    public void setIs_fitness_trainer(String is_fitness_trainer) {
        this.is_fitness_trainer = is_fitness_trainer;
    }

    /**
     * This field is declared after its accessors, which Java allows because a field is visible
     * throughout its class.
     */
    private String is_fitness_trainer;

    public String getDoctor_degree() {
        return doctor_degree;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_picture() {
        return doctor_picture;
    }

    public String getDoctor_speciality() {
        return doctor_speciality;
    }

    public String getSpeciality_id() {
        return speciality_id;
    }

    public void setDoctor_degree(String doctor_degree) {
        this.doctor_degree = doctor_degree;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setDoctor_picture(String doctor_picture) {
        this.doctor_picture = doctor_picture;
    }

    public void setDoctor_speciality(String doctor_speciality) {
        this.doctor_speciality = doctor_speciality;
    }

    public void setSpeciality_id(String speciality_id) {
        this.speciality_id = speciality_id;
    }

    @Override
    public String toString() {
        // Prints all seven fields, including is_fitness_trainer, which is declared apart from the
        // others.
        return "ClassPojo [doctor_id = " + doctor_id + ", doctor_speciality = " + doctor_speciality + ", doctor_picture = " + doctor_picture + ", speciality_id = " + speciality_id + ", doctor_degree = " + doctor_degree + ", doctor_name = " + doctor_name + ", is_fitness_trainer = " + is_fitness_trainer  + "]";
    }
}
