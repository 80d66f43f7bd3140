/*
 * Drives the wallet screens under Robolectric for signed-in users and checks what they show and
 * what the server then holds: balances, toasts, alert dialogs, the transaction list, the fee
 * table, the terms and the saved bank details. Each test first signs a user in through AppHost,
 * because the screens read that user's wallet. A click that opens a screen is followed by
 * next(...), which hands back the opened activity for the test to drive. AppHost.settle runs
 * before a toast or server value is read whenever the step before it waits on the server. User
 * 502's wallet changes as the withdrawals go through, so later checks in a test depend on the
 * earlier steps.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.next;
import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static controllers.marham.marhammed.jobs.StubCalls.post;
import static controllers.marham.marhammed.jobs.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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
import controllers.marham.marhammed.activities.wallet.WalletDetailsActivity;
import controllers.marham.marhammed.activities.wallet.WalletTermAndConditionActivity;
import controllers.marham.marhammed.activities.wallet.WalletTransactionDetailsActivity;
import controllers.marham.marhammed.activities.wallet.WalletWithdrawMoneyActivity;

/** The wallet: balances, transactions, terms and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WalletJobTest {

    /**
     * Builds an explicit intent each time, so every call gives a new wallet screen that loads the
     * balances as they stand at that moment.
     */
    private static Activity openWallet() {
        return AppHost.start(WalletDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletDetailsActivity.class));
    }

    @Test
    public void withdrawalToEasypaisaLeavesTheRestInTheWallet() throws Exception {
        AppHost.signIn("502", "Rabia Anwar", "+923455020502");
        Activity wallet = openWallet();
        // User 502 starts with 2,500 available and 2,500 withdrawable; the later figures are
        // worked out from this.
        assertEquals("2,500", text(wallet, R.id.available_balance_text_view));
        assertEquals("2,500", text(wallet, R.id.withdrawable_balance_text_view));

        wallet.findViewById(R.id.withdraw_button).performClick();
        Activity withdraw = next(WalletWithdrawMoneyActivity.class);
        withdraw.findViewById(R.id.withdraw_in_mobile_button).performClick();
        withdraw.findViewById(R.id.easy_paisa_radio_button).performClick();
        // Withdrawing 1,000 of 2,500 should leave 2,500 - 1,000 = 1,500, which is the figure
        // checked after reopening the wallet.
        type(withdraw, R.id.enter_amount_mobile_edit_text, "1000");
        type(withdraw, R.id.enter_mobile_edit_text, "3455020599");
        withdraw.findViewById(R.id.proceed_button).performClick();
        AppHost.settle();
        assertEquals("Request submitted successfully", ShadowToast.getTextOfLatestToast());
        // A successful request closes the withdraw screen as well as showing the toast.
        assertTrue(withdraw.isFinishing());

        // The wallet is opened again rather than reused, because the first screen still shows the
        // balances it loaded before the withdrawal.
        Activity after = openWallet();
        assertEquals("1,500", text(after, R.id.withdrawable_balance_text_view));
        after.findViewById(R.id.transaction_button).performClick();
        List<String> history = AppHost.texts(next(WalletTransactionDetailsActivity.class));
        // Entries begin with a sign and an amount, so the withdrawal appears as "- 1,000 " and the
        // first credit as "+ 2,500 ". The trailing space keeps a larger amount such as "-
        // 1,000,000" from matching. The whole list is the failure message.
        assertTrue(history.toString(), history.stream().anyMatch(t -> t.startsWith("- 1,000 ")));
        assertTrue(history.stream().anyMatch(t -> t.startsWith("+ 2,500 ")));
    }

    @Test
    public void withdrawalIsRefusedBeyondTheWithdrawableBalance() throws Exception {
        // A newly signed-up patient has nothing to withdraw, so tapping withdraw gives a toast
        // instead of opening the withdraw screen.
        PatientBookings.signUp("+923451700001", "Yasir Arafat");
        openWallet().findViewById(R.id.withdraw_button).performClick();
        assertEquals("Insufficient withdrawable balance", ShadowToast.getTextOfLatestToast());

        AppHost.signIn("502", "Rabia Anwar", "+923455020502");
        // Started directly from an intent instead of through the wallet, so the checks below test
        // only the withdraw screen's own validation.
        Activity withdraw = AppHost.start(WalletWithdrawMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletWithdrawMoneyActivity.class));
        withdraw.findViewById(R.id.withdraw_in_mobile_button).performClick();
        // Proceeding before choosing Easypaisa or JazzCash is refused with a toast.
        withdraw.findViewById(R.id.proceed_button).performClick();
        assertEquals("Please select payment method", ShadowToast.getTextOfLatestToast());
        withdraw.findViewById(R.id.jazz_cash_radio_button).performClick();
        // 999,999 is far above the 2,500 withdrawable, so it is refused. This refusal comes as an
        // alert dialog, not a toast.
        type(withdraw, R.id.enter_amount_mobile_edit_text, "999999");
        type(withdraw, R.id.enter_mobile_edit_text, "3455020598");
        withdraw.findViewById(R.id.proceed_button).performClick();
        assertEquals("The requested amount is greater than your withdrawable balance",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        withdraw.findViewById(R.id.with_draw_in_bank_button).performClick();
        type(withdraw, R.id.enter_amount_bank_edit_text, "100");
        // With the bank option and an amount filled in but no bank chosen, the bank name is the
        // first thing missing.
        withdraw.findViewById(R.id.proceed_button).performClick();
        assertEquals("Please Select Bank Name", ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        // After the refused attempts, the server must still report a positive cash balance for
        // user 502.
        assertTrue(post("wallet/user-wallet-details", "userId", "502").getAsJsonObject("data").get("cash_balance").getAsInt() > 0);
    }

    @Test
    public void bankWithdrawalsShowTheFeesAndKeepTheDashedCnic() throws Exception {
        AppHost.signIn("502", "Rabia Anwar", "+923455020502");
        // Each pair holds the 13 digits that are typed and the dashed 5-7-1 form the server must
        // store, for example 3520212345671 becomes 35202-1234567-1.
        String[][] cnics = {{"3520212345671", "35202-1234567-1"}, {"4210198765432", "42101-9876543-2"}};
        for (String[] cnic : cnics) {
            openWallet().findViewById(R.id.withdraw_button).performClick();
            Activity withdraw = next(WalletWithdrawMoneyActivity.class);
            // Opening the drop-down shows the fee tiers. settle runs before the text is read
            // because the tiers are loaded.
            withdraw.findViewById(R.id.drop_down_layout).performClick();
            AppHost.settle();
            String fees = AppHost.texts(withdraw).toString();
            assertTrue(fees, fees.contains("Rs. 1,001 - 5,000 @") && fees.contains("40 @") && fees.contains("Rs. 5,001 and above @"));

            // The first withdrawal saves the bank details, which the second one finds filled in.
            if (cnic == cnics[0]) {
                // Only the first pass fills in the bank and ticks the save box, so the second pass
                // can show that the details were stored.
                withdraw.findViewById(R.id.with_draw_in_bank_button).performClick();
                withdraw.findViewById(R.id.spinner_layout).performClick();
                AppHost.settle();
                // The bank is picked as a row of the bottom sheet tagged
                // "citiesAndAreasBottomSheet", using the helper that MedicineDeliveryJobTest also
                // uses.
                MedicineDeliveryJobTest.pickRow(withdraw, "citiesAndAreasBottomSheet", "Meezan Bank");
                type(withdraw, R.id.account_title_edit_text, "Rabia Anwar");
                type(withdraw, R.id.iban_edit_text, "PK36MEZN0001234567890123");
                ((CheckBox) withdraw.findViewById(R.id.save_info_bank_check_box)).setChecked(true);
            } else {
                // On the second pass the bank, title and IBAN must already be filled in from the
                // first pass. The saved CNIC is cleared so that only the new one gets typed.
                assertEquals(List.of("Meezan Bank", "Rabia Anwar", "PK36MEZN0001234567890123"), List.of(text(withdraw, R.id.selected_bank_name),
                        text(withdraw, R.id.account_title_edit_text), text(withdraw, R.id.iban_edit_text)));
                ((EditText) withdraw.findViewById(R.id.cnic_edit_text)).setText("");
            }
            // Each pass withdraws 500, so the two passes take 1,000 of the 2,500.
            type(withdraw, R.id.enter_amount_bank_edit_text, "500");
            // The CNIC is appended one character at a time, as a user types it, so any handling
            // the field does on each keystroke runs just as it would for a user.
            for (char c : cnic[0].toCharArray()) {
                ((EditText) withdraw.findViewById(R.id.cnic_edit_text)).append(String.valueOf(c));
            }
            withdraw.findViewById(R.id.proceed_button).performClick();
            AppHost.settle();
            assertEquals("Request submitted successfully", ShadowToast.getTextOfLatestToast());
            // The latest bank info on the server must hold the dashed form, not the digits that
            // were typed.
            assertEquals(cnic[1], post("wallet/get-user-latest-bank-info", "userId", "502").getAsJsonObject("data").get("cnic").getAsString());
        }
    }

    @Test
    public void termsAreTheServersText() {
        AppHost.signIn("502", "Rabia Anwar", "+923455020502");
        openWallet().findViewById(R.id.term_text_view).performClick();
        Activity terms = next(WalletTermAndConditionActivity.class);
        // The terms screen must show the text that the server supplies.
        assertTrue(AppHost.texts(terms).stream().anyMatch(t -> t.startsWith("Wallet credit can be used for appointments")));
    }
}
