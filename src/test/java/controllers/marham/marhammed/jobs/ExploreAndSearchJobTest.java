/*
 * Robolectric tests of doctor search and the explore screen. The user's city is saved through
 * FileHelper before a screen starts, text is typed into the search box, and a tap on the first hit
 * is judged by the intent it starts. Doctor hits open the profile, while disease and speciality
 * hits open the doctors listing with a Speciality whose search filter tells them apart. Results
 * are limited to the saved city. Every test starts signed in as user 1 with notification
 * permission granted.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.doctor.SearchDoctorActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.utils.FileHelper;

/** Explore and search: hits of the search stand-in for the user's city, and where each kind of hit leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class ExploreAndSearchJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // POST_NOTIFICATIONS is granted before each test, together with sign-in, so screens see it
        // as already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppHost.signIn("1", "Ali Raza", "+923001234567");
    }

    /**
     * The city is saved first, so the screen started next searches within it. The start intent
     * carries no extras.
     */
    private SearchDoctorActivity search(String city) {
        FileHelper.getInstance().saveUserSelectedCity(app, city);
        return AppHost.start(SearchDoctorActivity.class, new Intent(app, SearchDoctorActivity.class));
    }

    /**
     * Sets the query and settles for 1000 ms so results arrive. Every text on screen is then
     * joined by newlines, so one contains check covers all hits.
     */
    private static String typed(SearchDoctorActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_body_text_view)).setText(text);
        AppHost.settle(1000);
        return String.join("\n", AppHost.texts(screen));
    }

    /**
     * Taps row 0 of the results list and returns the next intent the application started. The
     * result is null if the tap started nothing.
     */
    private Intent tapFirstHit(Activity screen) {
        ListRows.tap(screen.findViewById(R.id.doctor_hospitals_specialities_list_recycler), 0);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void searchFromHomeFindsTheTypedDoctorAndOpensTheProfile() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        DashboardRevampActivity home = AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        home.findViewById(R.id.search_image_view).performClick();
        // ListRows.open returns the search screen that the icon click started.
        SearchDoctorActivity screen = ListRows.open(SearchDoctorActivity.class);

        String text = typed(screen, "Ayesha");
        assertTrue(text, text.contains("Dr. Ayesha Khan"));
        assertFalse(text, text.contains("Dr. Bilal Ahmed"));
        Intent profile = tapFirstHit(screen);
        assertEquals(DoctorProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The doctor travels as a DoctorInfo parcelable under DoctorInfo.BUNDLE_KEY. The
        // Speciality extras below use the class's canonical name instead.
        assertEquals("101", ((DoctorInfo) profile.getParcelableExtra(DoctorInfo.BUNDLE_KEY)).getDlID());
    }

    @Test
    public void diseaseAndSpecialityHitsListTheirDoctors() {
        SearchDoctorActivity screen = search("Lahore");
        typed(screen, "Pregnancy");
        Intent disease = tapFirstHit(screen);
        assertEquals(AllDoctorsListingActivity.class.getName(), disease.getComponent().getClassName());
        assertEquals("Disease", ((Speciality) disease.getParcelableExtra(Speciality.class.getCanonicalName())).getSearchFilter());
        // The listing is started from the exact intent the tap produced, so it must show only the
        // doctors for that disease.
        String doctors = String.join("\n", AppHost.texts(AppHost.start(AllDoctorsListingActivity.class, disease)));
        assertTrue(doctors, doctors.contains("Dr. Sana Tariq"));
        assertFalse(doctors, doctors.contains("Dr. Ayesha Khan"));

        // The same search screen is reused, and the new text replaces the earlier query.
        typed(screen, "Cardio");
        Intent speciality = tapFirstHit(screen);
        Speciality picked = speciality.getParcelableExtra(Speciality.class.getCanonicalName());
        assertEquals("4", picked.getSpID());
        assertEquals("Speciality", picked.getSearchFilter());
    }

    @Test
    public void aDoctorOfAnotherCityIsNotFoundAndTheEmptyViewShows() {
        // With Karachi saved, a Karachi doctor is found but a Lahore one is not. A search with no
        // hits leaves the no-record layout visible.
        SearchDoctorActivity screen = search("Karachi");
        String text = typed(screen, "Kamran");
        assertTrue(text, text.contains("Dr. Kamran Siddiqui"));
        text = typed(screen, "Ayesha");
        assertFalse(text, text.contains("Dr. Ayesha Khan"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_record_layout).getVisibility());
    }

    @Test
    public void exploreRowsOpenTheListingOfTheirSpecialityOrDisease() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        ExploreDoctorActivity explore = AppHost.start(ExploreDoctorActivity.class,
                new Intent(app, ExploreDoctorActivity.class).putExtra("listType", 2).putExtra("city", "Lahore"));
        RecyclerView specialities = explore.findViewById(R.id.top_specialities_recycler_view);
        // Position 1 of top specialities is tapped, not 0, and its Speciality must name
        // Gynecologist.
        ListRows.tap(specialities, 1);
        Intent listing = shadowOf(app).getNextStartedActivity();
        assertEquals(AllDoctorsListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("Gynecologist", ((Speciality) listing.getParcelableExtra(Speciality.class.getCanonicalName())).getSpeciality());
        assertEquals(2, listing.getIntExtra("listType", 0));

        // Diseases are a separate list, and its first row must carry the Disease filter.
        ListRows.tap(explore.findViewById(R.id.top_diseases_recycler_view), 0);
        Speciality disease = shadowOf(app).getNextStartedActivity().getParcelableExtra(Speciality.class.getCanonicalName());
        assertEquals("Acne", disease.getSpeciality());
        assertEquals("Disease", disease.getSearchFilter());
    }
}
