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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.activities.useraccount.GetPhoneNumberActivity;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.utils.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static JsonObject call(String route) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + HostApplication.server().port() + "/api/" + route).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** An account of this test's own, made on the server as a sign-in by code makes one; its id. */
    private static String account(String phone, String name) throws IOException {
        String p = URLEncoder.encode(phone, "UTF-8");
        call("send-verification-code?phone_number=" + p);
        return call("get-login-detail-from-verification-code?phone=" + p + "&code=" + HostApplication.server().lastCode(phone)
                + "&name=" + URLEncoder.encode(name, "UTF-8")).getAsJsonObject("data").getAsJsonObject("userData").get("id").getAsString();
    }

    private static boolean exists(String id) throws IOException {
        return "Success!".equals(call("user-profiling/get-patient-personal-details?userId=" + id).get("return_status").getAsString());
    }

    private Activity dashboardOf(String id, String name, String phone) {
        AppHost.signIn(id, name, phone);
        Activity home = AppHost.launch();
        assertTrue(home instanceof DashboardRevampActivity);
        return home;
    }

    private static Menu drawer(Activity home) {
        return ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
    }

    @Test
    public void userLogsOutFromTheDrawer() throws IOException {
        Activity home = dashboardOf(account("+923005550404", "Nadia Butt"), "Nadia Butt", "+923005550404");
        assertEquals("Log out", drawer(home).findItem(R.id.navigation_login).getTitle().toString());
        drawer(home).performIdentifierAction(R.id.navigation_login, 0);
        AppHost.settle();
        assertEquals("Logout Successful", ShadowToast.getTextOfLatestToast());
        assertFalse(FileHelper.getInstance().isUserLoggedIn(app));
        assertEquals("Log in", drawer(home).findItem(R.id.navigation_login).getTitle().toString());
    }

    @Test
    public void confirmedDeletionRemovesTheAccountOnTheServer() throws IOException {
        String id = account("+923005550101", "Omar Shah");
        Activity home = dashboardOf(id, "Omar Shah", "+923005550101");
        drawer(home).performIdentifierAction(R.id.delete_account, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_btn).performClick();
        AppHost.settle();

        assertFalse(exists(id));
        assertFalse(FileHelper.getInstance().isUserLoggedIn(app));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done != confirm && done.isShowing());
    }

    @Test
    public void cancelledDeletionKeepsTheAccountAndGuestsGetNoDialog() throws IOException {
        String id = account("+923005550202", "Zara Ali");
        Activity home = dashboardOf(id, "Zara Ali", "+923005550202");
        drawer(home).performIdentifierAction(R.id.delete_account, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        AppHost.settle();
        assertTrue(exists(id));
        assertEquals(id, FileHelper.getInstance().getCurrentLoggedInUserId(app));

        FileHelper.getInstance().clearSessionsData(app);
        ShadowDialog.reset();
        drawer(home).performIdentifierAction(R.id.delete_account, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void phoneNumberScreenLogsOutAndRestarts() throws IOException {
        String id = account("+923005550303", "Bilal Ahmed");
        AppHost.signIn(id, "Bilal Ahmed", "+923005550303");
        Activity screen = AppHost.start(GetPhoneNumberActivity.class, new Intent());
        screen.findViewById(R.id.log_out_button).performClick();
        AppHost.settle();
        assertFalse(FileHelper.getInstance().isUserLoggedIn(app));
        assertTrue(screen.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
