package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

public class ReminderSource {

    public ReminderDetails getReminder(){
        throw null;
    }
}
