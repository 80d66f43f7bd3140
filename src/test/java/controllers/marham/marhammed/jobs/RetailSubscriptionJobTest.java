/*
 * Checks the retail package line on the dashboard against the server for two accounts. It reads
 * one TextView, taps its placeholder and looks for the renewal bottom sheet by its tag, which is
 * added only when the package has expired or its consultations are used up. Renewal goes on
 * through the payment methods screen and PaymentSteps. Server-side steps such as buying a package
 * or booking consultations go through StubCalls.post. A new dashboard is then started, so its line
 * is loaded again from the server.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.next;
import static controllers.marham.marhammed.jobs.StubCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.application.HostApplication;

/** A retail user's package on the dashboard: its status, and its renewal and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RetailSubscriptionJobTest {

    /**
     * Each call starts a new dashboard, so the status line shows the server's state at that
     * moment.
     */
    private static AppCompatActivity dashboard() {
        return AppHost.start(DashboardRevampActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardRevampActivity.class));
    }

    private static String status(AppCompatActivity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.remaining_free_consultation_textview)).getText().toString();
    }

    /**
     * Returns null if the sheet was never added or was removed.
     */
    private static DialogFragment renewalSheet(AppCompatActivity dashboard) {
        return (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("novoSubscriptionExpiredBottomSheet");
    }

    @Test
    public void expiredPackageIsRenewedAndPaidFromTheDashboard() throws Exception {
        AppHost.signIn("503", "Asma Rauf", "+923455030503");
        AppCompatActivity home = dashboard();
        // Account "503" starts with an expired Silver package.
        assertEquals("*Retail Silver package is expired. Tap here to renew the subscription >", status(home));

        home.findViewById(R.id.free_consultation_remaining_placeholder).performClick();
        AppHost.settle();
        DialogFragment sheet = renewalSheet(home);
        assertEquals("We missed you, Asma Rauf!", ((TextView) sheet.getDialog().findViewById(R.id.message_text_view)).getText().toString());
        sheet.getDialog().findViewById(R.id.renew_subscription_button).performClick();
        AppHost.settle();
        AppCompatActivity methods = next(LabAndMedicinePaymentMethodsActivity.class);
        // The renewal price of 1,500 is listed on the payment methods screen.
        assertTrue(AppHost.texts(methods).stream().anyMatch(t -> t.startsWith("Rs. 1,500 ")));

        PaymentSteps.payByEasypaisa(methods, "3455030599");
        List<String> thanks = AppHost.texts(next(RetailPaymentThankYouActivity.class));
        assertTrue(thanks.toString(), thanks.stream().anyMatch(t -> t.startsWith("Retail Silver ")));
        assertTrue(thanks.stream().anyMatch(t -> t.startsWith("Rs. 1,500 ")));

        // After payment, a fresh dashboard shows the renewed package with 3 of 3 consultations and
        // 30 days left, and tapping no longer adds the sheet.
        AppCompatActivity after = dashboard();
        assertEquals("*3/3 free consultations left, Retail Silver package expires in 30 days.", status(after));
        after.findViewById(R.id.free_consultation_remaining_placeholder).performClick();
        AppHost.settle();
        assertNull(renewalSheet(after));
    }

    @Test
    public void renewalSheetClosesWhenTheDashboardIsRecreated() {
        AppHost.signIn("503", "Asma Rauf", "+923455030503");
        ActivityController<DashboardRevampActivity> home = Robolectric.buildActivity(DashboardRevampActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardRevampActivity.class)).setup();
        AppHost.settle();
        home.get().findViewById(R.id.free_consultation_remaining_placeholder).performClick();
        AppHost.settle();
        assertTrue(renewalSheet(home.get()).isAdded());
        // Unlike the claim detail sheet, this sheet is not restored when the activity is
        // recreated.
        home.recreate();
        AppHost.settle();
        assertNull(renewalSheet(home.get()));
    }

    @Test
    public void packageWithItsConsultationsUsedOffersRenewal() throws Exception {
        AppHost.signIn("504", "Faiza Iqbal", "+923455040504");
        assertEquals("*Retail Gold package is expired. Tap here to renew the subscription >", status(dashboard()));
        // Buys the package on the server without the UI: the order id comes from the reply, a code
        // is sent for the account, and that code pays the order.
        String order = post("subscription/store-corporate-subscription", "userId", "504").getAsJsonObject("data").get("orderId").getAsString();
        post("send-online-payment-verification-code", "orderId", order, "accountNumber", "+923455040599", "messageType", "1");
        post("online-payment", "orderId", order, "accountNumber", "+923455040599", "paymentMethod", "1",
                "verificationCode", HostApplication.server().lastCode("+923455040599"));
        // One booking lowers the free consultations from 2 to 1.
        post("book-online-consultation", "dID", "102", "loggedInUserId", "504");
        assertEquals("*1/2 free consultations left, Retail Gold package expires in 60 days.", status(dashboard()));

        // The second booking uses the last one, so the line offers renewal even though the package
        // still has days left.
        post("book-online-consultation", "dID", "103", "loggedInUserId", "504");
        AppCompatActivity home = dashboard();
        assertEquals("*Free consultations consumed. Tap here to renew the subscription >", status(home));
        home.findViewById(R.id.free_consultation_remaining_placeholder).performClick();
        AppHost.settle();
        assertTrue(renewalSheet(home).isAdded());
    }
}
