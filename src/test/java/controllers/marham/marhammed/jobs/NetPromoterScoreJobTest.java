/*
 * Checks the net-promoter score prompt from two places: a push handed to the app's message
 * listener, which opens NpsNotificationScreen, and leaving the payment thank-you screen. Each test
 * books its own consultation through StubCalls, with a distinct day where one is given, so each
 * reads the prompt state of its own order. promptDue asks the stub server whether the prompt is
 * still owed, and it is read before and after the user's action. A saved score clears that flag,
 * while submitting with no score or choosing later leaves it set.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.moengage.pushbase.MoEPushHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.NpsNotificationScreen;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.application.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NetPromoterScoreJobTest {

    /** A past video consultation of user 1, booked for this test alone. */
    private static String pastConsultation(String day) {
        // Returns the apptID of the new booking, which serves as the order id in the push and in
        // every status query.
        return StubCalls.post("book-online-consultation", "dID", "102", "loggedInUserId", "1", "date", day)
                .getAsJsonObject("data").get("apptID").getAsString();
    }

    private static boolean promptDue(String order) {
        // Queries with the same program_id and type that the push carries, so it reads the state
        // of the push's own order; show true means the prompt is still owed.
        return StubCalls.post("nps-status", "object_id", order, "program_id", "4", "type", "Dengage")
                .getAsJsonObject("data").get("show").getAsBoolean();
    }

    /** Taps an NPS push (screen_type 617) for the order: MoEngage's click activity hands it to the app's listener. */
    private static NpsNotificationScreen openPush(String order) {
        // A plain activity is set up only to serve as the context handed to the listener, as a
        // tapped push would give it.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle push = new Bundle();
        // The bundle keys carry the push payload; program_id and flow_type match what promptDue
        // queries.
        push.putString("screen_type", "617");
        push.putString("order_id", order);
        push.putString("program_id", "4");
        push.putString("flow_type", "Dengage");
        push.putString("user_id", "1");
        MoEPushHelper.getInstance().getMessageListener().onHandleRedirection(front, push);
        // The listener starts the screen, and the cast makes the test fail at once if it starts
        // any other activity.
        return (NpsNotificationScreen) AppHost.follow();
    }

    @Test
    public void scoreFromThePushIsSavedAndThePromptIsNoLongerDue() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        String order = pastConsultation("2024-01-10");
        assertTrue(promptDue(order));

        NpsNotificationScreen screen = openPush(order);
        // A score of 9 is picked before submit.
        screen.findViewById(R.id.feedback_9).performClick();
        screen.findViewById(R.id.feedback_submit_btn).performClick();
        AppHost.settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.thankyou_group).getVisibility());
        // The saved score clears the due flag on the server.
        assertEquals(false, promptDue(order));
    }

    @Test
    public void submittingWithoutAScoreShowsTheMessageAndSavesNothing() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        String order = pastConsultation("2024-01-11");
        NpsNotificationScreen screen = openPush(order);

        // Submit is tapped with no score picked.
        screen.findViewById(R.id.feedback_submit_btn).performClick();
        AppHost.settle(300);

        // The message is matched by its start, and the failure message prints all the screen's
        // texts.
        assertTrue(String.valueOf(AppHost.texts(screen)), AppHost.texts(screen).stream().anyMatch(t -> t.startsWith("Kindly select a rating to submit !")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.feedback_group).getVisibility());
        // The form stays up and nothing reaches the server, so the prompt is still owed.
        assertTrue(promptDue(order));
    }

    @Test
    public void maybeLaterGoesToTheDashboardAndLeavesThePromptDue() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        String order = pastConsultation("2024-01-12");
        NpsNotificationScreen screen = openPush(order);

        // A score is picked but never submitted; later must drop it, since the prompt stays due.
        screen.findViewById(R.id.feedback_7).performClick();
        screen.findViewById(R.id.feedback_later_btn).performClick();
        AppHost.settle();

        assertTrue(screen.isFinishing());
        assertEquals(DashboardRevampActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(promptDue(order));
    }

    @Test
    public void leavingThankYouAsksForAScoreOnlyOnceTheConsultationIsPaid() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // This booking is never paid, so back just finishes the thank-you screen with no prompt.
        JsonObject unpaid = StubCalls.post("book-online-consultation", "dID", "104", "loggedInUserId", "1").getAsJsonObject("data");
        PaymentThankYouActivity first = thankYou(unpaid);
        first.onBackPressed();
        assertTrue(first.isFinishing());

        JsonObject paid = StubCalls.post("book-online-consultation", "dID", "104", "loggedInUserId", "1").getAsJsonObject("data");
        String id = paid.get("apptID").getAsString();
        // Payment follows the code flow: a code is sent for the account, and then the last code
        // the stub server issued for that account is submitted.
        StubCalls.post("send-online-consultation-verification-code", "onlineConsultationId", id, "accountNumber", "03001239876", "messageType", "1");
        StubCalls.post("online-consultation-payment", "onlineConsultationId", id, "accountNumber", "03001239876",
                "verificationCode", HostApplication.server().lastCode("03001239876"));
        // The thank-you screen gets the appointment as read again after payment, so it sees the
        // paid state.
        PaymentThankYouActivity second = thankYou(PatientBookings.appointment(id));
        second.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the consultation paid, back shows the score dialog and keeps the screen open.
        assertTrue(dialog.isShowing() && !second.isFinishing());

        dialog.findViewById(R.id.feedback_10).performClick();
        dialog.findViewById(R.id.feedback_submit_btn).performClick();
        AppHost.settle();
        // This status query uses the Payment type, not the push's flow type, to match this entry
        // point.
        assertEquals(false, StubCalls.post("nps-status", "object_id", id, "program_id", "4", "type", "Payment")
                .getAsJsonObject("data").get("show").getAsBoolean());
        // Only closing the dialog finishes the screen.
        dialog.findViewById(R.id.close_btn).performClick();
        AppHost.settle(100);
        assertTrue(second.isFinishing());
    }

    /**
     * Maps the server JSON into the Appointment model with Gson and puts it under the class's
     * canonical name, the key these payment screens are given in every test.
     */
    private static PaymentThankYouActivity thankYou(JsonObject appointment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentThankYouActivity.class)
                .putExtra(Appointment.class.getCanonicalName(), new Gson().fromJson(appointment, Appointment.class));
        return AppHost.start(PaymentThankYouActivity.class, intent);
    }
}
