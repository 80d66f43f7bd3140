/*
 * Runs the video consultation for LiveStreamingActivity, using Retrofit callbacks written inline
 * for each request. loadAppointment reads the appointment from the intent and must run before
 * requestVcToken, fetchVcToken, startPolling and updateAppointmentStatus, which read its ids;
 * fetchSessionDetails uses the static LiveStreamingActivity.sessionId instead. startPolling posts
 * a self-rescheduling Runnable on the Handler that requests the token every 5 seconds until
 * stopPolling removes it. Every callback returns early if context is null, and most error paths
 * report through VideoTokenContractView and then finish the activity.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.apiResponse.VCTokenServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.views.callbacks.VideoTokenContractView;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCallPresenter {

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * polling runs on that thread; building it on a thread without a Looper throws.
     */
    private final Handler handler = new Handler();
    private Context context;
    private VideoTokenContractView view;
    private Appointment appointment;
    /**
     * Null until startPolling assigns it; stopPolling uses it to cancel the pending repeat.
     */
    private Runnable pollingTask;


    public VideoCallPresenter(Context context,
                              VideoTokenContractView view) {

        this.context = context;
        this.view = view;
    }

    /**
     * Called on each polling tick. The reply affects the screen only through stopRefreshing, and a
     * failure returns silently, so the next tick simply tries again.
     */
    private void requestVcToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("onlineConsultationId", appointment.getOnlineConsultationId());
        map.put("appType", "1");

        new MarhamApiClient().fetchVcTokenAlt(map).enqueue(new Callback<VCTokenServerResponse>() {

            @Override
            public void onResponse(Call<VCTokenServerResponse> apiCall, Response<VCTokenServerResponse> response) {
                if (context == null) {
                    return;
                }
                // view.stopRefreshing() runs for every response, including HTTP errors and empty
                // bodies, before the body is checked.
                view.stopRefreshing();

                if (response.isSuccessful() && response.body() != null) {
                    response.body().getReturn_status().equals("Success!");
                }
            }

            @Override
            public void onFailure(Call<VCTokenServerResponse> call, Throwable throwable) {
                if (context == null) {
                    return;
                }

                if (throwable instanceof IOException) {
                } else {
                }
            }

        });
    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Success calls onTokenReceived before showVideoScreen. A non-success status shows the server
     * message, and an HTTP error or empty body shows unexpected_error; both finish the activity.
     */
    public void fetchSessionDetails() {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> map = new HashMap<>();
        map.put("session_id", LiveStreamingActivity.sessionId);

        new MarhamApiClient().fetchVcToken(map).enqueue(new Callback<VCTokenServerResponse>() {

            @Override
            public void onResponse(Call<VCTokenServerResponse> apiCall, Response<VCTokenServerResponse> response) {
                if (context == null) {
                    return;
                }

                view.stopRefreshing();

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getReturn_status().equals("Success!")) {
                        view.onTokenReceived(response.body().getData());
                        view.showVideoScreen();
                    } else {
                        view.showAPIError(response.body().getMessage());
                        view.stopRefreshingOnError();
                        ((LiveStreamingActivity) context).finish();
                    }
                } else {
                    view.showAPIError(R.string.unexpected_error);
                    view.stopRefreshingOnFailure();
                    ((LiveStreamingActivity) context).finish();
                }
            }

            @Override
            public void onFailure(Call<VCTokenServerResponse> call, Throwable t) {
                if (context == null) {
                    return;
                }

                // Retrofit reports network problems as IOException, which maps to
                // failed_to_connect; any other throwable, such as a parse error, maps to
                // unexpected_error.
                if (t instanceof IOException) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
                view.stopRefreshingOnFailure();
                ((LiveStreamingActivity) context).finish();
            }

        });
    }

    /**
     * Unlike the polled requestVcToken, a transport failure here finishes the activity.
     */
    public void fetchVcToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("onlineConsultationId", appointment.getOnlineConsultationId());
        map.put("appType", "1");

        new MarhamApiClient().fetchVcTokenThree(map).enqueue(new Callback<VCTokenServerResponse>() {

            @Override
            public void onResponse(Call<VCTokenServerResponse> apiCall, Response<VCTokenServerResponse> response) {
                if (context == null) {
                    return;
                }
                view.stopRefreshing();

                if (response.isSuccessful() && response.body() != null) {
                    response.body().getReturn_status().equals("Success!");
                }
            }

            @Override
            public void onFailure(Call<VCTokenServerResponse> call, Throwable throwable) {
                if (context == null) {
                    return;
                }

                if (throwable instanceof IOException) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }

                view.stopRefreshingOnFailure();
                ((LiveStreamingActivity) context).finish();
            }

        });
    }

    /**
     * appointment is null if the intent lacks the extra, and every later request then throws on
     * it.
     */
    public void loadAppointment() {
        appointment = (Appointment) ((LiveStreamingActivity) context)
                .getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
    }

    /**
     * Call only once before each stopPolling. A second call replaces pollingTask, stopPolling then
     * removes only the newer runnable, and the older one keeps rescheduling itself.
     */
    public void startPolling() {
        pollingTask = new Runnable() {
            @Override
            public void run() {
                Log.d("Handlers", "Called on main thread");
                requestVcToken();
                // Rescheduling right after the request is enqueued makes ticks 5000 ms apart from
                // send to send, not from each reply, so slow replies can overlap.
                handler.postDelayed(this, 5000);
            }
        };

        // Run the task now; it reschedules itself every 5 seconds
        handler.post(pollingTask);
    }

    /**
     * Removes the pending tick; without this the runnable keeps posting itself for as long as the
     * Looper runs.
     */
    public void stopPolling() {
        handler.removeCallbacks(pollingTask);
    }

    /**
     * A "Success!" status finishes the activity after showing the server message. A server or HTTP
     * failure keeps it open and calls showWaitedTooLong. A network failure finishes it.
     */
    public void updateAppointmentStatus(String status) {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> map = new HashMap<>();
        // name and notes always go as empty strings; the logged-in user id comes from FileHelper.
        map.put("apptID", appointment.getApptID());
        map.put("appointment_status", status);
        map.put("name", "");
        map.put("notes", "");
        map.put("onlineConsultationId", appointment.getOnlineConsultationId());
        map.put("loggedInUserId", FileHelper.getInstance().getCurrentLoggedInUserId(context));

        new MarhamApiClient().deleteStatus(map).enqueue(new Callback<StatusDAO>() {

            @Override
            public void onResponse(Call<StatusDAO> apiCall, Response<StatusDAO> response) {
                if (context == null) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getReturn_status().equals("Success!")) {
                        // On success the server's message is shown through showAPIError before the
                        // activity finishes.
                        view.showAPIError(response.body().getMessage());
                        view.stopRefreshing();
                        ((LiveStreamingActivity) context).finish();
                    } else {
                        view.showAPIError(response.body().getMessage());
                        view.stopRefreshingOnError();
                        view.showWaitedTooLong();
                    }
                } else {
                    view.showAPIError(R.string.unexpected_error);
                    view.stopRefreshingOnFailure();
                    view.showWaitedTooLong();
                }
            }

            @Override
            public void onFailure(Call<StatusDAO> call, Throwable t) {
                //hide progressBar on come back to caller and display error message to user
                if (context == null) {
                    return;
                }

                // Only this network-failure path calls stopAPICallLoader; the onResponse paths
                // stop the loading state through the stopRefreshing variants.
                view.stopAPICallLoader(context);
                if (t instanceof IOException) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }

                view.stopRefreshingOnFailure();
                ((LiveStreamingActivity) context).finish();
            }

        });
    }
}
