package controllers.marham.marhammed.listeners;

/**
 * Four hooks around an API call: before, after, the loaded appointment type, and an empty result.
 */
public interface ApiResponseListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onAppointmentTypeLoaded(String s);
    void onEmpty();
}
