/*
 * Robolectric tests of browsing specialities and diseases against the stub server: the lists shown
 * for the saved city, the local search filters, and the listing intent a pick starts. Before each
 * test, notifications are granted and a user is signed in, and each test saves a city through
 * FileHelper before the screens it checks start. specialities() saves the city and starts the list
 * with a listType extra, and pick() taps a row and returns the next started intent, which tests
 * inspect or start themselves. shown() joins every visible text so assertions can search the whole
 * screen.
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
import android.view.MotionEvent;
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
import controllers.marham.marhammed.activities.general.AllSpecialitiesWithDiseasesActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SelectLocationActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.ViewAllDiseasesActivity;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.utils.FileHelper;

/** Browsing specialities and diseases: the server's lists for the city, the local filter, and the pick that lists doctors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class BrowseSpecialitiesJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Notifications are granted up front, so the screens run as if the user had already
        // allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppHost.signIn("1", "Ali Raza", "+923001234567");
    }

    /**
     * The texts are joined with line breaks, so one contains check covers the whole screen and a
     * failing assertion prints all of it.
     */
    private static String shown(Activity activity) {
        return String.join("\n", AppHost.texts(activity));
    }

    private SpecialitiesListActivity specialities(String city, int listType) {
        // The city is saved before the screen starts, so the screen finds it when it loads.
        FileHelper.getInstance().saveUserSelectedCity(app, city);
        return AppHost.start(SpecialitiesListActivity.class, new Intent(app, SpecialitiesListActivity.class).putExtra("listType", listType));
    }

    private Intent pick(Activity screen, int listId, int position) {
        ListRows.tap(screen.findViewById(listId), position);
        // This returns null if the tap started nothing, and callers use the result straight away.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeListsTheCitysSpecialitiesAndAPickListsItsDoctors() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        DashboardRevampActivity home = AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        home.findViewById(R.id.view_all_symptoms_text_view).performClick();
        SpecialitiesListActivity screen = ListRows.open(SpecialitiesListActivity.class);
        String text = shown(screen);
        // Both texts must appear together, the speciality and its doctor count.
        assertTrue(text, text.contains("Dermatologist") && text.contains("2 Doctors Available"));
        assertTrue(text, text.contains("Nutritionist"));

        // Row 3 carries the speciality with id "4", and the listing is then started from the
        // captured intent to check which doctors it shows.
        Intent listing = pick(screen, R.id.all_specialities_recycler_view, 3);
        assertEquals(AllDoctorsListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("4", ((Speciality) listing.getParcelableExtra(Speciality.class.getCanonicalName())).getSpID());
        text = shown(AppHost.start(AllDoctorsListingActivity.class, listing));
        assertTrue(text, text.contains("Dr. Imran Malik"));
        assertFalse(text, text.contains("Dr. Ayesha Khan"));
    }

    @Test
    public void withoutACityThePickAsksForOneAndCallNowKeepsItsListType() {
        // With an empty city, the pick opens SelectLocationActivity instead of a doctor listing.
        assertEquals(SelectLocationActivity.class.getName(),
                pick(specialities("", 1), R.id.all_specialities_recycler_view, 0).getComponent().getClassName());
        // With listType 3 the rows sit in specialities_recycler_view, a different list from the
        // one used with listType 1.
        Intent callNow = pick(specialities("Karachi", 3), R.id.specialities_recycler_view, 0);
        assertEquals(AllDoctorsListingActivity.class.getName(), callNow.getComponent().getClassName());
        // The default of 0 makes a missing listType extra fail against the expected 3.
        assertEquals(3, callNow.getIntExtra("listType", 0));
    }

    @Test
    public void typingFiltersTheSpecialities() {
        SpecialitiesListActivity screen = specialities("Lahore", 2);
        EditText search = screen.findViewById(R.id.search_text_view);
        // A touch down reaches the field before typing, as a user's tap would.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        search.setText("gyn");
        // The longer settle gives the filter time to fill its results list.
        AppHost.settle(1000);
        // Search hits show in their own list, apart from the full list.
        RecyclerView hits = screen.findViewById(R.id.algolia_recycler_view);
        assertEquals(1, hits.getAdapter().getItemCount());
        assertTrue(shown(screen).contains("Gynecologist"));
        Intent listing = pick(screen, R.id.algolia_recycler_view, 0);
        assertEquals("2", ((Speciality) listing.getParcelableExtra(Speciality.class.getCanonicalName())).getSpID());
        // The listType the screen was started with is carried into the listing intent.
        assertEquals(2, listing.getIntExtra("listType", 0));
    }

    /** Home → "View all diseases" → the speciality row's "See all" → the disease at the position, and the listing it opens. */
    private AllDoctorsListingActivity diseaseFromHome(int specialityRow, int diseaseRow) {
        DashboardRevampActivity home = AppHost.start(DashboardRevampActivity.class, new Intent(app, DashboardRevampActivity.class));
        home.findViewById(R.id.view_all_diseases_text_view).performClick();
        AllSpecialitiesWithDiseasesActivity all = ListRows.open(AllSpecialitiesWithDiseasesActivity.class);
        RecyclerView rows = all.findViewById(R.id.specialities_with_diseases_recycler_view);
        // Each speciality row has its own "See all" button, found inside that row's item view.
        rows.findViewHolderForAdapterPosition(specialityRow).itemView.findViewById(R.id.see_all_button).performClick();
        ViewAllDiseasesActivity diseases = ListRows.open(ViewAllDiseasesActivity.class);
        ListRows.tap(diseases.findViewById(R.id.all_diseases_recycler_view), diseaseRow);
        return ListRows.open(AllDoctorsListingActivity.class);
    }

    @Test
    public void diseasesOfASpecialityAreListedAndAPickListsTheirDoctors() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        AllSpecialitiesWithDiseasesActivity all = AppHost.start(AllSpecialitiesWithDiseasesActivity.class,
                new Intent(app, AllSpecialitiesWithDiseasesActivity.class));
        RecyclerView rows = all.findViewById(R.id.specialities_with_diseases_recycler_view);
        // Row 1 holds the gynecology diseases, which is why the disease list has PCOS and no Acne.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.see_all_button).performClick();
        ViewAllDiseasesActivity gynecology = ListRows.open(ViewAllDiseasesActivity.class);
        String text = shown(gynecology);
        assertTrue(text, text.contains("Pregnancy Care") && text.contains("PCOS"));
        assertFalse(text, text.contains("Acne"));

        // Disease 0 under each of rows 1 and 0 must list only that speciality's doctors.
        text = shown(diseaseFromHome(1, 0));
        assertTrue(text, text.contains("Dr. Sana Tariq"));
        assertFalse(text, text.contains("Dr. Imran Malik") || text.contains("Dr. Ayesha Khan"));
        text = shown(diseaseFromHome(0, 0));
        assertTrue(text, text.contains("Dr. Ayesha Khan") && text.contains("Dr. Bilal Ahmed"));
        assertFalse(text, text.contains("Dr. Sana Tariq") || text.contains("Dr. Imran Malik"));
    }

    @Test
    public void typingADiseaseKeepsTheSpecialitiesThatHoldIt() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        AllSpecialitiesWithDiseasesActivity all = AppHost.start(AllSpecialitiesWithDiseasesActivity.class,
                new Intent(app, AllSpecialitiesWithDiseasesActivity.class));
        RecyclerView rows = all.findViewById(R.id.specialities_with_diseases_recycler_view);
        EditText search = all.findViewById(R.id.search_body_text_view);
        // A lowercase query matches "PCOS", so the filter ignores letter case, and it keeps whole
        // specialities that hold the disease.
        search.setText("pcos");
        AppHost.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        String text = shown(all);
        assertTrue(text, text.contains("Gynecologist"));
        assertFalse(text, text.contains("Dermatologist"));

        // A disease no speciality holds leaves the list empty instead of showing everything.
        search.setText("Malaria");
        AppHost.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
