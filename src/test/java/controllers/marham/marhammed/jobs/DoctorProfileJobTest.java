/*
 * Most tests open DoctorProfileActivity with Taps.profile and a doctor id, then check its texts,
 * toasts and the intents its buttons start, read through next(). The my-doctors test reads server
 * state back through StubCalls.post, so it checks what the stub server holds, not just what the
 * screen shows. Two tests start elsewhere: a deep link through SplashActivity, and the report
 * screen with its own form.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.DoctorReviewsActivity;
import controllers.marham.marhammed.activities.doctor.ReportInfoActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

/** Doctor profile: what the server knows of the doctor, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DoctorProfileJobTest {

    /**
     * Takes the next started intent recorded for the application, or null when there is none;
     * assertNull(next()) is how a test proves nothing was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theProfileShowsTheDoctorAndLeadsToBookingAndVideoConsultation() {
        // Doctor 101's fields come from the stub server, and the "12 year(s)" and "96%" formats
        // are checked exactly.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DoctorProfileActivity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("101"));
        assertEquals("Dr. Ayesha Khan", Taps.text(profile, R.id.doctor_name));
        assertEquals("Dermatologist", Taps.text(profile, R.id.doctor_speciality));
        assertEquals("12 year(s)", Taps.text(profile, R.id.years_of_experience_field));
        assertEquals("96%", Taps.text(profile, R.id.patient_satisfaction_field));

        // Both booking buttons open BookDoctorAppointmentActivity and differ only in extras. The
        // clinic button passes hospitalID 11 and fee 2000. The video button passes hospitalID 90,
        // fee 1500 and a DoctorInfo with hospital type 2.
        profile.findViewById(R.id.book_appointment_button_2).performClick();
        Intent booking = next();
        assertEquals(BookDoctorAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("11", booking.getStringExtra("hospitalID"));
        assertEquals("2000", booking.getStringExtra("docFee"));

        profile.findViewById(R.id.book_vc_button_2).performClick();
        Intent video = next();
        assertEquals(BookDoctorAppointmentActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("90", video.getStringExtra("hospitalID"));
        assertEquals("1500", video.getStringExtra("docFee"));
        assertEquals("2", ((DoctorInfo) video.getParcelableExtra(DoctorInfo.BUNDLE_KEY)).getHospitalType());

        // The reviews screen gets the whole DoctorInfo parcel, but only its dlID is checked.
        profile.findViewById(R.id.see_all_reviews_button).performClick();
        Intent reviews = next();
        assertEquals(DoctorReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("101", ((DoctorInfo) reviews.getParcelableExtra(DoctorInfo.BUNDLE_KEY)).getDlID());
    }

    @Test
    public void aProfileTheServerRefusesStopsLoadingAndShowsWhy() {
        // No sign-in here. For id 999 the server's refusal message must reach the user as a toast,
        // and the progress layout must end up GONE.
        DoctorProfileActivity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("999"));
        assertEquals("No record found for dlID 999", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.progress_bar_layout).getVisibility());
    }

    @Test
    public void aSharedDoctorLinkOpensThatDoctorsProfile() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // A view intent whose link parameter carries a doctor's web path. The activity that
        // follows the splash screen must be the profile for dlID 101, so the path must resolve to
        // that doctor.
        AppHost.start(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.page.link/?link=https://www.clinic.example/doctors/lahore/dermatologist/dr-ayesha-khan")));
        Activity opened = AppHost.follow();
        // The opened activity is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(opened), opened instanceof DoctorProfileActivity);
        assertEquals("101", ((DoctorInfo) opened.getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY)).getDlID());
    }

    @Test
    public void theLanguageButtonReopensTheProfileInUrdu() {
        DoctorProfileActivity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("102"));
        // The language button must finish this profile and start a new one. In the new one, the
        // experience field holds 8 followed by the escaped text asserted below, and the button
        // reads English.
        profile.findViewById(R.id.urdu_english_button).performClick();
        Activity urdu = AppHost.follow();
        assertTrue(profile.isFinishing());
        assertEquals("8 \u0633\u0627\u0644", Taps.text(urdu, R.id.years_of_experience_field));
        assertEquals("English", Taps.text(urdu, R.id.urdu_english_button));
    }

    @Test
    public void addingAndRemovingTheDoctorChangesTheUsersDoctorsOnTheServer() {
        // User 3 is signed in, so the change can be read back from the server under that user id.
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        DoctorProfileActivity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("104"));
        // The three-dots icon is clicked before the add icon, and again before the remove icon on
        // the second profile.
        profile.findViewById(R.id.image_my_doctor_three_dots).performClick();
        profile.findViewById(R.id.image_add_to_my_doctors_list).performClick();
        AppHost.settle();
        assertEquals("Doctor added successfully", ShadowToast.getTextOfLatestToast());
        // Adding must start MyDoctorActivity and then DashboardRevampActivity, in that order.
        assertEquals(MyDoctorActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(DashboardRevampActivity.class.getName(), next().getComponent().getClassName());
        // The server's list for user 3 must contain the quoted string "104"; the quotes stop an id
        // such as 1040 from matching.
        assertTrue(myDoctors("3").toString().contains("\"104\""));

        // Removal runs on a newly started profile for the same doctor.
        profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("104"));
        profile.findViewById(R.id.image_my_doctor_three_dots).performClick();
        profile.findViewById(R.id.image_remove_from_my_doctors_list).performClick();
        AppHost.settle();
        assertEquals("Doctor removed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(myDoctors("3").toString().contains("\"104\""));
    }

    /**
     * Reads the user's doctors straight from the stub server, apart from anything the screen
     * shows.
     */
    private static JsonArray myDoctors(String userId) {
        return StubCalls.post("mydoctor/get-my-doctors", "userId", userId).getAsJsonArray("data");
    }

    @Test
    public void aDoctorNotOnPanelTakesANumberRequestCheckedBeforeItIsSent() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DoctorProfileActivity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile("107"));
        profile.findViewById(R.id.book_appointment_button_2).performClick();
        // For doctor 107 the booking button opens a request dialog, not an activity. It is
        // pre-filled with the signed-in name and the number +923001234567 without its +92, which
        // gives 3001234567.
        Dialog dialog = Taps.dialog();
        TextView name = dialog.findViewById(R.id.your_name_text);
        TextView number = dialog.findViewById(R.id.your_number_text);
        assertEquals("Ali Raza", name.getText().toString());
        assertEquals("3001234567", number.getText().toString());

        // Each check is hit in turn, and one field is fixed before the next: an empty name, then a
        // five-digit number, then country code 44. After the last failure next() must still be
        // null, so none of the failed sends started an activity.
        name.setText("");
        dialog.findViewById(R.id.send_button).performClick();
        assertEquals("Name required", ShadowToast.getTextOfLatestToast());
        name.setText("Omar Farooq");
        number.setText("30012");
        dialog.findViewById(R.id.send_button).performClick();
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        number.setText("3009876543");
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        dialog.findViewById(R.id.send_button).performClick();
        assertEquals("This service is only available in Pakistan", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForPhoneCode(92);
        // With code 92 set again the send goes through, so the dialog closes and the dashboard is
        // started.
        dialog.findViewById(R.id.send_button).performClick();
        AppHost.settle();
        assertFalse(dialog.isShowing());
        assertEquals(DashboardRevampActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aReportNeedsAValidPhoneAndAnOptionBeforeTheServerTakesIt() {
        // The report screen takes the doctor's name and id as extras and must show the name as
        // given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportInfoActivity.class)
                .putExtra("docName", "Dr. Imran Malik").putExtra("docId", "105");
        ReportInfoActivity report = AppHost.start(ReportInfoActivity.class, intent);
        assertEquals("Dr. Imran Malik", Taps.text(report, R.id.drName));
        ((TextView) report.findViewById(R.id.phone_edittext)).setText("0300");
        // A four-digit phone must set the field's error. A full +92 number then passes, but with
        // no option ticked the submit must toast. Ticking the fee box and adding a note lets the
        // server accept, and the screen finishes.
        report.findViewById(R.id.button_submit_report).performClick();
        assertEquals(report.getString(R.string.invalid_phone_number), Taps.error(report, R.id.phone_edittext));

        ((TextView) report.findViewById(R.id.phone_edittext)).setText("+923001234567");
        report.findViewById(R.id.button_submit_report).performClick();
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast());

        ((CheckBox) report.findViewById(R.id.feeCheckBox)).setChecked(true);
        ((TextView) report.findViewById(R.id.info_edittext)).setText("The fee is now 3500");
        report.findViewById(R.id.button_submit_report).performClick();
        AppHost.settle();
        assertEquals("Thank you, we will check the doctor's information", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
