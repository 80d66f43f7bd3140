/*
 * Drives a patient's screens after a booking against the stub server: attaching a report to a
 * video consultation, the closed report and chat options of a clinic appointment, a past
 * prescription and ordering its medicines, the patient record opened from an appointment's
 * details, a home sample collection and the lab-test upsell. Appointments come either from
 * PatientBookings for a user made with PatientBookings.signUp, or as appointment 960 while signed
 * in as user 1. appointment() turns the server's JSON for an id into the Appointment extra the
 * screens read. Outcomes are checked on screen, in toasts and dialogs, in the next started intent,
 * and by asking the server again through StubCalls.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.MedicineDeliveryActivity;
import controllers.marham.marhammed.activities.general.ReturningOrderActivity;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.activities.patientrecord.HomeSampleCollectionAndLabActivity;
import controllers.marham.marhammed.activities.patientrecord.NewViewPrescriptionActivity;
import controllers.marham.marhammed.activities.patientrecord.PatientRecordSummaryActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * The 1400dp height lays out more of each screen at once, so the RecyclerView rows the tests reach
 * through findViewHolderForAdapterPosition exist as views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AppointmentReportsJobTest {

    /**
     * Prescription text expected for appointment 960; the order button must pass it on unchanged
     * as medicine_description.
     */
    private static final String MEDICINES = "Doxycycline 100 mg once daily for 6 weeks; Benzoyl peroxide 5% gel at night";

    @Test
    public void patientAttachesAReportToTheConsultationForTheDoctor() throws IOException {
        // Grants READ_MEDIA_IMAGES to the application before any screen opens, so the attach flow
        // below runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        String user = PatientBookings.signUp("+923005550301", "Saima Latif");
        String id = PatientBookings.video(user, "106");
        Activity panel = AppHost.start(UserPanelActivity.class, new Intent());
        // Taps attach on the first row of the list that MyAppointmentsJobTest.list returns for
        // index 0, which holds the video appointment just booked.
        MyAppointmentsJobTest.list(panel, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attach_reports_btn).performClick();
        Activity screen = AppHost.follow();
        assertTrue(screen instanceof ReportsChatAndPrescriptionActivity);
        // Submitting with nothing attached must be refused with a toast.
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals("Please Attach your Medical Report", ShadowToast.getTextOfLatestToast());

        // Opens the attach choice and presses its negative button; pick then answers the chooser
        // that this opened with a real PNG.
        screen.findViewById(R.id.attach_image_view).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pick(screen, "cbc.png");
        screen.findViewById(R.id.submit_button).performClick();
        AppHost.settle();
        assertEquals("Report Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        // Asks the server for the appointment's reports, so the count checks what was stored and
        // not only the one row the screen lists.
        JsonArray files = StubCalls.post("get-patient-appointment-reports", "appointmentId", id).getAsJsonArray("data");
        assertEquals(1, files.size());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.share_reports_recycler_view)).getAdapter().getItemCount());

        // A second, clinic, booking gives the filter something to leave out: after tapping filter
        // row 6 only the consultation with a report should remain.
        PatientBookings.clinic(user, "104", "12");
        panel = AppHost.start(UserPanelActivity.class, new Intent());
        ListRows.tap(panel.findViewById(R.id.filters_recycler_view), 6);
        AppHost.settle();
        assertEquals("only the consultation with a report", 1, MyAppointmentsJobTest.list(panel, 0).getAdapter().getItemCount());
    }

    @Test
    public void clinicAppointmentKeepsReportsAndChatClosed() {
        String user = PatientBookings.signUp("+923005550302", "Tariq Mehmood");
        // The clinic appointment is fetched back from the server as the Appointment extra the
        // screen reads.
        Appointment appointment = appointment(PatientBookings.clinic(user, "104", "12"));
        Activity screen = AppHost.start(ReportsChatAndPrescriptionActivity.class, new Intent().putExtra(Appointment.class.getCanonicalName(), appointment));
        // For a clinic appointment attach shows a toast instead of a chooser, and moving the pager
        // to page 1 raises a dialog about the disabled chat.
        screen.findViewById(R.id.attach_image_view).performClick();
        assertEquals("Doctor has disabled this option for you", ShadowToast.getTextOfLatestToast());
        ((ViewPager) screen.findViewById(R.id.fragment_container_view)).setCurrentItem(1, false);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Doctor has disabled the chat feature"));
    }

    @Test
    public void prescriptionOfAPastAppointmentIsShownAndOrdersItsMedicines() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Type 3 together with the appointment opens the screen on pager page 2, the prescription
        // page, which must show MEDICINES.
        Activity screen = AppHost.start(ReportsChatAndPrescriptionActivity.class, new Intent().putExtra("type", "3")
                .putExtra(Appointment.class.getCanonicalName(), appointment("960")));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.fragment_container_view)).getCurrentItem());
        assertTrue(AppHost.texts(screen).toString().contains(MEDICINES));
        screen.findViewById(R.id.order_medicine_button).performClick();
        // The order intent is read with getNextStartedActivity rather than followed, so only its
        // target and its medicine_description extra are checked.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedicineDeliveryActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(MEDICINES, order.getStringExtra("medicine_description"));

        // The same prescription text must also show on the standalone prescription screen.
        Activity prescription = AppHost.start(NewViewPrescriptionActivity.class, new Intent().putExtra(Appointment.class.getCanonicalName(), appointment("960")));
        assertTrue(AppHost.texts(prescription).toString().contains(MEDICINES));
    }

    @Test
    public void appointmentDetailOpensThePatientRecord() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity detail = AppHost.start(AppointmentDetailsActivity.class, new Intent().putExtra(Appointment.class.getCanonicalName(), appointment("960")));
        // From the details screen the prescription button leads to the patient record, which for
        // user 1 lists exactly one row, Dr. Ayesha Khan.
        detail.findViewById(R.id.view_prescription_button).performClick();
        Activity record = AppHost.follow();
        assertTrue(record instanceof PatientRecordSummaryActivity);
        RecyclerView list = record.findViewById(R.id.patient_record_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dr. Ayesha Khan", MyAppointmentsJobTest.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.doctor_name));

        // Each action on the record row is checked by the intent it starts: review opens
        // VisitedDoctorActivity carrying appointment 960, and tapping the row itself opens the
        // prescription page.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_review_btn).performClick();
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitedDoctorActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("960", ((Appointment) review.getSerializableExtra(Appointment.class.getCanonicalName())).getApptID());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        Activity prescription = AppHost.follow();
        assertTrue(prescription instanceof ReportsChatAndPrescriptionActivity);
        assertEquals(2, ((ViewPager) prescription.findViewById(R.id.fragment_container_view)).getCurrentItem());
        assertTrue(AppHost.texts(prescription).toString().contains(MEDICINES));
    }

    @Test
    public void homeSampleCollectionNeedsCityAndAddress() {
        String user = PatientBookings.signUp("+923005550303", "Hina Pervaiz");
        Appointment appointment = appointment(PatientBookings.clinic(user, "106", "11"));
        // This open_via value opens the screen in its home sample mode, headed Book Home Sample.
        Activity screen = AppHost.start(HomeSampleCollectionAndLabActivity.class, new Intent().putExtra("open_via", "isHomeSampleCollectionApiCalled")
                .putExtra(Appointment.class.getCanonicalName(), appointment));
        assertEquals("Book Home Sample", MyAppointmentsJobTest.text(screen, R.id.heading_textview));
        ((EditText) screen.findViewById(R.id.address_input_field)).setText("House 12, Johar Town");
        // With only the address typed, confirm is refused with a toast and a Field is required
        // error on the city field.
        screen.findViewById(R.id.confirm_button).performClick();
        assertEquals("Please check either your city or address is missing", ShadowToast.getTextOfLatestToast());
        assertEquals("Field is required", String.valueOf(((EditText) screen.findViewById(R.id.city_input_field)).getError()));

        ((EditText) screen.findViewById(R.id.city_input_field)).setText("Lahore");
        screen.findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
        // After a valid confirm the toast repeats the address, the screen finishes, and the server
        // lists one upcoming order under program 8 for this user.
        assertEquals("We will collect your sample from House 12, Johar Town", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(1, StubCalls.post("get-user-order-listing", "userId", user, "programId", "8").getAsJsonObject("data").getAsJsonArray("upcoming").size());
    }

    @Test
    public void upsellAfterTheConsultationBooksTestsForIt() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The upsell's lab button must open LabListingActivity carrying the same appointment, 960.
        Activity screen = AppHost.start(ReturningOrderActivity.class, new Intent().putExtra(Appointment.class.getCanonicalName(), appointment("960")));
        screen.findViewById(R.id.book_lab_test_button).performClick();
        Intent labs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabListingActivity.class.getName(), labs.getComponent().getClassName());
        assertEquals("960", ((Appointment) labs.getSerializableExtra(Appointment.class.getCanonicalName())).getApptID());
    }

    /**
     * Parses the JSON that PatientBookings.appointment returns for the id into the serializable
     * Appointment model that the screens read from their intent.
     */
    private static Appointment appointment(String id) {
        return new Gson().fromJson(PatientBookings.appointment(id), Appointment.class);
    }

    /** The patient picks a new image in the gallery or file chooser the screen opened. */
    static void pick(Activity screen, String name) throws IOException {
        // Writes a real 40 by 40 PNG into the screen's cache directory, so the Uri handed back
        // points at a readable image file.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(screen, Uri.fromFile(file));
    }

    /** The patient picks this content in the chooser the screen opened. */
    static void pick(Activity screen, Uri content) {
        // Settles briefly so the screen has started its chooser, then skips recorded starts whose
        // request code is negative, which Robolectric records for plain startActivity calls, until
        // it reaches the request made for a result.
        AppHost.settle(100);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (picker.requestCode < 0) {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        }
        // Answers that request with RESULT_OK and the content as the result's data, as a chooser
        // does when the patient picks.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(content));
    }
}
