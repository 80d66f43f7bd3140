/*
 * Runs the sign-in screens (login, code, name) under Robolectric, with AppHost following each
 * started activity. The codes the local server issued are read through
 * HostApplication.server().lastCode, keyed by the number in international form. Numbers are typed
 * without that prefix: "3211234567" and "03337654321" are looked up as "+923211234567" and
 * "+923337654321". Results are checked in what FileHelper stores for the current user (id, name,
 * email, corporate data), in errors set on input fields, and in toasts.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.enterCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.IntroductionActivity;
import controllers.marham.marhammed.activities.PersonalInfoActivity;
import controllers.marham.marhammed.activities.UserNameActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.OTPActivityOfAppointmentBookingFlow;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.utils.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    /**
     * The application context through which every FileHelper read and write here is made.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Types the number on the login screen, continues, and returns the code screen that opens. */
    private static Activity requestCode(Activity login, String number) {
        ((EditText) login.findViewById(R.id.get_user_number_activity_verfication_code_edittext)).setText(number);
        login.findViewById(R.id.get_user_number_activity_done_button).performClick();
        // Returns null when validation keeps the login screen from starting anything, which the
        // invalid-input tests rely on.
        return AppHost.follow();
    }

    /** Types the name on the name screen and confirms it. */
    private static void confirmName(Activity name, String text) {
        ((EditText) name.findViewById(R.id.enter_name_edit_text)).setText(text);
        name.findViewById(R.id.confirm_name_button).performClick();
        // Settling lets the name call to the server answer before the caller checks stored data or
        // follows the next screen.
        AppHost.settle();
    }

    @Test
    public void newUserSignsInFromTheIntroductionWithCodeAndName() {
        // On a fresh install, launching opens the introduction screen.
        Activity intro = AppHost.launch();
        assertTrue(intro instanceof IntroductionActivity);
        intro.findViewById(R.id.continue_to_login_screen_button).performClick();
        // The number is typed with a leading 0, yet the code is still read under the +92 form.
        Activity otp = requestCode(AppHost.follow(), "03337654321");
        assertTrue(otp instanceof OTPActivityOfAppointmentBookingFlow);
        assertTrue(AppHost.texts(otp).toString().contains("03337654321"));

        String code = HostApplication.server().lastCode("+923337654321");
        enterCode(otp, code);
        // The code goes to the server, not to the device's log.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").stream().noneMatch(item -> item.msg.contains(code)));
        Activity name = AppHost.follow();
        assertTrue(name instanceof UserNameActivity);
        confirmName(name, "Hina Khan");

        // A first sign-in goes on to the personal details, with the account the server made.
        assertTrue(AppHost.follow() instanceof PersonalInfoActivity);
        String id = FileHelper.getInstance().getCurrentLoggedInUserId(app);
        // A newly made account must have a numeric id above 3.
        assertTrue(id.matches("\\d+") && Integer.parseInt(id) > 3);
        assertEquals("Hina Khan", FileHelper.getInstance().getCurrentLoggedInUserName(app));
    }

    @Test
    public void returningCorporateUserIsSignedInWithoutAskingTheName() {
        // Marking the introduction as seen makes the launch open the dashboard directly.
        FileHelper.getInstance().setIsIntroductionScreenVisited(app, "1");
        Activity home = AppHost.launch();
        assertTrue(home instanceof DashboardRevampActivity);
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.navigation_appts_stats, 0);
        Activity otp = requestCode(AppHost.follow(), "3211234567");
        enterCode(otp, HostApplication.server().lastCode("+923211234567"));

        // The server knows the name, so the name screen signs in at once and closes.
        Activity name = AppHost.follow();
        assertTrue(name instanceof UserNameActivity);
        // The name screen finishes right away, because the server already has this account's name.
        assertTrue(name.isFinishing());
        assertEquals("2", FileHelper.getInstance().getCurrentLoggedInUserId(app));
        assertEquals("Sana Malik", FileHelper.getInstance().getCurrentLoggedInUserName(app));
        // The stored corporate flag is "1" for this account.
        assertEquals("1", FileHelper.getInstance().getCorporateData(app, UserData.class).getIsCorporateUser());
    }

    @Test
    public void loginScreenChecksNumberAndCanBeSkipped() {
        LoginRevampedActivity login = AppHost.start(LoginRevampedActivity.class, new Intent().putExtra("openedVia", "16"));
        EditText number = login.findViewById(R.id.get_user_number_activity_verfication_code_edittext);
        // "300" is too short a number, so no code screen starts and the error sits on the number
        // field.
        assertNull(requestCode(login, "300"));
        assertEquals(login.getString(R.string.invalid_phone_number), String.valueOf(number.getError()));

        login.findViewById(R.id.skip_login_textview).performClick();
        // Skipping the login goes to the dashboard.
        assertTrue(AppHost.follow() instanceof DashboardRevampActivity);
    }

    @Test
    public void insuredUserSignsInWithTheFourteenCharacterCode() {
        LoginRevampedActivity login = AppHost.start(LoginRevampedActivity.class, new Intent().putExtra("openedVia", "16"));
        CheckBox box = login.findViewById(R.id.insurance_check_box);
        assertTrue(box.isShown());
        // The box shows the code field; "ACME-7" is refused because it has 6 characters rather
        // than 14.
        box.performClick();
        EditText code = login.findViewById(R.id.enter_14_digit_code_edit_text);
        code.setText("ACME-7");
        assertNull(requestCode(login, "3001112233"));
        assertEquals(login.getString(R.string.invalid_14_digit_code_error), String.valueOf(code.getError()));

        // This value has exactly 14 characters, so the number is accepted and the code is sent.
        code.setText("ACME1234567890");
        Activity otp = requestCode(login, "3001112233");
        enterCode(otp, HostApplication.server().lastCode("+923001112233"));
        Activity name = AppHost.follow();
        confirmName(name, "Omar Farooq");
        // The server makes an account with an insurance code a corporate one.
        assertEquals("Omar Farooq", FileHelper.getInstance().getCurrentLoggedInUserName(app));
        assertEquals("1", FileHelper.getInstance().getCorporateData(app, UserData.class).getIsCorporateUser());
    }

    /** Hands the screen's result to the screen that asked for it, once it has closed. */
    private static void handBack(Activity caller, Intent asked, Activity screen) {
        // A screen that has not finished hands nothing back, just as a screen still open would.
        if (screen.isFinishing()) {
            shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
    }

    @Test
    public void backOnTheNameScreenLeavesTheGuestSignedOutOfTheMedicalRecord() {
        FileHelper.getInstance().setIsIntroductionScreenVisited(app, "1");
        Activity home = AppHost.launch();
        home.findViewById(R.id.bottom_my_medical_record_container).performClick();
        // Each request intent is captured when its screen starts, because results must later be
        // delivered against that same intent.
        Intent askedLogin = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity login = AppHost.follow();
        Activity otp = requestCode(login, "3335550101");
        Intent askedCode = shadowOf(login).getNextStartedActivityForResult().intent;
        enterCode(otp, HostApplication.server().lastCode("+923335550101"));
        Intent askedName = shadowOf(otp).getNextStartedActivityForResult().intent;
        Activity name = AppHost.follow();
        assertTrue(name instanceof UserNameActivity);

        // Back on the name screen, then the results are passed outward one level at a time: name
        // to code, code to login, login to home.
        name.onBackPressed();
        handBack(otp, askedName, name);
        handBack(login, askedCode, otp);
        handBack(home, askedLogin, login);
        AppHost.settle();
        // The guest stays signed out: nothing new starts and the stored user id is empty.
        assertNull(AppHost.follow());
        assertEquals("", FileHelper.getInstance().getCurrentLoggedInUserId(app));
    }

    @Test
    public void userAbroadGivesAValidEmailAndGetsTheCodeThere() {
        LoginRevampedActivity login = AppHost.start(LoginRevampedActivity.class, new Intent().putExtra("openedVia", "16"));
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        EditText email = login.findViewById(R.id.enter_email_edit_text);
        email.setText("hina.example.com");
        // A value without "@" fails the email check, so nothing starts and the error sits on the
        // email field.
        assertNull(requestCode(login, "7700900123"));
        assertEquals(login.getString(R.string.invalid_email), String.valueOf(email.getError()));

        email.setText("hina@example.com");
        Activity otp = requestCode(login, "7700900123");
        assertTrue(AppHost.texts(otp).toString().contains("Enter the 4-digit code we sent to your email address"));
        // A new code is asked for the same number once the timer ends; that code signs in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.findViewById(R.id.retry_email_verification_layout).performClick();
        AppHost.settle();
        assertEquals("Verification code sent to +447700900123", ShadowToast.getTextOfLatestToast());
        // The code is looked up under the +44 form of the number.
        enterCode(otp, HostApplication.server().lastCode("+447700900123"));
        Activity name = AppHost.follow();
        confirmName(name, "Hina Shah");
        assertEquals("Hina Shah", FileHelper.getInstance().getCurrentLoggedInUserName(app));
        assertEquals("hina@example.com", FileHelper.getInstance().getUserEmail(app));
    }

    @Test
    public void wrongCodeIsRefusedAndResendsWaitForTheTimerUpToThree() {
        LoginRevampedActivity login = AppHost.start(LoginRevampedActivity.class, new Intent().putExtra("openedVia", "16"));
        Activity otp = requestCode(login, "3459876543");
        String code = HostApplication.server().lastCode("+923459876543");
        // Picks a code that is sure to differ from the real one: "1111" if the server issued
        // "0000", otherwise "0000".
        enterCode(otp, code.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.follow());

        otp.findViewById(R.id.msg_me_pin_button).performClick();
        // A resend before the timer ends is refused.
        assertEquals("Please wait till timer ends", ShadowToast.getTextOfLatestToast());
        // Three resends succeed, each after waiting 61 seconds; the fourth hits the limit.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            otp.findViewById(R.id.msg_me_pin_button).performClick();
            AppHost.settle();
            assertEquals("Verification code sent to +923459876543", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.findViewById(R.id.msg_me_pin_button).performClick();
        assertEquals("Your limit for OTP resend requests has finished . please retry later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankNameIsRefused() {
        // Starts the name screen directly, with the number and code it would get from the code
        // screen.
        UserNameActivity name = AppHost.start(UserNameActivity.class, new Intent()
                .putExtra("phone_number", "+923451112233").putExtra("code", "1234").putExtra("openedVia", "29"));
        ((EditText) name.findViewById(R.id.enter_name_edit_text)).setText("   ");
        name.findViewById(R.id.confirm_name_button).performClick();
        AppHost.settle();
        // A name of spaces only counts as blank, so the error is set and no user is stored.
        assertEquals("Invalid Name", String.valueOf(((EditText) name.findViewById(R.id.enter_name_edit_text)).getError()));
        assertEquals("", FileHelper.getInstance().getCurrentLoggedInUserId(app));
    }
}
