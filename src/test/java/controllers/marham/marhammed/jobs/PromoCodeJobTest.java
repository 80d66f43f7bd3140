/*
 * Checks the promo code part of the booking screen against the server. Each test signs a patient
 * in, passes through the dashboard to a doctor's booking screen, and types codes into the promo
 * field. It then reads the info text and the Apply button's enabled state, and for two tests the
 * booked appointment record. The helpers run in a fixed order: sign in, open home, open booking,
 * apply, book. Any stored user data must be saved before the dashboard starts so that the booking
 * screen sees it.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.utils.FileHelper;

/** Promo code on a booking: the code is checked by the server, the new fee shown, and the booking carries it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PromoCodeJobTest {

    /** The home screen (which stores the server's configuration), then the doctor's booking screen. */
    private static BookDoctorAppointmentActivity booking(String doctorId) {
        // The corporate test signs in with its own data and calls fromHome directly, so sign-in is
        // kept out of fromHome.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        return fromHome(doctorId);
    }

    /**
     * Shared by both entry paths, so whatever was saved after sign-in is in place before the
     * dashboard starts.
     */
    private static BookDoctorAppointmentActivity fromHome(String doctorId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        // Drops the intents the dashboard started, so the booking helper's reads of started
        // activities see only the booking flow.
        shadowOf(app).clearNextStartedActivities();
        return BookClinicAppointmentJobTest.booking(doctorId);
    }

    /**
     * Apply is clicked right after setting the text, so the field's length rule has already
     * enabled or disabled the button.
     */
    private static void apply(BookDoctorAppointmentActivity booking, String code) {
        ((TextView) booking.findViewById(R.id.promo_code_edit_text)).setText(code);
        booking.findViewById(R.id.promo_code_apply_button).performClick();
        // Lets the code check's server response land before the caller reads the info text.
        AppHost.settle();
    }

    @Test
    public void anAppliedCodeLowersTheFeeAndGoesWithTheBooking() {
        BookDoctorAppointmentActivity booking = booking("105");
        assertEquals(View.VISIBLE, booking.findViewById(R.id.promo_code_views_container).getVisibility());
        apply(booking, "HEALTH10");
        // The booked record below holds fee 3000 and discount 300, so the shown fee is 3000 - 300
        // = 2700.
        assertEquals("Code applied successfully! Doctor fee is Rs. 2700 now.", Taps.text(booking, R.id.promo_code_info_text_view));
        // After a success the button stays disabled, so a second code cannot be applied over the
        // first.
        assertFalse(booking.findViewById(R.id.promo_code_apply_button).isEnabled());
        BookClinicAppointmentJobTest.book(booking);

        // The booking keeps the full fee and stores the discount on its own, rather than storing
        // the reduced fee.
        JsonObject booked = PatientBookings.appointment(BookClinicAppointmentJobTest.next().getStringExtra("orderId"));
        assertEquals("3000", booked.get("fee").getAsString());
        assertEquals("300", booked.get("discount").getAsString());
    }

    @Test
    public void eachRejectedCodeCostsAnAttemptUntilTheFieldLocksAndTheBookingGoesWithoutACode() {
        BookDoctorAppointmentActivity booking = booking("302");
        apply(booking, "NOPE10");
        assertEquals("*The code applied is invalid, 4 attempts left.", Taps.text(booking, R.id.promo_code_info_text_view));
        apply(booking, "SUMMER50");
        assertEquals("*The code applied is invalid, 3 attempts left.", Taps.text(booking, R.id.promo_code_info_text_view));
        // Three more rejections take the count from 3 left to none, which makes five in all.
        for (int i = 0; i < 3; i++) {
            apply(booking, "WRONG" + i);
        }
        assertEquals("*You have consumed all 5 attempts.", Taps.text(booking, R.id.promo_code_info_text_view));
        assertFalse(booking.findViewById(R.id.promo_code_apply_button).isEnabled());
        ((TextView) booking.findViewById(R.id.promo_code_edit_text)).setText("HEALTH10");
        assertFalse(booking.findViewById(R.id.promo_code_apply_button).isEnabled());

        BookClinicAppointmentJobTest.book(booking);
        JsonObject booked = PatientBookings.appointment(BookClinicAppointmentJobTest.next().getStringExtra("orderId"));
        // A booking made after the lock carries no discount.
        assertEquals("0", booked.get("discount").getAsString());
    }

    @Test
    public void aCodeCanBeAppliedOnlyWithFourToTwentyFiveCharacters() {
        BookDoctorAppointmentActivity booking = booking("108");
        TextView code = booking.findViewById(R.id.promo_code_edit_text);
        // Boundaries: 3 characters is too short, 4 is the minimum, and "A" plus 25 digits is 26
        // characters, one over the maximum of 25.
        code.setText("AB1");
        assertFalse(booking.findViewById(R.id.promo_code_apply_button).isEnabled());
        code.setText("AB12");
        assertTrue(booking.findViewById(R.id.promo_code_apply_button).isEnabled());
        code.setText("A1234567890123456789012345");
        assertFalse(booking.findViewById(R.id.promo_code_apply_button).isEnabled());
    }

    @Test
    public void aCorporateUserIsOfferedNoCode() {
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        UserData corporate = new UserData();
        corporate.setIsCorporateUser("1");
        // The corporate flag is saved before fromHome, so the booking screen reads it when it
        // opens.
        FileHelper.getInstance().saveCorporateData(RuntimeEnvironment.getApplication(), corporate);
        BookDoctorAppointmentActivity booking = fromHome("202");
        assertEquals(View.GONE, booking.findViewById(R.id.promo_code_views_container).getVisibility());
        // With the views hidden, the booking carries an empty code, not a null one.
        assertEquals("", booking.getAppliedPromoCode());
    }
}
