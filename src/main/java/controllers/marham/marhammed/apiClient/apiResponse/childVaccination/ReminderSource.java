/*
 * Pairs a source string with one ReminderDetails; with no setters, both stay null unless filled
 * reflectively.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

public class ReminderSource {

    private String source;
    private ReminderDetails reminder;

    public ReminderDetails getReminder(){
        return reminder;
    }

    public String getSource() {
        return source;
    }
}
