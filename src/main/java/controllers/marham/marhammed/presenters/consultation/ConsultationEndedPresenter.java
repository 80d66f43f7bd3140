/*
 * Drives the screen shown after a consultation ends. It reads the appointment from the launching
 * intent, then either opens the review flow with that appointment or returns to the dashboard on a
 * fresh task. readAppointmentFromIntent should run before openReviewScreen, otherwise the review
 * screen receives a null appointment. The MarkerContract argument is not stored.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.activities.videoconsultation.ConsultationEndedActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.views.callbacks.MarkerContract;

public class ConsultationEndedPresenter
{

    /**
     * Stays null until readAppointmentFromIntent finds an appointment extra.
     */
    private Appointment appointment;

    private Context context;

    public ConsultationEndedPresenter(Context context, MarkerContract markerContract)
    {
        this.context = context;
    }

    public void openReviewScreen()
    {
        // The appointment travels under its canonical class name. This activity is finished right
        // after the review screen starts, so going back from the review screen does not return
        // here.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(context, HowWasYourExperienceActivity.class, bundle);
        ((ConsultationEndedActivity) context).finish();
    }

    public void openDashboard()
    {
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so the
        // dashboard becomes the only screen on the back stack.
        AppUtils.getInstance().startActivityWithFlag(((ConsultationEndedActivity) context), DashboardRevampActivity.class, (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void readAppointmentFromIntent()
    {
        // The null check leaves any earlier appointment untouched when the extra is absent.
        if (((ConsultationEndedActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null)
        {
            appointment = (Appointment) ((ConsultationEndedActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }
    }

}
