/*
 * Checks how a guest chooses a city and how the choice is kept: in the dashboard picker with its
 * search filter, after the disclaimer, in the explorer's cities sheet, from a device location and
 * in the areas sheet. The chosen city is stored through FileHelper, so tests assert both the
 * stored value and the city name a screen shows. rows lays a list out before reading it, and
 * tapRow depends on that layout, which is why tests call rows before tapping even when they ignore
 * its result.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.DisclaimerActivity;
import controllers.marham.marhammed.activities.general.SelectLocationActivity;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.utils.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityJobTest {

    /**
     * Application context used for every FileHelper read and write in these tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so the stored introduction flag is "1"; the first test checks that
     * launching then opens the dashboard.
     */
    @Before
    public void guestWhoHasSeenTheIntroduction() {
        FileHelper.getInstance().setIsIntroductionScreenVisited(app, "1");
    }

    /** The rows' texts of a list, laid out as on screen. */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView has child views only after a layout pass, so the list is measured to
        // exactly 320 by 2000 pixels and laid out first; rows below that height would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.city_textview)).getText().toString());
        }
        return rows;
    }

    /**
     * Finds the row's holder by adapter position, which exists only once that row is laid out,
     * then clicks its parent layout.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.city_parent_layout).performClick();
    }

    @Test
    public void guestPicksCityFromTheDashboardBySearching() {
        Activity home = AppHost.launch();
        assertTrue(home instanceof DashboardRevampActivity);
        home.findViewById(R.id.city_name).performClick();
        Activity picker = AppHost.follow();
        RecyclerView list = picker.findViewById(R.id.cities_recycler_view);
        // Unfiltered, the six cities come in this fixed order, and later taps rely on it for
        // positions 2 and 5.
        assertEquals(List.of("Lahore", "Karachi", "Islamabad", "Rawalpindi", "Faisalabad", "Multan"), rows(list));

        ((EditText) picker.findViewById(R.id.search_text_view)).setText("kar");
        // The lowercase "kar" still matches Karachi, so matching is not case-sensitive for this
        // input.
        assertEquals(List.of("Karachi"), rows(list));
        // Tapping the city saves it and finishes the picker, and the dashboard that follows shows
        // it.
        tapRow(list, 0);
        assertEquals("Karachi", FileHelper.getInstance().getUserSelectedCity(app));
        assertTrue(picker.isFinishing());
        Activity back = AppHost.follow();
        assertEquals("Karachi", ((TextView) back.findViewById(R.id.city_name)).getText().toString());
    }

    @Test
    public void searchWithoutCityAsksForOneAndUnknownNamesShowNoCity() {
        Activity home = AppHost.launch();
        home.findViewById(R.id.search_body_text_view).performClick();
        Activity picker = AppHost.follow();
        assertTrue(picker instanceof SelectLocationActivity);
        RecyclerView list = picker.findViewById(R.id.cities_recycler_view);
        ((EditText) picker.findViewById(R.id.search_text_view)).setText("Quetta");
        // A name that is not in the list leaves no rows and shows the no-city message.
        assertEquals(List.of(), rows(list));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_city_found_text_view).getVisibility());

        ((EditText) picker.findViewById(R.id.search_text_view)).setText("");
        // Clearing the search restores all six rows, and laying them out again gives position 5,
        // Multan, a holder to tap.
        rows(list);
        tapRow(list, 5);
        assertEquals("Multan", FileHelper.getInstance().getUserSelectedCity(app));
    }

    @Test
    public void agreeingToTheDisclaimerLeadsToTheCityPicker() {
        Activity disclaimer = AppHost.start(DisclaimerActivity.class, new Intent());
        disclaimer.findViewById(R.id.disclaimer_agree_button).performClick();
        assertTrue(disclaimer.isFinishing());
        assertTrue(AppHost.follow() instanceof SelectLocationActivity);
    }

    @Test
    public void exploreWithoutCityOpensTheCitySheet() {
        // With no city saved, opening the explorer with listType 1 shows the cities sheet under
        // its tag; tapping position 2 saves Islamabad and the explorer shows it.
        ExploreDoctorActivity explore = AppHost.start(ExploreDoctorActivity.class, new Intent().putExtra("listType", 1));
        DialogFragment sheet = (DialogFragment) explore.getSupportFragmentManager().findFragmentByTag("citiesAndAreasBottomSheet");
        RecyclerView list = sheet.getDialog().findViewById(R.id.cities_recycler_view);
        rows(list);
        tapRow(list, 2);
        assertEquals("Islamabad", FileHelper.getInstance().getUserSelectedCity(app));
        assertEquals("Islamabad", ((TextView) explore.findViewById(R.id.city_name_text_view)).getText().toString());
    }

    @Test
    public void citySheetOpenOnRotationClosesAndTheCityStays() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        // A controller is kept instead of AppHost.start so recreate() can rebuild the activity as
        // a rotation does, after the filter container's tap has opened the sheet.
        ActivityController<ExploreDoctorActivity> explore = Robolectric.buildActivity(ExploreDoctorActivity.class,
                new Intent(app, ExploreDoctorActivity.class).putExtra("listType", 1)).setup();
        AppHost.settle();
        explore.get().findViewById(R.id.city_filter_views_container).performClick();
        AppHost.settle();
        explore.recreate();
        AppHost.settle();
        // The rebuilt activity has no sheet under that tag, and the saved city still shows.
        assertNull(explore.get().getSupportFragmentManager().findFragmentByTag("citiesAndAreasBottomSheet"));
        assertEquals("Lahore", ((TextView) explore.get().findViewById(R.id.city_name_text_view)).getText().toString());
    }

    /** The geocoder of a device that finds the address set here. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Set by the test before launch and returned for every lookup; it is static because
         * Robolectric creates the shadow instance itself.
         */
        static Address found;

        /**
         * Reports a geocoder as available, so code that checks Geocoder.isPresent() goes on to
         * look up an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and the maximum and returns a one-item list holding found.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return List.of(found);
        }
    }

    /**
     * The Geocoding shadow applies to this test only.
     */
    @Test
    @Config(shadows = Geocoding.class)
    public void locationFoundInPakistanSetsItsCity() {
        // Both location permissions are granted, location is enabled and a fix stamped with the
        // current time is simulated, all before the app launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.6);
        here.setLongitude(73.05);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        // The address the shadow returns is in Pakistan, and its locality becomes the saved and
        // shown city.
        Address address = new Address(Locale.US);
        address.setCountryCode("PK");
        address.setCountryName("Pakistan");
        address.setLocality("Rawalpindi");
        Geocoding.found = address;
        Activity home = AppHost.launch();
        AppHost.settle();
        assertEquals("Rawalpindi", FileHelper.getInstance().getUserSelectedCity(app));
        assertEquals("Rawalpindi", ((TextView) home.findViewById(R.id.city_name)).getText().toString());
    }

    @Test
    public void areaSheetListsTheAreasOfTheChosenCity() {
        FileHelper.getInstance().saveUserSelectedCity(app, "Lahore");
        FragmentActivity host = AppHost.start(ExploreDoctorActivity.class, new Intent().putExtra("listType", 1));
        // The sheet is built directly with the host and "2" and shown under the tag "areas"; with
        // Lahore saved, its rows are that city's areas in this order.
        new CitiesAndAreasBottomSheet(host, "2").show(host.getSupportFragmentManager(), "areas");
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("areas");
        assertEquals(List.of("Gulberg", "DHA", "Johar Town", "Model Town"), rows(sheet.getDialog().findViewById(R.id.cities_recycler_view)));
    }
}
