/*
 * Holds one patient report as plain text fields plus a list of ReportImages, with a getter for
 * every field and setters for most of them. @Keep stops code shrinking from removing or renaming
 * the class, so its snake_case field names stay as written. Serializable lets a whole report,
 * images included, be passed as one object.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PatientReports implements Serializable {

    private String doctor_name;

    /**
     * title, formatted_time and report_images_count have getters but no setters, so within this
     * class only direct field assignment fills them.
     */
    private String title;
    private String notes;
    /**
     * Serializing a report whose list is non-null succeeds only if every ReportImages element is
     * itself Serializable.
     */
    private List<ReportImages> report_images;
    private String patient_name;
    private String user_id;
    private String shared_count;
    private String id;

    private String shared_with;
    private String formatted_time;
    /**
     * Held as text and not tied to report_images; nothing here keeps it equal to that list's size.
     */
    private String report_images_count;
    private String formatted_date;



    public String getDoctor_name() {
        return doctor_name;
    }

    public String getFormatted_date() {
        return formatted_date;
    }

    public String getFormatted_time() {
        return formatted_time;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public List<ReportImages> getReport_images() {
        return report_images;
    }

    public String getReport_images_count() {
        return report_images_count;
    }

    public String getShared_count() {
        return shared_count;
    }

    public String getShared_with() {
        return shared_with;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }


    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setFormatted_date(String formatted_date) {
        this.formatted_date = formatted_date;
    }



    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setReport_images(List<ReportImages> report_images) {
        this.report_images = report_images;
    }

    public void setShared_count(String shared_count) {
        this.shared_count = shared_count;
    }

    public void setShared_with(String shared_with) {
        this.shared_with = shared_with;
    }



    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Labels formatted_date as checkup_date and leaves out title, formatted_time and
        // report_images_count, so those three never appear in this text.
        return "ClassPojo [checkup_date = "+formatted_date+", shared_with = "+shared_with+", report_images = "+report_images+", notes = "+notes+", user_id = "+user_id+", patient_name = "+patient_name+", shared_count = "+shared_count+", id = "+id+", doctor_name = "+doctor_name+"]";
    }
}
