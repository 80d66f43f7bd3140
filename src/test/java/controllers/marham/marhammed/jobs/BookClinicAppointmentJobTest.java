/*
 * Exercises the newer booking screen and the older scheduler, history and patient-list screens
 * against the stub server, both signed in and as a guest. booking opens a doctor's profile and
 * follows its book button, book presses book-now and settles, and next pops the next activity the
 * application started. Tests read intents through next instead of following them, and a null from
 * next shows that nothing moved on. bookedFrom checks that a booking reached payment for program
 * 10 and fetches the booked appointment from the server by the order id. The older scheduler tests
 * drive their spinners and date dialog through scheduler, choices, pickDate and pick.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.AddPatientActivity;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.PatientListActivity;
import controllers.marham.marhammed.activities.general.SchedulerActivity;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.activities.useraccount.UserAppointmentHistoryActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.utils.FileHelper;

/** Book a clinic appointment: from the doctor's profile, a day and a slot, the patient, then the booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class BookClinicAppointmentJobTest {

    /**
     * Starts the profile with the intent Taps.profile builds for the doctor and presses the second
     * book button; AppHost.follow must land on BookDoctorAppointmentActivity or the cast fails.
     */
    static BookDoctorAppointmentActivity booking(String doctorId) {
        Activity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile(doctorId));
        profile.findViewById(R.id.book_appointment_button_2).performClick();
        return (BookDoctorAppointmentActivity) AppHost.follow();
    }

    /**
     * Each call consumes one started-activity intent from the application's queue and returns null
     * when the queue is empty.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Presses book now, then calls AppHost.settle before the test looks for a toast, dialog or
     * started activity.
     */
    static void book(Activity booking) {
        booking.findViewById(R.id.book_appointment_now_button).performClick();
        AppHost.settle();
    }

    /**
     * Asserts that the intent is the payment step for program 10, then returns the server's
     * appointment for the intent's orderId, so tests check what was actually booked.
     */
    private static JsonObject bookedFrom(Intent payment) {
        assertEquals(AllowOnlinePaymentOrNotActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("10", payment.getStringExtra("programId"));
        return PatientBookings.appointment(payment.getStringExtra("orderId"));
    }

    @Test
    public void bookingTheChosenDayAndSlotGoesOnToPayment() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        BookDoctorAppointmentActivity booking = booking("103");
        // The day and slot texts are read just after tapping them, so the expected values are
        // exactly what the patient chose: day row 1 and morning slot row 2.
        Taps.row(booking, R.id.appointment_date_and_time_recycler_view, 1);
        List<String> day = Taps.rowTexts(booking, R.id.appointment_date_and_time_recycler_view, 1);
        Taps.row(booking, R.id.morning_timing_slots_recycler_view, 2);
        String slot = Taps.rowTexts(booking, R.id.morning_timing_slots_recycler_view, 2).get(0);
        book(booking);

        JsonObject booked = bookedFrom(next());
        // formattedDate is split on spaces, so 16 Nov 2030 gives 16 and Nov; the day is compared
        // as a number, so 05 on the server matches 5 on the row.
        String[] date = booked.get("formattedDate").getAsString().split(" ");
        assertEquals(Integer.parseInt(day.get(1)), Integer.parseInt(date[0]));
        assertEquals(day.get(2), date[1]);
        assertEquals(slot, booked.get("time").getAsString());
        assertEquals("Gulberg Medical Centre", booked.get("hospitalName").getAsString());
        assertEquals("Ali Raza", booked.get("patientName").getAsString());
    }

    @Test
    public void aFamilyMemberChosenInTheSheetIsBookedWithTheirNameAndNumber() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        BookDoctorAppointmentActivity booking = booking("103");
        // Opens the family-member sheet; the newest fragment in the manager is taken as that
        // sheet.
        booking.findViewById(R.id.layout_select_fnf_patient).performClick();
        AppHost.settle();
        List<Fragment> sheets = booking.getSupportFragmentManager().getFragments();
        RecyclerView members = sheets.get(sheets.size() - 1).getView().findViewById(R.id.recycler_view_fnf_book_appointment);
        // Row 1 of the sheet is Nadia Raza; tapping her radio button fills the phone field with
        // her number without the +92 prefix.
        RadioButton nadia = members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio_button_fnf);
        Taps.tap(nadia);
        assertTrue(nadia.isChecked());
        assertEquals("3331234567", Taps.text(booking, R.id.get_phone_number_edittext));
        book(booking);

        Intent payment = next();
        assertEquals("Nadia Raza", bookedFrom(payment).get("patientName").getAsString());
        // The order keeps her number with +92 and isFnFOrder 1, so the choice of family member
        // reaches the order.
        JsonObject order = PaymentSteps.order(payment.getStringExtra("orderId"));
        assertEquals("+923331234567", order.get("patientPhone").getAsString());
        assertEquals("1", order.get("isFnFOrder").getAsString());
    }

    @Test
    public void aClinicWithoutOnlinePaymentConfirmsInADialogThatOpensTheAppointments() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        BookDoctorAppointmentActivity booking = booking("202");
        // Choosing hospital row 1 changes the shown address; for this doctor, book must show a
        // confirmation dialog and start nothing until its positive button opens UserPanelActivity.
        Taps.row(booking, R.id.hospital_list_recycler_view, 1);
        assertEquals("Block 13-D, Gulshan-e-Iqbal, Karachi",
                Taps.text(booking, R.id.hospital_address_text_view));
        book(booking);

        Dialog dialog = Taps.dialog();
        assertEquals("Your appointment has been booked", Taps.message(dialog));
        assertNull(next());
        Taps.button(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(UserPanelActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aGuestIsToldWhatIsWrongThenSignsInAndTheBookingGoesOn() {
        BookDoctorAppointmentActivity booking = booking("104");
        ((TextView) booking.findViewById(R.id.get_user_name_edit_text)).setText("B");
        ((TextView) booking.findViewById(R.id.get_phone_number_edittext)).setText("300123");
        // A one-letter name gets the Field is Empty error and a six-digit number InValid Number,
        // and next() being null shows that no screen was started.
        book(booking);
        assertEquals("Field is Empty", Taps.error(booking, R.id.get_user_name_edit_text));
        assertEquals("InValid Number", Taps.error(booking, R.id.get_phone_number_edittext));
        assertNull(next());

        ((TextView) booking.findViewById(R.id.get_user_name_edit_text)).setText("Bilal Khan");
        ((TextView) booking.findViewById(R.id.get_phone_number_edittext)).setText("03007654321");
        // With valid input a guest is sent to login with the number cut to ten digits: 03007654321
        // becomes 3007654321.
        book(booking);
        Intent login = next();
        assertEquals(LoginRevampedActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("3007654321", login.getStringExtra("verificationPhoneNumber"));

        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Signing in and then returning the login intent with RESULT_OK plays the part of a
        // finished login; the booking must then go on to payment under the typed name with the
        // number as +923007654321.
        shadowOf(booking).receiveResult(login, Activity.RESULT_OK, new Intent());
        AppHost.settle();
        Intent payment = next();
        JsonObject booked = bookedFrom(payment);
        assertEquals("Bilal Khan", booked.get("patientName").getAsString());
        assertEquals("DHA Family Clinic", booked.get("hospitalName").getAsString());
        assertEquals("+923007654321", PaymentSteps.order(payment.getStringExtra("orderId")).get("patientPhone").getAsString());
    }

    @Test
    public void aSlotTakenMeanwhileIsRefusedWithTheServersMessage() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        BookDoctorAppointmentActivity booking = booking("106");
        // Reads the doctor's days and slots at hospital 11, then books one of them for user 2
        // directly on the server, so the app's own booking is expected to collide.
        JsonObject slots = StubCalls.post("get-doctor-hospital-available-days-and-slots", "dID", "106", "hospitalID", "11")
                .getAsJsonObject("data");
        String slot = null;
        // Periods are visited evening, afternoon, morning and each non-empty one overwrites slot,
        // so the result is the first morning slot if there is one, otherwise the first afternoon
        // slot, otherwise the first evening slot.
        for (String period : new String[]{"evening", "afternoon", "morning"}) {
            if (slots.getAsJsonArray(period).size() > 0) {
                slot = slots.getAsJsonArray(period).get(0).getAsJsonObject().get("slot").getAsString();
            }
        }
        StubCalls.post("add-patient-appointment-request", "userID", "2", "dID", "106", "doctorHospitalID", "10611",
                "date", slots.getAsJsonArray("days").get(0).getAsJsonObject().get("formattedDate").getAsString(), "time", slot);
        book(booking);

        // The refusal must show the server's message, and no payment screen may start.
        assertEquals("This slot is not available, please select another one", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void aCorporateUserPastTheLimitBooksOnlyAfterAgreeingToPay() {
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        // Saved corporate data marks user 2 as corporate and past the limit, so book must first
        // ask in a dialog; the negative button starts nothing, while a second book answered with
        // the positive button goes on to payment.
        UserData corporate = new UserData();
        corporate.setIsCorporateUser("1");
        corporate.setIsMaxLimitExceeded("1");
        FileHelper.getInstance().saveCorporateData(RuntimeEnvironment.getApplication(), corporate);
        BookDoctorAppointmentActivity booking = booking("203");
        book(booking);
        Dialog note = Taps.dialog();
        assertEquals("If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", Taps.message(note));
        Taps.button(note, DialogInterface.BUTTON_NEGATIVE);
        assertNull(next());

        book(booking);
        Taps.button(Taps.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Sana Malik", bookedFrom(next()).get("patientName").getAsString());
    }

    @Test
    public void aGuestBooksFromAHospitalsDoctorCardThroughTheBookingSheet() {
        // CREATOR reads every field of the HospitalTimings from an empty parcel; only hospital id
        // 12 is then set.
        HospitalTimings hospital = HospitalTimings.CREATOR.createFromParcel(Parcel.obtain());
        hospital.setHospitalID("12");
        HospitalProfileActivity profile = AppHost.start(HospitalProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalProfileActivity.class).putExtra(HospitalTimings.BUNDLE_KEY, hospital));
        RecyclerView doctors = profile.findViewById(R.id.patient_reviews_fragment_recyclerview);
        // Row 2's book button opens the sheet tagged doctorBookingBottomSheet; its earliest date
        // and time are kept to compare with what gets booked.
        doctors.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.book_hospital_button).performClick();
        AppHost.settle();
        View sheet = profile.getSupportFragmentManager().findFragmentByTag("doctorBookingBottomSheet").getView();
        assertEquals("Dr. Mehreen Aslam", ((TextView) sheet.findViewById(R.id.doctor_name_field)).getText().toString());
        String date = ((TextView) sheet.findViewById(R.id.least_date_field)).getText().toString();
        String time = ((TextView) sheet.findViewById(R.id.least_time_field)).getText().toString();

        TextView name = sheet.findViewById(R.id.get_user_name_edit_text);
        TextView phone = sheet.findViewById(R.id.get_phone_number_edittext);
        // With the name empty and a three-digit phone, both fields must show the app's own error
        // strings.
        phone.setText("300");
        sheet.findViewById(R.id.book_appointment_now_button).performClick();
        assertEquals(profile.getString(R.string.empty_field), name.getError());
        assertEquals(profile.getString(R.string.invalid_phone_number), phone.getError());
        name.setText("Hina Aslam");
        phone.setText("03001112223");
        sheet.findViewById(R.id.book_appointment_now_button).performClick();
        Intent login = next();
        assertEquals(LoginRevampedActivity.class.getName(), login.getComponent().getClassName());
        // Unlike the booking screen, the sheet hands login the number with +92: 03001112223
        // becomes +923001112223.
        assertEquals("+923001112223", login.getStringExtra("verificationPhoneNumber"));

        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The result goes to the profile activity, since the sheet is hosted there.
        shadowOf(profile).receiveResult(login, Activity.RESULT_OK, new Intent());
        AppHost.settle();
        JsonObject booked = bookedFrom(next());
        assertEquals("Hina Aslam", booked.get("patientName").getAsString());
        // The sheet shows an ISO date while formattedDate uses dd MMM yyyy in English, so both are
        // parsed to LocalDate before comparing.
        assertEquals(LocalDate.parse(date), LocalDate.parse(booked.get("formattedDate").getAsString(),
                DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        assertEquals(time, booked.get("time").getAsString());
    }

    /**
     * Opens SchedulerActivity with a DoctorInfo that has only the id and name set.
     */
    private static SchedulerActivity scheduler(String doctorId, String name) {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDlID(doctorId);
        doctor.setDocName(name);
        return AppHost.start(SchedulerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SchedulerActivity.class)
                .putExtra(DoctorInfo.BUNDLE_KEY, doctor));
    }

    /**
     * Renders each entry from spinner position 1 on through the adapter's getView and keeps its
     * first text, so list index i holds position i + 1 and position 0 is never listed.
     */
    private static List<String> choices(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        List<String> choices = new ArrayList<>();
        for (int i = 1; i < spinner.getCount(); i++) {
            choices.add(Taps.texts(spinner.getAdapter().getView(i, null, spinner)).get(0));
        }
        return choices;
    }

    /**
     * Opens the date dialog from date_container, sets the day and confirms; DatePickerDialog
     * counts months from 0, so LocalDate's month is reduced by one.
     */
    private static void pickDate(Activity screen, LocalDate day) {
        screen.findViewById(R.id.date_container).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /** Picks a row (from 1) of the screen's spinner; returns its text. */
    private static String pick(Activity screen, int spinnerId, int row) {
        // Row 1 is choices index 0 and spinner position 1, so position 0 can never be picked here.
        String choice = choices(screen, spinnerId).get(row - 1);
        ((Spinner) screen.findViewById(spinnerId)).setSelection(row);
        // HostApplication makes spinners report a selection only after layout and only when it
        // changes, so the settle is what lets the screen react to setSelection.
        AppHost.settle();
        return choice;
    }

    @Test
    public void theOlderSchedulerShowsEachDoctorsEarliestAppointmentRefusesAPastDateAndBooksASlot() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Each row holds the doctor id, the doctor's name and the patient's name to book.
        String[][] doctors = {{"103", "Dr. Sana Tariq", "Nadia Raza"}, {"202", "Dr. Nida Rehman", "Bilal Ahmed"}};
        for (String[] doctor : doctors) {
            SchedulerActivity screen = scheduler(doctor[0], doctor[1]);
            // Expected values come from the server's earliest appointment for the doctor: its
            // first day, all slots in morning, afternoon, evening order, and its hospital.
            JsonObject earliest = StubCalls.post("getEarliestAppointment", "dID", doctor[0]).getAsJsonObject("detail").getAsJsonObject("slots");
            LocalDate day = LocalDate.parse(earliest.getAsJsonArray("days").get(0).getAsJsonObject().get("formattedDate").getAsString());
            List<String> slots = new ArrayList<>();
            for (String part : new String[]{"morning", "afternoon", "evening"}) {
                earliest.getAsJsonArray(part).forEach(slot -> slots.add(slot.getAsJsonObject().get("slot").getAsString()));
            }
            String hospital = earliest.getAsJsonObject("hospitals").get("hospitalName").getAsString();
            // The date shows in dd MMMM yyyy English, for example 16 November 2030.
            assertEquals(day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH)), Taps.text(screen, R.id.scheduler_activity_date_textview));
            assertEquals(hospital, Taps.text(screen, R.id.hospital_textview));
            assertFalse(slots.isEmpty());
            assertEquals(slots, choices(screen, R.id.time_spinner));

            // Yesterday must be refused with an Invalid Date toast, after which the screen is
            // driven on from the earliest appointment it showed.
            pickDate(screen, LocalDate.now().minusDays(1));
            assertEquals("Invalid Date", ShadowToast.getTextOfLatestToast());

            // The first doctor is booked on the earliest appointment for a family member, the second on the day and
            // hospital picked for a typed name.
            if (doctor == doctors[1]) {
                pickDate(screen, day);
                // Hospital spinner entries carry the hospital name followed by a space and an
                // opening parenthesis.
                assertTrue(pick(screen, R.id.hospital_spinner, 1).startsWith(hospital + " ("));
            }
            String time = pick(screen, R.id.time_spinner, 1);
            if (doctor == doctors[0]) {
                assertEquals(doctor[2], pick(screen, R.id.patients_spinner, 2));
            } else {
                ((TextView) screen.findViewById(R.id.patient_name_edittext)).setText(doctor[2]);
            }
            screen.findViewById(R.id.book_appointment_button).performClick();
            Dialog summary = Taps.dialog();
            // The summary's Date line uses LocalDate's ISO form, for example Date  :  2030-12-16,
            // and the check stops at Address because the address itself isn't known here.
            assertTrue(Taps.message(summary), Taps.message(summary).startsWith("Doctor  :  " + doctor[1] + "\nTime  :  " + time
                    + "\nDate  :  " + day + "\nHospital  :  " + hospital + "\nAddress  :  "));
            Taps.button(summary, DialogInterface.BUTTON_POSITIVE);

            // The last of user 1's upcoming appointments on the server must match this doctor,
            // patient, time and hospital, and confirming must open the older history screen.
            JsonArray upcoming = StubCalls.post("get-patient-all-appointments", "userId", "1").getAsJsonObject("data").getAsJsonArray("upcomingAppointments");
            JsonObject held = upcoming.get(upcoming.size() - 1).getAsJsonObject();
            assertEquals(List.of(doctor[1], doctor[2], time, hospital), List.of(held.get("docName").getAsString(), held.get("patientName").getAsString(),
                    held.get("time").getAsString(), held.get("hospitalName").getAsString()));
            assertEquals(UserAppointmentHistoryActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void theOlderSchedulerClosesItsLoaderWhenTheSlotWasTakenMeanwhile() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        SchedulerActivity screen = scheduler("103", "Dr. Sana Tariq");
        JsonObject earliest = StubCalls.post("getEarliestAppointment", "dID", "103").getAsJsonObject("detail").getAsJsonObject("slots");
        // Time row 1 is picked first and then booked on the server for user 2, so the app's
        // confirmed booking must end in the server's refusal toast.
        String time = pick(screen, R.id.time_spinner, 1);
        StubCalls.post("add-patient-appointment-request", "dID", "103", "hospitalId", earliest.getAsJsonObject("hospitals").get("hospitalID").getAsString(),
                "date", earliest.getAsJsonArray("days").get(0).getAsJsonObject().get("formattedDate").getAsString(), "time", time, "userID", "2");
        pick(screen, R.id.patients_spinner, 2);
        screen.findViewById(R.id.book_appointment_button).performClick();
        Taps.button(Taps.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("This slot is not available, please select another one", ShadowToast.getTextOfLatestToast());
        // Taps.dialog must find nothing afterwards, so the loader shown during the request has to
        // be closed on refusal too.
        assertNull(Taps.dialog());
    }

    @Test
    public void theOlderHistoryShowsTheUpcomingAndPreviousAppointmentsOnItsTabs() {
        String user = PatientBookings.signUp("+923005550111", "Tariq Aziz");
        String upcoming = PatientBookings.clinic(user, "104", "12");
        // One booking stays upcoming and the other is cancelled, so each tab lists exactly one:
        // Dr. Hamza Qureshi on Upcoming and Dr. Farah Naz on Previous.
        String cancelled = PatientBookings.clinic(user, "106", "11");
        StubCalls.post("cancelappointment", "apptID", cancelled);
        Activity history = AppHost.start(UserAppointmentHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserAppointmentHistoryActivity.class));
        TabLayout tabs = history.findViewById(R.id.tab_layout);
        assertEquals("Upcoming", tabs.getTabAt(0).getText().toString());
        assertEquals("Previous", tabs.getTabAt(1).getText().toString());

        ViewPager pager = history.findViewById(R.id.viewpager);
        List<String> doctors = new ArrayList<>();
        for (int tab = 0; tab < 2; tab++) {
            pager.setCurrentItem(tab, false);
            AppHost.settle();
            // instantiateItem returns the fragment the pager already holds for that tab, so its
            // view is the one on screen.
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView()
                    .findViewById(R.id.appt_list_fragment_user_appointments_recyclerview);
            assertEquals(1, list.getAdapter().getItemCount());
            doctors.add(MyAppointmentsJobTest.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.doctor_name));
        }
        assertEquals(List.of("Dr. Hamza Qureshi", "Dr. Farah Naz"), doctors);
    }

    @Test
    public void theOlderHistoryRotatedStillShowsThePreviousAppointment() {
        String user = PatientBookings.signUp("+923005550112", "Rabia Aziz");
        StubCalls.post("cancelappointment", "apptID", PatientBookings.clinic(user, "106", "11"));
        // Built through buildActivity so recreate can take the activity through a configuration
        // change; the Previous tab must still be filled afterwards.
        ActivityController<UserAppointmentHistoryActivity> history = Robolectric.buildActivity(UserAppointmentHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAppointmentHistoryActivity.class)).setup();
        history.recreate();
        ViewPager pager = history.get().findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        AppHost.settle();
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView()
                .findViewById(R.id.appt_list_fragment_user_appointments_recyclerview);
        assertEquals("Dr. Farah Naz", MyAppointmentsJobTest.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.doctor_name));
    }

    @Test
    public void aPatientPickedFromTheOlderListGoesOnToTheBookingForThatPatient() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The booking is read from an empty parcel and then filled by setters; setDate(16, 11,
        // 2030) shows as 2030-12-16, so its month argument counts from 0.
        BookingDetails booking = BookingDetails.CREATOR.createFromParcel(Parcel.obtain());
        booking.setSpeciality("Dr. Sana Tariq");
        booking.setPriceAndDiscount("2500", "0");
        booking.setTime("10:30 AM");
        booking.setDate(16, 11, 2030);
        booking.setHospitalName("Gulberg Medical Centre");
        booking.setAddress("Main Boulevard, Gulberg III, Lahore");
        Activity patients = AppHost.start(PatientListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatientListActivity.class)
                .putExtra(BookingDetails.TAG, booking));
        assertEquals("Nadia Raza", Taps.rowTexts(patients, R.id.patient_list_activity_recyclerview, 1).get(0));
        // Tapping Nadia's row opens AddPatientActivity with the booking, whose getSlotStart now
        // returns the patient's name.
        Taps.row(patients, R.id.patient_list_activity_recyclerview, 1);

        Activity confirm = AppHost.follow();
        assertTrue(String.valueOf(confirm), confirm instanceof AddPatientActivity);
        assertEquals("Nadia Raza", ((BookingDetails) confirm.getIntent().getParcelableExtra(BookingDetails.TAG)).getSlotStart());
        assertEquals("10:30 AM", Taps.text(confirm, R.id.book_appointment_activity_time_textview));
        assertEquals("2030-12-16", Taps.text(confirm, R.id.book_appointment_activity_date_textview));
        // The summary's Doctor line comes from the value given to setSpeciality, and the other
        // lines from the time, date, hospital and address set above.
        confirm.findViewById(R.id.okbtn).performClick();
        Dialog summary = Taps.dialog();
        assertTrue(Taps.message(summary), Taps.message(summary).contains("Doctor  :  Dr. Sana Tariq\nTime  :  10:30 AM\nDate  :  2030-12-16"
                + "\nHospital  :  Gulberg Medical Centre\nAddress  :  Main Boulevard, Gulberg III, Lahore"));
        Taps.button(summary, DialogInterface.BUTTON_POSITIVE);
        // Confirming passes the same booking, still carrying the patient's name, on to
        // AppointmentDetailsActivity.
        Intent details = next();
        assertEquals(AppointmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Nadia Raza", ((BookingDetails) details.getParcelableExtra(BookingDetails.TAG)).getSlotStart());
    }
}
