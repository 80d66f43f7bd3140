/*
 * Checks the services menu and a set of screens started directly, each under Robolectric through
 * AppHost.start. The row helper lays out the services RecyclerView by hand so that its view
 * holders exist. rowText reads a row's title through row. tapRow clicks a row, takes the intent
 * that the screen started and starts that activity class with the same intent. The first two tests
 * check each row's title and where a tap leads. The last checks only that the listed screens come
 * up from an empty Intent.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.SymptomsScreenActivity;
import controllers.marham.marhammed.activities.DashboardRevampTestActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.activities.general.FreeServiceActivity;
import controllers.marham.marhammed.activities.general.MainActivity;
import controllers.marham.marhammed.activities.general.MarhamServicesActivity;
import controllers.marham.marhammed.activities.general.RingerScreen;
import controllers.marham.marhammed.activities.general.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class OrphanScreensJobTest {

    @Test
    public void servicesScreenOpensTheFreeMedicalServicesOfTheServer() {
        // Rows are addressed by adapter position, and position 1 must be the free services row, so
        // any reordering of the list breaks these indexes.
        MarhamServicesActivity services = AppHost.start(MarhamServicesActivity.class, new Intent());
        assertEquals("Free Medical Services", rowText(services, 1));
        Activity free = tapRow(services, 1);
        // Passing the started activity as the message makes a failure show which screen opened
        // instead.
        assertTrue(String.valueOf(free), free instanceof FreeServiceActivity);
        // The texts of the free services screen are joined into one string and matched as
        // substrings, so their order and layout on screen don't matter.
        String shown = AppHost.texts(free).toString();
        assertTrue(shown, shown.contains("Free eye camp") && shown.contains("+924200000011 | Call to register")
                && shown.contains("Clifton Care Hospital | Karachi"));
    }

    @Test
    public void eachServiceRowOpensItsOwnPlace() {
        MarhamServicesActivity services = AppHost.start(MarhamServicesActivity.class, new Intent());
        assertEquals("Health Forum", rowText(services, 0));
        assertTrue(tapRow(services, 0) instanceof ForumActivity);
        // Positions 2 to 4 are checked only by the data string of the intent they start, which is
        // never started. For example, row 2 must read "Get Second Opinion" and its data string
        // must contain "second-opinion".
        String[] pages = {"second-opinion", "icantransform", "healthblog"};
        String[] names = {"Get Second Opinion", "Weight Loss Program", "Health Blog"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(names[i], rowText(services, i + 2));
            row(services, i + 2).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent of its own click.
            Intent page = shadowOf(services).getNextStartedActivity();
            assertTrue(page.getDataString(), page.getDataString().contains(pages[i]));
        }
    }

    @Test
    public void leftoverScreensOpenByTheirIntents() {
        // asSubclass turns each Class<?> into an Activity class for AppHost.start and throws
        // ClassCastException for a class that isn't one.
        Class<?>[] screens = {MainActivity.class, SymptomsScreenActivity.class, RingerScreen.class, WebViewActivity.class};
        for (Class<?> screen : screens) {
            // A non-null decor view only shows that the screen got through start-up from an empty
            // intent without throwing.
            assertNotNull(AppHost.start(screen.asSubclass(Activity.class), new Intent()).getWindow().getDecorView());
        }
        DashboardRevampTestActivity test = AppHost.start(DashboardRevampTestActivity.class, new Intent());
        assertNotNull(((TextView) test.findViewById(R.id.tv_explore_more)).getTypeface());
    }

    /**
     * A list that isn't on a real screen has no view holders until it is measured and laid out.
     * measure(0, 0) uses UNSPECIFIED specs, and the 720 by 2400 pixel layout then creates holders
     * for the positions that fit. For a position that wasn't laid out,
     * findViewHolderForAdapterPosition returns null and this line throws NullPointerException.
     */
    private static android.view.View row(Activity services, int index) {
        RecyclerView list = services.findViewById(R.id.marham_services_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.parent_layout);
    }

    private static String rowText(Activity services, int index) {
        return ((TextView) row(services, index).findViewById(R.id.service_name_textview)).getText().toString();
    }

    /**
     * The component's class is loaded by name and started with the clicked row's intent, so its
     * extras reach the new screen. A missing class becomes an AssertionError, so the test fails
     * rather than errors. If the click started nothing, next is null and the call throws.
     */
    private static Activity tapRow(Activity services, int index) {
        row(services, index).performClick();
        Intent next = shadowOf(services).getNextStartedActivity();
        try {
            return AppHost.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
