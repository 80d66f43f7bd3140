/*
 * Robolectric tests of the corporate free-consultation screen at a fixed tall screen size. In
 * these tests a corporate user joins a speciality queue, is sent on to the waiting area, opens the
 * doctors dialog, or is offered another doctor when a queue is full. openFromDashboard and callNow
 * are the shared steps. StubCalls.post changes server state between steps, as another party would,
 * before the screen is opened again or checked. One test signs in through the login and code
 * screens instead and checks which specialities and doctors the user's package grants.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.corporateInfluxManagement.CorporateInfluxDashboardActivity;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.activities.videoconsultation.FreeConsultationSpecialityScreen;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * Every test runs at w360dp-h1600dp. The tests reach rows by adapter position, and
 * findViewHolderForAdapterPosition returns a holder only for rows that have been laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CorporateFreeConsultationJobTest {

    /** The corporate user opens free consultations from the dashboard's card. */
    private static CorporateInfluxDashboardActivity openFromDashboard() {
        // Signs in as user 2, the user whose queue token and booking the later assertions expect.
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        Activity dashboard = AppHost.start(DashboardRevampActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardRevampActivity.class));
        // Empties the started-activity queue, so it holds only what the card click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the dashboard's own start-up requests (permissions) are not part of this job
        }
        dashboard.findViewById(R.id.free_consultation_card_view).performClick();
        // The cast fails the test if the card led anywhere other than
        // CorporateInfluxDashboardActivity.
        return (CorporateInfluxDashboardActivity) AppHost.follow();
    }

    /**
     * Taps the estimated-time area inside the row at this adapter position, then settles. If that
     * row is not laid out, findViewHolderForAdapterPosition returns null and the chained call
     * throws.
     */
    private static void callNow(Activity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.rv_free_consultation_list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_estimated_time).performClick();
        AppHost.settle();
    }

    @Test
    public void joiningTheQueueShowsTheTokenAndTheDoctorsCallLeadsToTheWaitingArea() {
        CorporateInfluxDashboardActivity screen = openFromDashboard();
        // A text starting with "Dermatologist @" must be on screen, which shows the queue list has
        // loaded before row 0 is tapped.
        assertTrue(AppHost.texts(screen).stream().anyMatch(t -> t.startsWith("Dermatologist @")));

        callNow(screen, 0);
        Dialog wait = ShadowDialog.getLatestDialog();
        // After joining through row 0, the wait dialog's patient-number field must read 1.
        assertEquals("1", ((TextView) wait.findViewById(R.id.bt_patient_number)).getText().toString());
        // The dialog is closed through its icon and the main thread settled before the booking
        // call changes server state.
        wait.findViewById(R.id.iv_close).performClick();
        AppHost.settle();

        // the doctor takes the first patient of the dermatology queue, and push 1022 opens the screen again
        String order = StubCalls.post("influx/consultation/book", "userId", "2", "specialityId", "1")
                .getAsJsonObject("data").getAsJsonObject("appointment").get("apptID").getAsString();
        // Starting the screen with openAppointmentExtra set must forward straight to
        // WaitingAreaActivity. The started intent must carry an Appointment whose apptID equals
        // the one the booking call returned.
        AppHost.start(CorporateInfluxDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), CorporateInfluxDashboardActivity.class)
                .putExtra(AppConstants.openAppointmentExtra, true));
        Intent waitingArea = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitingAreaActivity.class.getName(), waitingArea.getComponent().getClassName());
        assertEquals(order, ((Appointment) waitingArea.getSerializableExtra(Appointment.class.getCanonicalName())).getApptID());
    }

    @Test
    public void theProgressBarShowsWhileTheQueueLoadsAndHidesOnceItArrives() {
        // Once openFromDashboard returns, the progress layout is GONE and the list VISIBLE. The
        // tap below has no settle after it, so the progress layout must turn visible synchronously
        // while the join request is pending.
        CorporateInfluxDashboardActivity screen = openFromDashboard();
        View progress = screen.findViewById(R.id.progress_bar_layout);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_free_consultation_list).getVisibility());

        RecyclerView list = screen.findViewById(R.id.rv_free_consultation_list);
        // The same tap as callNow, without the settle.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_estimated_time).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void aSignedInCorporateUserPicksPackageSpecialitiesAndEachListsItsDoctors() {
        Application app = RuntimeEnvironment.getApplication();
        FileHelper.getInstance().setIsIntroductionScreenVisited(app, "1");
        FileHelper.getInstance().saveUserSelectedCity(app, "Karachi");
        // The login screen gets openedVia "16", and the number is typed without a country code.
        // The code is later looked up under +923211234567, so the app is expected to send
        // "3211234567" with +92 prefixed.
        LoginRevampedActivity login = AppHost.start(LoginRevampedActivity.class, new Intent(app, LoginRevampedActivity.class).putExtra("openedVia", "16"));
        ((EditText) login.findViewById(R.id.get_user_number_activity_verfication_code_edittext)).setText("3211234567");
        login.findViewById(R.id.get_user_number_activity_done_button).performClick();
        Activity otp = AppHost.follow();
        // Enters the code the stub server last issued for that number on the screen that follow
        // returned.
        PaymentSteps.enterCode(otp, HostApplication.server().lastCode("+923211234567"));
        AppHost.follow();
        // the home screen refreshes the package from the server before the user goes on
        AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));

        // The grid must list the three package specialities and leave out Cardiologist. The joined
        // text is the failure message, so a failing run shows what was on screen.
        FreeConsultationSpecialityScreen screen = AppHost.start(FreeConsultationSpecialityScreen.class, new Intent(app, FreeConsultationSpecialityScreen.class));
        String grid = String.join("\n", AppHost.texts(screen));
        assertTrue(grid, grid.contains("Dermatologist") && grid.contains("Gynecologist") && grid.contains("Psychiatrist"));
        assertFalse(grid, grid.contains("Cardiologist"));

        // Rows 0 and 1 of the same speciality screen each open their own listing. Each listing
        // must contain its own doctor and not the other's, so the tapped speciality must filter
        // the doctors.
        Taps.row(screen, R.id.recycler_view_sps, 0);
        String listing = String.join("\n", AppHost.texts(AppHost.follow()));
        assertTrue(listing, listing.contains("Dr. Kamran Siddiqui"));
        assertFalse(listing, listing.contains("Dr. Nida Rehman"));
        // The same speciality screen instance is tapped again after the first listing opened.
        Taps.row(screen, R.id.recycler_view_sps, 1);
        listing = String.join("\n", AppHost.texts(AppHost.follow()));
        assertTrue(listing, listing.contains("Dr. Nida Rehman"));
        assertFalse(listing, listing.contains("Dr. Kamran Siddiqui"));
    }

    @Test
    public void doctorListOpenOnRotationClosesAndOpensAgain() {
        // Its return value is ignored: openFromDashboard is used for its sign-in and start-up. The
        // screen under test is built with an ActivityController so it can be recreated.
        openFromDashboard();
        ActivityController<CorporateInfluxDashboardActivity> screen = Robolectric.buildActivity(CorporateInfluxDashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CorporateInfluxDashboardActivity.class)).setup();
        AppHost.settle();
        screen.get().findViewById(R.id.cv_view_doctors_list).performClick();
        AppHost.settle();
        // recreate rebuilds the activity while the doctors dialog is open, as a rotation would.
        // Afterwards no fragment may carry the dialog's tag, and a fresh click must show it again
        // with a non-empty speciality list.
        screen.recreate();
        AppHost.settle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("coporate_influx_doctor_listing"));
        screen.get().findViewById(R.id.cv_view_doctors_list).performClick();
        AppHost.settle();
        // Both lookups use the tag spelled coporate_influx_doctor_listing, which must match the
        // tag the screen shows the dialog under.
        RecyclerView specialities = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("coporate_influx_doctor_listing"))
                .getDialog().findViewById(R.id.rv_speciality);
        assertTrue(specialities.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aFullQueueOffersBookingWithAnotherDoctor() {
        // Users 1 and 3 join speciality 7 before this user opens the screen, and with those two
        // entries row 4 must report "Queue is full". Accepting must open the doctor listing for
        // that speciality.
        StubCalls.post("influx/queue/add", "userId", "1", "specialityId", "7");
        StubCalls.post("influx/queue/add", "userId", "3", "specialityId", "7");
        CorporateInfluxDashboardActivity screen = openFromDashboard();

        callNow(screen, 4);
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals("Queue is full", ((TextView) full.findViewById(R.id.bt_main_text)).getText().toString());
        full.findViewById(R.id.bt_accept).performClick();

        Intent listing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllDoctorsListingActivity.class.getName(), listing.getComponent().getClassName());
        // The listing intent must name the speciality under Constants.specialityNameKey.
        assertEquals("Psychiatrist", listing.getStringExtra(controllers.marham.marhammed.utils.Constants.specialityNameKey));
    }
}
