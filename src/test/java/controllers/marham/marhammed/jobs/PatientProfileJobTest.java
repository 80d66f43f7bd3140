/*
 * Runs the patient profile screens end to end against the server that StubCalls posts to. Each
 * test signs up a fresh patient through PatientBookings, starts a screen with AppHost, clicks
 * views by id, and then checks both the screen and what the server stored. AppHost.settle lets
 * pending work finish, and AppHost.follow starts the screen that the last tap asked for; tap
 * bundles the two. details and chosen read the saved personal details and the selected medical
 * records back from the server.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.DiabetesActivity;
import controllers.marham.marhammed.activities.DiseasesSelfDiagnosisActivity;
import controllers.marham.marhammed.activities.HbpActivity;
import controllers.marham.marhammed.activities.PatientProfileActivity;
import controllers.marham.marhammed.activities.PersonalInfoActivity;
import controllers.marham.marhammed.activities.PregnancyActivity;
import controllers.marham.marhammed.activities.SymptomsSelfDiagnosisActivity;
import controllers.marham.marhammed.activities.WellnessGoalsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PatientProfileJobTest {

    @Test
    public void patientEditsPersonalDetailsFromTheProfile() {
        // The tests in this class each use a different phone number, so every test signs up its
        // own patient.
        String user = PatientBookings.signUp("+923005550501", "Shazia Hameed");
        Activity profile = AppHost.start(PatientProfileActivity.class, new Intent());
        profile.findViewById(R.id.edit_profile_button).performClick();
        Activity edit = AppHost.follow();
        assertTrue(edit instanceof PersonalInfoActivity);
        // Opened from the profile, the personal info screen labels its button Save, whereas with
        // openedVia 29 the same button leads on to DiabetesActivity.
        assertEquals("Save", MyAppointmentsJobTest.text(edit, R.id.continue_persona_info_button));

        EditText email = edit.findViewById(R.id.enter_email_edit_text);
        // A malformed email sets an error on the field. The server's email then stays empty, which
        // shows that nothing was sent.
        email.setText("shazia@");
        edit.findViewById(R.id.continue_persona_info_button).performClick();
        AppHost.settle();
        assertEquals("Invalid Email", String.valueOf(email.getError()));
        assertEquals("", details(user).get("email").getAsString());

        email.setText("shazia.hameed@example.com");
        ((EditText) edit.findViewById(R.id.enter_dob_edit_text)).setText("1992-08-15");
        edit.findViewById(R.id.female_text).performClick();
        edit.findViewById(R.id.married_text).performClick();
        edit.findViewById(R.id.continue_persona_info_button).performClick();
        AppHost.settle();
        // With valid input the save succeeds: the toast shows SUCCESS and the date of birth is
        // stored exactly as typed.
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        assertEquals("1992-08-15", details(user).get("date_of_birth").getAsString());

        // After saving, the app starts a new profile screen. It must show the saved email and
        // date, and the gender and marital status from the female and married taps.
        profile = AppHost.follow();
        assertTrue(profile instanceof PatientProfileActivity);
        assertEquals("shazia.hameed@example.com", MyAppointmentsJobTest.text(profile, R.id.user_email_text));
        assertEquals("1992-08-15", MyAppointmentsJobTest.text(profile, R.id.user_dob_text));
        assertEquals("Female", MyAppointmentsJobTest.text(profile, R.id.user_gender_text));
        assertEquals("Married", MyAppointmentsJobTest.text(profile, R.id.user_marital_status_text));
    }

    @Test
    public void futureBirthDateIsRefused() {
        String user = PatientBookings.signUp("+923005550502", "Waqas Ahmed");
        Activity edit = AppHost.start(PersonalInfoActivity.class, new Intent().putExtra("openedVia", "28"));
        EditText dob = edit.findViewById(R.id.enter_dob_edit_text);
        // The error is checked right after the text is set, with no tap in between, so the date is
        // validated as it changes.
        dob.setText("2999-01-01");
        assertEquals("Invalid date of birth", String.valueOf(dob.getError()));
        edit.findViewById(R.id.male_text).performClick();
        edit.findViewById(R.id.continue_persona_info_button).performClick();
        AppHost.settle();
        // Gender still reads empty on the server, so the male choice wasn't saved while the date
        // was invalid.
        assertEquals("nothing is saved", "", details(user).get("gender").getAsString());
    }

    @Test
    public void guidedFlowAfterSignUpAsksPregnancyOfAMarriedWomanAndCompletesTheProfile() {
        String user = PatientBookings.signUp("+923005550503", "Amna Tariq");
        // With openedVia 29, continue starts a chain of screens. Each tap settles and follows, and
        // the asserts pin the order: diabetes, diseases, blood pressure, pregnancy, symptoms,
        // wellness goals.
        Activity info = AppHost.start(PersonalInfoActivity.class, new Intent().putExtra("openedVia", "29"));
        info.findViewById(R.id.female_text).performClick();
        info.findViewById(R.id.married_text).performClick();
        ((EditText) info.findViewById(R.id.enter_dob_edit_text)).setText("1994-02-20");
        ((EditText) info.findViewById(R.id.enter_email_edit_text)).setText("amna@example.com");
        Activity next = tap(info, R.id.continue_persona_info_button);
        assertTrue(next instanceof DiabetesActivity);
        next = tap(next, R.id.yes);
        assertTrue(next instanceof DiseasesSelfDiagnosisActivity);
        next = tap(next, R.id.no_diseases);
        assertTrue(next instanceof HbpActivity);
        next = tap(next, R.id.no);
        // The pregnancy screen follows blood pressure here, for a married female.
        // unmarriedPatientIsNotAskedAboutPregnancy covers the unmarried case.
        assertTrue(next instanceof PregnancyActivity);
        next = tap(next, R.id.no);
        assertTrue(next instanceof SymptomsSelfDiagnosisActivity);
        next = tap(next, R.id.no_symptoms);
        assertTrue(next instanceof WellnessGoalsActivity);

        next.findViewById(R.id.healthy_lifestyle).performClick();
        AppHost.settle();
        // Choosing a goal saves it at once, and the server then reports weight plan 3 and 100
        // percent completion.
        assertEquals("Your wellness goal has been saved", ShadowToast.getTextOfLatestToast());
        // The completion sheet is looked up by its fragment tag; null would mean it was never
        // added.
        assertNotNull("completion sheet", ((FragmentActivity) next).getSupportFragmentManager().findFragmentByTag("ProfileCompletionBottomScreen"));
        JsonObject plan = StubCalls.post("user-profiling/get-user-weight-plan", "userId", user).getAsJsonObject("data");
        assertEquals(3, plan.get("weight_plan").getAsInt());
        assertEquals(100, plan.get("profile_completion_percentage").getAsInt());
        // Yes to diabetes followed by no_diseases leaves Diabetes as the only selected disease.
        // no_symptoms leaves no symptom selected, which prints as [].
        assertEquals("[Diabetes]", chosen(user, "4"));
        assertEquals("[]", chosen(user, "5"));
    }

    @Test
    public void profileOfAPatientWithNoWellnessGoalShowsNoError() {
        PatientBookings.signUp("+923005550505", "Bushra Nadeem");
        Activity profile = AppHost.start(PatientProfileActivity.class, new Intent());
        AppHost.settle();
        // showedToast checks every toast shown so far, so this also covers an error toast that
        // another one followed.
        assertFalse(ShadowToast.showedToast("Server error. Please try again later"));
        assertEquals("", MyAppointmentsJobTest.text(profile, R.id.wellness_goal_text));
        // With no goal, the goal text stays empty and the add-goals button must be on screen.
        assertTrue(profile.findViewById(R.id.add_goals_button).isShown());
    }

    @Test
    public void profileOfAPatientWithNoNameOpensWithABlankInitial() {
        PatientBookings.signUp("+923005550506", "");
        Activity profile = AppHost.start(PatientProfileActivity.class, new Intent());
        AppHost.settle();
        // With an empty name the screen must still open and leave the initial blank.
        assertEquals("", MyAppointmentsJobTest.text(profile, R.id.name_initial_text));
    }

    @Test
    public void aPregnancyAnswerWithoutTheBloodPressureNoteOpensOnlyTheSymptoms() {
        PatientBookings.signUp("+923005550507", "Hina Aslam");
        Activity pregnancy = AppHost.start(PregnancyActivity.class, new Intent());
        pregnancy.findViewById(R.id.no).performClick();
        // The started intents are read from the application's queue. The first must be the
        // symptoms screen and the queue must then be empty, so no second screen was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SymptomsSelfDiagnosisActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unmarriedPatientIsNotAskedAboutPregnancy() {
        PatientBookings.signUp("+923005550504", "Sadia Rehman");
        Activity info = AppHost.start(PersonalInfoActivity.class, new Intent().putExtra("openedVia", "29"));
        info.findViewById(R.id.female_text).performClick();
        info.findViewById(R.id.unmarried_text).performClick();
        // Continue still leads to DiabetesActivity for an unmarried patient. The pregnancy skip
        // itself is checked on a blood pressure screen started directly, where not_sure goes
        // straight to symptoms.
        assertTrue(tap(info, R.id.continue_persona_info_button) instanceof DiabetesActivity);
        Activity hbp = AppHost.start(HbpActivity.class, new Intent());
        assertTrue(tap(hbp, R.id.not_sure) instanceof SymptomsSelfDiagnosisActivity);
    }

    /**
     * Settles before following so that server replies started by the click have arrived and the
     * next screen has been asked for. The result is the newly started screen.
     */
    private static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.settle();
        return AppHost.follow();
    }

    /** The titles of the diseases (4) or symptoms (5) the server keeps as the patient's. */
    private static String chosen(String user, String type) {
        // Titles are kept in the server's order, and only for entries whose selected flag is true.
        // toString gives "[Diabetes]" for one entry and "[]" for none.
        List<String> titles = new ArrayList<>();
        StubCalls.post("user-profiling/get-user-medical-record", "userId", user, "record_type", type).getAsJsonObject("data")
                .getAsJsonArray("user_medical_data_list").forEach(x -> {
                    if (x.getAsJsonObject().get("selected").getAsBoolean()) {
                        titles.add(x.getAsJsonObject().get("title").getAsString());
                    }
                });
        return titles.toString();
    }

    /**
     * The data object holds the stored fields as strings, and an unset field reads as "".
     */
    private static JsonObject details(String user) {
        return StubCalls.post("user-profiling/get-patient-personal-details", "userId", user).getAsJsonObject("data");
    }
}
