/*
 * Sends a reschedule request for an appointment opened from a review flow and reports the outcome
 * to the screen. readIntentExtras, which needs the context to be a
 * RescheduleActivityForNoCaseReview, picks up the review type and the Appointment.
 * rescheduleAppointment then posts the appointment id, reason and comments under request code 15.
 * onSuccess and onFailure restore the views, and only a successful reply passes the review type to
 * view.onResult. readIntentExtras must run first, since the request reads the appointment id.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.RescheduleActivityForNoCaseReview;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.StringResultListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.HashMap;

public class RescheduleReviewPresenter implements ServerResponseCallback {
    private Context context;
    private StringResultListener view;
    private Appointment appointment;
    private ResponseCallback<ServerResponse> responseCallback;
    /**
     * Null unless the launch intent carried it; handed back to the view on success.
     */
    private String reviewType;


    public RescheduleReviewPresenter(Context context, StringResultListener view) {
        this.context = context;
        this.view = view;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void readIntentExtras() {
        Bundle extras = ((RescheduleActivityForNoCaseReview) context).getIntent().getExtras();
        if (extras != null) {

            // The key is a string resource; presence is tested with get and the value read with
            // getString.
            if (extras.get(context.getResources().getString(R.string.review_type)) != null) {
                reviewType = extras.getString(context.getResources().getString(R.string.review_type));
            }
        }

        // Read outside the extras check; getSerializableExtra yields null when absent, leaving
        // appointment unchanged.
        if (((RescheduleActivityForNoCaseReview) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((RescheduleActivityForNoCaseReview) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }
    }

    public void rescheduleAppointment(String reason, String extraDetails, String alternatePhoneNumber) {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        // appointment must be non-null here; keys come from string resources, and appType and
        // deviceType are both fixed at "1".
        params.put(context.getResources().getString(R.string.appointmentId), appointment.getApptID());
        params.put(context.getResources().getString(R.string.reason), reason);
        params.put(context.getResources().getString(R.string.comments), extraDetails);
        params.put(context.getResources().getString(R.string.appType), "1");
        params.put(context.getResources().getString(R.string.deviceType), "1");

        // Request code 15 routes the reply to the handlers below.
        marhamApiClient.fetchFnFSubscription(params)
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 15));
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 15:
                // On failure the views are restored and the server's message is toasted.
                view.setViewsAfterCallingApi();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 15:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // Both branches restore the views, but only an exact "Success!" calls
                    // onResult; any other status shows nothing.
                    view.setViewsAfterCallingApi();

                    view.onResult(reviewType);
                } else {
                    view.setViewsAfterCallingApi();
                }
                break;
            default:
                break;
        }
    }
}
