/*
 * Holds one patient report as Gson reads it from each entry of the list in
 * PatientReportsServerResponse: doctor and patient names, date and time, notes, sharing details
 * and the attached images as ReportImages. Serializable lets a whole report travel in an Intent or
 * Bundle. Counts are held as strings, so callers must parse them before doing arithmetic.
 */
package com.beldetro.pro.uikit.models.patientemr;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PatientReports implements Serializable {

    private String doctor_name;

    private String formatted_date;

    private String formatted_time;

    private String user_id;

    private String notes;

    private String report_images_count;

    private String patient_name;

    private String id;

    private String shared_with;

    /**
     * Gson leaves this null when the reply has no report_images key, so check it before iterating.
     */
    private List<ReportImages> report_images;

    private String title;

    private String shared_count;

    public String getDoctor_name ()
    {
        return doctor_name;
    }

    public void setDoctor_name (String doctor_name)
    {
        this.doctor_name = doctor_name;
    }

    public String getFormatted_date ()
    {
        return formatted_date;
    }

    public void setFormatted_date (String checkup_date)
    {
        this.formatted_date = checkup_date;
    }

    public String getUser_id ()
    {
        return user_id;
    }

    public void setUser_id (String user_id)
    {
        this.user_id = user_id;
    }

    public String getNotes ()
    {
        return notes;
    }

    public void setNotes (String notes)
    {
        this.notes = notes;
    }

    public String getPatient_name ()
    {
        return patient_name;
    }

    public void setPatient_name (String patient_name)
    {
        this.patient_name = patient_name;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getShared_with ()
    {
        return shared_with;
    }

    public void setShared_with (String shared_with)
    {
        this.shared_with = shared_with;
    }

    public List<ReportImages> getReport_images ()
    {
        return report_images;
    }

    public void setReport_images (List<ReportImages> report_images)
    {
        this.report_images = report_images;
    }

    public String getShared_count ()
    {
        return shared_count;
    }

    public void setShared_count (String shared_count)
    {
        this.shared_count = shared_count;
    }

    /**
     * Title, time and image count have getters only; Gson sets them through the fields, so in the
     * shown code they come only from deserialization.
     */
    public String getReport_images_count() {
        return report_images_count;
    }

    public String getFormatted_time() {
        return formatted_time;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString()
    {
        // Text for logs: the formatted date appears under the label checkup_date, and title,
        // formatted time and image count are not included.
        return "ClassPojo [checkup_date = "+formatted_date+", shared_with = "+shared_with+", report_images = "+report_images+", notes = "+notes+", user_id = "+user_id+", patient_name = "+patient_name+", shared_count = "+shared_count+", id = "+id+", doctor_name = "+doctor_name+"]";
    }
}
