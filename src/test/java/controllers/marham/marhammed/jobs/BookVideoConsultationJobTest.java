/*
 * Robolectric tests that drive the video consultation booking screens against the app's stub
 * server. The newer booking screen picks a day and an evening slot and hands an order to the
 * payment screen. The older path goes from a doctor's video profile through a problem form, a
 * patient form with a clock dialog and a payment form, chained by problemForm and pickTime through
 * AppHost.follow. Screens get a DoctorInfo extra, which doctor() parses from the stub's own
 * doctorDetail reply. Bookings are checked by reading them back from PatientBookings with the
 * orderId handed to payment, and the slots test compares the screen with fresh stub replies
 * instead of fixed values.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorReviewsActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.videoconsultation.BasicInfoForm2Activity;
import controllers.marham.marhammed.activities.videoconsultation.BasicInfoFormActivity;
import controllers.marham.marhammed.activities.videoconsultation.DoctorVCProfileActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentMethodFormActivity;
import controllers.marham.marhammed.activities.videoconsultation.VideoCpnsultationSlotsActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

/**
 * RecyclerView gives no view holder for a row that is not laid out, so the tall screen keeps the
 * rows the tests tap inside the laid-out area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookVideoConsultationJobTest {

    /** The booking screen as the doctor's profile opens it for the doctor's video clinic. */
    private static BookDoctorAppointmentActivity open(String doctorId, String fee) {
        // Signing in here means every test that opens the screen through this helper starts signed
        // in.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDlID(doctorId);
        doctor.setHospitalType("2");
        // The doctor object carries only an id and a hospital type, while the clinic id 90 and the
        // fee travel as separate extras.
        return AppHost.start(BookDoctorAppointmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDoctorAppointmentActivity.class)
                .putExtra(DoctorInfo.BUNDLE_KEY, doctor).putExtra("hospitalID", "90").putExtra("docFee", fee));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so a position
     * off the screen fails here with a NullPointerException.
     */
    private static void tap(BookDoctorAppointmentActivity screen, int list, int position) {
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Settling after each click lets the click's work finish before the next tap or assertion
        // reads the screen.
        AppHost.settle();
    }

    @Test
    public void theChosenDayAndTimeAreBookedAndHandedToPayment() {
        BookDoctorAppointmentActivity screen = open("102", "1200");
        // Position 1 selects the second day, so the booked date differs from today's, as the last
        // assertion checks.
        tap(screen, R.id.appointment_date_and_time_recycler_view, 1);
        // Position 2 is the third evening slot, which the stub gives as 08:30 PM.
        tap(screen, R.id.evening_timing_slots_recycler_view, 2);
        ((EditText) screen.findViewById(R.id.get_user_name_edit_text)).setText("Zara Raza");
        screen.findViewById(R.id.book_appointment_now_button).performClick();
        AppHost.settle();

        // getNextStartedActivity takes the oldest queued started intent, so this is the first
        // screen started after booking.
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabAndMedicinePaymentMethodsActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("4", payment.getStringExtra("programId"));
        // The orderId extra is the only link between the payment intent and the stored booking, so
        // the booking is looked up by it.
        JsonObject booked = PatientBookings.appointment(payment.getStringExtra("orderId"));
        assertEquals("102", booked.get("dID").getAsString());
        assertEquals("1200", booked.get("fee").getAsString());
        assertEquals("Zara Raza", booked.get("patientName").getAsString());
        assertEquals("08:30 PM", booked.get("formattedTime").getAsString());
        // the second day of the list, not today
        assertNotEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)), booked.get("formattedDate").getAsString());
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsBooked() {
        BookDoctorAppointmentActivity screen = open("108", "2000");
        ((EditText) screen.findViewById(R.id.get_user_name_edit_text)).setText("");
        screen.findViewById(R.id.book_appointment_now_button).performClick();
        AppHost.settle();

        // The error is read back from the name field itself, and the null next activity shows that
        // no booking or payment screen was started.
        assertEquals("Field is Empty", ((EditText) screen.findViewById(R.id.get_user_name_edit_text)).getError().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The doctor as the server describes it on its profile, as a doctor's card hands it on. */
    private static DoctorInfo doctor(String doctorId) {
        // Gson maps the "details" object under "data" onto DoctorInfo, so the profile gets the
        // doctor in the same shape the server sends.
        return new Gson().fromJson(StubCalls.post("doctorDetail", "dID", doctorId).getAsJsonObject("data").get("details"), DoctorInfo.class);
    }

    private static DoctorVCProfileActivity videoProfile(String doctorId) {
        return AppHost.start(DoctorVCProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorVCProfileActivity.class)
                .putExtra(DoctorInfo.BUNDLE_KEY, doctor(doctorId)));
    }

    /** From the older video profile through the problem form (with an image picked from the gallery) to the patient form. */
    private static BasicInfoForm2Activity problemForm(String doctorId, String problem) throws Exception {
        videoProfile(doctorId).findViewById(R.id.consult_online_button).performClick();
        BasicInfoFormActivity form = (BasicInfoFormActivity) AppHost.follow();
        ((EditText) form.findViewById(R.id.reason_edit_text)).setText(problem);
        // The image is attached before Continue, and the longer settle gives the attachment time
        // to finish before the form moves on.
        PaymentSteps.attachImage(form, R.id.file_upload_views_container);
        AppHost.settle(300);
        form.findViewById(R.id.continue_button).performClick();
        return (BasicInfoForm2Activity) AppHost.follow();
    }

    /** Picks the time on the patient form's clock and goes on to the payment form. */
    private static PaymentMethodFormActivity pickTime(BasicInfoForm2Activity form, int hour, int minute) {
        form.findViewById(R.id.time_text_view).performClick();
        // The cast holds only while tapping the time view makes a TimePickerDialog the latest
        // dialog.
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(hour, minute);
        // Pressing the positive button confirms the time as a user would, so the form receives the
        // picked hour and minute.
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.continue_button).performClick();
        return (PaymentMethodFormActivity) AppHost.follow();
    }

    @Test
    public void theOlderVideoProfileShowsEachDoctorAsTheServerDescribesIt() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Two doctors are opened so the assertions show that the profile follows each doctor's
        // data and is not fixed text.
        DoctorVCProfileActivity first = videoProfile("101");
        assertEquals(View.VISIBLE, first.findViewById(R.id.scroll_view).getVisibility());
        assertEquals("Dr. Ayesha Khan", Taps.text(first, R.id.doctor_name_text_view));
        assertEquals("Dermatologist", Taps.text(first, R.id.doctor_speciality_sub_specialty_text_view));
        assertEquals("Dr. Ayesha Khan is a dermatologist with 12 years of experience.", Taps.text(first, R.id.experience_text_view));

        DoctorVCProfileActivity second = videoProfile("203");
        assertEquals("Dr. Faisal Raza", Taps.text(second, R.id.doctor_name_text_view));
        assertEquals("General Physician", Taps.text(second, R.id.doctor_speciality_sub_specialty_text_view));
    }

    @Test
    public void theOlderVideoProfilesReadAllOpensAllTheDoctorsReviews() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        videoProfile("109").findViewById(R.id.read_all_button).performClick();
        Activity reviews = AppHost.follow();
        assertTrue(String.valueOf(reviews), reviews instanceof DoctorReviewsActivity);
        // The double space before the name is part of the screen's exact text, so the comparison
        // is strict.
        assertEquals("Patient(s) Feedback about  Ms. Hira Javed", Taps.text(reviews, R.id.doctor_name));
    }

    @Test
    public void theSlotsScreenListsEachDoctorsVideoDaysAndTheSlotsOfTheDayTapped() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Both doctors are checked against the stub, so the expected counts and slots always come
        // from the same replies the screen gets.
        for (String id : new String[]{"102", "301"}) {
            VideoCpnsultationSlotsActivity screen = AppHost.start(VideoCpnsultationSlotsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VideoCpnsultationSlotsActivity.class).putExtra(DoctorInfo.class.getCanonicalName(), doctor(id)));
            JsonArray days = StubCalls.post("get-doctor-hospital-available-days-and-slots", "dID", id, "hospitalType", "2")
                    .getAsJsonObject("data").getAsJsonArray("days");
            // Each day in the stub's list must give one row in the days list.
            assertEquals(days.size(), ((RecyclerView) screen.findViewById(R.id.appointment_date_and_time_recycler_view)).getAdapter().getItemCount());
            // Slots are already listed before any tap, so the screen fills them for the first day
            // without input.
            assertFalse(slots(screen).isEmpty());

            Taps.row(screen, R.id.appointment_date_and_time_recycler_view, 1);
            JsonObject day = days.get(1).getAsJsonObject();
            assertTrue(Taps.rowTexts(screen, R.id.appointment_date_and_time_recycler_view, 1).contains(day.get("dayOfMonth").getAsString()));
            // The same call with a date asks for that day's free slots, which become the expected
            // list.
            JsonObject free = StubCalls.post("get-doctor-hospital-available-days-and-slots", "dID", id, "hospitalType", "2",
                    "date", day.get("formattedDate").getAsString()).getAsJsonObject("data");
            List<String> expected = new ArrayList<>();
            // The screen shows one list, ordered morning, afternoon, then evening, so the three
            // stub arrays are joined in that order.
            for (String part : new String[]{"morning", "afternoon", "evening"}) {
                for (JsonElement slot : free.getAsJsonArray(part)) {
                    expected.add(slot.getAsJsonObject().get("slot").getAsString());
                }
            }
            assertEquals(expected, slots(screen));
        }
    }

    private static List<String> slots(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.timing_slots_recycler_view);
        List<String> shown = new ArrayList<>();
        // A null adapter yields an empty list instead of failing, and each row must be laid out to
        // be read.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.filter_name)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theOlderFormsBookTheProblemThePickedTimeAndTheImage() throws Exception {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        BasicInfoForm2Activity patient = problemForm("106", "Itchy rash on both arms for a week");
        ((EditText) patient.findViewById(R.id.name_edit_text)).setText("Zara Raza");
        // Continuing without a time must show the field error and start nothing.
        patient.findViewById(R.id.continue_button).performClick();
        AppHost.settle();
        assertEquals("This field is required", String.valueOf(Taps.error(patient, R.id.time_text_view)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The form books today's 10:45 PM, the doctor's last video slot; once it has passed, the server refuses it.
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Paris"));
        // This records whether 10:45 PM is still among today's evening slots, which decides below
        // whether a payment screen is expected.
        boolean free = StubCalls.post("get-doctor-hospital-available-days-and-slots", "dID", "106", "hospitalType", "2", "date", today.toString())
                .getAsJsonObject("data").getAsJsonArray("evening").toString().contains("10:45 PM");
        // The clock takes 24-hour values, so 22 and 45 stand for 10:45 PM.
        PaymentMethodFormActivity form = pickTime(patient, 22, 45);
        ((EditText) form.findViewById(R.id.get_phone_number_edittext)).setText("3001234567");
        ((CheckBox) form.findViewById(R.id.agree_with_terms_checkbox)).setChecked(true);
        form.findViewById(R.id.continue_button).performClick();
        AppHost.settle();

        Intent payment = null;
        // All queued intents are drained and the last payment one is kept, since other screens may
        // be started along the way.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            payment = next.getComponent().getClassName().equals(LabAndMedicinePaymentMethodsActivity.class.getName()) ? next : payment;
        }
        // When the slot had already passed, no payment screen may have been started, and the test
        // ends there.
        if (!free) {
            assertNull(payment);
            return;
        }
        String id = payment.getStringExtra("orderId");
        JsonObject booked = PatientBookings.appointment(id);
        assertEquals("106", booked.get("dID").getAsString());
        assertEquals("Itchy rash on both arms for a week", booked.get("problem").getAsString());
        assertEquals("10:45 PM", booked.get("formattedTime").getAsString());
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                booked.get("formattedDate").getAsString());
        // The toast text embeds the booked date, so it is built from the stored booking instead of
        // a fixed string.
        assertTrue(ShadowToast.showedToast("Your video consultation with Dr. Farah Naz is booked for " + booked.get("formattedDate").getAsString()));
        JsonArray files = StubCalls.post("get-patient-appointment-prescription", "appointmentId", id).getAsJsonObject("data").getAsJsonArray("files");
        // Exactly one file is stored with the appointment: the image picked on the problem form.
        assertEquals(1, files.size());
    }

    @Test
    public void theOlderPaymentFormShowsTheVideoFeeOfADoctorWhoIsNotOnCall() throws Exception {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        BasicInfoForm2Activity patient = problemForm("108", "Trouble sleeping");
        ((EditText) patient.findViewById(R.id.name_edit_text)).setText("Zara Raza");
        PaymentMethodFormActivity form = pickTime(patient, 21, 0);
        // The fee is shown with a thousands separator, as "Rs. 2,000".
        assertEquals("Dr. Mehreen Aslam Fee: Rs. 2,000", Taps.text(form, R.id.fee_text_view));
    }
}
