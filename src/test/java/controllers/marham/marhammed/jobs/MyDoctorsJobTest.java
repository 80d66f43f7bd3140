/*
 * Drives the saved-doctors screen end to end under Robolectric and checks each result both on
 * screen and on the stub server. Every test starts from the @Before sign-in as user 3, with the
 * notification permission granted and a city stored. Three tests sign in again as user 1, whose
 * list already holds a doctor. The tapInRow, recommend and choose helpers find rows by the name
 * they show rather than by position. doctorsOf reads a user's list back through StubCalls, so a
 * recommendation is checked on the recipient's account and not only on the sender's screen.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.utils.FileHelper;

/** My Doctors: the user's saved doctors on the server, added from a listing, booked and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class MyDoctorsJobTest {

    /**
     * Read when the instance is built. JUnit builds a new instance for each test, so each test
     * holds the application of its own Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Granted before any screen starts, so the screens run as they would for a user who has
        // allowed notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // User 3 is the account that the first test adds a doctor to and deletes it from. Tests
        // that need user 1 sign in again after this.
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        // Stored before any screen starts, so any screen that reads the user's city finds one.
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
    }

    /**
     * Joins every text the activity shows, one per line, into a single string. A contains check
     * can then find a name anywhere on screen, and a failed assertion can print the whole screen.
     */
    private static String shown(Activity activity) {
        return String.join("\n", AppHost.texts(activity));
    }

    /** Taps a view of the row of the named doctor. */
    private static void tapInRow(Activity screen, String doctor, int viewId) {
        // Rows are matched on the doctor's name rather than taken by index, so the test does not
        // depend on the order the list comes back in.
        RecyclerView list = screen.findViewById(R.id.my_doctors_listing_recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Relies on every row being laid out, since findViewHolderForAdapterPosition gives no
            // holder for an unbound row; the very tall screen set on the class leaves room for
            // these short lists.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.text_doctor_name)).getText().toString().equals(doctor)) {
                // Only the first row with a matching name is tapped, and the helper returns
                // straight after.
                row.findViewById(viewId).performClick();
                return;
            }
        }
        // Reached only when no row shows the name, so the test fails naming the doctor instead of
        // on a later null.
        throw new AssertionError(doctor + " is not listed");
    }

    @Test
    public void aDoctorAddedFromTheListingIsSavedAndCanBeDeleted() {
        // Starts from the dashboard and reaches the list through the drawer's menu item, as a user
        // would.
        DashboardRevampActivity home = AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // The navigation listener is called directly with the menu item rather than by clicking
        // inside the open drawer.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.my_doctors));
        MyDoctorActivity mine = ListRows.open(MyDoctorActivity.class);
        // The doctor is absent at first, so the later contains check proves that the add worked.
        assertFalse(shown(mine).contains("Dr. Bilal Ahmed"));

        // The add bar leads to the specialities list, and the first speciality leads to a doctor
        // listing.
        mine.findViewById(R.id.add_new_top_bar_layout).performClick();
        SpecialitiesListActivity specialities = ListRows.open(SpecialitiesListActivity.class);
        ListRows.tap(specialities.findViewById(R.id.all_specialities_recycler_view), 0);
        AllDoctorsListingActivity listing = ListRows.open(AllDoctorsListingActivity.class);
        RecyclerView doctors = listing.findViewById(R.id.doctors_listing_recycler_view);
        // The add button of listing row 1 is tapped, and that row's doctor is the one looked for
        // afterwards.
        doctors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_add_to_my_doctor).performClick();
        AppHost.settle();
        // The toast is compared with the app's own string resource rather than with a literal.
        assertEquals(app.getString(R.string.doctor_added_successfully), ShadowToast.getTextOfLatestToast());

        // The saved list is read from a screen opened again, so the doctor must come back from the
        // saved data rather than linger on an old view.
        mine = ListRows.open(MyDoctorActivity.class);
        String text = shown(mine);
        assertTrue(text, text.contains("Dr. Bilal Ahmed"));

        // The delete icon only opens a confirm dialog, and the doctor goes only after its yes
        // button is tapped.
        tapInRow(mine, "Dr. Bilal Ahmed", R.id.image_doctor_delete_icon);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_yes_delete).performClick();
        AppHost.settle();
        assertEquals(app.getString(R.string.doctor_deleted), ShadowToast.getTextOfLatestToast());
        // The same screen object is read again after the delete, so the row must leave the current
        // list without the screen being reopened.
        assertFalse(shown(mine).contains("Dr. Bilal Ahmed"));
    }

    @Test
    public void bookNowOpensBookingAtTheDoctorsFirstClinic() {
        // Signs in as user 1 after the @Before sign-in; this account's list already shows the
        // doctor booked here.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        MyDoctorActivity mine = AppHost.start(MyDoctorActivity.class, new Intent(app, MyDoctorActivity.class));
        assertTrue(shown(mine).contains("Dr. Ayesha Khan"));
        tapInRow(mine, "Dr. Ayesha Khan", R.id.button_book_now);
        AppHost.settle();
        // The booking screen is checked through the intent it was started with, without running
        // that screen.
        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(BookDoctorAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        // The hospitalID extra carries the clinic the booking opens at, and 11 is expected here.
        assertEquals("11", booking.getStringExtra("hospitalID"));
    }

    @Test
    public void aDoctorIsRecommendedToTheChosenFamilyMembersAlone() throws IOException {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Adds a new family member through the helper of the friends-and-family test, so the sheet
        // offers this member next to the one recommended to first.
        FriendsAndFamilyJobTest.addMember("Zainab Farooq", "+923451239878", "sister");
        // The loop below keeps the relation_user_id of the last member whose name matches and
        // carries the earlier value for every other member.
        String zainab = "";
        for (JsonElement m : StubCalls.post("fnf/get-fnf-members", "userId", "1").getAsJsonArray("data")) {
            zainab = m.getAsJsonObject().get("name").getAsString().equals("Zainab Farooq") ? m.getAsJsonObject().get("relation_user_id").getAsString() : zainab;
        }

        MyDoctorActivity mine = AppHost.start(MyDoctorActivity.class, new Intent(app, MyDoctorActivity.class));
        // The first round ticks one member only; the second round ticks both.
        recommend(mine, "Nadia Raza");
        assertEquals(app.getString(R.string.doctors_recommended), ShadowToast.getTextOfLatestToast());
        assertEquals("[Dr. Ayesha Khan]", doctorsOf("3"));
        // The unticked member's list stays empty, which shows that the recommendation reached only
        // the members ticked.
        assertEquals("[]", doctorsOf(zainab));

        recommend(mine, "Nadia Raza", "Zainab Farooq");
        // After recommending again to both members, the first member still holds the doctor once,
        // so a repeat does not add a duplicate.
        assertEquals("[Dr. Ayesha Khan]", doctorsOf("3"));
        assertEquals("[Dr. Ayesha Khan]", doctorsOf(zainab));
    }

    @Test
    public void theRecommendSheetOpenOnRotationStillSharesTheDoctor() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Built with an ActivityController rather than AppHost.start, so the test can recreate the
        // activity.
        ActivityController<MyDoctorActivity> screen = Robolectric.buildActivity(MyDoctorActivity.class, new Intent(app, MyDoctorActivity.class)).setup();
        AppHost.settle();
        tapInRow(screen.get(), "Dr. Ayesha Khan", R.id.image_doctor_share_icon);
        AppHost.settle();
        // recreate takes the configuration-change path: the activity is destroyed and rebuilt
        // while the recommend sheet is open.
        screen.recreate();
        AppHost.settle();
        // choose reads the fragments of the new instance from screen.get(), so this passes only if
        // the sheet was restored into the rebuilt activity.
        choose(screen.get(), "Nadia Raza");
        assertEquals(app.getString(R.string.doctors_recommended), ShadowToast.getTextOfLatestToast());
        assertEquals("[Dr. Ayesha Khan]", doctorsOf("3"));
    }

    /** Shares Dr. Ayesha Khan from the list with the family members of these names. */
    private static void recommend(MyDoctorActivity mine, String... names) {
        tapInRow(mine, "Dr. Ayesha Khan", R.id.image_doctor_share_icon);
        AppHost.settle();
        choose(mine, names);
    }

    /** Ticks the family members of these names on the open recommend sheet and taps done. */
    private static void choose(MyDoctorActivity mine, String... names) {
        // The recommend sheet is taken to be the last fragment the manager holds, which relies on
        // it being added after any other fragment of the screen.
        List<Fragment> sheets = mine.getSupportFragmentManager().getFragments();
        View sheet = sheets.get(sheets.size() - 1).getView();
        RecyclerView members = sheet.findViewById(R.id.recycler_view_recommend_to_fnf);
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            View row = members.findViewHolderForAdapterPosition(i).itemView;
            // A row is clicked if its name is among names. Each row is checked once, so a name
            // passed twice does not tick and then untick the row.
            if (Arrays.asList(names).contains(((TextView) row.findViewById(R.id.text_relation_name)).getText().toString())) {
                row.findViewById(R.id.fnf_member_container).performClick();
            }
        }
        // The choice is sent only by done, after all ticks are made.
        sheet.findViewById(R.id.button_done).performClick();
        AppHost.settle();
    }

    /** The names of the doctors the server keeps as the user's own. */
    private static String doctorsOf(String userId) {
        // Collects each title of the data array in server order and returns List.toString: one
        // doctor gives a single name in brackets and none gives "[]", the forms the asserts
        // compare.
        List<String> names = new ArrayList<>();
        StubCalls.post("mydoctor/get-my-doctors", "userId", userId).getAsJsonArray("data")
                .forEach(d -> names.add(d.getAsJsonObject().get("title").getAsString()));
        return names.toString();
    }

    @Test
    public void backFromANotificationLeadsHome() {
        // The extra marks the screen as opened from a notification, with no app screen beneath it;
        // back is expected to start the dashboard.
        MyDoctorActivity mine = AppHost.start(MyDoctorActivity.class,
                new Intent(app, MyDoctorActivity.class).putExtra("OPENED_VIA_NOTIFICATION", true));
        mine.onBackPressed();
        assertEquals(DashboardRevampActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
