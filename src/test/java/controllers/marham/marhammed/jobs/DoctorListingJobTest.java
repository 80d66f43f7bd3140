/*
 * The @Before method runs before each test, so each test starts signed in as user 1, with Lahore
 * saved as the city and notification posting granted. dermatologists opens the first row of the
 * specialities list and returns the doctor listing, and filters opens the filter screen from that
 * listing, both through ListRows. The filter screen's result is handed back to the listing with
 * receiveResult before the listing is checked again.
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
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.general.FiltersActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.utils.FileHelper;

/** The doctor listing: the server's doctors of a speciality in the city, and the filters that narrow them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class DoctorListingJobTest {

    /**
     * The one Application instance used for the permission grant, the saved city and every intent
     * built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
    }

    /**
     * Joins every text AppHost finds on the activity with newlines. Tests also pass it as the
     * assertion message, so a failure shows the screen's content.
     */
    private static String shown(Activity activity) {
        return String.join("\n", AppHost.texts(activity));
    }

    /** The dermatologists of the city, as the specialities list opens them. */
    private AllDoctorsListingActivity dermatologists() {
        // Opens the specialities list with listType 1 and taps row 0, which the test treats as
        // dermatology.
        SpecialitiesListActivity specialities = AppHost.start(SpecialitiesListActivity.class,
                new Intent(app, SpecialitiesListActivity.class).putExtra("listType", 1));
        ListRows.tap(specialities.findViewById(R.id.all_specialities_recycler_view), 0);
        return ListRows.open(AllDoctorsListingActivity.class);
    }

    private FiltersActivity filters(AllDoctorsListingActivity listing) {
        listing.findViewById(R.id.dr_listing_for_category_screen_filter_textview).performClick();
        return ListRows.open(FiltersActivity.class);
    }

    @Test
    public void aFilterNarrowsTheCitysDoctorsOfTheSpeciality() {
        // The listing must hold the city's two dermatologists and not a doctor from another
        // speciality.
        AllDoctorsListingActivity listing = dermatologists();
        String text = shown(listing);
        assertTrue(text, text.contains("Dr. Ayesha Khan") && text.contains("Dr. Bilal Ahmed"));
        assertFalse(text, text.contains("Dr. Kamran Siddiqui"));

        FiltersActivity filters = filters(listing);
        ((CheckBox) filters.findViewById(R.id.female_checkbox)).setChecked(true);
        // Applying with only the female box ticked must finish the filter screen. Its result code
        // and intent are then delivered to the listing, and after settling only the female doctor
        // may remain.
        filters.findViewById(R.id.apply_button_layout).performClick();
        assertTrue(filters.isFinishing());
        shadowOf(listing).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        AppHost.settle();
        text = shown(listing);
        assertTrue(text, text.contains("Dr. Ayesha Khan"));
        assertFalse(text, text.contains("Dr. Bilal Ahmed"));
    }

    @Test
    public void filtersRefuseAnEmptyApplyAndAnAreaBeforeTheCity() {
        // Applying with no filter chosen must toast and keep the screen open. Choosing an area
        // before any city must toast too.
        FiltersActivity filters = filters(dermatologists());
        filters.findViewById(R.id.apply_button_layout).performClick();
        assertEquals("Please select at least one filter", ShadowToast.getTextOfLatestToast());
        assertFalse(filters.isFinishing());
        filters.findViewById(R.id.select_your_area_field).performClick();
        assertEquals("Please Choose City First", ShadowToast.getTextOfLatestToast());
    }
}
