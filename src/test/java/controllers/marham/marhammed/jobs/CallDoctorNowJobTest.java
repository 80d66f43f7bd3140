/*
 * Tests booking a call with a doctor now, and requesting a free video consultation, by driving the
 * real screens under Robolectric. Each test signs in as a stub user or stays a guest. It opens the
 * call screen from a doctor's profile or through open, then fills the form through next, which
 * returns the intent of whatever screen the app started. Assertions read that intent's extras and
 * look the stored booking up through PatientBookings or StubCalls, so a test fails on a wrong next
 * screen and also on a wrong booking.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.stream.StreamSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.activities.videoconsultation.CallDoctorNowActivity;
import controllers.marham.marhammed.activities.videoconsultation.FreeVideoConsultationActivity;
import controllers.marham.marhammed.activities.videoconsultation.RequestReceivedActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CallDoctorNowJobTest {

    /** The screen as the doctor's profile opens it for a doctor who takes calls now. */
    private static CallDoctorNowActivity open(String doctorId, String fee) {
        // Gson maps these keys onto DoctorInfo, so the doctor carries only an id, the call-now
        // flag, a name, no discount and the fee as its discounted fee; the same fee string also
        // goes out as docFee below.
        JsonObject fields = new JsonObject();
        fields.addProperty("dlID", doctorId);
        fields.addProperty("isCallMyDoctor", "1");
        fields.addProperty("docName", "Dr. Hamza Qureshi");
        fields.addProperty("discount", "0");
        fields.addProperty("discountFee", fee);
        // The doctor travels as a parcelable under DoctorInfo.BUNDLE_KEY and an empty
        // VideoConsultanceModel under its class's canonical name; a fee of "0" is what the
        // free-call test uses to reach the waiting area.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallDoctorNowActivity.class)
                .putExtra(DoctorInfo.BUNDLE_KEY, new Gson().fromJson(fields, DoctorInfo.class))
                .putExtra(VideoConsultanceModel.class.getCanonicalName(), new VideoConsultanceModel())
                .putExtra("docFee", fee).putExtra("openViaVideoConsultationFlow", "1");
        return AppHost.start(CallDoctorNowActivity.class, intent);
    }

    /**
     * Types the patient's name and phone number, taps next and returns the next activity the
     * application started, or null when the form was refused and nothing started, which the
     * refusal test relies on.
     */
    private static Intent next(CallDoctorNowActivity screen, String name, String phone) {
        ((EditText) screen.findViewById(R.id.patient_name_field)).setText(name);
        ((EditText) screen.findViewById(R.id.get_phone_number_edittext)).setText(phone);
        screen.findViewById(R.id.next_button).performClick();
        // Settling first lets work the click queued run before the started activity is read.
        AppHost.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void callNowOnTheProfileBooksACallWithThatDoctor() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Each row holds the doctor id to open, the name the call screen must show, and the
        // patient's name and phone digits to type; two doctors check that the booking follows
        // whichever profile was tapped.
        String[][] calls = {{"104", "Dr. Hamza Qureshi", "Ayesha Raza", "3001112233"}, {"101", "Dr. Ayesha Khan", "Omar Raza", "3004445566"}};
        for (String[] call : calls) {
            DoctorProfileActivity profile = AppHost.start(DoctorProfileActivity.class, Taps.profile(call[0]));
            profile.findViewById(R.id.call_bow_button).performClick();
            CallDoctorNowActivity screen = (CallDoctorNowActivity) AppHost.follow();
            assertEquals(call[1], ((DoctorInfo) screen.getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY)).getDocName());
            Intent payment = next(screen, call[2], call[3]);

            // A paid call leads to the payment methods screen with programId "4".
            assertEquals(LabAndMedicinePaymentMethodsActivity.class.getName(), payment.getComponent().getClassName());
            assertEquals("4", payment.getStringExtra("programId"));
            // The orderId extra is the booked appointment's id; the stored booking must name the
            // tapped doctor and typed patient, carry the fee the profile passed as docFee and have
            // sub-status "1".
            JsonObject booked = PatientBookings.appointment(payment.getStringExtra("orderId"));
            assertEquals(call[0], booked.get("dID").getAsString());
            assertEquals(call[2], booked.get("patientName").getAsString());
            assertEquals(screen.getIntent().getStringExtra("docFee"), booked.get("fee").getAsString());
            assertEquals("1", booked.get("appointmentSubStatusID").getAsString());
        }
    }

    @Test
    public void aFreeCallGoesStraightToTheWaitingArea() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // With a fee of "0" the call skips payment: the waiting area gets the Appointment as a
        // serializable extra, and its id finds a booking stored with fee "0".
        Intent waiting = next(open("106", "0"), "Ali Raza", "3001234567");

        assertEquals(WaitingAreaActivity.class.getName(), waiting.getComponent().getClassName());
        Appointment appointment = (Appointment) waiting.getSerializableExtra(Appointment.class.getCanonicalName());
        assertEquals("0", PatientBookings.appointment(appointment.getApptID()).get("fee").getAsString());
    }

    @Test
    public void aGuestSignsInFirstWithTheNumberTyped() {
        // Without signing in, next leads to the login screen; the typed "03007654321" arrives as
        // "3007654321", so the leading zero is dropped before the number is passed on, together
        // with openedVia "2".
        Intent login = next(open("104", "1000"), "Bilal Khan", "03007654321");

        assertEquals(LoginRevampedActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("3007654321", login.getStringExtra("verificationPhoneNumber"));
        assertEquals("2", login.getStringExtra("openedVia"));
    }

    @Test
    public void anEmptyNameAndAShortNumberAreRefused() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        CallDoctorNowActivity screen = open("104", "1000");
        // An empty name and a three-digit number start nothing, so next returns null, and each
        // field shows its own error text.
        Intent none = next(screen, "", "300");

        assertEquals(null, none);
        assertEquals("Field is required", ((EditText) screen.findViewById(R.id.patient_name_field)).getError().toString());
        assertEquals("Invalid Number", ((EditText) screen.findViewById(R.id.get_phone_number_edittext)).getError().toString());
    }

    @Test
    public void aFreeConsultationRequestNeedsAValidNumberAndIsReceived() {
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        FreeVideoConsultationActivity screen = AppHost.start(FreeVideoConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeVideoConsultationActivity.class));
        EditText phone = screen.findViewById(R.id.phone_number_input_field);
        // Four digits are refused with an error on the field; the count is read only after this,
        // so the comparison covers just the valid request.
        phone.setText("0333");
        screen.findViewById(R.id.connect_with_doctor_button).performClick();
        assertEquals("Please enter a valid phone number", phone.getError().toString());

        long before = freeConsultations("3");
        phone.setText("03331234567");
        screen.findViewById(R.id.connect_with_doctor_button).performClick();
        AppHost.settle();
        assertEquals(RequestReceivedActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The valid request must add exactly one free consultation for user "3": for example, 2
        // before means 3 after.
        assertEquals(before + 1, freeConsultations("3"));
    }

    /**
     * Counts the user's upcoming appointments from the stub's get-patient-all-appointments call
     * whose fee is "0" and whose appointmentType is "2", streaming the JsonArray sequentially.
     */
    private static long freeConsultations(String userId) {
        JsonArray upcoming = StubCalls.post("get-patient-all-appointments", "userId", userId).getAsJsonObject("data").getAsJsonArray("upcomingAppointments");
        return StreamSupport.stream(upcoming.spliterator(), false)
                .filter(a -> a.getAsJsonObject().get("fee").getAsString().equals("0") && a.getAsJsonObject().get("appointmentType").getAsString().equals("2")).count();
    }
}
