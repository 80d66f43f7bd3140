/*
 * Robolectric tests of leaving an account: logging out from the dashboard's navigation drawer,
 * deleting the account after a confirm dialog, cancelling that deletion, and logging out from the
 * phone-number screen. Each test first signs a patient up, then opens a screen through AppHost,
 * taps a view or a drawer item and settles. It then checks the session that FileHelper reports,
 * the toast or dialog shown and, for deletion, the server state read back through StubCalls. The
 * drawer tests share the dashboard and drawer helpers, and exists asks the server whether the
 * patient's personal details are still there.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.activities.useraccount.GetPhoneNumberActivity;
import controllers.marham.marhammed.utils.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    /**
     * Application context that FileHelper reads the stored session from.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * True only while the personal-details request for this user id returns the status "Success!";
     * any other status counts as the account being gone.
     */
    private static boolean exists(String id) {
        return "Success!".equals(StubCalls.post("user-profiling/get-patient-personal-details", "userId", id).get("return_status").getAsString());
    }

    /**
     * Fails the test unless the launched activity is the revamped dashboard, because the drawer
     * helpers need its navigation view.
     */
    private static Activity dashboard() {
        Activity home = AppHost.launch();
        assertTrue(home instanceof DashboardRevampActivity);
        return home;
    }

    /**
     * performIdentifierAction on this menu runs the item's action the way a tap on it would.
     */
    private static Menu drawer(Activity home) {
        return ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
    }

    @Test
    public void userLogsOutFromTheDrawer() {
        PatientBookings.signUp("+923005550404", "Nadia Butt");
        Activity home = dashboard();
        // One drawer item serves as both log out and log in, so its title is checked before and
        // after to show that it follows the session.
        assertEquals("Log out", drawer(home).findItem(R.id.navigation_login).getTitle().toString());
        drawer(home).performIdentifierAction(R.id.navigation_login, 0);
        // Settled before any check, so the assertions see what the logout tap set off.
        AppHost.settle();
        assertEquals("Logout Successful", ShadowToast.getTextOfLatestToast());
        assertFalse(FileHelper.getInstance().isUserLoggedIn(app));
        assertEquals("Log in", drawer(home).findItem(R.id.navigation_login).getTitle().toString());
    }

    @Test
    public void confirmedDeletionRemovesTheAccountOnTheServer() {
        String id = PatientBookings.signUp("+923005550101", "Omar Shah");
        Activity home = dashboard();
        // Deletion does not happen at once; it first shows a confirm dialog, which is the latest
        // dialog here.
        drawer(home).performIdentifierAction(R.id.delete_account, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_btn).performClick();
        AppHost.settle();

        assertFalse(exists(id));
        assertFalse(FileHelper.getInstance().isUserLoggedIn(app));
        // A second dialog follows the deletion; comparing it with the confirm dialog proves it is
        // a new one and not the old one still showing.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done != confirm && done.isShowing());
    }

    @Test
    public void cancelledDeletionKeepsTheAccountAndGuestsGetNoDialog() {
        String id = PatientBookings.signUp("+923005550202", "Zara Ali");
        Activity home = dashboard();
        drawer(home).performIdentifierAction(R.id.delete_account, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        AppHost.settle();
        // Cancelling leaves both the server account and the stored session user id unchanged.
        assertTrue(exists(id));
        assertEquals(id, FileHelper.getInstance().getCurrentLoggedInUserId(app));

        // Clearing the session makes the user a guest, and resetting the dialog shadow forgets
        // earlier dialogs, so a null latest dialog proves the guest's tap opened none.
        FileHelper.getInstance().clearSessionsData(app);
        ShadowDialog.reset();
        drawer(home).performIdentifierAction(R.id.delete_account, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void phoneNumberScreenLogsOutAndRestarts() {
        PatientBookings.signUp("+923005550303", "Bilal Ahmed");
        // Started directly with an empty intent instead of through the launch flow.
        Activity screen = AppHost.start(GetPhoneNumberActivity.class, new Intent());
        screen.findViewById(R.id.log_out_button).performClick();
        AppHost.settle();
        assertFalse(FileHelper.getInstance().isUserLoggedIn(app));
        // Logout here finishes the screen and starts the splash screen, read from the
        // application's record of started activities.
        assertTrue(screen.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
