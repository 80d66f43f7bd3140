/*
 * Robolectric tests that drive the contact form, the join-as-doctor form, the invite screen and
 * the helpline dialog the way a user would. The tests sign in or start activities through AppHost,
 * type with PaymentSteps.type and click real views. They then check toasts, field errors, started
 * intents or whether the activity is finishing. fromDrawer reaches a screen by selecting a drawer
 * item on the dashboard and starting whatever activity the dashboard asked for. fillIn supplies
 * one valid contact form, and error turns an EditText's error into a plain string for comparison.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AreYouDoctorActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.FeedbackActivity;
import controllers.marham.marhammed.activities.general.InviteFamilyAndFriendsActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactUsJobTest {

    @Test
    public void userSendsAMessageThroughContactUs() {
        // The form is reached through the dashboard drawer rather than started directly, so this
        // also covers the contact-us item opening FeedbackActivity; the cast fails the test if any
        // other activity opens.
        FeedbackActivity form = (FeedbackActivity) fromDrawer(R.id.navigation_contact_us);
        fillIn(form);
        form.findViewById(R.id.okbtn).performClick();
        // The toast and finishing checks come only after AppHost.settle; the expected toast
        // carries the name typed by fillIn, so a toast from some other path would not match.
        AppHost.settle();
        assertEquals("Thank you for contacting us, Hamza Ali", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aMessageSentAgainAfterTheLoaderWasClosedGoesThrough() {
        // Started directly with an empty Intent, because this test is about sending a second time,
        // not about navigation.
        FeedbackActivity form = AppHost.start(FeedbackActivity.class, new Intent());
        fillIn(form);
        form.findViewById(R.id.okbtn).performClick();
        // The dialog left by the first click is cancelled before anything settles, so the second
        // click has to succeed after the first send was cut short.
        ShadowDialog.getLatestDialog().cancel();
        AppHost.settle();
        form.findViewById(R.id.okbtn).performClick();
        AppHost.settle();
        assertEquals("Thank you for contacting us, Hamza Ali", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /**
     * Fills all four fields with values the form accepts; contactFormFlagsEachBadField uses the
     * same four ids with bad or missing values.
     */
    private static void fillIn(FeedbackActivity form) {
        type(form, R.id.name, "Hamza Ali");
        type(form, R.id.email, "hamza@example.com");
        type(form, R.id.phone, "03001112233");
        type(form, R.id.info, "Please add more labs in Multan");
    }

    @Test
    public void contactFormFlagsEachBadField() {
        FeedbackActivity form = AppHost.start(FeedbackActivity.class, new Intent());
        // Each value is malformed on purpose: a one-letter name, an email with nothing after @ and
        // a four-digit phone. The info field is never typed, so its error must be the empty-field
        // message.
        type(form, R.id.name, "H");
        type(form, R.id.email, "hamza@");
        type(form, R.id.phone, "0300");
        form.findViewById(R.id.okbtn).performClick();
        AppHost.settle();
        assertEquals(form.getString(R.string.invalid_name), error(form, R.id.name));
        assertEquals(form.getString(R.string.invalid_email), error(form, R.id.email));
        assertEquals(form.getString(R.string.invalid_phone_number), error(form, R.id.phone));
        assertEquals(form.getString(R.string.invalid_empty_field), error(form, R.id.info));
        // Any failing field must keep the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void doctorSendsAJoinRequestAfterFixingTheForm() {
        AreYouDoctorActivity form = (AreYouDoctorActivity) fromDrawer(R.id.navigation_are_you_a_doctor);
        type(form, R.id.name, "Dr. Saima Khan");
        type(form, R.id.email, "saima@");
        // No settle precedes these checks, so the click must set the errors synchronously. Phone
        // and city were never typed and get the required-field message, while email gets the
        // format message.
        form.findViewById(R.id.okbtn).performClick();
        assertEquals(form.getString(R.string.invalid_email), error(form, R.id.email));
        assertEquals(form.getString(R.string.field_required), error(form, R.id.phone));
        assertEquals(form.getString(R.string.field_required), error(form, R.id.city));

        // The same activity instance is corrected and resubmitted, so errors from the first submit
        // must not block a later valid one.
        type(form, R.id.email, "saima@example.com");
        type(form, R.id.phone, "03214445566");
        type(form, R.id.city, "Multan");
        type(form, R.id.speciality_edit_text, "Dermatologist");
        // Answers the grow-practice question as well, so the final submit has every input filled.
        form.findViewById(R.id.grow_pratice_yes_radio_button).performClick();
        form.findViewById(R.id.okbtn).performClick();
        AppHost.settle();
        assertEquals("Your request has been received", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void inviteGoesToWhatsAppWhenInstalledAndCopiesTheLink() {
        InviteFamilyAndFriendsActivity invite = (InviteFamilyAndFriendsActivity) fromDrawer(R.id.navigation_share);
        // Before any matching package is installed, the tap must report the missing app by toast
        // rather than start an activity.
        invite.findViewById(R.id.share_via_whatsapp_container).performClick();
        assertEquals("App is not currently installed on your phone", ShadowToast.getTextOfLatestToast());

        // Registers a PackageInfo with the package name the share intent is expected to target, so
        // the next tap finds it in Robolectric's package manager.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp.w4b";
        shadowOf(invite.getPackageManager()).installPackage(whatsApp);
        invite.findViewById(R.id.share_via_whatsapp_container).performClick();
        // The share intent must be addressed to that package, and its EXTRA_TEXT is kept for
        // comparison with the clipboard.
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", share.getPackage());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);

        invite.findViewById(R.id.copy_link_container).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the shared text exactly, so both buttons must hand out the
        // same message.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helplineDialogCallsTheChosenNumberOnceCallingIsAllowed() {
        // The sign-in and the CALL_PHONE grant both happen before the dashboard starts, so the
        // call can be placed without a permission request.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DashboardRevampActivity dashboard = AppHost.start(DashboardRevampActivity.class, new Intent());
        dashboard.findViewById(R.id.helpline_icon_floating_button).performClick();
        // The dialog is read only after AppHost.settle(500), not after the plain settle used
        // elsewhere.
        AppHost.settle(500);
        ListView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.listview_doctor_numbers);
        assertEquals(1, numbers.getCount());
        // Builds row 0 straight from the adapter and clicks it, instead of searching the
        // ListView's children.
        numbers.getAdapter().getView(0, null, numbers).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents started earlier, such as any from the dashboard opening, are skipped until an
        // ACTION_CALL intent turns up. If none does, call ends as null and the next line fails on
        // getDataString rather than on an assertion.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("tel:" + dashboard.getString(R.string.marham_help_line), call.getDataString());
    }

    /**
     * Signs in, opens the dashboard and passes the menu item with this id straight to
     * onNavigationItemSelected. It then starts the activity named in the intent the dashboard
     * recorded, loading that class by name. A class that cannot be loaded becomes an
     * AssertionError, so callers need not declare the checked exception.
     */
    private static Activity fromDrawer(int item) {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DashboardRevampActivity dashboard = AppHost.start(DashboardRevampActivity.class, new Intent());
        NavigationView drawer = dashboard.findViewById(R.id.navigation_view);
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(item));
        // If the item started nothing, next is null and the following line throws.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        try {
            return AppHost.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the error of the EditText with this id as a String, or null when none is set, so
     * assertEquals compares content against String literals. The cast throws if the id belongs to
     * a view that is not an EditText.
     */
    private static CharSequence error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
