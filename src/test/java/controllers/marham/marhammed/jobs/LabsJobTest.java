/*
 * Drives the lab booking screens end to end under Robolectric. Each screen is started through
 * AppHost, and each tap's next screen is reached with AppHost.follow. Four of the seven tests
 * begin with labTests, which signs a patient in, stores Lahore as the city and opens the first
 * lab's tests. pickFirst fills a booking field through the list screen that field opens, then
 * feeds the tapped row back to the booking as an activity result. Tests then assert what reaches
 * the next screen, or assert field errors and that no next screen follows.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.labs.LabBookingActivity;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.utils.FileHelper;

/** A patient picks a lab in their city, chooses tests or sends a prescription, and books a branch visit or a home sample. */
@RunWith(RobolectricTestRunner.class)
public class LabsJobTest {

    /** The first lab of Lahore's listing, opened on its tests. */
    private static Activity labTests() {
        // Sign-in and the stored city are set before the listing starts, so its first row is
        // expected to be Lahore's City Diagnostic Lab.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        FileHelper.getInstance().saveUserSelectedCity(RuntimeEnvironment.getApplication(), "Lahore");
        Activity labs = AppHost.start(LabListingActivity.class, new Intent());
        RecyclerView list = labs.findViewById(R.id.labs_recycler_view);
        assertEquals("City Diagnostic Lab", ((TextView) list.getChildAt(0).findViewById(R.id.lab_name)).getText().toString());
        // Booking from that row starts the lab's tests screen, which follow hands back to the
        // caller.
        list.getChildAt(0).findViewById(R.id.book_appointment_button).performClick();
        return AppHost.follow();
    }

    /** Starts the list screen the field opens, taps its first row and hands the row back to the booking. */
    private static void pickFirst(Activity booking, int field) {
        booking.findViewById(field).performClick();
        // The intent started for a result is taken from the booking first, because Robolectric's
        // receiveResult uses this intent to match the result to its request.
        Intent asked = shadowOf(booking).getNextStartedActivityForResult().intent;
        Activity list = AppHost.follow();
        // The list is searched from the window's root view, so pickFirst works for whichever list
        // screen the field opens.
        RecyclerView rows = MedicineDeliveryJobTest.list(list.getWindow().getDecorView());
        // Taps.clickable picks the row's view that takes clicks, where a finger would land.
        Taps.clickable(rows.getChildAt(0)).performClick();
        // The list's result code and data are delivered to the booking as if the list had
        // finished, filling the field that was tapped.
        shadowOf(booking).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void chosenTestsAreBookedAtABranchAndPricedForPayment() {
        Activity tests = labTests();
        RecyclerView rows = tests.findViewById(R.id.available_tests_recycler_view);
        rows.getChildAt(0).findViewById(R.id.available_test_container).performClick();
        rows.getChildAt(1).findViewById(R.id.available_test_container).performClick();
        // The discounted total of the two tests, which the server is to charge.
        String total = ((TextView) tests.findViewById(R.id.previous_amount_field)).getText().toString().replaceAll("\\D+", "");
        tests.findViewById(R.id.confirm_order_button).performClick();

        Activity booking = AppHost.follow();
        assertTrue(booking instanceof LabBookingActivity);
        // The branch-visit option is chosen before city and branch are picked; the branch field is
        // then expected to read Gulberg.
        booking.findViewById(R.id.lab_test_radio_button).performClick();
        pickFirst(booking, R.id.choose_city_field);
        pickFirst(booking, R.id.choose_branch_field);
        assertEquals("Gulberg", ((TextView) booking.findViewById(R.id.choose_branch_field)).getText().toString());
        booking.findViewById(R.id.submit_button).performClick();
        AppHost.settle();

        Activity payment = AppHost.follow();
        assertTrue(payment instanceof AllowOnlinePaymentOrNotActivity);
        // The order travels in the payment screen's intent under OrderObject's canonical class
        // name, the same key used to open the order detail screen later in this class.
        OrderObject order = (OrderObject) payment.getIntent().getSerializableExtra(OrderObject.class.getCanonicalName());
        // The amount sent on must equal the digits of the total read before confirming.
        assertEquals(total, order.getOrderAmount());
        assertEquals("8", order.getProgramId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void severalTestsAreShownWithTheirPricesAtOnce() {
        String shown = AppHost.texts(labTests()).toString();
        // Each expected string ends with " @", as texts collected by AppHost.texts do in these
        // tests, so "Rs. 720 @" cannot match inside "Rs. 7200 @".
        for (String text : new String[]{"Complete Blood Count (CBC) @", "Rs. 720 @", "Lipid Profile @", "Rs. 1,760 @", "HbA1c @", "Rs. 1,440 @"}) {
            assertTrue(shown, shown.contains(text));
        }
    }

    @Test
    public void aTestIsComparedAcrossTheCitysLabsAndBookedAtOne() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        FileHelper.getInstance().saveUserSelectedCity(RuntimeEnvironment.getApplication(), "Lahore");
        // Tapping the search bar instead of a lab row opens the tests screen for the whole city
        // rather than one lab.
        AppHost.start(LabListingActivity.class, new Intent()).findViewById(R.id.labs_search_bar).performClick();
        Activity tests = AppHost.follow();
        RecyclerView rows = tests.findViewById(R.id.available_tests_recycler_view);
        // The pipes around the name make it match only a whole text of the row.
        assertTrue(MedicineDeliveryJobTest.rowText(rows.getChildAt(0)).contains("|Complete Blood Count (CBC)|"));
        rows.getChildAt(0).findViewById(R.id.available_test_container).performClick();
        // With one test selected, the card view opens the comparison of labs.
        tests.findViewById(R.id.view_card_layout).performClick();

        Activity comparison = AppHost.follow();
        RecyclerView labs = MedicineDeliveryJobTest.list(comparison.getWindow().getDecorView());
        // Row 0 is expected to be City Diagnostic Lab at Rs. 720, and row 1 Prime Pathology.
        String cheapest = MedicineDeliveryJobTest.rowText(labs.getChildAt(0));
        assertTrue(cheapest, cheapest.contains("|City Diagnostic Lab|") && cheapest.contains("|Rs. 720|"));
        assertTrue(MedicineDeliveryJobTest.rowText(labs.getChildAt(1)).contains("|Prime Pathology|"));
        labs.getChildAt(0).findViewById(R.id.book_appointment_button).performClick();
        String booking = AppHost.texts(AppHost.follow()).toString();
        // Booking from the comparison carries the one selected test and its price of 720 into the
        // booking screen.
        assertTrue(booking, booking.contains("1 Test Selected @") && booking.contains("720 @"));
    }

    @Test
    public void anotherCityReplacesTheTestsListed() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        FileHelper.getInstance().saveUserSelectedCity(RuntimeEnvironment.getApplication(), "Lahore");
        AppHost.start(LabListingActivity.class, new Intent()).findViewById(R.id.labs_search_bar).performClick();
        AppCompatActivity tests = (AppCompatActivity) AppHost.follow();
        // Skip opens a city sheet as a fragment; the newest fragment is last in the manager's
        // list, so the test takes the last one.
        tests.findViewById(R.id.skip_button).performClick();
        AppHost.settle();
        List<Fragment> sheets = tests.getSupportFragmentManager().getFragments();
        // Position 1 is the second city in the sheet's list.
        Taps.row(sheets.get(sheets.size() - 1).getView(), R.id.cities_recycler_view, 1);
        AppHost.settle();
        // After the city change, the tests list is expected to hold 6 items in place of Lahore's.
        assertEquals(6, ((RecyclerView) tests.findViewById(R.id.available_tests_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void prescriptionAloneIsSentForAHomeSample() throws Exception {
        Activity tests = labTests();
        // Skip goes on to booking with no test chosen, so only a prescription can carry the order.
        tests.findViewById(R.id.skip_button).performClick();
        Activity booking = AppHost.follow();
        booking.findViewById(R.id.home_sample_radio_button).performClick();
        ((EditText) booking.findViewById(R.id.address_field)).setText("House 12, Model Town");
        booking.findViewById(R.id.submit_button).performClick();
        // With neither tests nor an image, submitting shows a "Please Choose One!" dialog.
        assertEquals("Please Choose One!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // After dismissing it, following is expected to find no started screen.
        assertNull(AppHost.follow());

        // The prescription image is attached through the report view, and time is advanced before
        // submitting again.
        PaymentSteps.attachImage(booking, R.id.attach_report_view);
        AppHost.settle(300);
        booking.findViewById(R.id.submit_button).performClick();
        AppHost.settle();
        Activity detail = AppHost.follow();
        assertTrue(detail instanceof LabOrderDetailActivity);
        String shown = AppHost.texts(detail).toString();
        // The detail screen is expected to show the typed address and the signed-in name.
        assertTrue(shown, shown.contains("House 12, Model Town @"));
        assertTrue(shown.contains("Ali Raza @"));
    }

    @Test
    public void testsOfAnOrderPaidMeanwhileAreNotChanged() {
        String user = PatientBookings.signUp("+923451700001", "Usman Tariq");
        // The order is booked directly on the stub server with one test, and only its id is kept.
        String orderId = StubCalls.post("book-lab-order", "labId", "61", "testIds[]", "6101", "address", "House 5, Model Town",
                "loggedInUserId", user).getAsJsonObject("data").get("orderId").getAsString();
        // Only the id is set on the order handed to the detail screen.
        OrderObject order = new OrderObject();
        order.setOrderId(orderId);
        AppHost.start(LabOrderDetailActivity.class, new Intent().putExtra(OrderObject.class.getCanonicalName(), order))
                .findViewById(R.id.edit_order_button).performClick();
        Activity tests = AppHost.follow();
        // The order is paid from the patient's phone while its tests are open for editing.
        StubCalls.post("send-online-payment-verification-code", "orderId", orderId, "accountNumber", "+923451700099", "messageType", "1");
        // The payment uses the code the server last issued for the paying number, read after the
        // send call.
        StubCalls.post("online-payment", "orderId", orderId, "accountNumber", "+923451700099", "paymentMethod", "1",
                "verificationCode", HostApplication.server().lastCode("+923451700099"));

        RecyclerView rows = tests.findViewById(R.id.all_tests_recycler_view);
        // Changing a test and confirming tries to save an edit to an order that is now paid.
        rows.getChildAt(1).findViewById(R.id.available_test_container).performClick();
        tests.findViewById(R.id.confirm_order_button).performClick();
        AppHost.settle();
        // The edit is refused with a toast, and the tests screen closes.
        assertEquals("A paid order cannot be changed", ShadowToast.getTextOfLatestToast());
        assertTrue(tests.isFinishing());
    }

    @Test
    public void branchVisitNeedsABranchAndAValidNumber() {
        Activity tests = labTests();
        RecyclerView rows = tests.findViewById(R.id.available_tests_recycler_view);
        rows.getChildAt(0).findViewById(R.id.available_test_container).performClick();
        tests.findViewById(R.id.confirm_order_button).performClick();
        Activity booking = AppHost.follow();
        // A branch visit is submitted with no branch picked and a five-digit number.
        booking.findViewById(R.id.lab_test_radio_button).performClick();
        ((EditText) booking.findViewById(R.id.phone_number_field)).setText("30012");
        booking.findViewById(R.id.submit_button).performClick();
        // Both errors come from one submit, so each field is checked rather than stopping at the
        // first.
        assertEquals("Field is Required", ((TextView) booking.findViewById(R.id.choose_branch_field)).getError().toString());
        assertEquals("Invalid number", ((EditText) booking.findViewById(R.id.phone_number_field)).getError().toString());
        AppHost.settle();
        // No next screen follows failed validation.
        assertNull(AppHost.follow());
    }
}
