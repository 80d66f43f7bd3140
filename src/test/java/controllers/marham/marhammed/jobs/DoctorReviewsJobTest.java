/*
 * Robolectric tests that drive the doctor review screens through the running app. A profile's
 * see-all button opens the full review list. A written review is checked for text and then appears
 * at the end of that list, and a guest's review waits for sign-in before it is sent. The helpers
 * reviews, count and row open that list and read it. Expected values come either from literal
 * strings or from StubCalls.post with the getdoctorreviews arguments, so counts follow whatever
 * that call returns.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.uikit.retrofit.ServerUrl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.DoctorReviewsActivity;
import controllers.marham.marhammed.activities.doctor.ReviewsOfDoctorActivity;
import controllers.marham.marhammed.activities.doctor.WriteYourReviewActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;

/** Doctor reviews: all of a doctor's reviews from the profile, and a patient's own review added to them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DoctorReviewsJobTest {

    /**
     * Opens the profile for this doctor id, taps its see-all button and returns the activity that
     * tap started. AppHost.follow's result is cast, so a tap that starts a different screen fails
     * with ClassCastException.
     */
    private static DoctorReviewsActivity reviews(String doctorId) {
        Activity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile(doctorId));
        profile.findViewById(R.id.see_all_reviews_button).performClick();
        return (DoctorReviewsActivity) AppHost.follow();
    }

    /**
     * Counts the items in the adapter rather than the children on screen, so rows not yet laid out
     * are still counted.
     */
    private static int count(Activity reviews) {
        return ((RecyclerView) reviews.findViewById(R.id.reviews_recycler_view)).getAdapter().getItemCount();
    }

    private static List<String> row(Activity reviews, int position) {
        ((RecyclerView) reviews.findViewById(R.id.reviews_recycler_view)).scrollToPosition(position);
        // The row is scrolled into view and given 200 ms to bind before its texts are read.
        // Reading row 1 needs the list to hold at least two reviews.
        AppHost.settle(200);
        return Taps.rowTexts(reviews, R.id.reviews_recycler_view, position);
    }

    /**
     * Only the id and name of the doctor are set. The review screen receives them as a parcelable
     * extra keyed by DoctorInfo's canonical class name and shows the name as its heading.
     */
    private static WriteYourReviewActivity writeReview(String doctorId, String doctorName) {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDlID(doctorId);
        doctor.setDocName(doctorName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteYourReviewActivity.class)
                .putExtra(DoctorInfo.class.getCanonicalName(), doctor);
        return AppHost.start(WriteYourReviewActivity.class, intent);
    }

    @Test
    public void theProfileOpensAllTheDoctorsReviewsWithTheirScores() {
        DoctorReviewsActivity reviews = reviews("109");
        assertEquals("Patient(s) Feedback about  Ms. Hira Javed", Taps.text(reviews, R.id.doctor_name));
        assertEquals("89%", Taps.text(reviews, R.id.satisfaction_score_field));
        assertEquals("84%", Taps.text(reviews, R.id.clinic_staff_score_field));
        assertEquals("15 mins", Taps.text(reviews, R.id.time_field));
        // The expected count comes from the getdoctorreviews call for doctor 109 with the all
        // filter and page 1, so the list must show every review that call returns.
        assertEquals(StubCalls.post("getdoctorreviews", "dID", "109", "all", "1").getAsJsonObject("data")
                .getAsJsonArray("reviews").size(), count(reviews));
        List<String> seeded = row(reviews, 1);
        assertTrue(seeded.toString(), seeded.contains("Very kind and listened carefully.") && seeded.contains("Satisfied"));
    }

    @Test
    public void reviewsThatCannotBeReachedStopLoadingAndTryAgainLoadsThem() throws IOException {
        Activity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("109"));
        profile.findViewById(R.id.see_all_reviews_button).performClick();
        // The server URL is read from a system property and saved here, so it can be put back once
        // the review screen has started.
        String server = System.getProperty(ServerUrl.PROPERTY);
        // Binding a ServerSocket to port 0 picks a free port. Closing it at the end of the try
        // block leaves a local port with nothing listening, so requests to it fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // The reviews screen starts under the unreachable URL, so its first load fails. The real
        // URL is restored right after, before retry is tapped.
        DoctorReviewsActivity reviews = (DoctorReviewsActivity) AppHost.follow();
        System.setProperty(ServerUrl.PROPERTY, server);
        // A failed load must hide the progress layout instead of leaving it showing.
        assertEquals(View.GONE, reviews.findViewById(R.id.progress_bar_layout).getVisibility());
        // Retry now reaches the restored server. Success hides the retry button and fills in the
        // doctor name.
        reviews.findViewById(R.id.central_retry_button).performClick();
        AppHost.settle();
        assertEquals(View.GONE, reviews.findViewById(R.id.central_retry_button).getVisibility());
        assertEquals("Patient(s) Feedback about  Ms. Hira Javed", Taps.text(reviews, R.id.doctor_name));
    }

    @Test
    public void theProfilesReviewsSayHowEasyTheProcessWas() {
        Activity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("109"));
        // The profile's own preview list is read directly. If position 0 has no bound view holder,
        // findViewHolderForAdapterPosition returns null and this line throws.
        TextView process = ((RecyclerView) profile.findViewById(R.id.reviews_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.process_text_view);
        assertEquals(View.VISIBLE, process.getVisibility());
        assertEquals("Easy to use", process.getText().toString());
    }

    @Test
    public void aWrittenReviewNeedsTextAndThenJoinsTheDoctorsReviews() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The count is taken before writing, so the new review is expected at index before, the
        // end of the list. For example, 3 reviews before puts the new one at index 3.
        int before = count(reviews("108"));
        WriteYourReviewActivity write = writeReview("108", "Dr. Mehreen Aslam");
        assertEquals("Dr. Mehreen Aslam", Taps.text(write, R.id.heading_textview));
        // Submitting with no text and no recommendation sets the required error on the info field.
        write.findViewById(R.id.button_submit_feedback).performClick();
        assertEquals("Field is required", Taps.error(write, R.id.info));

        ((RadioButton) write.findViewById(R.id.recommendation_status_1)).setChecked(true);
        ((TextView) write.findViewById(R.id.info)).setText("Listened patiently and explained the treatment.");
        // Recommendation status 1 is expected to read "Satisfied" in the list checked further
        // down.
        write.findViewById(R.id.button_submit_feedback).performClick();
        AppHost.settle();
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        // A successful submit shows the thank-you toast and finishes the write screen.
        assertTrue(write.isFinishing());

        DoctorReviewsActivity reviews = reviews("108");
        assertEquals(before + 1, count(reviews));
        List<String> mine = row(reviews, before);
        assertTrue(mine.toString(), mine.contains("Ali Raza") && mine.contains("Satisfied")
                && mine.contains("Listened patiently and explained the treatment."));
    }

    @Test
    public void aGuestSignsInFirstAndTheReviewIsSentAfterwards() {
        // There is no signIn here, so the review is written as a guest.
        WriteYourReviewActivity write = writeReview("301", "Dr. Amna Yousaf");
        ((RadioButton) write.findViewById(R.id.recommendation_status_2)).setChecked(true);
        ((TextView) write.findViewById(R.id.info)).setText("Very good with children.");
        write.findViewById(R.id.button_submit_feedback).performClick();
        // Submitting as a guest starts the login screen instead of sending, and no toast appears
        // yet.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRevampedActivity.class.getName(), login.getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());

        AppHost.signIn("2", "Sana Malik", "+923211234567");
        // Robolectric does not deliver activity results by itself, so the login result is handed
        // over manually after signing in. On RESULT_OK the held review is sent.
        shadowOf(write).receiveResult(login, Activity.RESULT_OK, new Intent());
        AppHost.settle();
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        // The review is checked against the getdoctorreviews response directly, not the screen.
        // The response text must contain both the review text and the reviewer.
        String all = StubCalls.post("getdoctorreviews", "dID", "301", "all", "1").toString();
        assertTrue(all.contains("Very good with children.") && all.contains("Sana Malik"));
    }

    @Test
    public void theReviewsScreenCountsAndListsTheReviewsItIsGiven() {
        // Gson parses the data object's reviews array into Reviews models through a TypeToken,
        // because a generic list type cannot be given as a plain class.
        ArrayList<Reviews> given = new Gson().fromJson(StubCalls.post("getdoctorreviews", "dID", "103", "all", "1")
                .getAsJsonObject("data").get("reviews"), new TypeToken<ArrayList<Reviews>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewsOfDoctorActivity.class)
                .putExtra(Reviews.class.getCanonicalName(), given);
        Activity screen = AppHost.start(ReviewsOfDoctorActivity.class, intent);
        // The heading's number is the size of the list passed in the extra.
        assertEquals(given.size() + " Positive Reviews", Taps.text(screen, R.id.heading_textview));
        assertEquals(given.size(), count(screen));
        // Each row is scrolled into view before it is read. Its texts must include that review's
        // reviewer name and experience.
        for (int i = 0; i < given.size(); i++) {
            List<String> shown = row(screen, i);
            assertTrue(shown.toString(), shown.contains(given.get(i).getReviewerName()) && shown.contains(given.get(i).getExperience()));
        }
    }
}
