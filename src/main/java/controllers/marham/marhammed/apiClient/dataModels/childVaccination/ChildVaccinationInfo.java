/*
 * Models one child-vaccination entry and maps its dueCount, a numeric string, and whether a
 * reminder child object is present to a small integer status code through computeStatus; all
 * fields have getters, but only label and reference have setters.
 */
package controllers.marham.marhammed.apiClient.dataModels.childVaccination;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;

import java.io.Serializable;

public class ChildVaccinationInfo implements Serializable {

    private String title;
    private String description;
    private String dueCount;
    private String status;
    private ReminderDetails child;
    private String label;
    private String reference;
    private String name;


    /**
     * Parses dueCount with Integer.parseInt, so a null or non-numeric value throws
     * NumberFormatException; for example "0" with no child gives 4, "0" with a child gives 3, "1"
     * gives 2, "5" gives 1, and a negative value such as "-2" matches no branch and returns -1.
     */
    public static int computeStatus(ChildVaccinationInfo c){
        int r_complete_late = 1; // complete late
        int r_punctual = 2; // punctual proceed
        int r_date_reset = 3; // date reset
        int no_appointment = 4; // not set

        int val = Integer.parseInt(c.getDueCount());

        if(val==0 && c.child==null){
            return no_appointment;
        }
        else if(val==0){
            return r_date_reset;
        }
        else if(val==1){
            return r_punctual;
        }else if(val>1){
            return r_complete_late;
        }
        return -1;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ReminderDetails getChild() {
        return child;
    }

    public String getLabel() {
        return label;
    }

    public String getDueCount() {
        return dueCount;
    }

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
