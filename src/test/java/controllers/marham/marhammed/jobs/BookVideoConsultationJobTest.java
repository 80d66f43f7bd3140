package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookVideoConsultationJobTest {

    /** The booking screen as the doctor's profile opens it for the doctor's video clinic. */
    private static BookDoctorAppointmentActivity open(String doctorId, String fee) {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDlID(doctorId);
        doctor.setHospitalType("2");
        return AppHost.start(BookDoctorAppointmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDoctorAppointmentActivity.class)
                .putExtra(DoctorInfo.BUNDLE_KEY, doctor).putExtra("hospitalID", "90").putExtra("docFee", fee));
    }

    private static void tap(BookDoctorAppointmentActivity screen, int list, int position) {
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    @Test
    public void theChosenDayAndTimeAreBookedAndHandedToPayment() {
        BookDoctorAppointmentActivity screen = open("102", "1200");
        tap(screen, R.id.appointment_date_and_time_recycler_view, 1);
        tap(screen, R.id.evening_timing_slots_recycler_view, 2);
        ((EditText) screen.findViewById(R.id.get_user_name_edit_text)).setText("Zara Raza");
        screen.findViewById(R.id.book_appointment_now_button).performClick();
        AppHost.settle();

        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabAndMedicinePaymentMethodsActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("4", payment.getStringExtra("programId"));
        JsonObject booked = StubCalls.post("getappointmentdetail", "apptID", payment.getStringExtra("orderId")).getAsJsonObject("data");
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

        assertEquals("Field is Empty", ((EditText) screen.findViewById(R.id.get_user_name_edit_text)).getError().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
