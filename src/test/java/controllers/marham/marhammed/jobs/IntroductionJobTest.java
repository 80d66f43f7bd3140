/*
 * Robolectric tests for the first-launch introduction: it shows once, its headings rotate on a
 * timer and wrap around, and both of its buttons lead to the dashboard. The introduction is seen
 * only once: after it, AppHost.launch opens the dashboard straight away. Timing is driven by
 * idling the main looper for set durations.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.IntroductionActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.utils.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class IntroductionJobTest {

    /**
     * Reads the current slide's heading, which the slide timer replaces in place.
     */
    private static String heading(Activity intro) {
        return ((TextView) intro.findViewById(R.id.heading)).getText().toString();
    }

    @Test
    public void firstLaunchShowsTheIntroductionOnceThenGuestReachesTheDashboard() {
        Activity intro = AppHost.launch();
        assertTrue(intro instanceof IntroductionActivity);
        assertEquals("Find a Doctor", heading(intro));
        intro.findViewById(R.id.continue_as_guest_button).performClick();
        Activity home = AppHost.follow();
        assertTrue(home instanceof DashboardRevampActivity);
        // Reaching the dashboard as a guest leaves the drawer's login item titled "Log in".
        assertEquals("Log in", ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu()
                .findItem(R.id.navigation_login).getTitle().toString());

        // The introduction has been seen: the next start goes straight to the dashboard.
        assertTrue(AppHost.launch() instanceof DashboardRevampActivity);
    }

    @Test
    public void slidesChangeEveryThreeAndAHalfSecondsAndWrapAround() {
        Activity intro = AppHost.launch();
        // Half a second in, the second heading already shows; the next 7000 ms are two steps of
        // 3.5 s, and one more step wraps back to the first heading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Lab Tests Discounts", heading(intro));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals("Weight Loss Clinic", heading(intro));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("Find a Doctor", heading(intro));
    }

    @Test
    public void signedInUserGoesFromLoginButtonToTheDashboard() {
        Activity intro = AppHost.launch();
        // Signs in while the introduction is already open, so the login button skips the login
        // screen and opens the dashboard.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        intro.findViewById(R.id.continue_to_login_screen_button).performClick();
        assertTrue(AppHost.follow() instanceof DashboardRevampActivity);
        assertEquals("1", FileHelper.getInstance().getCurrentLoggedInUserId(intro));
    }
}
