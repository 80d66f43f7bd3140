/*
 * Builds and sends a feedback form for one appointment. readIntentExtras must run first: it loads
 * the review type, the Appointment and the end-call flag from the GiveUsYourReviewActivity intent,
 * and submitReview and trackReviewAdded read the appointment without a null check. The three
 * option lists start empty and are returned mutable through getters. submitReview turns whatever
 * they hold at that moment into id lists. The submit uses request code 10; the callbacks restore
 * the view and then either report the review as submitted or show the server message in a toast.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.GiveUsYourReviewActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.StateListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.reviews.FeedBackForm;
import controllers.marham.marhammed.model.reviews.ReviewOption;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class ReviewPresenter implements ServerResponseCallback {

    private StateListener view;
    private Context context;

    private Appointment appointment;
    private String reviewType;

    private ResponseCallback<ServerResponse> submitCallback;

    /**
     * Stays "0" unless the end-call extra is present in the intent.
     */
    private String showEndCallScreen = "0";
    private List<ReviewOption> marhamServicesOptions;

    /**
     * The option lists are created here so that the getters and the id builders never see null.
     */
    public ReviewPresenter(Context context, StateListener view) {
        this.context = context;
        this.view = view;
        marhamServicesOptions = new ArrayList<>();
        doctorBehaviorOptions = new ArrayList<>();
        clinicReviewOptions = new ArrayList<>();
    }

    private List<ReviewOption> doctorBehaviorOptions;
    private List<ReviewOption> clinicReviewOptions;

    /**
     * Tags the event as "appointment" when the appointment type is "1" and as
     * "online_consultation" for any other value. It needs a non-null appointment.
     */
    private void trackReviewAdded() {
        Bundle trackReviewAddedBundle = new Bundle();
        if (appointment.getAppointmentType().equals("1")) {
            trackReviewAddedBundle.putString("appt_type", "appointment");
        } else {
            trackReviewAddedBundle.putString("appt_type", "online_consultation");
        }
        AppUtils.getInstance().sendEvent(context, "patient_added_review", trackReviewAddedBundle, 2);
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public List<ReviewOption> getClinicReviewOptions() {
        return clinicReviewOptions;
    }

    /**
     * Maps every clinic option to its id without reading its checked value, so ids of unchecked
     * options are included. The same holds for the other two id builders.
     */
    public List<Integer> getClinicReviewIds() {
        List<Integer> clinicReviewIds = new ArrayList<>();
        for (int i = 0; i < clinicReviewOptions.size(); i++) {
            clinicReviewIds.add(clinicReviewOptions.get(i).getId());
        }
        return clinicReviewIds;
    }

    public List<ReviewOption> getDoctorBehaviorOptions() {
        return doctorBehaviorOptions;
    }

    public List<Integer> getDoctorBehaviorIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < doctorBehaviorOptions.size(); i++) {
            ids.add(doctorBehaviorOptions.get(i).getId());
        }
        return ids;
    }


    public List<ReviewOption> getMarhamServicesOptions() {
        return marhamServicesOptions;
    }

    public String getReviewType() {
        return reviewType;
    }


    /**
     * Counts options whose checked value is the string "1". For example, values "1", "0", "1" give
     * 2, and an empty list gives 0.
     */
    public int countCheckedOptions(List<ReviewOption> reviewOptions) {
        int count = 0;
        for (int i = 0; i < reviewOptions.size(); i++) {
            if (reviewOptions.get(i).getChecked().equals("1")) {
                count++;
            }
        }
        return count;
    }

    public List<Integer> getMarhamServicesIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < marhamServicesOptions.size(); i++) {
            ids.add(marhamServicesOptions.get(i).getId());
        }
        return ids;
    }

    public String getShouldShowEndCall(){
        return showEndCallScreen;
    }


    /**
     * Each value is taken only when present. With no matching extras, reviewType and appointment
     * stay null and the end-call flag stays "0".
     */
    public void readIntentExtras() {

        Bundle extras = ((GiveUsYourReviewActivity) context).getIntent().getExtras();
        if (extras != null) {
            if (extras.get(context.getResources().getString(R.string.review_type)) != null) {
                reviewType = extras.getString(context.getResources().getString(R.string.review_type));
            }
        }

        if (((GiveUsYourReviewActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((GiveUsYourReviewActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }

        if(((GiveUsYourReviewActivity) context).getIntent().getStringExtra(context.getString(R.string.should_show_end_call_screen)) != null) {
            showEndCallScreen = ((GiveUsYourReviewActivity) context).getIntent().getStringExtra(context.getString(R.string.should_show_end_call_screen));
        }
    }


    /**
     * Switches the view to its loading state, then fills the form from the parameters, the
     * appointment and the three id lists. The app type and device type are fixed at "1", and
     * negative feedback is empty. It requires readIntentExtras to have set the appointment.
     */
    public void submitReview(String description, String experience, String waitingTime, String consultationTime, String staffBehaviour, String environment, String easeOfApp, String diagnosisSastified) {
        MarhamApiClient apiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        FeedBackForm feedBackForm = new FeedBackForm();
        feedBackForm.setAppointmentId(appointment.getApptID());
        feedBackForm.setUserId(FileHelper.getInstance().getCurrentLoggedInUserId(context));
        feedBackForm.setDescription(description);
        feedBackForm.setExperience(experience);
        feedBackForm.setWaitingTime(waitingTime);
        feedBackForm.setConsultationTime(consultationTime);
        feedBackForm.setStaffBehaviour(staffBehaviour);
        feedBackForm.setNegativeFeedback("");
        feedBackForm.setAppType("1");
        feedBackForm.setDeviceType("1");
        feedBackForm.setDiagnosisSatisfied(diagnosisSastified);
        feedBackForm.setEasyToUse(easeOfApp);
        // The hospital type reuses the appointment's type value.
        feedBackForm.setHospitalType(appointment.getAppointmentType());
        feedBackForm.setHospitalEnvironment(environment);
        feedBackForm.setMarhamServicesQuality(getMarhamServicesIds());
        feedBackForm.setDoctorBehavior(getDoctorBehaviorIds());
        feedBackForm.setClinicReviews(getClinicReviewIds());
        // Request code 10 matches the cases in onSuccess and onFailure.
        apiClient.submitFeedback(feedBackForm).enqueue(submitCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }

    /**
     * Builds the bundle from whatever is known. A review type of "1" is positive and any other
     * non-empty value negative. Appointment type "1" maps to appointment, "2" to
     * online_consultation, and anything else to an empty string. The event is sent only when an
     * appointment exists.
     */
    public void sendReviewEvent(Context context, String event) {
        Bundle bundle = new Bundle();
        if (reviewType != null && !reviewType.isEmpty()) {
            bundle.putString("review_type", reviewType.equals("1") ? "positive" : "negative");
        }
        if (appointment != null) {
            if (appointment.getDID() != null) {
                bundle.putString("doctor_id", appointment.getDID());
            }
            if (appointment.getApptID() != null) {
                bundle.putString("appointment_id", appointment.getApptID());
            }
            if (appointment.getAppointmentType() != null) {
                bundle.putString("appt_type", appointment.getAppointmentType().equals("1") ? "appointment" : appointment.getAppointmentType().equals("2") ? "online_consultation" : "");
            }
            AppUtils.getInstance().sendEvent(context, event, bundle, 1);
        }
    }

    /**
     * Shows the message in a toast and restores the view so the user can try again. Unlike a
     * non-success status, this path logs no failure event.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 10:
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                view.setViewsAfterCallingApi();
                break;
        }
    }

    /**
     * Success means the literal status "Success!". Any other status shows the server message, logs
     * review_submission_failed and restores the view.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 10:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    trackReviewAdded();
                    view.setViewsAfterCallingApi();
                    view.onReviewSubmitted();
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    sendReviewEvent(context, "review_submission_failed");
                    view.setViewsAfterCallingApi();
                }
                break;

        }
    }

}
