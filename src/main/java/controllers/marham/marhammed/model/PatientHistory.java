/*
 * Serializable record of one past appointment: doctor, patient, timing, prescribed tests,
 * medicines, instructions, follow-up, and attached prescription files. Every value except the file
 * list is a string, including age and all date and time fields, so callers must parse them to get
 * numbers. Only apptID has a setter, and every other field is read-only from outside the class.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PatientHistory implements Serializable {
    private String apptID;
    private String docName;
    private String docDegree;
    private String speciality;
    private String doctorImageUrl;
    private String patientName;
    private String age;
    private String gender;
    /**
     * A raw time is kept alongside separately formatted date and time strings, and nothing here
     * derives one from the other.
     */
    private String time;
    private String formattedDate;
    private String formattedTime;
    private String tests;
    private String medicines;
    private String instructions;
    private String followUpDate;
    private String followUpTime;
    /**
     * Each PrescriptionFiles entry wraps one file string, and getFiles returns this list itself,
     * not a copy.
     */
    private List<PrescriptionFiles> files;

    public String getApptID() {
        return apptID;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocDegree() {
        return docDegree;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getTime() {
        return time;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getTests() {
        return tests;
    }

    public String getMedicines() {
        return medicines;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public List<PrescriptionFiles> getFiles() {
        return files;
    }

    public void setApptID(String apptID) {
        this.apptID = apptID;
    }
}
