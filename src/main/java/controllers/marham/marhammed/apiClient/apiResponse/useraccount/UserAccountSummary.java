/*
 * Carries a summary of one account: contact text, status, notes and a seen marker, plus a
 * ForumPost, a ChildVaccinationInfo stored as prescription, and the next and last Appointment.
 * Every field has a getter, and callers must handle null for any part that was not filled.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccount;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;

import java.io.Serializable;

public class UserAccountSummary implements Serializable {

    private String accountId;
    private String name;
    private String email;
    private String phone;
    private String address;
    private String status;
    /**
     * Java serialization writes forumPost, prescription and both appointments along with this
     * object. When they are non-null, their classes must be serializable, or writing throws
     * NotSerializableException.
     */
    private ForumPost forumPost;
    private String notes;
    private ChildVaccinationInfo prescription;
    /**
     * Two independent Appointment fields; nothing here orders them or checks that next follows
     * last.
     */
    private Appointment nextAppointment;
    private Appointment lastAppointment;
    private String seen;

    public Appointment getNextAppointment() {
        return nextAppointment;
    }

    public Appointment getLastAppointment() {
        return lastAppointment;
    }

    public ChildVaccinationInfo getPrescription() {
        return prescription;
    }

    public ForumPost getForumPost() {
        return forumPost;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAddress() {
        return address;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeen() {
        return seen;
    }

    /**
     * accountId, notes and seen are the only fields with setters; the rest change only by
     * reflection.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }
}
