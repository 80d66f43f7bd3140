/*
 * Sends an NPS submission to the server and logs an analytics event describing the outcome. submit
 * enqueues the request asynchronously, and the response callback picks the success or failure
 * event. Both events build the same bundle from the submitted body plus the logged-in user id,
 * using the stored activity as context.
 */
package controllers.marham.marhammed.nps.submit;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import controllers.marham.marhammed.apiClient.MarhamApi;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.components.nps.models.NpsResponse;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NpsSubmitter {

    private MarhamApi apiClient;
    /**
     * Held for the life of any pending request, since the callbacks use it as context.
     */
    Activity activity;

    public NpsSubmitter(Activity activity) {
        new MutableLiveData<>();
        // Takes the API interface from the shared client singleton once per submitter.
        apiClient = MarhamApiClient.getInstance().getApiInterface();
        this.activity = activity;
    }

    public void submit(final NpsPostBody npsPostBody){
        apiClient.saveNps(npsPostBody).enqueue(new Callback<NpsResponse>() {
            @Override
            public void onResponse(Call<NpsResponse> call, Response<NpsResponse> response) {
               // Counts as success only when the HTTP status is successful, a body exists and its
               // own success flag is true. A 500, or a body with success false, sends the failure
               // event.
               if (response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                   sendSuccessEvent(npsPostBody);
               }
               else {
                    sendFailureEvent(npsPostBody);
               }
            }

            @Override
            public void onFailure(Call<NpsResponse> call, Throwable t) {
                // Network or conversion errors land here; the failure event is sent only when a
                // throwable is present.
                if (t != null){
                    sendFailureEvent(npsPostBody);
                }
            }
        });
    }

    private void sendFailureEvent(NpsPostBody npsPostBody) {
        // Wrapped in try/catch so a missing field or analytics error is printed and swallowed
        // instead of crashing the callback.
        try {
            Bundle bundle= new Bundle();
            bundle.putString("order_id", npsPostBody.getObject_id());
            bundle.putString("program_id", npsPostBody.getProgram_id());
            bundle.putString("flow_type", npsPostBody.getType());
            // String concatenation converts the rating to text, so 4 becomes "4".
            bundle.putString("nps_score", "" + npsPostBody.getRating());
            bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(activity));
            AppUtils.getInstance().sendEvent(activity, "nps_submission_failed", bundle, 2);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void sendSuccessEvent(NpsPostBody npsPostBody) {
        // Builds the same keys as the failure event; only the event name differs.
        try {
            Bundle bundle= new Bundle();
            bundle.putString("order_id", npsPostBody.getObject_id());
            bundle.putString("program_id", npsPostBody.getProgram_id());
            bundle.putString("flow_type", npsPostBody.getType());
            bundle.putString("nps_score", "" + npsPostBody.getRating());
            bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(activity));
            AppUtils.getInstance().sendEvent(activity, "nps_submitted", bundle, 2);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
