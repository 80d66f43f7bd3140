/*
 * Sends negative feedback about an appointment and reports the review type back to the view once
 * the server accepts it. `loadExtras` reads the review type and the appointment from the
 * `RescheduleReviewActivity` intent. `submitNegativeFeedback` posts the appointment id and
 * feedback text under request code 10, and both callbacks act only on that code. Success toasts
 * the server message and passes the stored `reviewType` to `view.onValue`.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.RescheduleReviewActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.StringValueListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.HashMap;

public class RescheduleFeedbackPresenter implements ServerResponseCallback {

    private Context context;
    private StringValueListener view;

    private ResponseCallback<ServerResponse> apiCallback;

    private Appointment appointment;

    private String reviewType;

    public RescheduleFeedbackPresenter(Context context, StringValueListener view){
        this.context = context;
        this.view = view;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getReviewType() {
        return reviewType;
    }

    /**
     * The context must be a `RescheduleReviewActivity`, or the casts throw. Each field is replaced
     * only when its extra is present, so missing extras keep earlier values.
     */
    public void loadExtras(){
        Bundle extras = ((RescheduleReviewActivity)context).getIntent().getExtras();
        if (extras!= null) {
            if (extras.get(context.getResources().getString(R.string.review_type)) != null) {
                reviewType = (extras.getString(context.getResources().getString(R.string.review_type)));
            }
        }

        if (((RescheduleReviewActivity)context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName())!= null)
        {
             appointment = (Appointment) ((RescheduleReviewActivity)context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }
    }

    /**
     * Overwrites the stored review type with the argument, so `onSuccess` reports this value
     * rather than the one from `loadExtras`. The appointment used is the argument, not the field,
     * and it must not be null.
     */
    public void submitNegativeFeedback(Appointment appointment, String negativeFeedback, String reviewType){
        this.reviewType = reviewType;
        MarhamApiClient apiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("appointmentId", appointment.getApptID());
        map.put("negativeFeedback", negativeFeedback);

        apiClient.postSimpleRequest(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            view.setViewsAfterCallingApi();
            // Unlike `EmailVerificationPresenter`, a failure here also shows the server's message
            // to the user.
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            if (response.getReturn_status().equals("Success!")) {
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                // Only a "Success!" status reaches this call, so the view receives the review type
                // just for accepted feedback.
                view.onValue(reviewType);


            } else {
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }
    }
}
