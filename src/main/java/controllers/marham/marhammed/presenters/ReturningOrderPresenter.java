/*
 * Saves, for later, the id of the appointment passed to `ReturningOrderActivity`:
 * `storeApptIdForReturn` reads the `Appointment` extra and writes its id to shared preferences
 * under "appt_id_via_returning_order". `MedicineDeliveryPresenter` empties that key after a
 * successful order, and the view argument is not kept.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.activities.general.ReturningOrderActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ReturningOrderListener;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

public class ReturningOrderPresenter {

    private Context context;

    private Appointment appointment;

    public ReturningOrderPresenter(Context context, ReturningOrderListener view) {
        this.context = context;

    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void storeApptIdForReturn(){
        if (((ReturningOrderActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((ReturningOrderActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());

        }


        // Requires that an appointment was loaded by this or an earlier call, since `getApptID` is
        // called on it without a null check.
        SharedPreferenceHelper.getInstance().setString(context, "appt_id_via_returning_order", appointment.getApptID());
    }

}
