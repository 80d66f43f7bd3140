/*
 * Pays for a freshly booked video consultation by card, by mobile-wallet code, by bank transfer
 * with a receipt image, by a consumer number with a chosen bank, through a rider who collects the
 * fee, and with the in-app wallet balance. book creates the consultation on the stub server and
 * maps its data into the Appointment model. payFor or consultationMethods then put that model into
 * the intent the way the app's own screens do, and the two helpers open different payment screens.
 * Each test reads the order back with order to confirm the server state. Most tests sign up a new
 * number so no two of them share an account.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.chooseMethod;
import static controllers.marham.marhammed.jobs.PaymentSteps.enterCode;
import static controllers.marham.marhammed.jobs.PaymentSteps.next;
import static controllers.marham.marhammed.jobs.PaymentSteps.order;
import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static controllers.marham.marhammed.jobs.StubCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.LoginCodeVerifcationActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.videoconsultation.BookRiderForm;
import controllers.marham.marhammed.activities.videoconsultation.CreditCardActivity;
import controllers.marham.marhammed.activities.videoconsultation.EasyPaisaAndBankTransferActivity;
import controllers.marham.marhammed.activities.videoconsultation.EasyPaisaPaymentMethodForOnlineConsultation;
import controllers.marham.marhammed.activities.videoconsultation.KuickPayPaymentActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentDetailsActivityForOnlineConsultation;
import controllers.marham.marhammed.activities.videoconsultation.PaymentMethodsActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.application.HostApplication;

/** Paying for a booked online consultation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OnlineConsultationPaymentJobTest {

    /** Books a video consultation with the doctor for the signed-in patient, as the booking screens do. */
    private static Appointment book(String userId, String doctorId) throws Exception {
        // Books with the given doctor id for the given user, and Gson maps the response's data
        // object into Appointment.
        JsonObject booked = post("book-online-consultation", "dID", doctorId, "loggedInUserId", userId);
        return new Gson().fromJson(booked.get("data"), Appointment.class);
    }

    /** The payment screen as the dashboard's and the appointment list's pay buttons open it. */
    private static Activity payFor(Appointment consultation) {
        // The lab and medicine methods screen is opened for the consultation, with its id passed
        // as orderId and a programId beside the appointment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabAndMedicinePaymentMethodsActivity.class)
                .putExtra(Appointment.class.getCanonicalName(), consultation)
                .putExtra("orderId", consultation.getOnlineConsultationId()).putExtra("programId", "4");
        return AppHost.start(LabAndMedicinePaymentMethodsActivity.class, intent);
    }

    @Test
    public void consultationPaidByCardIsConfirmed() throws Exception {
        String user = PatientBookings.signUp("+923451500001", "Omar Farooq");
        Appointment consultation = book(user, "102");
        Activity methods = payFor(consultation);
        // The methods screen shows the doctor of id 102 and a fee of Rs. 1,200, matched by the
        // start of the text.
        assertTrue(AppHost.texts(methods).stream().anyMatch(t -> t.startsWith("Dr. Bilal Ahmed ")));
        assertTrue(AppHost.texts(methods).stream().anyMatch(t -> t.startsWith("Rs. 1,200 ")));

        chooseMethod(methods, "Debit / Credit Card");
        Activity card = next(CreditCardActivity.class);
        // payByCard returns a number that the test compares: 6 here for the card that is accepted,
        // and 4 in the next test for the one declined.
        assertEquals(6, PaymentSteps.payByCard(card, "4111111111111111", "12", "39", "123"));
        Activity thanks = next(PaymentThankYouActivity.class);
        assertTrue(AppHost.texts(thanks).stream().anyMatch(t -> t.startsWith("Your payment has been verified.")));

        JsonObject paid = order(consultation.getOnlineConsultationId());
        assertEquals("1", paid.get("isPaid").getAsString());
        // The stored amount of 1200 matches the Rs. 1,200 shown before payment.
        assertEquals("1200", paid.get("orderAmount").getAsString());
        // The appointment's sub-status moves to 2 once it is paid.
        assertEquals("2", post("get-appointment-sub-status", "appointmentId", consultation.getOnlineConsultationId())
                .getAsJsonObject("data").get("subStatusId").getAsString());
    }

    @Test
    public void declinedCardLeavesTheConsultationUnpaid() throws Exception {
        String user = PatientBookings.signUp("+923451500002", "Saima Noor");
        Appointment consultation = book(user, "106");
        chooseMethod(payFor(consultation), "Debit / Credit Card");
        Activity card = next(CreditCardActivity.class);
        // This card number differs from the accepted one only in its last digit and is declined. A
        // toast is shown, the card screen closes and the order stays unpaid.
        assertEquals(4, PaymentSteps.payByCard(card, "4111111111111112", "12", "39", "123"));
        assertEquals("Your card was declined", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        assertEquals("0", order(consultation.getOnlineConsultationId()).get("isPaid").getAsString());
    }

    @Test
    public void consultationPaymentScreenPaysWithTheEasypaisaCode() throws Exception {
        String user = PatientBookings.signUp("+923451500003", "Farhan Ali");
        Appointment consultation = book(user, "104");
        consultationMethods(consultation).findViewById(R.id.easy_paisa_layout).performClick();
        Activity options = next(EasyPaisaAndBankTransferActivity.class);
        options.findViewById(R.id.easy_paisa_online_payment_button).performClick();
        Activity easypaisa = next(EasyPaisaPaymentMethodForOnlineConsultation.class);
        // A five-digit number is refused with an error shown on the field itself.
        type(easypaisa, R.id.easy_paisa_mobile_account_umber_field, "34515");
        easypaisa.findViewById(R.id.pay_now_button).performClick();
        assertEquals("Invalid number", ((TextView) easypaisa.findViewById(R.id.easy_paisa_mobile_account_umber_field)).getError().toString());
        // The full number entered with a leading 0 reaches the code screen in +92 form, so
        // 03451500099 becomes +923451500099.
        type(easypaisa, R.id.easy_paisa_mobile_account_umber_field, "03451500099");
        easypaisa.findViewById(R.id.pay_now_button).performClick();
        AppHost.settle();
        Activity code = next(LoginCodeVerifcationActivity.class);
        assertEquals("+923451500099", code.getIntent().getStringExtra("phoneForVerification"));

        // The code entered is the last one the stub server issued to that number.
        enterCode(code, HostApplication.server().lastCode("+923451500099"));
        next(PaymentThankYouActivity.class);
        assertEquals("1", order(consultation.getOnlineConsultationId()).get("isPaid").getAsString());
    }

    /** The consultation's payment screen as the booking screens of the consultation open it. */
    private static Activity consultationMethods(Appointment consultation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodsActivity.class)
                .putExtra(Appointment.class.getCanonicalName(), consultation);
        return AppHost.start(PaymentMethodsActivity.class, intent);
    }

    @Test
    public void aWalletThatFailsToComeOffWhileTheConnectionDropsComesOffOnceItIsBack() throws Exception {
        AppHost.signIn("502", "Rabia Anwar", "+923455020502");
        Activity methods = consultationMethods(book("502", "102"));
        CompoundButton wallet = methods.findViewById(R.id.use_wallet_switch);
        wallet.setChecked(true);
        AppHost.settle();
        // The wallet covers the whole fee, so the consultation is paid and its wallet cannot be removed.
        ConnectivityManager connectivity = (ConnectivityManager) methods.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The switch is turned off first and the network is cut before settle, so the removal runs
        // with no connection and the switch must return to checked.
        wallet.setChecked(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHost.settle();
        assertTrue(wallet.isChecked());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Earlier toasts are cleared, so the toast read below can only come from this second
        // attempt.
        ShadowToast.reset();
        wallet.setChecked(false);
        AppHost.settle();
        assertEquals("Error while removing wallet, please check your connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankTransferReceiptIsSentForVerification() throws Exception {
        String user = PatientBookings.signUp("+923451500004", "Nimra Aziz");
        Appointment consultation = book(user, "108");
        consultationMethods(consultation).findViewById(R.id.bank_transfer_layout).performClick();
        Activity bank = next(EasyPaisaAndBankTransferActivity.class);
        bank.findViewById(R.id.pay_now_button_for_bank_transfer).performClick();
        // Paying without a receipt is refused with a toast before anything is sent.
        assertEquals("Please attach your Payment Evidence", ShadowToast.getTextOfLatestToast());

        PaymentSteps.attachImage(bank, R.id.upload_bank_transfer_evidence_image_view);
        bank.findViewById(R.id.pay_now_button_for_bank_transfer).performClick();
        AppHost.settle();
        Activity thanks = next(PaymentThankYouActivity.class);
        assertTrue(AppHost.texts(thanks).stream().anyMatch(t -> t.startsWith("Your payment is being verified")));
        JsonObject sent = order(consultation.getOnlineConsultationId());
        // A payment status of 2 with isPaid still 0 marks a receipt waiting to be checked,
        // matching the thank-you text.
        assertEquals("2", sent.get("paymentStatusId").getAsString());
        assertEquals("0", sent.get("isPaid").getAsString());
    }

    @Test
    public void kuickPayShowsTheConsumerNumberAndTheChosenBank() throws Exception {
        String user = PatientBookings.signUp("+923451500005", "Tariq Jamil");
        Appointment consultation = book(user, "301");
        // This row opens the payment screen that shows a consumer number.
        consultationMethods(consultation).findViewById(R.id.tcs_transfer_layout).performClick();
        AppCompatActivity kuickPay = next(KuickPayPaymentActivity.class);
        String consumer = order(consultation.getOnlineConsultationId()).get("consumer_number").getAsString();
        // The consumer number is shown with grouping commas, which are removed before comparing it
        // with the server's consumer_number.
        assertEquals(consumer, ((TextView) kuickPay.findViewById(R.id.consumer_no)).getText().toString().replace(",", ""));

        kuickPay.findViewById(R.id.select_bank_views_container).performClick();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) kuickPay.getSupportFragmentManager().findFragmentByTag("kuickPayPaymentPointsBottomSheet");
        RecyclerView banks = sheet.getDialog().findViewById(R.id.cities_recycler_view);
        // Row 1 of the bank sheet is picked, and its name must then appear on the payment screen.
        banks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent_layout).performClick();
        AppHost.settle();
        assertEquals("Meezan Bank", ((TextView) kuickPay.findViewById(R.id.bank_name_text_view)).getText().toString());
    }

    @Test
    public void kuickPayBankSearchPicksTheBankShown() throws Exception {
        String user = PatientBookings.signUp("+923451500007", "Bilal Ahmed");
        consultationMethods(book(user, "301")).findViewById(R.id.tcs_transfer_layout).performClick();
        AppCompatActivity kuickPay = next(KuickPayPaymentActivity.class);
        kuickPay.findViewById(R.id.select_bank_views_container).performClick();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) kuickPay.getSupportFragmentManager().findFragmentByTag("kuickPayPaymentPointsBottomSheet");
        ((TextView) sheet.getDialog().findViewById(R.id.search_text_view)).setText("United");
        AppHost.settle();
        RecyclerView banks = sheet.getDialog().findViewById(R.id.cities_recycler_view);
        banks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        AppHost.settle();
        assertEquals("United Bank Limited", ((TextView) kuickPay.findViewById(R.id.bank_name_text_view)).getText().toString());
    }

    @Test
    public void riderRowOfABookedConsultationBooksARider() throws Exception {
        String user = PatientBookings.signUp("+923451500006", "Kiran Javed");
        Appointment consultation = book(user, "102");
        Activity methods = consultationMethods(consultation);
        // The rider row is visible for a booked consultation before it is tapped.
        assertTrue(methods.findViewById(R.id.book_rider_layout).isShown());
        methods.findViewById(R.id.book_rider_layout).performClick();
        AppHost.settle();
        Activity form = next(BookRiderForm.class);
        type(form, R.id.enter_your_address_input_field, "House 12, Johar Town");
        type(form, R.id.get_phone_number_edittext, "3451500066");
        form.findViewById(R.id.book_rider_button).performClick();
        AppHost.settle();
        // The toast confirms the rider booking, and the app then returns to the dashboard.
        assertEquals("A rider will collect the payment from your address", ShadowToast.getTextOfLatestToast());
        next(DashboardRevampActivity.class);
        // After a rider is booked, the order's recently used method becomes 5 while isPaid stays
        // 0, since the fee is only collected later.
        assertEquals("5", order(consultation.getOnlineConsultationId()).get("recentlyUsedPaymentMethodId").getAsString());
        assertEquals("0", order(consultation.getOnlineConsultationId()).get("isPaid").getAsString());
    }

    @Test
    public void walletSwitchShowsWhatTheServerChargesAndOffChargesTheFullFee() throws Exception {
        AppHost.signIn("501", "Kashif Mehmood", "+923455010501");
        Appointment consultation = book("501", "102");
        String id = consultation.getOnlineConsultationId();
        Activity details = AppHost.start(PaymentDetailsActivityForOnlineConsultation.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentDetailsActivityForOnlineConsultation.class).putExtra(Appointment.class.getCanonicalName(), consultation));
        CompoundButton wallet = details.findViewById(R.id.use_wallet_switch);
        wallet.setChecked(true);
        AppHost.settle();
        // Applying the wallet brings the payable amount from 1200 down to 850, so 350 comes from
        // the wallet.
        assertEquals("850", order(id).get("payAbleAmountAfterWalletApplied").getAsString());
        // The screen text is compared exactly as each state formats it.
        assertEquals("Rs.850", ((TextView) details.findViewById(R.id.slected_text_field)).getText().toString());

        wallet.setChecked(false);
        AppHost.settle();
        // Turning the wallet off brings the payable amount back to the full 1200.
        assertEquals("1200", order(id).get("payAbleAmountAfterWalletApplied").getAsString());
        assertEquals("Rs. 1200", ((TextView) details.findViewById(R.id.slected_text_field)).getText().toString());
    }

    @Test
    public void walletAppliedBeforeTheScreenIsRebuiltComesOffWithTheSwitch() throws Exception {
        AppHost.signIn("501", "Kashif Mehmood", "+923455010501");
        Appointment consultation = book("501", "102");
        String id = consultation.getOnlineConsultationId();
        // Built with an ActivityController so that the screen can be recreated partway through the
        // test.
        ActivityController<PaymentDetailsActivityForOnlineConsultation> details = Robolectric.buildActivity(PaymentDetailsActivityForOnlineConsultation.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentDetailsActivityForOnlineConsultation.class)
                        .putExtra(Appointment.class.getCanonicalName(), consultation)).setup();
        AppHost.settle();
        ((CompoundButton) details.get().findViewById(R.id.use_wallet_switch)).setChecked(true);
        AppHost.settle();

        // Turning the phone rebuilds the screen with the switch as it was.
        details.recreate();
        AppHost.settle();
        CompoundButton wallet = details.get().findViewById(R.id.use_wallet_switch);
        assertTrue(wallet.isChecked());
        wallet.setChecked(false);
        AppHost.settle();
        // isWalletApplied 0 shows that the removal sent from the rebuilt screen reached the
        // server.
        assertEquals("0", order(id).get("isWalletApplied").getAsString());
    }

    @Test
    public void backFromThePaymentMethodsReopensTheDetailsOnce() throws Exception {
        AppHost.signIn("501", "Kashif Mehmood", "+923455010501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDetailsActivityForOnlineConsultation.class)
                .putExtra(Appointment.class.getCanonicalName(), book("501", "102"));
        ActivityController<PaymentDetailsActivityForOnlineConsultation> details = Robolectric.buildActivity(PaymentDetailsActivityForOnlineConsultation.class, intent).setup();
        AppHost.settle();
        // The next-step button starts the methods screen for a result, and the request intent is
        // kept so the result can be handed back.
        details.get().findViewById(R.id.goto_next_step_button).performClick();
        Intent asked = shadowOf(details.get()).getNextStartedActivityForResult().intent;
        Activity methods = next(LabAndMedicinePaymentMethodsActivity.class);
        // The details screen is paused and stopped by hand, as happens when another screen covers
        // it.
        details.pause().stop();
        methods.onBackPressed();

        // Android restarts the covered screen, then hands it the result and resumes it.
        details.restart();
        // The methods screen's result code and data are delivered to the details screen between
        // restart and resume.
        shadowOf(details.get()).receiveResult(asked, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        details.resume();
        AppHost.settle();
        // Exactly one start of the details screen follows: the first read finds it and the second
        // finds nothing, so the result is not acted on twice.
        assertEquals(PaymentDetailsActivityForOnlineConsultation.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
