/*
 * Walks the weight-loss programme from the introduction through both quiz parts, the BMI result,
 * the plan choice and payment, and checks each step against the user's latest subscription record
 * on the stub server. quizPart2 calls quizPart1, so any test that reaches part two has passed the
 * introduction and part one with valid answers. routeOfPush starts the push handler with one
 * notification type and returns the short class name of the screen it starts. Tests can then watch
 * where the same push leads as the user's record changes.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.next;
import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static controllers.marham.marhammed.jobs.StubCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.activities.novo.NovoBMICalculatorActivity;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.novo.NovoQuizPart1Activity;
import controllers.marham.marhammed.activities.novo.NovoQuizPart2Activity;
import controllers.marham.marhammed.pushNotification.activities.MoPushHandlerActivity;

/** The weight-loss clinic: quiz, BMI, a booked and paid subscription, and the push that routes by it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NovoSubscriptionJobTest {

    private static Activity quizPart1() {
        // The introduction is checked for its expected text before its start button is tapped.
        Activity intro = AppHost.start(NovoIntroductionActivity.class, new Intent(RuntimeEnvironment.getApplication(), NovoIntroductionActivity.class));
        assertTrue(AppHost.texts(intro).stream().anyMatch(t -> t.startsWith("Ms. Hira Javed ")));
        intro.findViewById(R.id.start_quiz_button).performClick();
        // next hands back the screen just started, typed as the given class.
        return next(NovoQuizPart1Activity.class);
    }

    private static Activity quizPart2(String weight, String feet, String inches) {
        Activity part1 = quizPart1();
        ((RadioButton) part1.findViewById(R.id.female_radio_button)).setChecked(true);
        type(part1, R.id.weight_edit_text, weight);
        type(part1, R.id.height_in_feets_edit_text, feet);
        type(part1, R.id.height_in_inches_edit_text, inches);
        part1.findViewById(R.id.next_step_button).performClick();
        return next(NovoQuizPart2Activity.class);
    }

    /** The latest subscription of the user as the server keeps it. */
    private static JsonObject latest(String userId) throws Exception {
        return post("subscription/latest", "user_id", userId).getAsJsonObject("data");
    }

    @Test
    public void quizLeadsToABookedAndPaidSubscription() throws Exception {
        String user = PatientBookings.signUp("+923451800001", "Mariam Qadir");
        Activity part2 = quizPart2("82", "5", "4");
        ((RadioButton) part2.findViewById(R.id.healthy_diet_radio_button)).setChecked(true);
        // Part two needs a method, a time frame and a target loss. Here these are diet, three
        // months and 10.
        part2.findViewById(R.id.three_month_text_view).performClick();
        type(part2, R.id.weight_loss_input_edit_text, "10");
        part2.findViewById(R.id.next_step_button).performClick();
        AppHost.settle();
        // The worked value: 5 ft 4 in is 64 in, or 1.6256 m, and 82 / 1.6256² ≈ 31.03, so 31.0 is
        // stored.
        assertEquals("31.0", latest(user).getAsJsonObject("obesityQuiz").get("bmi").getAsString());
        List<String> bmi = AppHost.texts(next(NovoBMICalculatorActivity.class));
        assertTrue(bmi.stream().anyMatch(t -> t.startsWith("31 ")));
        // 31.0 less 6.1 gives 24.9, the ideal this text measures the gap against.
        assertTrue(bmi.stream().anyMatch(t -> t.startsWith("You’re just 6.1 points above your ideal BMI")));

        AppCompatActivity book = AppHost.start(BookNovoSubscriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookNovoSubscriptionActivity.class));
        book.findViewById(R.id.subscribe_button).performClick();
        AppHost.settle();
        // The plans sheet is looked up by its fragment tag, written exactly as the tag string
        // shown here.
        DialogFragment plans = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("novoSubcriptionPlansBottomSheet");
        RecyclerView list = plans.getDialog().findViewById(R.id.subscription_plans_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first of the three plans is picked, which books the subscription before any payment.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        AppHost.settle();
        assertEquals("Novo Subscription Booked", ShadowToast.getTextOfLatestToast());
        Activity methods = next(LabAndMedicinePaymentMethodsActivity.class);
        assertTrue(AppHost.texts(methods).stream().anyMatch(t -> t.startsWith("Rs. 4,500 ")));
        // Booking alone leaves the subscription at status 1, and payment later moves it to 2.
        assertEquals("1", latest(user).getAsJsonObject("subscription").get("status").getAsString());

        PaymentSteps.payByEasypaisa(methods, "3451800099");
        List<String> thanks = AppHost.texts(next(NovoPaymentThankYouActivity.class));
        assertTrue(thanks.stream().anyMatch(t -> t.startsWith("Mariam Qadir ")));
        assertTrue(thanks.stream().anyMatch(t -> t.startsWith("Rs. 4,500 ")));
        JsonObject paid = latest(user).getAsJsonObject("subscription");
        assertEquals("2", paid.get("status").getAsString());
        assertEquals("1", paid.get("payment_status").getAsString());
        // After payment the same push leads to the user panel instead of the programme screens.
        assertEquals(".activities.useraccount.UserPanelActivity", routeOfPush());
    }

    @Test
    public void quizAsksForEveryAnswer() throws Exception {
        PatientBookings.signUp("+923451800002", "Sobia Nawaz");
        Activity part1 = quizPart1();
        ((RadioButton) part1.findViewById(R.id.male_radio_button)).setChecked(true);
        type(part1, R.id.weight_edit_text, "75");
        // Only the weight is filled and both heights are left empty, so next is refused with a
        // toast and part two never opens.
        part1.findViewById(R.id.next_step_button).performClick();
        assertEquals("Please fill required fields", ShadowToast.getTextOfLatestToast());

        // Part one is answered in full here, and part two is left without a time frame, which
        // gives the second message.
        Activity part2 = quizPart2("75", "5", "10");
        ((RadioButton) part2.findViewById(R.id.exercise_radio_button)).setChecked(true);
        type(part2, R.id.weight_loss_input_edit_text, "5");
        part2.findViewById(R.id.next_step_button).performClick();
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast());
    }

    private static String routeOfPush() {
        // The push intent carries only the notification type, so the target depends on the
        // signed-in user's record.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MoPushHandlerActivity.class).putExtra("notification_type", "505");
        AppHost.start(MoPushHandlerActivity.class, push);
        // getShortClassName drops the app's package and keeps a leading dot, which is the form the
        // asserts compare.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void pushRoutesByTheLatestSubscription() throws Exception {
        // A new user with no quiz is routed to the introduction; once a quiz is saved straight on
        // the server, the same push leads to booking.
        String user = PatientBookings.signUp("+923451800003", "Kamran Akmal");
        assertEquals(".activities.novo.NovoIntroductionActivity", routeOfPush());
        post("obesity-clinic/save-quiz", "user_id", user, "gender", "male", "weight", "95", "height_in_ft", "6", "height_in_inch", "0");
        assertEquals(".activities.novo.BookNovoSubscriptionActivity", routeOfPush());

        // For account 505 the handler shows the expired-subscription sheet instead of starting a
        // screen, and renew opens booking.
        AppHost.signIn("505", "Hamid Butt", "+923455050505");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MoPushHandlerActivity.class).putExtra("notification_type", "505");
        AppCompatActivity router = AppHost.start(MoPushHandlerActivity.class, push);
        DialogFragment expired = (DialogFragment) router.getSupportFragmentManager().findFragmentByTag("novoSubscriptionExpiredBottomSheet");
        expired.getDialog().findViewById(R.id.renew_subscription_button).performClick();
        next(BookNovoSubscriptionActivity.class);
    }
}
