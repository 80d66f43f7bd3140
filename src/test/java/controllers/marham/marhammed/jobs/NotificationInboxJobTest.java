/*
 * Exercises the notification inbox: opening it from the dashboard bell, which items each user
 * sees, where a tapped item leads, and what happens offline. Started intents are taken from the
 * Robolectric shadows and turned into running activities by open, so a test can follow a chain
 * from bell to list to detail to target screen. Each call to list measures and lays out the
 * RecyclerView, since rows are read by position straight after a screen starts. tapRow and title
 * build on list, and tapRow also builds on open.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.customnotifications.CustomNotificationDetailActivity;
import controllers.marham.marhammed.activities.customnotifications.CustomNotificationListingActivity;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.InviteFamilyAndFriendsActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxJobTest {

    @Test
    public void userOpensAnOfferFromTheBellAndBooksFromIt() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        DashboardRevampActivity dashboard = AppHost.start(DashboardRevampActivity.class, new Intent());
        dashboard.findViewById(R.id.home_notification_image_view).performClick();
        // The intent the bell started is run through open, so the inbox is a real started screen.
        Activity inbox = open(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(String.valueOf(inbox), inbox instanceof CustomNotificationListingActivity);
        // Row 0 is expected to be the offer that the detail screen then shows.
        assertEquals("Skin care week", title(inbox, 0));

        Activity detail = tapRow(inbox, 0);
        assertTrue(String.valueOf(detail), detail instanceof CustomNotificationDetailActivity);
        assertEquals("Skin care week", ((TextView) detail.findViewById(R.id.custom_notification_title_text)).getText().toString());
        assertEquals("Consult a dermatologist by video at a discount",
                ((TextView) detail.findViewById(R.id.custom_notification_description_text)).getText().toString().trim());
        assertEquals("Consult now", ((TextView) detail.findViewById(R.id.custom_notification_send_button)).getText().toString());
        // The detail's call-to-action button leads to a doctor listing of the speciality the offer
        // names.
        detail.findViewById(R.id.custom_notification_send_button).performClick();
        Activity listing = open(shadowOf(detail).getNextStartedActivity());
        assertTrue(String.valueOf(listing), listing instanceof AllDoctorsListingActivity);
        String shown = AppHost.texts(listing).toString();
        // The whole screen text is the failure message, so a mismatch shows what was listed.
        assertTrue(shown, shown.contains("Dermatologist") && shown.contains("Dr. Ayesha Khan"));
    }

    @Test
    public void eachUserSeesTheirOwnAndTheGeneralNotificationsAndTapsGoStraightToTheTarget() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity inbox = AppHost.start(CustomNotificationListingActivity.class, new Intent());
        // User 1 sees three items and user 2 sees two, and the invite item is missing for user 2,
        // so it is aimed at user 1 only.
        assertEquals(3, list(inbox).getAdapter().getItemCount());
        assertEquals("Invite your family", title(inbox, 2));
        assertTrue(tapRow(inbox, 2) instanceof InviteFamilyAndFriendsActivity);
        // Row 1 leads to the dashboard; this is checked from the started intent without running
        // that screen.
        list(inbox).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.notification_listing_card_view).performClick();
        assertEquals(DashboardRevampActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());

        // Signs in again as another user, and a new inbox screen loads that user's items.
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        Activity other = AppHost.start(CustomNotificationListingActivity.class, new Intent());
        assertEquals(2, list(other).getAdapter().getItemCount());
        assertFalse(AppHost.texts(other).toString().contains("Invite your family"));
    }

    @Test
    public void offlineTapsOpenNothingAndRetryAsksToCheckTheConnection() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity inbox = AppHost.start(CustomNotificationListingActivity.class, new Intent());
        // Clearing the active network makes the app see no connection; the tap on row 2, which
        // opened the invite screen while online, must then start nothing.
        shadowOf((ConnectivityManager) inbox.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list(inbox).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.notification_listing_card_view).performClick();
        assertNull(shadowOf(inbox).getNextStartedActivity());
        inbox.findViewById(R.id.central_retry_button).performClick();
        // The retry button, pressed offline, answers with the connection toast.
        assertEquals("Check Connection", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView list(Activity inbox) {
        RecyclerView list = inbox.findViewById(R.id.notification_listing_recycler_view);
        // A measure followed by a layout in a fixed 720 by 2400 pixel box makes the RecyclerView
        // bind its rows, so findViewHolderForAdapterPosition returns holders for the first rows
        // used here.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2400);
        return list;
    }

    private static String title(Activity inbox, int row) {
        TextView title = list(inbox).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.notification_list_title_text);
        return title.getText().toString();
    }

    private static Activity tapRow(Activity inbox, int row) {
        list(inbox).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.notification_listing_card_view).performClick();
        // Follows the tap straight into the next screen, which the caller can then check by type.
        return open(shadowOf(inbox).getNextStartedActivity());
    }

    /**
     * Loads the activity class named in the intent's component and starts it with that same
     * intent, so its extras reach the new screen.
     */
    private static Activity open(Intent intent) {
        try {
            return AppHost.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A class the intent names but that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }
}
