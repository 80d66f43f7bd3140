/*
 * Holds the display values of one report entry as six Strings: title, image, patient and doctor
 * names, a date, and a count of attached files.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class EmrReports {
    private String title;
    private String image;
    private String patientName;
    private String doctorName;
    /**
     * formattedDate is stored as finished text; nothing here parses or reformats it, so sorting by
     * date needs a parse elsewhere.
     */
    private String formattedDate;
    /**
     * The file count is a String, so a caller that needs a number must parse it; "3" and "03" are
     * both stored unchanged.
     */
    private String numberOfAttachedFiles;

    /**
     * This is the only constructor and it takes all six values in this order. With no no-argument
     * constructor, every instance starts from explicit values, which may be null.
     */
    public EmrReports(String title, String image, String patientName, String doctorName, String formattedDate, String numberOfAttachedFiles) {
        this.title = title;
        this.image = image;
        this.patientName = patientName;
        this.doctorName = doctorName;
        this.formattedDate = formattedDate;
        this.numberOfAttachedFiles = numberOfAttachedFiles;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getImage() {
        return image;
    }

    public String getNumberOfAttachedFiles() {
        return numberOfAttachedFiles;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getTitle() {
        return title;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNumberOfAttachedFiles(String numberOfAttachedFiles) {
        this.numberOfAttachedFiles = numberOfAttachedFiles;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
