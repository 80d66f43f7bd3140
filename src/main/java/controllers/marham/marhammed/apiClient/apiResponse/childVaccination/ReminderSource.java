package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

public class ReminderSource {

    private String source;

    public ReminderDetails getReminder(){
        throw null;
    }

    public String getSource() {
        return source;
    }
}
