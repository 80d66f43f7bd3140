/*
 * Robolectric tests that check the dashboard shows doctors and hospitals for the saved city, and
 * that its buttons start the right screens. Each test saves a city through FileHelper, usually
 * signs in through AppHost, and then starts the dashboard, so the city and user are in place
 * before the screen reads them. The checks use two sources: the screen's joined visible text, and
 * the intents recorded by the Application's shadow, which clicked takes one at a time. A guest is
 * checked through intents started for a result, each with its own request code.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.doctor.SearchDoctorActivity;
import controllers.marham.marhammed.activities.general.AllSpecialitiesWithDiseasesActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SelectLocationActivity;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.permissions.PermissionSheet;
import controllers.marham.marhammed.utils.FileHelper;

/** The home dashboard: what the server gives for the user's city, its buttons and its login gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class HomeDashboardJobTest {

    /**
     * The one Application whose shadow records every started intent; it is also the context for
     * saving the city, so all helpers share its state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowNotifications() {
        // Only the notification permission is granted before each test, so the dashboard can still
        // show its location sheet, which the rotation test counts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * The city is saved before the activity starts because the dashboard picks its content when it
     * is created; saving it afterwards would not change what is already shown.
     */
    private DashboardRevampActivity home(String city) {
        FileHelper.getInstance().saveUserSelectedCity(app, city);
        return AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
    }

    /**
     * Joins every visible text with newlines so one contains check covers the whole screen, and a
     * failing assert prints all of it as the message.
     */
    private static String shown(Activity activity) {
        return String.join("\n", AppHost.texts(activity));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive clicks each read their
     * own intent; if a click starts nothing, the result is null and the caller's getComponent
     * fails.
     */
    private Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheCitysDoctorsAndHospitalsAndOpensBooking() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        // Enters through the launcher intent, so the dashboard is reached through the splash
        // screen rather than opened directly.
        AppHost.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class));
        DashboardRevampActivity screen = ListRows.open(DashboardRevampActivity.class);
        String text = shown(screen);
        assertTrue(text, text.contains("Hello, Ali Raza!"));
        assertTrue(text, text.contains("Doctors in Lahore"));
        assertTrue(text, text.contains("Dr. Ayesha Khan"));
        assertTrue(text, text.contains("Gulberg Medical Centre"));
        // A Karachi doctor must be absent, which proves the list is filtered by the saved Lahore
        // city rather than showing every city.
        assertFalse(text, text.contains("Dr. Kamran Siddiqui"));

        Intent booking = clicked(screen, R.id.book_appointment_container);
        assertEquals(ExploreDoctorActivity.class.getName(), booking.getComponent().getClassName());
        // The default of 0 makes a missing listType extra fail the check instead of matching by
        // accident.
        assertEquals(1, booking.getIntExtra("listType", 0));
        assertEquals("Lahore", booking.getStringExtra("city"));
    }

    @Test
    public void anotherCityGivesItsOwnDoctorsAndHospitals() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        String text = shown(home("Karachi"));
        assertTrue(text, text.contains("Doctors in Karachi"));
        assertTrue(text, text.contains("Dr. Kamran Siddiqui"));
        assertTrue(text, text.contains("Clifton Care Hospital"));
        // The mirror of the Lahore test: the Lahore doctor must now be absent.
        assertFalse(text, text.contains("Dr. Ayesha Khan"));
    }

    @Test
    public void aRotatedHomeAsksForLocationOnceAndStillShowsTheCitysDoctors() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        FileHelper.getInstance().saveUserSelectedCity(app, "Karachi");
        // Built through an ActivityController instead of AppHost.start so the same activity can be
        // recreated as on rotation.
        ActivityController<DashboardRevampActivity> home = Robolectric.buildActivity(DashboardRevampActivity.class,
                new Intent(app, DashboardRevampActivity.class)).setup();
        AppHost.settle();
        home.recreate();
        AppHost.settle();
        // Exactly one PermissionSheet must remain after recreate; a sheet added again on
        // recreation would make the count 2.
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PermissionSheet).count());
        assertTrue(shown(home.get()).contains("Doctors in Karachi"));
    }

    @Test
    public void buttonsOpenTheirListsAndSearchAsksForACityFirst() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DashboardRevampActivity home = home("Lahore");
        Intent callNow = clicked(home, R.id.call_now_doctor_container);
        assertEquals(SpecialitiesListActivity.class.getName(), callNow.getComponent().getClassName());
        assertEquals(3, callNow.getIntExtra("listType", 0));
        // Each clicked call takes the next intent, so these lines check one button each, in order.
        assertEquals(2, clicked(home, R.id.consult_specific_doctor_online_container).getIntExtra("listType", 0));
        assertEquals(2, clicked(home, R.id.book_appointment_for_doctor_online_container).getIntExtra("listType", 0));
        assertEquals(1, clicked(home, R.id.view_all_symptoms_text_view).getIntExtra("listType", 0));
        assertEquals(AllSpecialitiesWithDiseasesActivity.class.getName(),
                clicked(home, R.id.view_all_diseases_text_view).getComponent().getClassName());
        assertEquals(SearchDoctorActivity.class.getName(), clicked(home, R.id.search_image_view).getComponent().getClassName());

        // The saved city is cleared on the already open screen, and the same search icon then
        // opens the location picker, so the city is read at click time.
        FileHelper.getInstance().saveUserSelectedCity(app, "");
        assertEquals(SelectLocationActivity.class.getName(), clicked(home, R.id.search_image_view).getComponent().getClassName());
    }

    @Test
    public void aGuestIsSentToLoginAndASignedInUserReachesTheirPages() {
        // No sign-in in this test, so the dashboard runs as a guest.
        DashboardRevampActivity guest = home("Lahore");
        assertTrue(shown(guest).contains("Log In"));
        // Gated buttons start login for a result, and those intents are read from the activity's
        // shadow with getNextStartedActivityForResult, not from the Application's queue.
        ShadowActivity shadow = shadowOf(guest);
        guest.findViewById(R.id.bottom_my_appointment_container).performClick();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginRevampedActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(3, login.requestCode);
        guest.findViewById(R.id.login_button).performClick();
        assertEquals(16, shadow.getNextStartedActivityForResult().requestCode);
        guest.findViewById(R.id.bottom_my_medical_record_container).performClick();
        assertEquals(29, shadow.getNextStartedActivityForResult().requestCode);
        NavigationView drawer = guest.findViewById(R.id.navigation_view);
        // The drawer item is passed straight to the listener, so the drawer never has to be
        // opened.
        guest.onNavigationItemSelected(drawer.getMenu().findItem(R.id.my_doctors));
        assertEquals(15, shadow.getNextStartedActivityForResult().requestCode);

        // Signing in on the same open screen: the same drawer item now starts MyDoctorActivity
        // directly instead of login.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        guest.onNavigationItemSelected(drawer.getMenu().findItem(R.id.my_doctors));
        assertEquals(MyDoctorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theConsultationCardOpensPaymentUntilPaidThenTheThankYouScreen() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Books a video consultation for user 1 with doctor 104 and keeps its id, which the
        // payment intent must carry as orderId.
        String id = PatientBookings.video("1", "104");
        DashboardRevampActivity unpaid = home("Lahore");
        // isShown is true only if the card and all its parents are visible, so a hidden parent
        // would fail this.
        assertTrue(unpaid.findViewById(R.id.upcoming_oc_views_container).isShown());
        Intent pay = clicked(unpaid, R.id.action_decider_button);
        assertEquals(LabAndMedicinePaymentMethodsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("4", pay.getStringExtra("programId"));
        assertEquals(id, pay.getStringExtra("orderId"));

        // Asks for a verification code for the account, then pays with the code the stub server
        // last issued to that number.
        StubCalls.post("send-online-consultation-verification-code", "onlineConsultationId", id, "accountNumber", "03001239876", "messageType", "1");
        StubCalls.post("online-consultation-payment", "onlineConsultationId", id, "accountNumber", "03001239876",
                "verificationCode", HostApplication.server().lastCode("03001239876"));
        // A new dashboard is started so it reloads the now paid booking; its card then opens the
        // thank-you screen instead of payment.
        Intent thanks = clicked(home("Lahore"), R.id.consultation_detail_container);
        assertEquals(PaymentThankYouActivity.class.getName(), thanks.getComponent().getClassName());
    }
}
