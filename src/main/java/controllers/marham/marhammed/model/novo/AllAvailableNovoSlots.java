/*
 * Holds one doctor's bookable schedule at a hospital: the doctor and hospital ids, doctor details,
 * the days offered and the time slots. Each value is reached through plain getters and setters
 * with no checks. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

import java.util.List;

@Keep
public class AllAvailableNovoSlots {
    private String doctorId;

    private String hospitalId;

    private List<DoctorInfo> doctors;

    /**
     * days and timeSlots start null, so readers must check for null before iterating when nothing
     * has set them.
     */
    private List<AllNovoAvailableDays> days = null;

    private List<AllNovoAvailableTimeSlots> timeSlots= null;


    public List<AllNovoAvailableDays> getDays() {
        return days;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public List<DoctorInfo> getDoctors() {
        return doctors;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public List<AllNovoAvailableTimeSlots> getTimeSlots() {
        return timeSlots;
    }

    public void setDays(List<AllNovoAvailableDays> days) {
        this.days = days;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctors(List<DoctorInfo> doctors) {
        this.doctors = doctors;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setTimeSlots(List<AllNovoAvailableTimeSlots> timeSlots) {
        this.timeSlots = timeSlots;
    }

    @Override
    public String toString() {
        // Prints all five fields, and the two lists are shown through their own toString.
        return "ClassPojo [doctorId = " + doctorId + ", hospitalId = " + hospitalId + ", doctors = " + doctors + ", days = " + days + ", timeSlots = " + timeSlots + "]";
    }




}
