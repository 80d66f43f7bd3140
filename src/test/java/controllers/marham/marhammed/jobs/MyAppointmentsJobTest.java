/*
 * Robolectric tests of the patient's appointment panel: the upcoming list and an appointment's
 * detail with its online fee, the filter row that narrows the list to lab orders, video
 * consultations or nothing, cancelling from the push-notification detail screen, and a past clinic
 * visit in the previous tab. Bookings are made on the stub server first; UserPanelActivity is then
 * started and its lists are read through list, which waits until the chosen tab has loaded. row
 * finds a row by doctor name, and text reads a TextView under an activity or a view; other test
 * classes use text as well.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.pushNotification.activities.AppointmentsDetailsPushNotificationActivity;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * The tall screen lets the appointment lists lay out all their rows, so view holders exist for
 * every adapter position that row walks through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyAppointmentsJobTest {

    @Test
    public void patientOpensAnUpcomingAppointmentWithTheFeeToPayOnline() {
        String user = PatientBookings.signUp("+923005550101", "Hamid Ali");
        String withDiscount = PatientBookings.clinic(user, "106", "11");
        PatientBookings.clinic(user, "104", "12");
        Activity panel = AppHost.start(UserPanelActivity.class, new Intent());
        // Both clinic bookings appear in the upcoming tab.
        RecyclerView upcoming = list(panel, 0);
        assertEquals(2, upcoming.getAdapter().getItemCount());
        // Called only for its check: row throws when no row shows this doctor.
        row(upcoming, "Dr. Hamza Qureshi");

        row(upcoming, "Dr. Farah Naz").performClick();
        Activity detail = AppHost.follow();
        assertTrue(detail instanceof AppointmentDetailsActivity);
        String texts = AppHost.texts(detail).toString();
        // The joined screen text must contain the formatted value of the booking id, the booked
        // status and the doctor's name.
        assertTrue(texts, texts.contains(AppUtils.formatNumberWithCommas(withDiscount)) && texts.contains("Booked") && texts.contains("Dr. Farah Naz"));
        // The payable amount comes from the server's order data and is shown formatted with commas
        // in the pay label.
        String payable = PaymentSteps.order(withDiscount).get("orderAmount").getAsString();
        assertEquals("Pay Rs. " + AppUtils.formatNumberWithCommas(payable) + " Online", text(detail, R.id.pay_now_text_view));

        detail.findViewById(R.id.pay_now_button).performClick();
        // Pay now opens the online-payment screen for the same order id.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllowOnlinePaymentOrNotActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(withDiscount, pay.getStringExtra("orderId"));
    }

    @Test
    public void filtersShowOneKindOfOrderAndEachRowOpensItsOwnScreen() {
        String user = PatientBookings.signUp("+923005550102", "Nadia Akram");
        // A lab order booked straight on the stub server, next to a video consultation, so that
        // the filters have two kinds to tell apart.
        String lab = StubCalls.post("book-lab-order", "labId", "61", "testIds[]", "6101", "address", "House 5, Model Town",
                "loggedInUserId", user).getAsJsonObject("data").get("orderId").getAsString();
        String video = PatientBookings.video(user, "106");
        Activity panel = AppHost.start(UserPanelActivity.class, new Intent());
        // With no filter, the lab order and the consultation both appear as upcoming.
        assertEquals(2, list(panel, 0).getAdapter().getItemCount());

        // Filter position 4 leaves only the lab order, whose row opens the lab order screen with
        // the same order id.
        Taps.row(panel, R.id.filters_recycler_view, 4);
        RecyclerView labs = list(panel, 0);
        assertEquals(1, labs.getAdapter().getItemCount());
        labs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(lab, ((OrderObject) opened.getSerializableExtra(OrderObject.class.getCanonicalName())).getOrderId());

        // Filter position 2 leaves only the video consultation; being unpaid, it opens payment
        // with program id "4".
        Taps.row(panel, R.id.filters_recycler_view, 2);
        RecyclerView videos = list(panel, 0);
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("an unpaid consultation opens its payment", LabAndMedicinePaymentMethodsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(video, opened.getStringExtra("orderId"));
        assertEquals("4", opened.getStringExtra("programId"));

        // Filter position 5 shows nothing; a missing list, a missing adapter or zero items each
        // count as empty.
        Taps.row(panel, R.id.filters_recycler_view, 5);
        assertTrue(list(panel, 0) == null || list(panel, 0).getAdapter() == null || list(panel, 0).getAdapter().getItemCount() == 0);
    }

    @Test
    public void bookingCancelledFromItsScreenMovesToPreviousAndCannotBeCancelledTwice() {
        String user = PatientBookings.signUp("+923005550103", "Zubair Khan");
        String id = PatientBookings.clinic(user, "104", "12");
        // Booking details with this booking's id and status Booked, passed to the screen the way
        // its intent expects them.
        String booking = "{\"bookingId\":\"" + id + "\",\"patientName\":\"Zubair Khan\",\"doctorName\":\"Dr. Hamza Qureshi\",\"date\":\"tomorrow\","
                + "\"time\":\"04:00 PM\",\"hospitalName\":\"Clinic\",\"cancelDisabled\":\"0\",\"statusText\":\"Booked\",\"statusCode\":\"1\"}";
        // The same booking is cancelled twice: the first attempt finishes the screen, and the
        // second stays open and shows the already-cancelled toast.
        for (int attempt = 0; attempt < 2; attempt++) {
            Intent intent = new Intent().putExtra(BookingDetails.TAG, new Gson().fromJson(booking, BookingDetails.class));
            Activity screen = AppHost.start(AppointmentsDetailsPushNotificationActivity.class, intent);
            assertTrue(AppHost.texts(screen).toString().contains("Booked"));
            screen.findViewById(R.id.appointments_detail_activity_cancel_appointment_button).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.settle();
            assertEquals(attempt == 0, screen.isFinishing());
        }
        assertTrue(ShadowToast.showedToast("This appointment is already cancelled"));
        // The server's status for the booking is checked as well as the screens.
        assertEquals("3", PatientBookings.appointment(id).get("appointmentStatusId").getAsString());

        Activity panel = AppHost.start(UserPanelActivity.class, new Intent());
        // The cancelled booking moves to the previous tab and shows as Cancelled.
        RecyclerView previous = list(panel, 1);
        assertEquals(1, previous.getAdapter().getItemCount());
        assertEquals("Cancelled", text(previous.findViewHolderForAdapterPosition(0).itemView, R.id.appointment_status_field));
    }

    @Test
    public void weightLossClinicVisitShowsItsDoctorAndPatientInPrevious() {
        // A stored user with a past clinic visit, read from the previous tab.
        AppHost.signIn("505", "Hamid Butt", "+923455050505");
        Activity panel = AppHost.start(UserPanelActivity.class, new Intent());
        // row returns the parent layout, and text then finds the patient name and status inside
        // it.
        View row = row(list(panel, 1), "Ms. Hira Javed");
        assertEquals("Hamid Butt", text(row, R.id.patient_name));
        assertEquals("Showed up", text(row, R.id.appointment_status_field));
    }

    /** The list of the tab (0 upcoming, 1 previous) that is on screen, once it has loaded. */
    static RecyclerView list(Activity panel, int tab) {
        // Switches pages at once with no smooth scroll, then polls up to 20 rounds with a settle
        // of 500 each.
        ViewPager pager = panel.findViewById(R.id.fragment_container_view);
        pager.setCurrentItem(tab, false);
        for (int wait = 0; wait < 20; wait++) {
            AppHost.settle(500);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // The page on screen is the one whose left edge equals the pager's scroll offset,
                // e.g. tab 1 sits at one page width when scrolled there; a hidden progress bar
                // means its list has loaded.
                if (page.getLeft() == pager.getScrollX() && !page.findViewById(R.id.progress_bar_layout).isShown()) {
                    return page.findViewById(R.id.appt_list_fragment_user_appointments_recyclerview);
                }
            }
        }
        // No page finished loading within 20 rounds.
        return null;
    }

    /**
     * Walks adapter positions in order and returns the clickable parent layout of the first row
     * naming this doctor; a row with no laid-out view holder makes this throw.
     */
    static View row(RecyclerView list, String doctor) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.doctor_name).equals(doctor)) {
                return row.findViewById(R.id.parent_layout);
            }
        }
        throw new AssertionError("no row of " + doctor);
    }

    static String text(Object root, int id) {
        // Accepts an activity or a view as the root; any other type fails the cast.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
