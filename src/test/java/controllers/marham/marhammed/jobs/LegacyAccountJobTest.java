/*
 * Checks the account screens that talk to the API server: password reset and change, phone number
 * change with its code check, and email verification. Each test types into a screen, submits, and
 * asserts a field error, a toast, the finishing state or the next started screen. Users and codes
 * come from the stub server on this host. newUser signs a user up through StubCalls and reads the
 * sent code back with lastCode, and that same lookup feeds the verification screen. The server URL
 * system property points at that server before each test and is put back after it.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.beldetro.pro.uikit.retrofit.ServerUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AddPatientActivity;
import controllers.marham.marhammed.activities.general.ChangePasswordActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.EmailVerificationActivity;
import controllers.marham.marhammed.activities.general.OTPActivityOfAppointmentBookingFlow;
import controllers.marham.marhammed.activities.useraccount.ForgetPasswordActivity;
import controllers.marham.marhammed.activities.useraccount.GetPhoneNumberActivity;
import controllers.marham.marhammed.activities.useraccount.NumberVerificationActivity;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.application.HostApplication;

@RunWith(RobolectricTestRunner.class)
public class LegacyAccountJobTest {

    /**
     * Holds the server URL property as it was before the test, so restoreServer can put it back.
     */
    private String server;

    /** The codes are read from this host's API server, so the app is pointed at it for the test. */
    @Before
    public void useThisHostsServer() {
        server = System.getProperty(ServerUrl.PROPERTY);
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + HostApplication.server().port() + "/");
    }

    @After
    public void restoreServer() {
        System.setProperty(ServerUrl.PROPERTY, server);
    }

    @Test
    public void forgottenPasswordSendsTheResetLinkToAKnownEmail() {
        // The known email belongs to a user made on the server first, so the reset has an account
        // to find.
        newUser("+923451230030", "Iqra Butt", "iqra.butt@example.com");
        ForgetPasswordActivity screen = AppHost.start(ForgetPasswordActivity.class, new Intent());
        EditText email = screen.findViewById(R.id.email_edittext);
        // A down touch reaches the field before typing, as a user's tap would.
        touch(email);
        email.setText("iqra.butt@");
        screen.findViewById(R.id.forgot_password_activity_done_button).performClick();
        // A partial address such as "iqra.butt@" gets the invalid_email error on the field.
        assertEquals(screen.getString(R.string.invalid_email), email.getError().toString());

        email.setText("nobody@example.com");
        screen.findViewById(R.id.forgot_password_activity_done_button).performClick();
        AppHost.settle();
        assertEquals("No account uses this email", ShadowToast.getTextOfLatestToast());
        // An unknown email leaves the screen open for correction.
        assertFalse(screen.isFinishing());

        email.setText("iqra.butt@example.com");
        screen.findViewById(R.id.forgot_password_activity_done_button).performClick();
        AppHost.settle();
        assertEquals("A password reset link has been sent to your email", ShadowToast.getTextOfLatestToast());
        // Only the known email closes the screen after its toast.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordChecksLengthAndMatchBeforeSending() {
        // The screen is opened with email and token extras, and the email field is expected to
        // show the passed email.
        ChangePasswordActivity screen = AppHost.start(ChangePasswordActivity.class,
                new Intent().putExtra("email", "sana.malik@example.com").putExtra("token", "reset-1"));
        assertEquals("sana.malik@example.com", text(screen, R.id.change_password_activity_email_edittext));
        EditText password = screen.findViewById(R.id.change_password_activity_password_edittext);
        EditText confirm = screen.findViewById(R.id.change_password_activity_confirm_password_edittext);
        password.setText("abc");
        screen.findViewById(R.id.change_password_activity_done_button).performClick();
        // Length is checked on its own: "abc" gets the length error on the password field.
        assertEquals(screen.getString(R.string.invalid_password_length_error), password.getError().toString());
        password.setText("secret12");
        confirm.setText("secret13");
        screen.findViewById(R.id.change_password_activity_done_button).performClick();
        // "secret12" passes the length check, and "secret13" then fails the match, with the error
        // on the confirm field.
        assertEquals(screen.getString(R.string.passwords_do_not_match_error), confirm.getError().toString());

        confirm.setText("secret12");
        screen.findViewById(R.id.change_password_activity_done_button).performClick();
        AppHost.settle();
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordForAnUnknownEmailShowsWhyAndClosesTheLoader() {
        ChangePasswordActivity screen = AppHost.start(ChangePasswordActivity.class,
                new Intent().putExtra("email", "nobody@example.com").putExtra("token", "reset-1"));
        ((EditText) screen.findViewById(R.id.change_password_activity_password_edittext)).setText("secret12");
        ((EditText) screen.findViewById(R.id.change_password_activity_confirm_password_edittext)).setText("secret12");
        screen.findViewById(R.id.change_password_activity_done_button).performClick();
        AppHost.settle();
        assertEquals("No account uses this email", ShadowToast.getTextOfLatestToast());
        // The latest dialog, the loader, must be hidden after the failure, while the screen stays
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void userGivesANewPhoneNumberAndVerifiesIt() {
        // The user is made with no email and then signed in, so the number change applies to this
        // user.
        String id = newUser("+923451230010", "Kamran Shah", "");
        AppHost.signIn(id, "Kamran Shah", "+923451230010");
        GetPhoneNumberActivity phone = AppHost.start(GetPhoneNumberActivity.class, new Intent());
        EditText number = phone.findViewById(R.id.phone_number_edit_text);
        number.setText("0345");
        phone.findViewById(R.id.submit_phone_number_button).performClick();
        assertEquals(phone.getString(R.string.invalid_phone_number), number.getError().toString());
        // A number already on the server is refused with a toast.
        number.setText("+923001234567");
        phone.findViewById(R.id.submit_phone_number_button).performClick();
        AppHost.settle();
        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        number.setText("+923451230011");
        phone.findViewById(R.id.submit_phone_number_button).performClick();
        AppHost.settle();
        // A new number moves the user on to the dashboard.
        assertEquals(DashboardRevampActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());

        BookingDetails booking = BookingDetails.CREATOR.createFromParcel(Parcel.obtain());
        booking.setPriceAndDiscount("07:30 PM", "0");
        // setDate(1, 5, 2024) is expected below to show as "2024-06-01", so the middle argument
        // counts months from zero, as Calendar does.
        booking.setDate(1, 5, 2024);
        NumberVerificationActivity verify = AppHost.start(NumberVerificationActivity.class, new Intent().putExtra(BookingDetails.TAG, booking));
        EditText code = verify.findViewById(R.id.phone_number_verification_activity_verfication_code_edittext);
        code.setText("12");
        verify.findViewById(R.id.phone_number_verification_activity_done_button).performClick();
        // A two-digit code is refused on the field.
        assertEquals("Invalid Code", code.getError().toString());
        code.setText(HostApplication.server().lastCode("+923451230011"));
        verify.findViewById(R.id.phone_number_verification_activity_done_button).performClick();
        AppHost.settle();
        Activity patient = AppHost.follow();
        // A correct code is expected to lead to the add-patient screen, which shows the booking's
        // date.
        assertTrue(String.valueOf(patient), patient instanceof AddPatientActivity);
        assertTrue(AppHost.texts(patient).toString().contains("2024-06-01"));
    }

    @Test
    public void emailVerificationSendsACodeAndOpensTheCodeScreen() {
        EmailVerificationActivity screen = AppHost.start(EmailVerificationActivity.class, new Intent()
                .putExtra("verificationPhoneNumber", "+923451230020").putExtra("name", "Rabia Noor").putExtra("openedVia", "3"));
        EditText email = screen.findViewById(R.id.email_input_field);
        email.setText("rabia@");
        screen.findViewById(R.id.verify_button).performClick();
        assertEquals("Correct email required", email.getError().toString());

        email.setText("rabia@example.com");
        screen.findViewById(R.id.verify_button).performClick();
        AppHost.settle();
        // The toast names the phone number passed in, not the typed email.
        assertEquals("Verification code sent to +923451230020", ShadowToast.getTextOfLatestToast());
        Intent otp = shadowOf(screen).getNextStartedActivity();
        assertEquals(OTPActivityOfAppointmentBookingFlow.class.getName(), otp.getComponent().getClassName());
        // The OTP screen receives the typed email under Constants.EMAIL.
        assertEquals("rabia@example.com", otp.getStringExtra(controllers.marham.marhammed.utils.Constants.EMAIL));
    }

    /** Signs a new user up on the API server with the code it sends, and returns the user's id. */
    private static String newUser(String phone, String name, String email) {
        // The code is sent first so that lastCode has one to return for this phone.
        StubCalls.post("send-verification-code", "phone", phone);
        // The id is read from data.userData.id in the login reply.
        return StubCalls.post("get-login-detail-from-verification-code", "phone", phone, "code", HostApplication.server().lastCode(phone),
                "name", name, "email", email).getAsJsonObject("data").getAsJsonObject("userData").get("id").getAsString();
    }

    private static void touch(View field) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) with no meta state is sent, and no matching up event
        // follows.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

}
