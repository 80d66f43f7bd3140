/*
 * Reads the appointment and end-call flag that a HowWasYourExperienceActivity was started with,
 * and exposes them through getters. readIntentExtras must run before the getters are used. The
 * context passed in must be that activity, since it is cast to reach the intent.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.MarkerListener;

public class EndCallPresenter {
    private Context context;
    private Appointment appointment;
    /**
     * Stays "0" unless the intent carries the should_show_end_call_screen extra.
     */
    private String endCallStatus = "0";

    public EndCallPresenter(Context context, MarkerListener markerListener) {
        this.context = context;
    }

    public void readIntentExtras() {
        // Each extra is copied only when present, so a missing extra keeps the current value, a
        // null appointment or the "0" status.
        if (((HowWasYourExperienceActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((HowWasYourExperienceActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }
        if (((HowWasYourExperienceActivity) context).getIntent().getStringExtra(context.getString(R.string.should_show_end_call_screen)) != null) {
            endCallStatus = ((HowWasYourExperienceActivity) context).getIntent().getStringExtra(context.getString(R.string.should_show_end_call_screen));
        }
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getEndCallStatus() {
        return endCallStatus;
    }
}
