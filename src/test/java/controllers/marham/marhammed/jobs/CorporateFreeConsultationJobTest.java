package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.corporateInfluxManagement.CorporateInfluxDashboardActivity;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CorporateFreeConsultationJobTest {

    /** The corporate user opens free consultations from the dashboard's card. */
    private static CorporateInfluxDashboardActivity openFromDashboard() {
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        Activity dashboard = AppHost.start(DashboardRevampActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardRevampActivity.class));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the dashboard's own start-up requests (permissions) are not part of this job
        }
        dashboard.findViewById(R.id.free_consultation_card_view).performClick();
        return (CorporateInfluxDashboardActivity) AppHost.follow();
    }

    private static void callNow(Activity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.rv_free_consultation_list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_estimated_time).performClick();
        AppHost.settle();
    }

    @Test
    public void joiningTheQueueShowsTheTokenAndTheDoctorsCallLeadsToTheWaitingArea() {
        CorporateInfluxDashboardActivity screen = openFromDashboard();
        assertTrue(AppHost.texts(screen).stream().anyMatch(t -> t.startsWith("Dermatologist @")));

        callNow(screen, 0);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) wait.findViewById(R.id.bt_patient_number)).getText().toString());
        wait.findViewById(R.id.iv_close).performClick();
        AppHost.settle();

        // the doctor takes the first patient of the dermatology queue, and push 1022 opens the screen again
        String order = StubCalls.post("influx/consultation/book", "userId", "2", "specialityId", "1")
                .getAsJsonObject("data").getAsJsonObject("appointment").get("apptID").getAsString();
        AppHost.start(CorporateInfluxDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), CorporateInfluxDashboardActivity.class)
                .putExtra(AppConstants.openAppointmentExtra, true));
        Intent waitingArea = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitingAreaActivity.class.getName(), waitingArea.getComponent().getClassName());
        assertEquals(order, ((Appointment) waitingArea.getSerializableExtra(Appointment.class.getCanonicalName())).getApptID());
    }

    @Test
    public void aFullQueueOffersBookingWithAnotherDoctor() {
        StubCalls.post("influx/queue/add", "userId", "1", "specialityId", "7");
        StubCalls.post("influx/queue/add", "userId", "3", "specialityId", "7");
        CorporateInfluxDashboardActivity screen = openFromDashboard();

        callNow(screen, 4);
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals("Queue is full", ((TextView) full.findViewById(R.id.bt_main_text)).getText().toString());
        full.findViewById(R.id.bt_accept).performClick();

        Intent listing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllDoctorsListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("Psychiatrist", listing.getStringExtra(controllers.marham.marhammed.utils.Constants.specialityNameKey));
    }
}
