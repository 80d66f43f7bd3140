/*
 * Holds one reminder entry as string fields with getters only, plus a flagged boolean, and can go
 * through Java serialization.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import java.io.Serializable;

public class ReminderDetails implements Serializable {

    private String title;

    private String status;

    /**
     * Date and time are separate text fields that nothing here combines or parses, and the same
     * holds for dueDate and completionDate.
     */
    private String date;

    private String time;

    private String message;

    private String type;

    private String name;

    private String vaccineName;

    private String description;

    private String dueDate;

    private String completionDate;

    /**
     * Starts false and has no getter or setter here, so nothing in this class reads or changes it.
     */
    private boolean flagged = false;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCompletionDate() {
        return completionDate;
    }
}
