/*
 * Drives the child vaccination screens end to end under Robolectric, against the stub server's
 * data for the signed-in user. The helpers chain into one flow: addChild fills the add form with a
 * birth date from daysAgo through pickDate and returns the screen that follows. markGiven runs the
 * for-result round trip that records a dose, and hospitals reads the lists on a dose's tabs. Birth
 * dates are entered relative to today, and expected due dates are built with the same daysAgo and
 * date format, so the assertions hold on any day the tests run.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.AddChildActivity;
import controllers.marham.marhammed.activities.childvaccination.ChildrenListActivity;
import controllers.marham.marhammed.activities.childvaccination.PendingVaccinationActivity;
import controllers.marham.marhammed.activities.childvaccination.PendingVaccinationCountActivity;
import controllers.marham.marhammed.activities.childvaccination.PreWelcomeActivity;
import controllers.marham.marhammed.activities.childvaccination.VaccinationDetailActivity;
import controllers.marham.marhammed.activities.childvaccination.VaccinationListActivity;
import controllers.marham.marhammed.viewpager.TitledFragmentsPagerAdapter;

/** A parent adds a child, sees the vaccines due by the child's age and marks them given; children are listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChildVaccinationJobTest {

    /**
     * Returns the current moment moved back by the given number of days, keeping the time of day;
     * Calendar.add rolls month and year too, so daysAgo(50) lands fifty days back even across a
     * month or year end.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c;
    }

    /**
     * Tapping the field opens a DatePickerDialog, taken as the latest dialog; Calendar months
     * count from 0 as DatePicker's do, so the month passes straight through. The positive button
     * applies the date, and AppHost.settle(200) runs before the caller goes on.
     */
    private static void pickDate(Activity activity, int field, Calendar day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle(200);
    }

    /**
     * Fills the add form for a girl born ageInDays ago, taps next, settles and returns what
     * AppHost.follow() gives; accepted children lead to the pending count screen, and in the
     * refusal test nothing follows.
     */
    private static Activity addChild(String name, int ageInDays) {
        Activity add = AppHost.start(AddChildActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.name_edit_text)).setText(name);
        pickDate(add, R.id.dob_edit_text, daysAgo(ageInDays));
        ((RadioButton) add.findViewById(R.id.female_radio_button)).setChecked(true);
        add.findViewById(R.id.next_button).performClick();
        AppHost.settle();
        return AppHost.follow();
    }

    /** Marks the vaccination the pending screen shows as given, on the day given, and hands the result back. */
    private static void markGiven(Activity pending, int daysAgo) {
        // The completed button starts the given-date screen for a result; its intent is kept
        // because receiveResult needs it to match the request when the given screen's result code
        // and data are handed back, which is what moves the pending screen's count and shown dose
        // on.
        pending.findViewById(R.id.vaccination_completed_button).performClick();
        Intent forResult = shadowOf(pending).getNextStartedActivityForResult().intent;
        Activity given = AppHost.follow();
        // The date picked here is the day the dose was given, entered through that screen's
        // dob_edit_text field.
        pickDate(given, R.id.dob_edit_text, daysAgo(daysAgo));
        given.findViewById(R.id.done_button).performClick();
        AppHost.settle();
        shadowOf(pending).receiveResult(forResult, shadowOf(given).getResultCode(), shadowOf(given).getResultIntent());
    }

    /** Opens the tab of the dose's screen and reads the hospitals its list shows. */
    private static List<String> hospitals(Activity detail, int tab) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        AppHost.settle(200);
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // The pager's adapter hands back the fragment for the current page, and that fragment's
        // view holds the hospital list for the selected tab.
        RecyclerView list = ((TitledFragmentsPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.hospitalSs_recycler_view);
        List<String> names = new ArrayList<>();
        // Names are read by adapter position, so they come back in the list's order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.hospital_name_textview)).getText().toString());
        }
        return names;
    }

    @Test
    public void aDoseListsTheGovernmentAndPrivateHospitalsThatGiveIt() {
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        // A three-day-old child has only birth doses due; the count screen's button opens the
        // pending screen, whose first dose is BCG.
        addChild("Maryam", 3).findViewById(R.id.lets_check_button).performClick();
        Activity pending = AppHost.follow();

        pending.findViewById(R.id.vaccination_pending_button).performClick();
        Activity bcg = AppHost.follow();
        assertTrue(bcg instanceof VaccinationDetailActivity);
        // Tab 0 is titled Government, and each tab lists different hospitals for the same dose.
        assertEquals("Government", ((TabLayout) bcg.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        assertEquals(List.of("Clifton Care Hospital", "Saddar General Hospital"), hospitals(bcg, 0));
        assertEquals(List.of("Gulberg Medical Centre"), hospitals(bcg, 1));

        // Recording BCG as given two days ago moves the pending screen on to OPV-0, whose
        // government tab lists fewer hospitals.
        markGiven(pending, 2);
        pending.findViewById(R.id.vaccination_pending_button).performClick();
        Activity polio = AppHost.follow();
        assertEquals("OPV-0", text(pending, R.id.vaccination_name_text_view));
        assertEquals(List.of("Clifton Care Hospital"), hospitals(polio, 0));
        assertEquals(List.of("Gulberg Medical Centre"), hospitals(polio, 1));
        ViewPager pager = polio.findViewById(R.id.viewpager);
        // Tapping the first hospital on the second tab starts an activity whose data is a
        // directions URL with a fixed destination.
        Taps.row(((TitledFragmentsPagerAdapter) pager.getAdapter()).getItem(1).getView(), R.id.hospitalSs_recycler_view, 0);
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=31.5204,74.3587", shadowOf(polio).getNextStartedActivity().getDataString());
    }

    @Test
    public void newChildSeesVaccinesDueByAgeAndMarksOneGiven() {
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        Activity welcome = AppHost.start(PreWelcomeActivity.class, new Intent());
        ((CheckBox) welcome.findViewById(R.id.terms_and_conditions_checkbox)).setChecked(true);
        welcome.findViewById(R.id.lets_check_button).performClick();
        // With the terms box checked, the welcome button leads to the add-child form.
        assertTrue(AppHost.follow() instanceof AddChildActivity);

        // 50 days old: the three birth doses and the three six-week doses are due.
        Activity count = addChild("Ayesha", 50);
        assertTrue(count instanceof PendingVaccinationCountActivity);
        // The count screen's heading states the six due doses, with a line break inside the text.
        assertEquals("6 vaccine(s) should be\ncompleted by now!", text(count, R.id.heading_text_view));
        count.findViewById(R.id.lets_check_button).performClick();

        Activity pending = AppHost.follow();
        assertTrue(pending instanceof PendingVaccinationActivity);
        // BCG is due at birth, so its due date is the birth date itself, written as the full month
        // name, a two-digit day, a comma and the year with no space.
        String birth = new SimpleDateFormat("MMMM dd,yyyy", Locale.US).format(daysAgo(50).getTime());
        assertEquals("0/6 Completed!", text(pending, R.id.pending_count_text_view));
        assertEquals("BCG", text(pending, R.id.vaccination_name_text_view));
        assertEquals("Due Date was : " + birth, text(pending, R.id.vaccination_pending_date_text_view));

        // Giving BCG 45 days ago makes the count 1 of 6 and brings OPV-0 up next.
        markGiven(pending, 45);

        assertEquals("1/6 Completed!", text(pending, R.id.pending_count_text_view));
        assertEquals("OPV-0", text(pending, R.id.vaccination_name_text_view));
    }

    @Test
    public void scheduleListsEachVaccinationAndMarksTheDueOneGiven() {
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        addChild("Bilal", 3).findViewById(R.id.lets_check_button).performClick();
        Activity pending = AppHost.follow();
        markGiven(pending, 2);
        // Two calls record two of the three birth doses, both as given two days ago.
        markGiven(pending, 2);

        // One birth dose is left, so the child's row opens the schedule.
        Activity list = AppHost.start(ChildrenListActivity.class, new Intent());
        RecyclerView children = list.findViewById(R.id.children_list_recycler_view);
        // With one dose left, the row names that dose instead of giving a count as in the list
        // test, where three are pending.
        assertEquals("Hepatitis B-0 is pending", ((TextView) children.getChildAt(0).findViewById(R.id.vaccination_description_text_view)).getText().toString());
        children.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Activity schedule = AppHost.follow();
        assertTrue(schedule instanceof VaccinationListActivity);
        RecyclerView rows = schedule.findViewById(R.id.vaccinations_list_recycler_view);
        // The schedule lists 11 vaccinations, and its alert gives the pending birth dose's due
        // date, which is the birth date three days ago.
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("Hepatitis B-0 is due on " + new SimpleDateFormat("MMMM dd,yyyy", Locale.US).format(daysAgo(3).getTime()),
                text(schedule, R.id.alert_info_text_view));

        // Tapping the first row's status opens the given screen, which here also shows height and
        // weight fields.
        rows.getChildAt(0).findViewById(R.id.vaccination_status_text_view).performClick();
        Activity given = AppHost.follow();
        assertEquals(View.VISIBLE, given.findViewById(R.id.height_edit_text).getVisibility());
        // Done without a date is refused with the field-required error; with a date and a weight,
        // done finishes the screen.
        given.findViewById(R.id.done_button).performClick();
        assertEquals(given.getString(R.string.field_required), ((EditText) given.findViewById(R.id.dob_edit_text)).getError().toString());
        pickDate(given, R.id.dob_edit_text, daysAgo(1));
        ((EditText) given.findViewById(R.id.weight_edit_text)).setText("3.4");
        given.findViewById(R.id.done_button).performClick();
        AppHost.settle();
        assertTrue(given.isFinishing());

        // A fresh schedule built from the same intent reflects the recorded dose: the first row's
        // status now reads Upcoming.
        Activity again = AppHost.start(VaccinationListActivity.class, schedule.getIntent());
        RecyclerView after = again.findViewById(R.id.vaccinations_list_recycler_view);
        assertEquals("Upcoming", ((TextView) after.getChildAt(0).findViewById(R.id.vaccination_status_text_view)).getText().toString());
        // The next alert is Pentavalent-1 at six weeks: a birth 3 days ago plus 42 days puts it 39
        // days from today.
        Calendar sixWeeks = daysAgo(3);
        sixWeeks.add(Calendar.DAY_OF_YEAR, 42);
        assertEquals("Pentavalent-1 is due on " + new SimpleDateFormat("MMMM dd,yyyy", Locale.US).format(sixWeeks.getTime()),
                text(again, R.id.alert_info_text_view));
    }

    @Test
    public void formsRequireTermsNameBirthDateAndGender() {
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        Activity welcome = AppHost.start(PreWelcomeActivity.class, new Intent());
        welcome.findViewById(R.id.lets_check_button).performClick();
        // Without the terms box checked, the tap only shows a toast and starts nothing.
        assertEquals("Please agree to our terms and conditions", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.follow());

        Activity add = AppHost.start(AddChildActivity.class, new Intent());
        // An empty form flags the name and birth date as required and asks for a gender through
        // the error on the female radio button.
        add.findViewById(R.id.next_button).performClick();
        assertEquals(add.getString(R.string.field_required), ((EditText) add.findViewById(R.id.name_edit_text)).getError().toString());
        assertEquals(add.getString(R.string.field_required), ((EditText) add.findViewById(R.id.dob_edit_text)).getError().toString());
        assertEquals(add.getString(R.string.request_information), ((RadioButton) add.findViewById(R.id.female_radio_button)).getError().toString());
        // Settling 300 before the second check shows that no screen starts later either.
        AppHost.settle(300);
        assertNull(AppHost.follow());
    }

    @Test
    public void aChildTheServerRefusesLeavesTheFormToTryAgain() {
        // Not signed in: the server knows no user "0" and refuses the child.
        Activity add = AppHost.start(AddChildActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.name_edit_text)).setText("Maryam");
        pickDate(add, R.id.dob_edit_text, daysAgo(3));
        ((RadioButton) add.findViewById(R.id.female_radio_button)).setChecked(true);
        add.findViewById(R.id.next_button).performClick();
        AppHost.settle();
        // After the refusal nothing is started and the form's scroll view is visible, leaving the
        // entries there to submit again.
        assertNull(AppHost.follow());
        assertEquals(View.VISIBLE, add.findViewById(R.id.scroll_view).getVisibility());
    }

    @Test
    public void childrenAreListedByTheirDueVaccinesAndDeleted() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        addChild("Zara", 3);
        Activity list = AppHost.start(ChildrenListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.children_list_recycler_view);
        // The new child's row is found by name among the laid-out rows, because user "1" has other
        // children in the stub; if none matches, zara stays null.
        View zara = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.name_text_view)).getText().toString().startsWith("Zara")) {
                zara = rows.getChildAt(i);
            }
        }
        // Three days old: the three birth doses are pending, so the row opens the pending screen.
        assertEquals("3 vaccines are pending", ((TextView) zara.findViewById(R.id.vaccination_description_text_view)).getText().toString());
        zara.findViewById(R.id.parent_layout).performClick();
        Activity pending = AppHost.follow();
        assertTrue(pending instanceof PendingVaccinationActivity);
        assertEquals("0/3 Completed!", text(pending, R.id.pending_count_text_view));

        // Deleting needs the confirm dialog's positive button; a fresh list then lacks the deleted
        // child but still shows another of the user's children.
        zara.findViewById(R.id.delete_child_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Activity again = AppHost.start(ChildrenListActivity.class, new Intent());
        assertFalse(AppHost.texts(again).toString().contains("Zara"));
        assertTrue(AppHost.texts(again).toString().contains("Hamza"));
    }
}
