/*
 * Exercises the app's push handling under Robolectric from message arrival to the screen that
 * opens. Most tests feed a key-value bundle to the messaging service through receive and inspect
 * the notifications the manager shadow then holds. They then fire a notification's content or
 * action PendingIntent through tap, which replays the started intent into the push handler
 * activity and returns the screen it moves on to. Campaign pushes bypass the app's own
 * notifications and are handed to the campaign helper's message listener through redirect. One
 * test drives the handler intent service directly. State carries between steps through the
 * signed-in user, values stored by the file helper and the notification manager, so tests that
 * post a second push first cancel all notifications to make index 0 the new one.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.moengage.inapp.model.ClickData;
import com.moengage.inapp.model.actions.NavigationAction;
import com.moengage.pushbase.MoEPushHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ShareExperienceActivity;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.FeedbackActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.pushNotification.MyFirebaseMessagingService;
import controllers.marham.marhammed.pushNotification.PushNotificationHandlerIntentService;
import controllers.marham.marhammed.pushNotification.activities.PushNotificationHandlerActivity;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.notifications.NotificationRouter;

@RunWith(RobolectricTestRunner.class)
public class PushRoutingJobTest {

    /**
     * One application context serves the notification manager, the file helper and the local
     * broadcasts in every helper.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void tappedPushOpensTheDoctorItNames() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The listener is registered before the push arrives, because the counter broadcast is
        // sent while the push is being handled.
        List<String> counts = listen("update unseen notification counter");
        // Arguments alternate key and value. The data field is itself a JSON string, which the app
        // parses separately from the outer bundle.
        receive("notification_type", "606", "heading", "Your doctor is online", "message", "Book a visit today",
                "unseenCount", "4", "data", "{\"dlID\":\"102\"}");

        Notification shown = notifications().get(0);
        assertEquals("Your doctor is online", shown.extras.getString(Notification.EXTRA_TITLE));
        // The unseen count is stored as the string sent, not counted from posted notifications.
        assertEquals("4", FileHelper.getInstance().getUnSeenNotificationCount(app));
        // Exactly one counter broadcast per push.
        assertEquals(1, counts.size());
        Activity screen = tap(shown.contentIntent);
        assertTrue(String.valueOf(screen), screen instanceof DoctorProfileActivity);
        // The text check proves the named doctor was opened, not just any profile screen.
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).toString().contains("Dr. Bilal Ahmed"));
    }

    @Test
    public void callPushRingsUntilDeclinedAndItsEndClearsIt() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        receive("notification_type", "1001", "heading", "Dr. Ayesha is calling", "message", "Tap to join",
                "data", "{\"onlineConsultationId\":\"960\",\"apptID\":\"960\"}");
        // The call push is posted under notification id 1, which getNotification looks up.
        Notification call = shadowOf(manager()).getNotification(1);
        // Two actions, the second being Decline.
        assertEquals(2, call.actions.length);
        assertEquals(app.getString(R.string.Decline), call.actions[1].title.toString());
        tap(call.actions[1].actionIntent);
        assertNull(shadowOf(manager()).getNotification(1));
        // No toast means the decline ran without showing an error.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A second ring posts id 1 again, so the end push has a notification to clear.
        receive("notification_type", "1001", "heading", "Dr. Ayesha is calling", "message", "Tap to join",
                "data", "{\"onlineConsultationId\":\"960\",\"apptID\":\"960\"}");
        // Registered after the ring, so only the end push's broadcast is counted, under an action
        // equal to its type string.
        List<String> ended = listen("1002");
        receive("notification_type", "1002", "heading", "Call ended", "message", "The doctor ended the call", "data", "{}");
        assertNull(shadowOf(manager()).getNotification(1));
        assertEquals(1, ended.size());
    }

    @Test
    public void reminderYesMarksTheVisitAndAsksForTheExperience() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Appointment 960 exists for this patient, so Yes opens the experience screen.
        receive("notification_type", "403", "heading", "Did you visit your doctor?", "message", "Tell us about it",
                "data", "{\"apptID\":\"960\",\"dID\":\"101\",\"appointmentStatusId\":\"5\"}");
        Notification reminder = shadowOf(manager()).getNotification(1);
        assertEquals(app.getString(R.string.yes), reminder.actions[0].title.toString());
        assertTrue(tap(reminder.actions[0].actionIntent) instanceof HowWasYourExperienceActivity);

        receive("notification_type", "403", "heading", "Did you visit your doctor?", "message", "Tell us about it",
                "data", "{\"apptID\":\"99999\",\"dID\":\"101\",\"appointmentStatusId\":\"5\"}");
        // Appointment 99999 has no record, so Yes opens nothing and a toast names the order.
        assertNull(tap(shadowOf(manager()).getNotification(1).actions[0].actionIntent));
        assertEquals("No record found for order 99999", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesOnAReplacedReminderMarksTheVisitOfTheLaterOne() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Both reminders post under the same id, so the second replaces the first. The Yes tapped
        // below must carry 960's data, or it would fail like 99999.
        receive("notification_type", "403", "heading", "Did you visit your doctor?", "message", "Tell us about it",
                "data", "{\"apptID\":\"99999\",\"dID\":\"101\",\"appointmentStatusId\":\"5\"}");
        receive("notification_type", "403", "heading", "Did you visit your doctor?", "message", "Tell us about it",
                "data", "{\"apptID\":\"960\",\"dID\":\"101\",\"appointmentStatusId\":\"5\"}");
        assertTrue(tap(shadowOf(manager()).getNotification(1).actions[0].actionIntent) instanceof HowWasYourExperienceActivity);
    }

    @Test
    public void specialityPushOpensTheDoctorsOfThatSpeciality() {
        // No one signs in here, so this routing works for guests too.
        receive("notification_type", "603", "heading", "ENT doctors near you", "message", "Book today",
                "data", "{\"spID\":\"6\",\"speciality\":\"ENT Specialist\"}");
        Activity ent = tap(notifications().get(0).contentIntent);
        assertTrue(String.valueOf(ent), ent instanceof AllDoctorsListingActivity);
        // Each listing must hold only its own speciality's doctor, so the speciality id in the
        // data really filters the list.
        assertTrue(AppHost.texts(ent).toString(), AppHost.texts(ent).toString().contains("Dr. Usman Shah @"));
        assertFalse(AppHost.texts(ent).toString().contains("Dr. Ayesha Khan @"));

        // Clears the first push so that index 0 below is the new one.
        manager().cancelAll();
        receive("notification_type", "603", "heading", "Skin doctors near you", "message", "Book today",
                "data", "{\"spID\":\"1\",\"speciality\":\"Dermatologist\"}");
        Activity skin = tap(notifications().get(0).contentIntent);
        assertTrue(AppHost.texts(skin).toString(), AppHost.texts(skin).toString().contains("Dr. Ayesha Khan @"));
        assertFalse(AppHost.texts(skin).toString().contains("Dr. Usman Shah @"));
    }

    @Test
    public void experiencePushSubmitsTheReviewOfItsConsultation() {
        // A fresh patient with two video consultations, with doctors 106 and 104. Each call
        // returns the appointment id.
        String user = PatientBookings.signUp("+923005550301", "Zara Ahmed");
        String first = PatientBookings.video(user, "106");
        String second = PatientBookings.video(user, "104");
        shareExperience(first, 4, "The doctor explained every medicine");
        shareExperience(second, 2, "The call dropped twice");

        // A rating of 4 stars reaches the server as "4.0".
        assertEquals("4.0", review("106", "The doctor explained every medicine").get("overallExperience").getAsString());
        assertEquals("2.0", review("104", "The call dropped twice").get("overallExperience").getAsString());
        // Each appointment is flagged as reviewed, which shows each push submitted the review of
        // its own consultation.
        assertEquals("1", PatientBookings.appointment(first).get("isReviewed").getAsString());
        assertEquals("1", PatientBookings.appointment(second).get("isReviewed").getAsString());
    }

    /**
     * Cancels earlier notifications so get(0) is this push. The push data is the appointment's own
     * server JSON, so the screen receives the full appointment.
     */
    private void shareExperience(String appointmentId, float stars, String story) {
        manager().cancelAll();
        receive("notification_type", "402", "heading", "How was your consultation?", "message", "Share your experience",
                "data", PatientBookings.appointment(appointmentId).toString());
        Activity screen = tap(notifications().get(0).contentIntent);
        assertTrue(String.valueOf(screen), screen instanceof ShareExperienceActivity);
        screen.findViewById(R.id.completed_successfully_button).performClick();
        ((RatingBar) screen.findViewById(R.id.rating_stars)).setRating(stars);
        ((EditText) screen.findViewById(R.id.comments_and_feedback_input_field)).setText(story);
        screen.findViewById(R.id.continue_to_prescription_button).performClick();
        // Waits for the submission's response before following to the next screen.
        AppHost.settle();
        assertTrue(AppHost.follow() instanceof ReportsChatAndPrescriptionActivity);
    }

    /** The doctor's review with this story, as the doctor's reviews list it. */
    private static JsonObject review(String doctorId, String story) {
        // Asks for all of the doctor's reviews and returns the first whose experience text equals
        // the story. A doctor with several matching reviews yields only the first.
        for (JsonElement r : StubCalls.post("getdoctorreviews", "dID", doctorId, "all", "1").getAsJsonObject("data").getAsJsonArray("reviews")) {
            if (r.getAsJsonObject().get("experience").getAsString().equals(story)) {
                return r.getAsJsonObject();
            }
        }
        // Fails the test naming the doctor and the text, rather than returning null to the caller.
        throw new AssertionError("no review of doctor " + doctorId + " tells: " + story);
    }

    @Test
    public void pushThatCannotBeReadOpensNothing() {
        // Type 612 data holds only a title. The tap below opens no screen and shows the generic
        // could-not-process toast.
        receive("notification_type", "612", "heading", "News", "message", "Something new", "data", "{\"title\":\"No screen\"}");
        assertNull(tap(notifications().get(0).contentIntent));
        assertEquals(app.getString(R.string.could_not_process_request), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campaignPushesAreRoutedByScreenType() {
        // A campaign push posts no notification of the app's own; its routing is tested through
        // the listener below.
        receive("push_from", "moengage", "screen_type", "1701", "gcm_alert", "Add your family");
        assertTrue(notifications().isEmpty());
        // The same screen type 1701 goes to the dashboard when signed out and to friends and
        // family once signed in.
        Activity host = AppHost.start(DashboardRevampActivity.class, new Intent());
        assertEquals(DashboardRevampActivity.class, redirect(host, "screen_type", "1701"));
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        assertEquals(FriendsAndFamilyActivity.class, redirect(host, "screen_type", "1701"));
        // Screen type 111 needs the speciality id to open the doctor listing.
        assertEquals(AllDoctorsListingActivity.class, redirect(host, "screen_type", "111", "speciality_id", "1"));

        // In-app campaign clicks go through the router, which starts the feedback screen from the
        // application context, so the application's started activities are read.
        NotificationRouter.getInstance().onClick(new ClickData(new NavigationAction(Collections.singletonMap("screen_type", "feedback"))));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void campaignPushWithoutAScreenTypeOpensNothing() {
        Activity host = AppHost.start(DashboardRevampActivity.class, new Intent());
        Bundle payload = new Bundle();
        payload.putString("gcm_alert", "Stay healthy this winter");
        // Cleared first, so a null read below means the redirect itself started nothing.
        shadowOf(host).clearNextStartedActivities();
        MoEPushHelper.getInstance().getMessageListener().onHandleRedirection(host, payload);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void newTokenIsRegisteredForGuestsAndSignedInUsers() {
        // A new service instance per token. Settling lets the token handling finish before the
        // stored value is read. The signed-in token replaces the guest one.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-g8-guest");
        AppHost.settle();
        assertEquals("token-g8-guest", FileHelper.getInstance().getFCMtoken(app));
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-g8-push");
        AppHost.settle();
        assertEquals("token-g8-push", FileHelper.getInstance().getFCMtoken(app));
    }

    @Test
    public void olderDevicesRouteThroughTheServiceBehindTheDashboard() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The push object is parsed from JSON and placed under the key the service reads.
        Intent intent = new Intent(app, PushNotificationHandlerIntentService.class).putExtra(ServerResponsePushNotification.BUNDLE_KEY,
                new Gson().fromJson("{\"notification_type\":\"1701\"}", ServerResponsePushNotification.class));
        // handleIntent runs the service's work on this thread, so started activities are ready to
        // read at once.
        Robolectric.buildIntentService(PushNotificationHandlerIntentService.class, intent).create().handleIntent();
        Intent fnf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendsAndFamilyActivity.class.getName(), fnf.getComponent().getClassName());
        // The flag lets the opened screen know a notification launched it.
        assertTrue(fnf.getBooleanExtra("OPENED_VIA_NOTIFICATION", false));
        // The dashboard is started as well as the target screen.
        assertEquals(DashboardRevampActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The same intent is reused with its push replaced. The inner data is a JSON string
        // holding apptID 77.
        intent.putExtra(ServerResponsePushNotification.BUNDLE_KEY, new Gson().fromJson("{\"notification_type\":\"402\",\"data\":\"{\\\"apptID\\\":\\\"77\\\"}\"}",
                ServerResponsePushNotification.class));
        Robolectric.buildIntentService(PushNotificationHandlerIntentService.class, intent).create().handleIntent();
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareExperienceActivity.class.getName(), review.getComponent().getClassName());
        // The review screen gets an Appointment built from the push data, carrying id 77.
        assertEquals("77", ((Appointment) review.getSerializableExtra(Appointment.class.getCanonicalName())).getApptID());
    }

    /**
     * Takes key-value pairs. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private void receive(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Runs queued main-thread work, so notifications and broadcasts exist before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the tap's intent as Android does and returns the screen the app went on to, if any. */
    private static Activity tap(PendingIntent tapped) {
        try {
            tapped.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent fails the test rather than passing silently.
            throw new AssertionError(e);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is replayed into the handler activity, which decides where to go.
        // follow yields null when nothing opens, as the failure cases assert.
        AppHost.start(PushNotificationHandlerActivity.class, intent);
        return AppHost.follow();
    }

    /**
     * Same pair format as receive. Returns the class of the activity the host started, and throws
     * if the redirect started none.
     */
    private static Class<?> redirect(Activity host, String... keyValues) {
        Bundle payload = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            payload.putString(keyValues[i], keyValues[i + 1]);
        }
        MoEPushHelper.getInstance().getMessageListener().onHandleRedirection(host, payload);
        Intent next = shadowOf(host).getNextStartedActivity();
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The list fills as matching local broadcasts arrive, so the caller reads its size after the
     * push.
     */
    private List<String> listen(String action) {
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter(action));
        return received;
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Every notification currently posted, cancelled ones excluded.
     */
    private List<Notification> notifications() {
        return shadowOf(manager()).getAllNotifications();
    }
}
