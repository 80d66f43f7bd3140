/*
 * Robolectric tests of the patient's medical record: adding a report with field checks, sharing it
 * with a booked doctor and by a copied link, the link of one report never standing in for
 * another's, a past appointment's prescription, the ten-file limit, a prescription photo stored
 * with its appointment, and a picked PDF keeping its own file name. Tests drive real screens
 * through AppHost, follow the activity each tap starts, and then read what the server stored
 * through StubCalls. Storage and camera permissions are granted before every test so that picking
 * a file meets no permission prompt, and attach wraps the taps that add one file.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.activities.general.patientemr.EmrShareReportsWithDoctorActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrAddAndViewReportsActivity;
import controllers.marham.marhammed.activities.useraccount.PrescriptionActivity;

/**
 * The tall screen lets recycler views lay out several rows at once;
 * findViewHolderForAdapterPosition returns null for rows that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MedicalRecordsJobTest {

    @Before
    public void allowFiles() {
        // Runs before each test so the attach and camera paths find these permissions already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    @Test
    public void patientKeepsAReportInTheMedicalRecord() throws IOException {
        // The returned user id is what the server reads below are keyed on.
        String user = PatientBookings.signUp("+923005550401", "Bushra Anwar");
        Activity record = AppHost.start(PatientEmrActivity.class, new Intent());
        // With no reports yet, the empty-state button is the way to the add screen.
        record.findViewById(R.id.add_reports_button_when_no_record_found).performClick();
        Activity add = AppHost.follow();
        // Saving with nothing filled in stops at the title; once a title is set it stops at the
        // notes, so the title is checked first.
        add.findViewById(R.id.save_report_button).performClick();
        assertEquals("Title is required!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_reports_title_field)).setText("Chest X-ray");
        add.findViewById(R.id.save_report_button).performClick();
        assertEquals("Notes is required!", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.doctor_name_field)).setText("Dr. Imran Malik");
        attach(add, "xray.png");
        add.findViewById(R.id.save_report_button).performClick();
        AppHost.settle();
        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The first report stored for this user, read back from the server to check what the
        // screen sent.
        JsonObject saved = StubCalls.post("get-patient-emr-reports", "loggedInUserId", user).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Chest X-ray", saved.get("title").getAsString());
        // One attached file gives a count of "1".
        assertEquals("1", saved.get("report_images_count").getAsString());
        assertEquals("no time was picked", "", saved.get("formatted_time").getAsString());

        // The record screen is started again so its list is loaded afresh and includes the new
        // report.
        record = AppHost.start(PatientEmrActivity.class, new Intent());
        RecyclerView reports = record.findViewById(R.id.reports_recycler_view);
        assertEquals(1, reports.getAdapter().getItemCount());
        // Reads the row title with the text helper of MyAppointmentsJobTest.
        assertEquals("Chest X-ray", MyAppointmentsJobTest.text(reports.findViewHolderForAdapterPosition(0).itemView, R.id.report_title_field));
    }

    @Test
    public void reportIsSharedWithABookedDoctorAndByLink() throws IOException {
        String user = PatientBookings.signUp("+923005550402", "Noman Aslam");
        // Books a clinic appointment so that there is a doctor to share the report with.
        PatientBookings.clinic(user, "104", "12");
        Activity record = AppHost.start(PatientEmrActivity.class, new Intent());
        record.findViewById(R.id.add_reports_button_when_no_record_found).performClick();
        Activity add = AppHost.follow();
        ((EditText) add.findViewById(R.id.add_reports_title_field)).setText("Lipid profile");
        ((EditText) add.findViewById(R.id.notes_field)).setText("Cholesterol high");
        add.findViewById(R.id.save_report_button).performClick();
        AppHost.settle();

        record = AppHost.start(PatientEmrActivity.class, new Intent());
        RecyclerView reports = record.findViewById(R.id.reports_recycler_view);
        // Tapping the row body opens the report's view screen, where the saved notes are checked.
        reports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        Activity view = AppHost.follow();
        assertEquals("Cholesterol high", ((EditText) view.findViewById(R.id.notes_field)).getText().toString());
        view.findViewById(R.id.share_report_button).performClick();
        Activity share = AppHost.follow();
        assertTrue(share instanceof EmrShareReportsWithDoctorActivity);
        RecyclerView doctors = share.findViewById(R.id.doctor_to_share_with_recycler_view);
        // Only the doctor from the booking is offered.
        assertEquals("the doctor the patient booked", 1, doctors.getAdapter().getItemCount());
        // Tapping share before any doctor is chosen must leave the server's shared count at "0".
        share.findViewById(R.id.share_report_button).performClick();
        assertEquals("nothing is shared before a doctor is chosen", "0",
                StubCalls.post("get-patient-emr-reports", "loggedInUserId", user).getAsJsonArray("data").get(0).getAsJsonObject().get("shared_count").getAsString());
        ListRows.tap(doctors, 0);
        share.findViewById(R.id.share_report_button).performClick();
        AppHost.settle();
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog text reports the number of doctors the report went to, here 1.
        assertEquals("You have shared your report\nwith 1 doctor(s)", MyAppointmentsJobTest.text(done.findViewById(android.R.id.content), R.id.shared_numbers_count_field));
        assertEquals("Dr. Hamza Qureshi", StubCalls.post("get-patient-emr-reports", "loggedInUserId", user).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("shared_with").getAsString());

        // The list from the earlier record screen is reused; this row's share button opens the
        // link dialog rather than the doctor list.
        reports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_report_button).performClick();
        // The longer settle gives the report's link time to be made; copying too soon leaves the
        // clipboard empty, as the next test shows.
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_with_doctor_copy_button).performClick();
        assertEquals("Link copied to clipboard!", ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // Opening the copied link as a VIEW intent on the splash screen must lead to the report's
        // add-and-view screen with the title filled in.
        AppHost.start(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Activity opened = AppHost.follow();
        // The message shows which activity opened if it is the wrong one.
        assertTrue(String.valueOf(opened), opened instanceof PatientEmrAddAndViewReportsActivity);
        assertEquals("Lipid profile", ((EditText) opened.findViewById(R.id.add_reports_title_field)).getText().toString());
    }

    @Test
    public void sharingASecondReportNeverCopiesTheFirstReportsLink() {
        PatientBookings.signUp("+923005550403", "Saima Javed");
        // Two reports with different titles, each saved and settled before the next is added.
        for (String title : new String[]{"Lipid profile", "Thyroid profile"}) {
            Activity add = AppHost.start(PatientEmrAddAndViewReportsActivity.class, new Intent());
            ((EditText) add.findViewById(R.id.add_reports_title_field)).setText(title);
            ((EditText) add.findViewById(R.id.notes_field)).setText("Yearly checkup");
            add.findViewById(R.id.save_report_button).performClick();
            AppHost.settle();
        }
        RecyclerView reports = AppHost.start(PatientEmrActivity.class, new Intent()).findViewById(R.id.reports_recycler_view);
        reports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_report_button).performClick();
        AppHost.settle(300);
        // The first report's link dialog is closed with its cross icon, after the first link has
        // had time to be made.
        ShadowDialog.getLatestDialog().findViewById(R.id.cross_icon).performClick();

        // Scrolling brings the second row into view so its view holder exists.
        reports.scrollToPosition(1);
        AppHost.settle(200);
        // the second report's link is not made yet when copy is tapped
        reports.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_report_button).performClick();
        // Copy is tapped with no settle in between, so an empty clipboard shows the first report's
        // link was not copied in place of the second's.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_with_doctor_copy_button).performClick();
        assertFalse(((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void doctorsPrescriptionOfAPastAppointmentIsInTheRecord() {
        // Signs in as a stored user instead of signing up; the checks below expect that user to
        // have exactly one prescription.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity record = AppHost.start(PatientEmrActivity.class, new Intent());
        ((ViewPager) record.findViewById(R.id.emr_view_pager)).setCurrentItem(1, false);
        AppHost.settle();
        RecyclerView prescriptions = record.findViewById(R.id.prescriptions_recycler_view);
        assertEquals(1, prescriptions.getAdapter().getItemCount());
        prescriptions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_prescription_button).performClick();
        Activity prescription = AppHost.follow();
        assertEquals("Prescription", MyAppointmentsJobTest.text(prescription, R.id.heading_textview));
        assertTrue(((EditText) prescription.findViewById(R.id.notes_field)).getText().toString().contains("Medicines: Doxycycline 100 mg"));
    }

    @Test
    public void aReportTakesAtMostTenFiles() throws IOException {
        PatientBookings.signUp("+923005550403", "Rehan Saleem");
        Activity add = AppHost.start(PatientEmrAddAndViewReportsActivity.class, new Intent());
        // Attaches ten files, one per pass, numbered page0 to page9.
        for (int i = 0; i < 10; i++) {
            attach(add, "page" + i + ".png");
        }
        // With ten attached, an eleventh tap on the attach box is refused with a toast.
        add.findViewById(R.id.attach_report_view).performClick();
        assertEquals("You can only upload upto 10 files", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prescriptionPhotoIsKeptWithTheAppointment() throws IOException {
        String user = PatientBookings.signUp("+923005550404", "Adeel Hassan");
        String id = PatientBookings.clinic(user, "104", "12");
        Activity screen = AppHost.start(PrescriptionActivity.class, new Intent().putExtra("apptId", id));
        // Uploading with no image picked is refused with a toast.
        screen.findViewById(R.id.upload_button).performClick();
        assertEquals("Nothing Selected, Please Choose Something to Upload", ShadowToast.getTextOfLatestToast());

        // The image button's dialog is answered with its negative button, as attach does, before
        // the image is picked.
        screen.findViewById(R.id.add_image_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppointmentReportsJobTest.pick(screen, "rx.png");
        screen.findViewById(R.id.upload_button).performClick();
        AppHost.settle();
        assertEquals("Prescription saved", ShadowToast.getTextOfLatestToast());
        // The screen returns RESULT_OK with the uploaded image's URL, whose path includes
        // "/files/".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("imageURL").contains("/files/"));
        // One file is stored in the history of this appointment.
        assertEquals(1, StubCalls.post("get-patient-new-record-history", "appointmentId", id).getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("files").size());
    }

    @Test
    public void pdfNamedWithItsFolderIsKeptUnderItsOwnName() throws IOException {
        String user = PatientBookings.signUp("+923005550405", "Hina Javed");
        AppHost.start(PatientEmrActivity.class, new Intent()).findViewById(R.id.add_reports_button_when_no_record_found).performClick();
        Activity add = AppHost.follow();
        ((EditText) add.findViewById(R.id.add_reports_title_field)).setText("Lipid profile");
        ((EditText) add.findViewById(R.id.doctor_name_field)).setText("Dr. Imran Malik");
        // The documents app names the picked file with the folder it sits in.
        Uri pdf = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        // A one-row cursor makes the content resolver report a display name that includes a
        // folder.
        RoboCursor name = new RoboCursor();
        name.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{"scans/report.pdf"}});
        shadowOf(add.getContentResolver()).setCursor(pdf, name);
        // The URI's content is served as a stream of bytes starting with a PDF header.
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(pdf, () -> new ByteArrayInputStream("%PDF-1.4".getBytes()));
        add.findViewById(R.id.attach_report_view).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppointmentReportsJobTest.pick(add, pdf);
        add.findViewById(R.id.save_report_button).performClick();
        AppHost.settle();
        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        String file = StubCalls.post("get-patient-emr-reports", "loggedInUserId", user).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("report_images").get(0).getAsJsonObject().get("report_image").getAsString();
        // From the display name "scans/report.pdf" the stored path ends in "/report.pdf", so the
        // folder part is dropped.
        assertTrue(file, file.endsWith("/report.pdf"));
    }

    /** Attaches a file the way the patient picks one: the attach box, "Attach File", and the file chosen. */
    private static void attach(Activity add, String name) throws IOException {
        // Tapping the attach box opens the dialog whose negative button is pressed next.
        add.findViewById(R.id.attach_report_view).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppointmentReportsJobTest.pick(add, name);
    }
}
