/*
 * Exercises the review flow after an appointment against the server that StubCalls posts to. Each
 * test signs up a new patient and books a clinic or video appointment through PatientBookings. It
 * then walks from the appointments list, or starts a review screen directly with the appointment
 * in its extras under Appointment's canonical name. Taps are followed by AppHost.settle and
 * AppHost.follow, and bottom sheets are found through the fragment manager by tag. The checks read
 * back the appointment's status, its review flag and its NPS status. Two tests build the review
 * screen with an ActivityController so they can recreate it with a sheet open.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ShareExperienceActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.GiveUsYourReviewActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.RescheduleActivityForNoCaseReview;
import controllers.marham.marhammed.activities.general.reviewsflow.RescheduleReviewActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.ThankYouReviewActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PostVisitFeedbackJobTest {

    @Test
    public void patientConfirmsTheVisitRatesItAndIsThanked() {
        String user = PatientBookings.signUp("+923005550201", "Rabia Noor");
        // The new patient has only this booking, so the review button is taken from row 0 of the
        // list that MyAppointmentsJobTest.list returns.
        String id = PatientBookings.clinic(user, "106", "11");
        Activity panel = AppHost.start(UserPanelActivity.class, new Intent());
        MyAppointmentsJobTest.list(panel, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_review_btn).performClick();
        Activity visited = AppHost.follow();
        assertTrue(visited instanceof VisitedDoctorActivity);
        assertTrue(AppHost.texts(visited).toString().contains("Did you visit the doctor?"));

        visited.findViewById(R.id.yes_visited_button).performClick();
        AppHost.settle();
        // Confirming the visit changes appointmentStatusId to 8 on the server before the next
        // screen is followed.
        assertEquals("8", PatientBookings.appointment(id).get("appointmentStatusId").getAsString());
        Activity experience = AppHost.follow();
        assertTrue(experience instanceof HowWasYourExperienceActivity);
        experience.findViewById(R.id.good_experience_button).performClick();
        Activity review = AppHost.follow();
        assertTrue(review instanceof GiveUsYourReviewActivity);
        // The score question is due before the review is sent and no longer due after it, as the
        // check at the end shows.
        assertTrue(npsDue(id));
        review.findViewById(R.id.feedback_9).performClick();
        review.findViewById(R.id.submit_reivew_button).performClick();
        AppHost.settle();

        Activity thanks = AppHost.follow();
        assertTrue(thanks instanceof ThankYouReviewActivity);
        // A good experience ends on the thank-you wording for a well-served patient, and the
        // server then marks the appointment reviewed.
        assertEquals("We're glad to have you served well.\nThank you for your feedback.", MyAppointmentsJobTest.text(thanks, R.id.marham_wishes));
        assertEquals("1", PatientBookings.appointment(id).get("isReviewed").getAsString());
        assertFalse("the score was saved", npsDue(id));
    }

    @Test
    public void badExperienceNeedsTheStoryBeforeItIsSent() {
        String user = PatientBookings.signUp("+923005550202", "Kamran Butt");
        // The appointment is fetched and converted to Appointment so that it can be put in the
        // extras. review_type "0" gives the bad-experience question checked next.
        Appointment appointment = appointment(PatientBookings.clinic(user, "104", "12"));
        Activity review = AppHost.start(GiveUsYourReviewActivity.class, new Intent().putExtra("review_type", "0")
                .putExtra(Appointment.class.getCanonicalName(), appointment));
        assertTrue(AppHost.texts(review).toString().contains("We apologize for your bad experience. Can you tell us what went wrong?"));
        // Submitting with an empty story only sets the field's error, and isReviewed stays "0" on
        // the server.
        review.findViewById(R.id.submit_reivew_button).performClick();
        AppHost.settle();
        EditText story = review.findViewById(R.id.tell_your_story_field);
        assertEquals("Field is required", String.valueOf(story.getError()));
        assertEquals("0", PatientBookings.appointment(appointment.getApptID()).get("isReviewed").getAsString());

        // The doctor-behaviour option that asks for the wait time keeps the time given with it.
        review.findViewById(R.id.doctors_behaviour_field).performClick();
        AppHost.settle();
        // Row 0 of the options sheet opens a second sheet of wait times. Row 6 there is the one
        // that later shows as "Wait time: 1 hour", and done closes the options sheet.
        DialogFragment options = sheet(review, "reviewOptionsBottomSheet");
        Taps.row(options.getDialog().getWindow().getDecorView(), R.id.review_options_recyclerview, 0);
        Taps.row(sheet(review, "consultationAndWaitingTimeBottomSheet").getDialog().getWindow().getDecorView(), R.id.timings_recycler_view, 6);
        options.getDialog().findViewById(R.id.done_button).performClick();
        story.setText("The clinic kept me waiting for two hours");
        review.findViewById(R.id.submit_reivew_button).performClick();
        AppHost.settle();
        Activity thanks = AppHost.follow();
        assertTrue(MyAppointmentsJobTest.text(thanks, R.id.marham_wishes).startsWith("We apologize for the inconvenience caused."));
        assertEquals("1", PatientBookings.appointment(appointment.getApptID()).get("isReviewed").getAsString());

        // Taps.profile("104") gives the intent for the same doctor's profile. The new review is
        // expected to be the last row, so the list is scrolled to it and settled until that row is
        // laid out, and only then are its texts read.
        AppHost.start(DoctorProfileActivity.class, Taps.profile("104")).findViewById(R.id.see_all_reviews_button).performClick();
        Activity reviews = AppHost.follow();
        RecyclerView list = reviews.findViewById(R.id.reviews_recycler_view);
        int mine = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(mine);
        AppHost.settle(200);
        List<String> shown = Taps.rowTexts(reviews, R.id.reviews_recycler_view, mine);
        assertTrue(shown.toString(), shown.contains("Kamran Butt") && shown.contains("The clinic kept me waiting for two hours"));
        assertTrue(shown.toString(), shown.contains("Wait time: 1 hour"));
    }

    @Test
    public void optionsSheetOpenOnRotationClosesAndTheReviewIsStillSent() {
        String user = PatientBookings.signUp("+923005550207", "Nida Aslam");
        Appointment appointment = appointment(PatientBookings.clinic(user, "104", "12"));
        // recreate destroys the screen and builds a new instance, as on rotation. The options
        // sheet must not come back, and the review can still be sent from the new instance.
        ActivityController<GiveUsYourReviewActivity> review = reviewWithOptionsOpen(appointment);
        review.recreate();
        AppHost.settle();
        assertNull(sheet(review.get(), "reviewOptionsBottomSheet"));
        ((EditText) review.get().findViewById(R.id.tell_your_story_field)).setText("The doctor did not listen");
        review.get().findViewById(R.id.submit_reivew_button).performClick();
        AppHost.settle();
        assertEquals("1", PatientBookings.appointment(appointment.getApptID()).get("isReviewed").getAsString());
    }

    @Test
    public void waitTimeSheetOpenOnRotationStillFillsTheWaitTime() {
        String user = PatientBookings.signUp("+923005550208", "Asad Mehmood");
        Appointment appointment = appointment(PatientBookings.clinic(user, "104", "12"));
        ActivityController<GiveUsYourReviewActivity> review = reviewWithOptionsOpen(appointment);
        // Row 0 opens the wait-time sheet before the recreate. Afterwards review.get() returns the
        // new instance, and picking row 6 on its sheet must still write "1 hour" into the new
        // screen's field.
        Taps.row(sheet(review.get(), "reviewOptionsBottomSheet").getDialog().getWindow().getDecorView(), R.id.review_options_recyclerview, 0);
        AppHost.settle();
        review.recreate();
        AppHost.settle();
        Taps.row(sheet(review.get(), "consultationAndWaitingTimeBottomSheet").getDialog().getWindow().getDecorView(), R.id.timings_recycler_view, 6);
        assertEquals("1 hour", MyAppointmentsJobTest.text(review.get(), R.id.how_much_was_waiting_time_field));
    }

    @Test
    public void patientWhoDidNotVisitGivesAReasonOrIsOfferedToRebook() {
        String user = PatientBookings.signUp("+923005550203", "Sobia Riaz");
        String id = PatientBookings.clinic(user, "104", "12");
        Activity visited = AppHost.start(VisitedDoctorActivity.class, new Intent().putExtra(Appointment.class.getCanonicalName(), appointment(id)));
        visited.findViewById(R.id.no_visited_button).performClick();
        Activity rebook = AppHost.follow();
        assertTrue(rebook instanceof RescheduleActivityForNoCaseReview);
        // For a clinic booking, answering no offers to rebook with the booked doctor, whose name
        // is on the button.
        assertEquals("Re-Schedule with Dr. Hamza Qureshi", MyAppointmentsJobTest.text(rebook, R.id.reschedule_button));

        rebook.findViewById(R.id.no_thanks_button).performClick();
        AppHost.settle(500);
        DialogFragment sheet = sheet(rebook, "notVisitedDoctorBottonSheet");
        // The sheet opens with the no-need-for-a-doctor box checked. Switching to Other needs a
        // typed reason: sending without one shows a toast, and the status stays "1".
        assertTrue(((CheckBox) sheet.getDialog().findViewById(R.id.i_dont_need_doctor_checkbox)).isChecked());
        sheet.getDialog().findViewById(R.id.other_checkbox).performClick();
        sheet.getDialog().findViewById(R.id.send_feedback_button).performClick();
        assertEquals("Please give us your reason", ShadowToast.getTextOfLatestToast());
        assertEquals("1", PatientBookings.appointment(id).get("appointmentStatusId").getAsString());

        ((EditText) sheet.getDialog().findViewById(R.id.feedback_field)).setText("My flight was cancelled");
        sheet.getDialog().findViewById(R.id.send_feedback_button).performClick();
        AppHost.settle();
        Activity thanks = AppHost.follow();
        assertEquals("Thank you for your feedback.", MyAppointmentsJobTest.text(thanks, R.id.marham_wishes));
        assertEquals("8", PatientBookings.appointment(id).get("appointmentStatusId").getAsString());
    }

    @Test
    public void videoConsultationSkipsTheVisitQuestion() {
        String user = PatientBookings.signUp("+923005550204", "Imran Shah");
        String id = PatientBookings.video(user, "106");
        AppHost.start(VisitedDoctorActivity.class, new Intent().putExtra(Appointment.class.getCanonicalName(), appointment(id)));
        // For a video booking, the visit question screen passes straight on to the experience
        // screen without any tap.
        assertTrue(AppHost.follow() instanceof HowWasYourExperienceActivity);
    }

    @Test
    public void rescheduleReviewNeedsAReason() {
        String user = PatientBookings.signUp("+923005550205", "Asma Javed");
        Appointment appointment = appointment(PatientBookings.clinic(user, "106", "11"));
        Activity screen = AppHost.start(RescheduleReviewActivity.class, new Intent().putExtra("review_type", "0")
                .putExtra(Appointment.class.getCanonicalName(), appointment));
        // The reschedule sheet is already shown when the screen starts, so no tap is needed to
        // find it.
        DialogFragment sheet = sheet(screen, "rescheduleBottomsheet");
        sheet.getDialog().findViewById(R.id.send_feedback_button).performClick();
        assertEquals("Field is required", String.valueOf(((EditText) sheet.getDialog().findViewById(R.id.feedback_field)).getError()));

        ((EditText) sheet.getDialog().findViewById(R.id.feedback_field)).setText("The doctor was not available");
        sheet.getDialog().findViewById(R.id.send_feedback_button).performClick();
        AppHost.settle();
        assertTrue(AppHost.follow() instanceof ThankYouReviewActivity);
        assertEquals("1", PatientBookings.appointment(appointment.getApptID()).get("isReviewed").getAsString());
    }

    @Test
    public void consultationReviewAfterTheCallChecksHowItEndedAndTheStars() {
        String user = PatientBookings.signUp("+923005550206", "Faisal Iqbal");
        Appointment appointment = appointment(PatientBookings.video(user, "106"));
        Activity screen = AppHost.start(ShareExperienceActivity.class, new Intent().putExtra("is Opened by Live Streaming Screen", true)
                .putExtra(Appointment.class.getCanonicalName(), appointment));
        // Continue checks one missing input per tap, first how the call ended and then the stars.
        // Each toast must match exactly, including the trailing space of the first one.
        screen.findViewById(R.id.continue_to_prescription_button).performClick();
        assertEquals("Please tell us about how the consultation ended ", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.completed_successfully_button).performClick();
        screen.findViewById(R.id.continue_to_prescription_button).performClick();
        assertEquals("Please Fill-up the rating stars", ShadowToast.getTextOfLatestToast());

        ((RatingBar) screen.findViewById(R.id.rating_stars)).setRating(4);
        screen.findViewById(R.id.continue_to_prescription_button).performClick();
        AppHost.settle();
        assertTrue(AppHost.follow() instanceof ReportsChatAndPrescriptionActivity);
        assertEquals("1", PatientBookings.appointment(appointment.getApptID()).get("isReviewed").getAsString());
    }

    /** The review screen of the appointment, built so that it can be recreated, with the doctor's behaviour options open. */
    private static ActivityController<GiveUsYourReviewActivity> reviewWithOptionsOpen(Appointment appointment) {
        // Built with buildActivity and setup rather than AppHost.start so that the controller can
        // recreate it. The explicit component and extras are what the recreated instance gets
        // again.
        ActivityController<GiveUsYourReviewActivity> review = Robolectric.buildActivity(GiveUsYourReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiveUsYourReviewActivity.class).putExtra("review_type", "0")
                        .putExtra(Appointment.class.getCanonicalName(), appointment)).setup();
        AppHost.settle();
        review.get().findViewById(R.id.doctors_behaviour_field).performClick();
        AppHost.settle();
        return review;
    }

    private static Appointment appointment(String id) {
        // Gson fills Appointment from the server's JSON by field name; fields the JSON lacks keep
        // their defaults.
        return new com.google.gson.Gson().fromJson(PatientBookings.appointment(id), Appointment.class);
    }

    private static DialogFragment sheet(Activity screen, String tag) {
        // Returns null when no fragment has the tag, which the rotation test relies on. It throws
        // ClassCastException for a screen that isn't a FragmentActivity.
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Asks the server, for this appointment under program 10 and type Review, whether the score
     * question should still be shown.
     */
    private static boolean npsDue(String id) {
        return StubCalls.post("nps-status", "object_id", id, "program_id", "10", "type", "Review")
                .getAsJsonObject("data").get("show").getAsBoolean();
    }
}
