/*
 * Drives the app's order payment screens end to end under Robolectric: it books orders through
 * StubCalls.post, then taps through the choice, method, wallet, code and detail screens. The
 * private helpers book a lab order and open either its payment methods screen or its payment
 * details screen. The tests then read the order back from the server with order() to check isPaid,
 * wallet and receipt fields after each step. Screen hand-offs go through next() in the order the
 * app launches activities, and AppHost.settle() follows taps that wait on a server reply. Some
 * tests change the active network info or the server URL system property and set it back before
 * they finish.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.chooseMethod;
import static controllers.marham.marhammed.jobs.PaymentSteps.enterCode;
import static controllers.marham.marhammed.jobs.PaymentSteps.next;
import static controllers.marham.marhammed.jobs.PaymentSteps.order;
import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static controllers.marham.marhammed.jobs.StubCalls.post;
import static controllers.marham.marhammed.jobs.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.uikit.retrofit.ServerUrl;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.general.payments.EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicineEasyPaisaAndJazzCashActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicineLoginCodeVerifcationActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.general.payments.PaymentDetailsForAppointmentLabsAndMedicine;
import controllers.marham.marhammed.activities.general.walletflow.MedicineReviewCartActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.videoconsultation.CreditCardActivity;
import controllers.marham.marhammed.activities.videoconsultation.KuickPayPaymentActivity;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.model.OrderObject;

/** Paying for a lab, medicine, appointment or subscription order from its pay-online screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderPaymentJobTest {

    /** Books a lab order for the signed-in user and opens its payment choice as the order screens do. */
    private static Activity payOnline(String userId, String lab, String... tests) throws Exception {
        // The form is a flat list of alternating keys and values: six slots for the three fixed
        // pairs in head, plus two per test id. With tests {"6101", "6108"} it holds 10 entries,
        // and the two "testIds[]" pairs fill indices 6 to 9.
        String[] form = new String[6 + tests.length * 2];
        String[] head = {"labId", lab, "address", "House 7, Street 2", "loggedInUserId", userId};
        System.arraycopy(head, 0, form, 0, head.length);
        // Each test id becomes its own repeated "testIds[]" pair after the fixed pairs. An empty
        // tests array books a lab order with no test ids at all.
        for (int i = 0; i < tests.length; i++) {
            form[head.length + i * 2] = "testIds[]";
            form[head.length + i * 2 + 1] = tests[i];
        }
        // The booking reply must carry data.orderId as a string. Otherwise the Gson chain throws
        // before any screen is opened.
        String orderId = post("book-lab-order", form).getAsJsonObject("data").get("orderId").getAsString();
        // Programme "8" is the value every lab order in this class is opened with. The order id
        // extra is what the later screens, and orderIdOf, read back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllowOnlinePaymentOrNotActivity.class)
                .putExtra("orderId", orderId).putExtra("programId", "8");
        Activity choice = AppHost.start(AllowOnlinePaymentOrNotActivity.class, intent);
        // Tapping the online-payment layout on the choice screen is what launches the methods
        // screen that next() hands back. Skipping the tap leaves next() with nothing to return.
        choice.findViewById(R.id.appointment_layout).performClick();
        return next(LabAndMedicinePaymentMethodsActivity.class);
    }

    /** Signs in the patient whose wallet covers a lab order, books one and opens its payment details. */
    private static Activity walletUserLabOrderDetails() throws Exception {
        // The signed-in account must be the order's user, 502, so the wallet switch on the details
        // screen acts on that user's balance.
        AppHost.signIn("502", "Rabia Anwar", "+923455020502");
        String orderId = post("book-lab-order", "labId", "61", "address", "House 7, Street 2", "loggedInUserId", "502",
                "testIds[]", "6102").getAsJsonObject("data").get("orderId").getAsString();
        // The details screen is started directly with the order id and programme, bypassing the
        // choice and methods screens that payOnline walks through.
        Activity details = AppHost.start(PaymentDetailsForAppointmentLabsAndMedicine.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentDetailsForAppointmentLabsAndMedicine.class).putExtra("orderId", orderId).putExtra("programId", "8"));
        return details;
    }

    /**
     * Reads the order id from the launching intent, so it works on any screen the helpers or tests
     * start with that extra. It returns null when the extra is absent.
     */
    private static String orderIdOf(Activity screen) {
        return screen.getIntent().getStringExtra("orderId");
    }

    @Test
    public void labOrderIsPaidWithTheCodeSentToTheEasypaisaAccount() throws Exception {
        String user = PatientBookings.signUp("+923451600001", "Bilal Hussain");
        Activity methods = payOnline(user, "61", "6101", "6108");
        String orderId = orderIdOf(methods);
        // The assertion message is the full list of visible texts, so a failed amount check shows
        // what the screen actually displayed.
        assertTrue(AppHost.texts(methods).toString(), AppHost.texts(methods).stream().anyMatch(t -> t.startsWith("Rs. 960 ")));

        chooseMethod(methods, "Easypaisa");
        Activity easypaisa = next(LabAndMedicineEasyPaisaAndJazzCashActivity.class);
        type(easypaisa, R.id.jazz_cash_mobile_account_umber_field, "03451600099");
        easypaisa.findViewById(R.id.pay_now_button).performClick();
        AppHost.settle();
        Activity code = next(LabAndMedicineLoginCodeVerifcationActivity.class);
        // After the code is sent but before it is entered, the server must still report the order
        // unpaid. This proves that payment happens only on verification.
        assertEquals("0", order(orderId).get("isPaid").getAsString());

        // The number was typed with a leading zero, but the code is looked up under the +92 form
        // with the zero dropped. So the screen must normalise the number before sending it.
        enterCode(code, HostApplication.server().lastCode("+923451600099"));
        assertEquals("Payment received", ShadowToast.getTextOfLatestToast());
        Activity detail = next(LabOrderDetailActivity.class);
        assertTrue(AppHost.texts(detail).stream().anyMatch(t -> t.startsWith("Paid ")));
        assertEquals("1", order(orderId).get("isPaid").getAsString());
    }

    @Test
    public void cardPaysWhatTheWalletLeavesOfTheOrder() throws Exception {
        // Account 501 is signed in because the wallet switch and wallet balance checks below
        // depend on that user's stored balance.
        AppHost.signIn("501", "Kashif Mehmood", "+923455010501");
        Activity methods = payOnline("501", "61", "6101");
        ((android.widget.CompoundButton) methods.findViewById(R.id.wallet_apply_switch)).setChecked(true);
        AppHost.settle();
        List<String> shown = AppHost.texts(methods);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Rs. 370 ")));
        assertTrue(shown.stream().anyMatch(t -> t.startsWith("Rs. 720 ")));

        chooseMethod(methods, "Debit / Credit Card");
        Activity card = next(CreditCardActivity.class);
        // The order handed to the card screen must already carry the post-wallet amount of 370,
        // matching the Rs. 370 shown on the methods screen, not a full total.
        assertEquals(370, ((OrderObject) card.getIntent().getSerializableExtra(OrderObject.class.getCanonicalName())).getPayAbleAmountAfterWalletApplied());
        assertEquals(6, PaymentSteps.payByCard(card, "5555555555554444", "07", "38", "321"));
        next(LabOrderDetailActivity.class);
        assertEquals("1", order(orderIdOf(methods)).get("isPaid").getAsString());
        // Paying the remainder by card leaves the wallet at 0, so the wallet share was taken along
        // with the card payment.
        assertEquals("0", post("wallet/user-wallet-details", "userId", "501").getAsJsonObject("data").get("total_balance").getAsString());
    }

    @Test
    public void walletThatCoversTheOrderPaysItAndTheOrderStaysPaid() throws Exception {
        AppHost.signIn("501", "Kashif Mehmood", "+923455010501");
        Activity methods = payOnline("501", "61", "6108");
        String orderId = orderIdOf(methods);
        // The wallet block must be visible before the switch is touched. Otherwise setChecked
        // below would act on a hidden control.
        assertTrue(methods.findViewById(R.id.wallet_visible_layout).isShown());

        ((android.widget.CompoundButton) methods.findViewById(R.id.wallet_apply_switch)).setChecked(true);
        AppHost.settle();
        // When the wallet covers the whole order, the continue button is shown in place of picking
        // a method, and tapping it completes the payment.
        assertTrue(methods.findViewById(R.id.continue_button).isShown());
        methods.findViewById(R.id.continue_button).performClick();
        AppHost.settle();
        next(LabOrderDetailActivity.class);
        assertEquals("1", order(orderId).get("isPaid").getAsString());
        // A balance of 110 remaining shows that the wallet was charged only the order amount and
        // not emptied.
        assertEquals("110", post("wallet/user-wallet-details", "userId", "501").getAsJsonObject("data").get("total_balance").getAsString());

        // Reopening the methods screen for an order that is already paid must forward straight to
        // the lab order details. next() fails if any other screen opens.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), LabAndMedicinePaymentMethodsActivity.class)
                .putExtra("orderId", orderId).putExtra("programId", "8");
        AppHost.start(LabAndMedicinePaymentMethodsActivity.class, again);
        next(LabOrderDetailActivity.class);
    }

    @Test
    public void wrongCodeIsRefusedAndAResendWaitsForTheTimer() throws Exception {
        String user = PatientBookings.signUp("+923451600002", "Hina Saleem");
        Activity methods = payOnline(user, "62", "6201");
        String orderId = orderIdOf(methods);
        chooseMethod(methods, "JazzCash");
        Activity jazzCash = next(LabAndMedicineEasyPaisaAndJazzCashActivity.class);
        type(jazzCash, R.id.jazz_cash_mobile_account_umber_field, "3451600088");
        type(jazzCash, R.id.cnic_number_field, "35202-1234567-1");
        jazzCash.findViewById(R.id.pay_now_button).performClick();
        AppHost.settle();
        Activity code = next(LabAndMedicineLoginCodeVerifcationActivity.class);
        // The code is captured before the resend attempt, so the later correct entry uses the code
        // the server first sent.
        String sent = HostApplication.server().lastCode("+923451600088");

        // A resend tapped while the countdown runs is refused with a toast and sends nothing.
        code.findViewById(R.id.msg_me_pin_button).performClick();
        assertEquals("Please wait till timer ends", ShadowToast.getTextOfLatestToast());
        // This choice guarantees a wrong code: if the sent code is "0000" the test types "1111",
        // otherwise it types "0000".
        enterCode(code, sent.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
        // A refused code clears the digit fields, starting with the first, so the user can type
        // again on the same screen.
        assertEquals("", ((TextView) code.findViewById(R.id.first_digit_edit_text)).getText().toString());
        assertEquals("0", order(orderId).get("isPaid").getAsString());

        // The correct code still works after a wrong attempt on the same screen. The earlier
        // failure does not use up the code.
        enterCode(code, sent);
        next(LabOrderDetailActivity.class);
        assertEquals("1", order(orderId).get("isPaid").getAsString());
    }

    @Test
    public void jazzCashAsksForAPakistaniNumberAndACnicBeforeSendingACode() throws Exception {
        String user = PatientBookings.signUp("+923451600003", "Zara Imtiaz");
        chooseMethod(payOnline(user, "61", "6107"), "JazzCash");
        Activity jazzCash = next(LabAndMedicineEasyPaisaAndJazzCashActivity.class);
        // A non-Pakistani country code must be rejected in an alert dialog before any request is
        // made.
        type(jazzCash, R.id.country_code_field, "+44");
        type(jazzCash, R.id.jazz_cash_mobile_account_umber_field, "7700900123");
        jazzCash.findViewById(R.id.pay_now_button).performClick();
        assertEquals("Jazzcash is only available on Pakistani numbers (+92)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        type(jazzCash, R.id.country_code_field, "+92");
        type(jazzCash, R.id.jazz_cash_mobile_account_umber_field, "3451600077");
        jazzCash.findViewById(R.id.pay_now_button).performClick();
        // Idling the main looper lets the snackbar be shown. It is looked up on the decor view by
        // the material library's text id.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = jazzCash.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Enter CNIC number", message.getText().toString());
        AppHost.settle();
        // No CNIC means no code is ever sent. After settling, the stub server holds no code for
        // the number, so lastCode returns null.
        assertEquals(null, HostApplication.server().lastCode("+923451600077"));
    }

    @Test
    public void bankTransferReceiptPutsTheOrderUnderVerification() throws Exception {
        String user = PatientBookings.signUp("+923451600004", "Adeel Khan");
        Activity methods = payOnline(user, "61", "6103");
        String orderId = orderIdOf(methods);
        chooseMethod(methods, "Bank Transfer");
        Activity bank = next(LabAndMedicineEasyPaisaAndJazzCashActivity.class);
        // Submitting without an attached receipt is refused with a toast and leaves the screen
        // open.
        bank.findViewById(R.id.pay_now_button_for_bank_transfer).performClick();
        assertEquals("Please attach your Payment Evidence", ShadowToast.getTextOfLatestToast());

        PaymentSteps.attachImage(bank, R.id.upload_bank_transfer_evidence_button);
        bank.findViewById(R.id.pay_now_button_for_bank_transfer).performClick();
        AppHost.settle();

        // After the upload the order keeps a non-empty receipt URL and moves to paymentStatusId 2.
        // isPaid stays 0, so the payment waits for verification rather than completing.
        assertNotEquals("", order(orderId).get("paymentReceiptUrl").getAsString());
        assertEquals("2", order(orderId).get("paymentStatusId").getAsString());
        assertEquals("0", order(orderId).get("isPaid").getAsString());
        next(LabOrderDetailActivity.class);
    }

    @Test
    public void easypaisaAccountScreenOpenedByItsIntentPaysTheOrder() throws Exception {
        String user = PatientBookings.signUp("+923451600005", "Rehan Qureshi");
        String orderId = orderIdOf(payOnline(user, "62", "6201"));
        // The order is fetched from the server and converted with Gson into an OrderObject. This
        // is the serialised extra the Easypaisa account screen reads, and sourceScreen "1" goes
        // with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.class)
                .putExtra(OrderObject.class.getCanonicalName(), new Gson().fromJson(order(orderId), OrderObject.class)).putExtra("sourceScreen", "1");
        Activity easypaisa = AppHost.start(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.class, intent);
        type(easypaisa, R.id.easy_paisa_mobile_account_umber_field, "03451600066");
        easypaisa.findViewById(R.id.pay_now_button).performClick();
        AppHost.settle();
        Activity code = next(LabAndMedicineLoginCodeVerifcationActivity.class);
        // The code screen must receive the typed number in +92 form, with the leading zero of
        // 03451600066 dropped.
        assertEquals("+923451600066", code.getIntent().getStringExtra("phoneForVerification"));
        enterCode(code, HostApplication.server().lastCode("+923451600066"));
        next(LabOrderDetailActivity.class);
        assertEquals("1", order(orderId).get("isPaid").getAsString());
    }

    @Test
    public void appointmentChoiceShowsWhatTheServerChargesInCashAndOnline() throws Exception {
        String user = PatientBookings.signUp("+923451600006", "Usman Tahir");
        // Each row is the two booking arguments passed to PatientBookings.clinic, then the amount
        // as displayed with a thousands comma.
        for (String[] booking : new String[][]{{"104", "12", "1,800"}, {"106", "11", "1,020"}}) {
            String id = PatientBookings.clinic(user, booking[0], booking[1]);
            Activity choice = AppHost.start(AllowOnlinePaymentOrNotActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    AllowOnlinePaymentOrNotActivity.class).putExtra("orderId", id).putExtra("programId", "10"));
            // The server keeps the amount without a comma, so "1,800" is compared as "1800".
            assertEquals(booking[2].replace(",", ""), order(id).get("orderAmount").getAsString());
            assertEquals("Rs. " + booking[2], text(choice, R.id.pay_in_clinic_amount));
            // Every non-digit is stripped from the online amount field before comparing. "Rs.
            // 1,800" becomes "1800", so any currency label or spacing there is ignored.
            assertEquals(booking[2].replace(",", ""), text(choice, R.id.amount_field).replaceAll("\\D+", ""));
            // No discount line is expected for either booking, so the online amount shown is the
            // plain server charge.
            assertFalse(choice.findViewById(R.id.get_discount_of).isShown());
        }
    }

    @Test
    public void eachTabOfTheWalletScreenOpensItsMethod() throws Exception {
        String user = PatientBookings.signUp("+923451600007", "Mehwish Akhtar");
        chooseMethod(payOnline(user, "61", "6101"), "Easypaisa");
        Activity tabs = next(LabAndMedicineEasyPaisaAndJazzCashActivity.class);
        // The tabs screen stays open throughout. Each tab tap launches its own activity, and
        // next() consumes it before the next tab is tapped.
        tabs.findViewById(R.id.easy_paisa_online_payment_button).performClick();
        next(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.class);
        tabs.findViewById(R.id.easy_paisa_shop_payment_button).performClick();
        next(KuickPayPaymentActivity.class);
        tabs.findViewById(R.id.jazz_shop_payment_button).performClick();
        next(KuickPayPaymentActivity.class);
        // The JazzCash online tab switches the layout in place rather than launching an activity,
        // so the test checks the visible layout and heading instead of calling next().
        tabs.findViewById(R.id.jazz_online_payment_button).performClick();
        assertTrue(tabs.findViewById(R.id.jazz_layout).isShown());
        assertEquals("JazzCash", text(tabs, R.id.heading_textview));
    }

    @Test
    public void medicineOrderIsListedInItsCartAndPaidByCard() throws Exception {
        String user = PatientBookings.signUp("+923451600008", "Sadia Akram");
        // The medicine field is one comma-separated string, and the cart is expected to split it
        // into one row per medicine.
        String orderId = post("book-medicine-delivery", "loggedInUserId", user, "address", "House 3, Model Town",
                "medicine", "Panadol 500mg x 20, Augmentin 625mg x 14").getAsJsonObject("data").get("orderId").getAsString();
        Activity cart = AppHost.start(MedicineReviewCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicineReviewCartActivity.class).putExtra("orderId", orderId));
        RecyclerView rows = cart.findViewById(R.id.medicines_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        String[] items = {"|Panadol 500mg|(Qty : 20)|||Rs. 60|", "|Augmentin 625mg|(Qty : 14)|||Rs. 868|"};
        for (int i = 0; i < items.length; i++) {
            // RecyclerView only builds holders for laid-out positions, so each row is scrolled
            // into view and given 200 ms to bind. Without that, findViewHolderForAdapterPosition
            // could return null.
            rows.scrollToPosition(i);
            AppHost.settle(200);
            assertTrue(MedicineDeliveryJobTest.rowText(rows.findViewHolderForAdapterPosition(i).itemView).contains(items[i]));
        }
        // The total is the sum of the row prices: 60 + 868 = 928.
        assertEquals("Rs. 928", text(cart, R.id.total_amount_field));

        // Paying from the cart leads to the same methods screen as lab orders, and the card flow
        // then ends on the medicine order details.
        cart.findViewById(R.id.pay_now_button).performClick();
        chooseMethod(next(LabAndMedicinePaymentMethodsActivity.class), "Debit / Credit Card");
        assertEquals(6, PaymentSteps.payByCard(next(CreditCardActivity.class), "5555555555554444", "07", "38", "321"));
        Activity detail = next(MedicineOrderDetailsActivity.class);
        assertTrue(AppHost.texts(detail).stream().anyMatch(t -> t.startsWith("Paid ")));
        assertEquals("1", order(orderId).get("isPaid").getAsString());
    }

    @Test
    public void walletSwitchOnTheOrderDetailsIsWhatTheServerCharges() throws Exception {
        AppHost.signIn("501", "Kashif Mehmood", "+923455010501");
        String orderId = orderIdOf(payOnline("501", "61", "6102"));
        Activity details = AppHost.start(PaymentDetailsForAppointmentLabsAndMedicine.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentDetailsForAppointmentLabsAndMedicine.class).putExtra("orderId", orderId).putExtra("programId", "8"));
        // The details screen has its own wallet switch, separate from the one on the methods
        // screen. Each toggle is sent to the server.
        CompoundButton wallet = details.findViewById(R.id.use_wallet_switch);
        wallet.setChecked(true);
        AppHost.settle();
        // With the wallet on, the shown amount and the server's payable amount both drop from 1760
        // to 1410, so the wallet takes 350 off.
        assertEquals("Rs.1410", text(details, R.id.slected_text_field));
        assertEquals("1410", order(orderId).get("payAbleAmountAfterWalletApplied").getAsString());

        // Switching the wallet off restores the full 1760 on screen and on the server, and clears
        // isWalletApplied.
        wallet.setChecked(false);
        AppHost.settle();
        assertEquals("Rs.1760", text(details, R.id.slected_text_field));
        assertEquals("1760", order(orderId).get("payAbleAmountAfterWalletApplied").getAsString());
        assertEquals("0", order(orderId).get("isWalletApplied").getAsString());
    }

    @Test
    public void walletEmptiedBeforeTheSwitchIsTurnedOnLeavesTheFullAmountToPay() throws Exception {
        Activity details = walletUserLabOrderDetails();
        // The whole balance is withdrawn from another device while the screen is open.
        post("wallet/add-withdraw-requests", "userId", "502", "amount", "2500", "paymentMethodCode", "EP", "phoneNumber", "+923455020599");
        // The balance was emptied after the screen loaded. So the screen still offers the switch,
        // and the server decides when it is pressed.
        CompoundButton wallet = details.findViewById(R.id.use_wallet_switch);
        wallet.setChecked(true);
        AppHost.settle();
        // The switch springs back off once the server refuses a wallet it can no longer draw from.
        assertFalse(wallet.isChecked());

        details.findViewById(R.id.goto_next_step_button).performClick();
        // The full amount of 1760 is passed to the methods screen as the total_amount extra, since
        // no wallet share was applied.
        assertEquals("1760", next(LabAndMedicinePaymentMethodsActivity.class).getIntent().getStringExtra("total_amount"));
    }

    @Test
    public void walletThatFailsToComeOffStaysSwitchedOn() throws Exception {
        Activity details = walletUserLabOrderDetails();
        CompoundButton wallet = details.findViewById(R.id.use_wallet_switch);
        wallet.setChecked(true);
        AppHost.settle();
        // The wallet covers the whole order, so the order is paid and its wallet cannot be removed.
        wallet.setChecked(false);
        AppHost.settle();
        // A refused removal shows this toast and puts the switch back on, so the screen never
        // shows a wallet as removed while the server still holds it.
        assertEquals("Error while removing wallet, please check your connection", ShadowToast.getTextOfLatestToast());
        assertTrue(wallet.isChecked());
        // The connection drops as the removal fails again; once it is back, the next toggle is sent.
        ConnectivityManager connectivity = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored once the offline step is
        // done.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        wallet.setChecked(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHost.settle();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Clearing earlier toasts means the final assertion passes only if this last toggle
        // produced a fresh toast, proving the request was sent again.
        ShadowToast.reset();
        wallet.setChecked(false);
        AppHost.settle();
        assertEquals("Error while removing wallet, please check your connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletSwitchedOnWithoutAConnectionGoesBackOffAndTheNextTapAppliesIt() throws Exception {
        Activity details = walletUserLabOrderDetails();
        CompoundButton wallet = details.findViewById(R.id.use_wallet_switch);
        ConnectivityManager connectivity = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The connection is dropped before the tap and restored right after, with no settle
        // between. So the tap meets an offline check and is undone at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        wallet.performClick();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // An offline tap must leave the switch off rather than showing a wallet that was never
        // applied.
        assertFalse(wallet.isChecked());

        // Once the network is back, a single tap applies the wallet. The failed tap leaves nothing
        // that blocks it.
        wallet.performClick();
        AppHost.settle();
        assertTrue(wallet.isChecked());
        assertEquals("1", order(orderIdOf(details)).get("isWalletApplied").getAsString());
    }

    @Test
    public void orderDetailsThatCannotBeReachedShowTryAgainInsteadOfTheLoader() throws Exception {
        // The current server URL is saved so that it can be put back once the details screen has
        // tried and failed to load.
        String server = System.getProperty(ServerUrl.PROPERTY);
        // Opening a socket on port 0 gets a free port. Closing it at the end of the try leaves
        // nothing listening there, so requests to that URL are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        Activity details = walletUserLabOrderDetails();
        // The property is restored right after the screen starts, so later tests in this class
        // reach the real stub server again.
        System.setProperty(ServerUrl.PROPERTY, server);
        // A failed load must hide the loader and show the try-again layout, not leave the spinner
        // running.
        assertEquals(View.GONE, details.findViewById(R.id.progress_bar_layout).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.try_again_layout).getVisibility());
    }
}
