/*
 * Robolectric tests for joining a video consultation. Bookings are made through the stub server,
 * and each screen opens with an Appointment extra parsed by Gson from the booking's JSON and keyed
 * by the class's canonical name. The doctor's side is played by pushes handed straight to the
 * app's messaging service, followed by AppHost.settle. The tests cover accepting and cancelling
 * calls, the scheduled-time lock, the ringing notification, transfers after a missed call, the
 * older call screen, and the review flow after a call.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.GiveUsYourReviewActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.activities.videoconsultation.ConsultationEndedActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.activities.videoconsultation.MissedCallActivity;
import controllers.marham.marhammed.activities.videoconsultation.NewRingerActivity;
import controllers.marham.marhammed.activities.videoconsultation.PrescriptionMsgActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.pushNotification.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JoinVideoConsultationJobTest {

    /** A video consultation of user 1 with a call-now doctor, booked for the given day (or now). */
    private static JsonObject consultation(String... day) {
        // Signing in here is a side effect every caller relies on.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // With no day, it books doctor 104 for now; with a day, doctor 102 on that date. The
        // booking is read back by its apptID so the tests use the server's full record.
        String id = StubCalls.post("book-online-consultation", day.length == 0
                ? new String[]{"dID", "104", "loggedInUserId", "1"}
                : new String[]{"dID", "102", "loggedInUserId", "1", "date", day[0]})
                .getAsJsonObject("data").get("apptID").getAsString();
        return PatientBookings.appointment(id);
    }

    private static WaitingAreaActivity waitingArea(JsonObject appointment) {
        // The JSON is turned into an Appointment and put under the class's canonical name, the key
        // the consultation screens read.
        return AppHost.start(WaitingAreaActivity.class, new Intent(RuntimeEnvironment.getApplication(), WaitingAreaActivity.class)
                .putExtra(Appointment.class.getCanonicalName(), new Gson().fromJson(appointment, Appointment.class)));
    }

    /** The doctor's side answers through a push, which the app's messaging service receives. */
    private static void doctorPush(String type, JsonObject appointment) {
        // setupService creates the service and runs its creation steps; onMessageReceived is then
        // called directly with the push type and the booking JSON, with no real delivery.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("notification_type", type)
                .addData("data", appointment.toString()).build());
        AppHost.settle();
    }

    @Test
    public void theDoctorAcceptsTheCallAndTheCallScreenJoinsTheConsultationsRoom() {
        JsonObject appointment = consultation();
        WaitingAreaActivity waiting = waitingArea(appointment);
        waiting.findViewById(R.id.new_call_button).performClick();
        AppHost.settle();
        // Tapping call shows the request views while the doctor's answer is pending.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.call_request_views_container).getVisibility());

        doctorPush("1011", appointment);
        LiveStreamingActivity2 call = (LiveStreamingActivity2) AppHost.follow();
        String id = appointment.get("apptID").getAsString();
        // Room and token are fetched from the stub for the same consultation, so the expectations
        // follow whatever the stub returns.
        JsonObject room = StubCalls.post("get-video-consultancy-token", "onlineConsultationId", id).getAsJsonObject("data");
        assertEquals("Connected to " + room.get("room").getAsString(), ((TextView) call.findViewById(R.id.info_text_view)).getText().toString());
        assertEquals(room.get("token").getAsString(), call.getIntent().getStringExtra("token"));
        // Opening the call finishes the waiting area.
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void theDoctorCancellingWhileItRingsLetsThePatientCallAgain() {
        JsonObject appointment = consultation();
        WaitingAreaActivity waiting = waitingArea(appointment);
        waiting.findViewById(R.id.new_call_button).performClick();
        AppHost.settle();

        doctorPush("1002", appointment);
        assertEquals("Doctor cancelled the call", ShadowToast.getTextOfLatestToast());
        // After the cancel push, the request views are hidden and the call button is back, so the
        // patient can call again.
        assertEquals(View.GONE, waiting.findViewById(R.id.call_request_views_container).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.new_call_button).getVisibility());
    }

    @Test
    public void beforeTheScheduledTimeCallingIsNotAllowed() {
        // LocalDate.toString gives an ISO date three days ahead, after the scheduled-time limit
        // this test checks.
        WaitingAreaActivity waiting = waitingArea(consultation(java.time.LocalDate.now().plusDays(3).toString()));
        assertFalse(waiting.findViewById(R.id.new_call_button).isEnabled());
        // startsWith because the notice continues after this sentence.
        assertTrue(AppHost.texts(waiting).stream().anyMatch(t -> t.startsWith("You cannot call doctor before scheduled time.")));
    }

    @Test
    public void theDoctorsCallRingsAsANotificationAndAcceptingItJoinsTheCall() throws Exception {
        JsonObject appointment = consultation();
        doctorPush("1001", appointment);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The ringing notification is posted under id 1, and its first action is Accept.
        Notification ringing = shadowOf(manager).getNotification(1);
        assertEquals("Accept", ringing.actions[0].title.toString());
        // Sending the action's PendingIntent does what tapping Accept would, with no notification
        // shade involved.
        ringing.actions[0].actionIntent.send();
        LiveStreamingActivity2 call = (LiveStreamingActivity2) AppHost.follow();
        // The room name is "consultation-" followed by the booking's id.
        assertEquals("Connected to consultation-" + appointment.get("apptID").getAsString(),
                ((TextView) call.findViewById(R.id.info_text_view)).getText().toString());

        // leaving the call, confirmed, opens the review of the consultation
        call.findViewById(R.id.leave_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
        // Taken from the Application's queue, where the call screen started the review.
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HowWasYourExperienceActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(call.isFinishing());
    }

    @Test
    public void theRingerScreenOpenedByItsIntentAcceptsTheDoctorsCall() {
        JsonObject appointment = consultation();
        NewRingerActivity ringer = AppHost.start(NewRingerActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewRingerActivity.class)
                .putExtra(Appointment.class.getCanonicalName(), new Gson().fromJson(appointment, Appointment.class)));
        ringer.findViewById(R.id.accept_call_button).performClick();
        AppHost.settle();

        LiveStreamingActivity2 call = (LiveStreamingActivity2) AppHost.follow();
        assertEquals("Connected to consultation-" + appointment.get("apptID").getAsString(),
                ((TextView) call.findViewById(R.id.info_text_view)).getText().toString());
    }

    /** The screen opened by its intent with the consultation. */
    private static <T extends Activity> T open(Class<T> screen, JsonObject appointment) {
        return AppHost.start(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(Appointment.class.getCanonicalName(), new Gson().fromJson(appointment, Appointment.class)));
    }

    @Test
    public void aMissedCallIsTransferredToThePickedDoctorWhomTheConfirmationNames() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Each row holds the booked doctor, the doctor expected after the transfer, and the name
        // the dialog must show; for example, a booking with 106 moves to 203.
        String[][] transfers = {{"106", "203", "Dr. Faisal Raza"}, {"203", "106", "Dr. Farah Naz"}};
        for (String[] transfer : transfers) {
            JsonObject appointment = PatientBookings.appointment(PatientBookings.video("1", transfer[0]));
            MissedCallActivity missed = open(MissedCallActivity.class, appointment);
            ((RecyclerView) missed.findViewById(R.id.online_doctors_recyclerview)).findViewHolderForAdapterPosition(0)
                    .itemView.findViewById(R.id.parent_container).performClick();
            Dialog confirm = Taps.dialog();
            assertEquals("Are you sure you want to transfer your Online Consultation to " + transfer[2] + " ?\nNote: No need to pay again.",
                    Taps.message(confirm));

            Taps.button(confirm, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Your consultation is transferred to " + transfer[2], ShadowToast.getTextOfLatestToast());
            // The booking is read again from the stub, so the new doctor is checked on the server
            // side and not only on screen.
            assertEquals(transfer[1], PatientBookings.appointment(appointment.get("apptID").getAsString()).get("dID").getAsString());
            assertTrue(AppHost.follow() instanceof WaitingAreaActivity);
        }
    }

    @Test
    public void theOlderCallScreenJoinsTheRoomOfItsConsultationsSession() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Camera and microphone are granted first; the checks then expect no toast and the video
        // views shown for both doctors.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        for (String doctor : new String[]{"104", "106"}) {
            LiveStreamingActivity call = open(LiveStreamingActivity.class, PatientBookings.appointment(PatientBookings.video("1", doctor)));
            assertFalse(call.isFinishing());
            assertNull(ShadowToast.getLatestToast());
            assertEquals(View.VISIBLE, call.findViewById(R.id.videos_views_container).getVisibility());
            assertEquals(View.GONE, call.findViewById(R.id.info_views_container).getVisibility());
        }
    }

    @Test
    public void addReviewOnTheScreenAfterTheCallOpensTheReviewOfThatConsultation() {
        JsonObject appointment = consultation();
        LiveStreamingActivity2 call = open(LiveStreamingActivity2.class, appointment);
        call.findViewById(R.id.leave_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Positive feedback leads to the review form, whose submission opens the
        // consultation-ended screen.
        AppHost.follow().findViewById(R.id.good_experience_button).performClick();
        Activity review = AppHost.follow();
        review.findViewById(R.id.feedback_9).performClick();
        review.findViewById(R.id.submit_reivew_button).performClick();
        AppHost.settle();

        Activity ended = AppHost.follow();
        assertTrue(ended instanceof ConsultationEndedActivity);
        ended.findViewById(R.id.add_review_button).performClick();
        AppHost.settle();
        AppHost.follow().findViewById(R.id.good_experience_button).performClick();
        Activity again = AppHost.follow();
        assertTrue(again instanceof GiveUsYourReviewActivity);
        assertEquals(appointment.get("apptID").getAsString(),
                ((Appointment) again.getIntent().getSerializableExtra(Appointment.class.getCanonicalName())).getApptID());
        // For an online consultation the online review layout shows and the appointment one stays
        // hidden.
        assertEquals(View.VISIBLE, again.findViewById(R.id.online_consultation_review_layout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.appointment_review_layout).getVisibility());
    }

    @Test
    public void doneLeavesThePrescriptionMessage() {
        // Opened with no extras at all; done must still close the screen.
        PrescriptionMsgActivity message = AppHost.start(PrescriptionMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrescriptionMsgActivity.class));
        message.findViewById(R.id.done_button).performClick();
        assertTrue(message.isFinishing());
    }
}
