/*
 * Robolectric tests for the hospital screens: the listing from the dashboard card, the city filter
 * and search, a hospital profile, and its callback, feedback and booking forms. Before each test
 * the user is signed in and notification and phone permissions are granted. Screens open from the
 * dashboard, directly, or with a HospitalTimings extra built by withHospital. Assertions read the
 * first text of each laid-out recycler row, follow started activities through AppHost.follow, and
 * check toasts, dialog messages and field errors. hospitalsOfHomeCity changes the dashboard's city
 * through the picker before opening the listing, so its result depends on the row picked.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.hospital.BookHospitalAppointmentActivity;
import controllers.marham.marhammed.activities.hospital.HospitalListingActivity;
import controllers.marham.marhammed.activities.hospital.HospitalListingAndNearByActivity;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.activities.hospital.ShareYourExperienceAboutHospitalActivity;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.fragments.hospital.HospitalListFragment;

/** Hospitals: the listing the server gives, a city filter and search, a hospital's profile and its forms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HospitalsJobTest {

    /**
     * The Application whose shadow holds the started intents; it is cleared before card clicks so
     * the next follow gets the listing.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Both permissions are granted after sign-in and before every test, so no test starts with
        // them denied.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE);
    }

    /**
     * Counts only rows currently laid out, not every adapter item; the tall qualifier on the class
     * keeps all rows on screen. Each row adds its first text, so a header row counts as an entry
     * too.
     */
    private static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(Taps.texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    private Intent withHospital(Class<? extends Activity> screen, String id, String name) {
        // The HospitalTimings comes from an empty parcel and only its id and name are then set;
        // the name may be null, and then the screen must work from the id alone.
        HospitalTimings hospital = HospitalTimings.CREATOR.createFromParcel(Parcel.obtain());
        hospital.setHospitalID(id);
        hospital.setHospitalName(name);
        return new Intent(app, screen).putExtra(HospitalTimings.BUNDLE_KEY, hospital);
    }

    @Test
    public void theHomeCardListsTheHospitalsAndOpensAProfileWithItsDoctors() {
        DashboardRevampActivity home = AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        // Clears intents started so far, so the follow below returns the listing opened by the
        // card and not an earlier start.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.hospitals_card_view).performClick();
        HospitalListingActivity listing = (HospitalListingActivity) AppHost.follow();
        // No city is chosen in this test, so after the "Top Hospitals" header row the hospitals of
        // all three cities appear.
        assertEquals(List.of("Top Hospitals", "Gulberg Medical Centre", "DHA Family Clinic", "Johar Town Hospital",
                "Clifton Care Hospital", "Gulshan Medical Complex", "Capital Health Clinic"), names(listing, R.id.hospital_recycler_view));

        // Row index 2 is the second hospital because index 0 is the header: the list above gives
        // index 2 = "DHA Family Clinic", which the profile then names.
        Taps.row(listing, R.id.hospital_recycler_view, 2);
        HospitalProfileActivity profile = (HospitalProfileActivity) AppHost.follow();
        assertEquals("DHA Family Clinic", Taps.text(profile, R.id.hospital_name_textview));
        assertEquals("3 Doctors", Taps.text(profile, R.id.doctors_count_textview));
        assertEquals(List.of("Dr. Bilal Ahmed", "Dr. Hamza Qureshi", "Dr. Mehreen Aslam"), names(profile, R.id.patient_reviews_fragment_recyclerview));
    }

    @Test
    public void aProfileRecreatedOnRotationStillListsOnlyItsDoctors() {
        // Id 12 with no name gives the same three doctors as DHA Family Clinic above, so the
        // profile loads its doctors by id.
        ActivityController<HospitalProfileActivity> profile = Robolectric.buildActivity(HospitalProfileActivity.class,
                withHospital(HospitalProfileActivity.class, "12", null)).setup();
        AppHost.settle();
        // recreate destroys and rebuilds the activity as on rotation; the equality check fails if
        // rows are lost or appear twice.
        profile.recreate();
        AppHost.settle();
        assertEquals(List.of("Dr. Bilal Ahmed", "Dr. Hamza Qureshi", "Dr. Mehreen Aslam"), names(profile.get(), R.id.patient_reviews_fragment_recyclerview));
    }

    /**
     * Picks a city on the dashboard, then opens the listing and checks that it starts with that
     * city chosen. Intents are cleared after the picker so the card's listing is the one followed.
     */
    private List<String> hospitalsOfHomeCity(DashboardRevampActivity home, int cityRow, String city) {
        home.findViewById(R.id.city_name).performClick();
        Activity picker = AppHost.follow();
        Taps.row(picker, R.id.cities_recycler_view, cityRow);
        AppHost.settle();
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.hospitals_card_view).performClick();
        Activity listing = AppHost.follow();
        assertEquals(city, Taps.text(listing, R.id.choose_city_field));
        return names(listing, R.id.hospital_recycler_view);
    }

    @Test
    public void theListingShowsOnlyTheHomeCitysHospitals() {
        DashboardRevampActivity home = AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        // Picker row 1 is Karachi and row 2 is Islamabad; the second call reuses the same
        // dashboard, so the city is replaced and not merged.
        assertEquals(List.of("Top Hospitals", "Clifton Care Hospital", "Gulshan Medical Complex"), hospitalsOfHomeCity(home, 1, "Karachi"));
        assertEquals(List.of("Top Hospitals", "Capital Health Clinic", "Blue Area Medical Centre"), hospitalsOfHomeCity(home, 2, "Islamabad"));
    }

    @Test
    public void theNearbyScreenShowsItsTabsWithTheServersHospitalsAndClosesOnBack() {
        HospitalListingAndNearByActivity nearby = AppHost.start(HospitalListingAndNearByActivity.class, new Intent(app, HospitalListingAndNearByActivity.class));
        TabLayout tabs = nearby.findViewById(R.id.activity_hospital_listing_and_nearby_tab_layout);
        assertEquals("All Hospitals", tabs.getTabAt(0).getText().toString());
        assertEquals("Nearby", tabs.getTabAt(1).getText().toString());
        ViewPager pager = nearby.findViewById(R.id.activity_hospital_listing_and_near_by_viewpager);
        // The list sits in the first tab's fragment, reached through the pager's adapter instead
        // of the activity's layout.
        RecyclerView list = ((HospitalListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).getView().findViewById(R.id.all_hsopitals_recycler_view);
        List<String> hospitals = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            hospitals.add(Taps.texts(list.getChildAt(i)).get(0));
        }
        // Unlike the listing, this tab has no "Top Hospitals" header row.
        assertEquals(List.of("Gulberg Medical Centre", "DHA Family Clinic", "Johar Town Hospital",
                "Clifton Care Hospital", "Gulshan Medical Complex", "Capital Health Clinic"), hospitals);

        nearby.findViewById(R.id.backBtn).performClick();
        assertTrue(nearby.isFinishing());
    }

    /**
     * Takes the last fragment the manager holds, which is the sheet just shown by the city field.
     */
    private static Fragment sheet(FragmentActivity activity) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    @Test
    public void theAreaWaitsForACityAndTheCityFiltersTheList() {
        HospitalListingActivity listing = AppHost.start(HospitalListingActivity.class, new Intent(app, HospitalListingActivity.class));
        listing.findViewById(R.id.choose_area_field).performClick();
        // Choosing an area before any city only shows a toast.
        assertEquals("Choose City First", ShadowToast.getTextOfLatestToast());

        listing.findViewById(R.id.choose_city_field).performClick();
        AppHost.settle();
        // Row 1 of the sheet's city list is Karachi; picking it both fills the field and filters
        // the list without another click.
        Taps.row(sheet(listing).getView(), R.id.cities_recycler_view, 1);
        assertEquals("Karachi", Taps.text(listing, R.id.choose_city_field));
        assertEquals(List.of("Top Hospitals", "Clifton Care Hospital", "Gulshan Medical Complex"), names(listing, R.id.hospital_recycler_view));
    }

    @Test
    public void theCallButtonOfTheListingKeepsTheListOpen() {
        HospitalListingActivity listing = AppHost.start(HospitalListingActivity.class, new Intent(app, HospitalListingActivity.class));
        // The button with id share_button_container must leave the listing in place: row 1 still
        // holds the first hospital.
        listing.findViewById(R.id.share_button_container).performClick();
        AppHost.settle();
        assertEquals("Gulberg Medical Centre", names(listing, R.id.hospital_recycler_view).get(1));
    }

    @Test
    public void searchFindsAHospitalAndOpensIt() {
        HospitalListingActivity listing = AppHost.start(HospitalListingActivity.class, new Intent(app, HospitalListingActivity.class));
        // A touch-down is sent first, as a real tap would, before text is typed into the search
        // field.
        listing.findViewById(R.id.search_text_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((TextView) listing.findViewById(R.id.search_text_view)).setText("Clifton");
        AppHost.settle();
        // Matches are shown in their own recycler, separate from the main hospital list.
        assertEquals(List.of("Clifton Care Hospital"), names(listing, R.id.algolia_recycler_view));
        Taps.row(listing, R.id.algolia_recycler_view, 0);
        HospitalProfileActivity profile = (HospitalProfileActivity) AppHost.follow();
        assertEquals("Clifton Care Hospital", Taps.text(profile, R.id.hospital_name_textview));
    }

    @Test
    public void aHospitalWithoutPhonesTakesACallbackRequestCheckedBeforeItIsSent() {
        HospitalProfileActivity profile = AppHost.start(HospitalProfileActivity.class, withHospital(HospitalProfileActivity.class, "32", null));
        profile.findViewById(R.id.call_now_container).performClick();
        AppHost.settle();
        Dialog dialog = Taps.dialog();
        TextView number = dialog.findViewById(R.id.your_number_text);
        // Prefilled with the signed-in user's phone from setup, shown as its last ten digits.
        assertEquals("3001234567", number.getText().toString());
        ((TextView) dialog.findViewById(R.id.your_name_text)).setText("");
        dialog.findViewById(R.id.send_button).performClick();
        assertEquals("Name required", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.your_name_text)).setText("Ali Raza");
        // Six digits are rejected; the ten-digit value below passes.
        number.setText("300123");
        dialog.findViewById(R.id.send_button).performClick();
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());

        number.setText("3001234567");
        dialog.findViewById(R.id.send_button).performClick();
        AppHost.settle();
        // A new dialog with the confirmation replaces the form once the request is sent.
        assertEquals("Your request has been received. We will contact you shortly.", Taps.message(Taps.dialog()));
    }

    @Test
    public void feedbackAboutAHospitalNeedsTextAndReachesTheServer() {
        ShareYourExperienceAboutHospitalActivity feedback = AppHost.start(ShareYourExperienceAboutHospitalActivity.class,
                withHospital(ShareYourExperienceAboutHospitalActivity.class, "12", "DHA Family Clinic"));
        feedback.findViewById(R.id.button_submit_feedback).performClick();
        // Submitting with empty text sets an error on the text field instead of sending anything.
        assertEquals("This field is required", Taps.error(feedback, R.id.info));
        feedback.findViewById(R.id.review_layout).performClick();
        ((TextView) feedback.findViewById(R.id.info)).setText("Clean wards and kind nurses");
        feedback.findViewById(R.id.button_submit_feedback).performClick();
        AppHost.settle();
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aHospitalBookingRequestIsCheckedFieldByFieldThenSent() {
        // This screen takes the hospital id as a plain string extra, not a HospitalTimings.
        BookHospitalAppointmentActivity book = AppHost.start(BookHospitalAppointmentActivity.class,
                new Intent(app, BookHospitalAppointmentActivity.class).putExtra("hospital_id", "21"));
        ((TextView) book.findViewById(R.id.name_edittext)).setText("4");
        ((TextView) book.findViewById(R.id.email_edittext)).setText("ali.raza@");
        // One click validates every field at once: each bad field gets its own error, while
        // contact, never typed here, gets none.
        book.findViewById(R.id.book_appointment_button).performClick();
        assertEquals("Cannot be empty", Taps.error(book, R.id.disease_edit_text));
        assertEquals("Cannot be empty", Taps.error(book, R.id.problem_edit_text));
        assertEquals("Please enter a valid name", Taps.error(book, R.id.name_edittext));
        assertEquals("Please enter a valid email", Taps.error(book, R.id.email_edittext));
        assertEquals(null, Taps.error(book, R.id.contact_edittext));

        ((TextView) book.findViewById(R.id.disease_edit_text)).setText("Kidney stones");
        ((TextView) book.findViewById(R.id.problem_edit_text)).setText("Pain for a week");
        ((TextView) book.findViewById(R.id.name_edittext)).setText("Ali Raza");
        ((TextView) book.findViewById(R.id.email_edittext)).setText("ali.raza@example.com");
        book.findViewById(R.id.book_appointment_button).performClick();
        AppHost.settle();
        // Only after all fields pass is the request sent; the screen then shows the toast and
        // finishes.
        assertEquals("Your request has been received. The hospital will call you soon.", ShadowToast.getTextOfLatestToast());
        assertTrue(book.isFinishing());
    }
}
