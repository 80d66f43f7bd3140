/*
 * Shows a patient's profile: personal details, a diseases list, a symptoms list and a wellness
 * goal, each with a button that opens an editing screen. onCreate builds the view holder and the
 * presenter, then asks the presenter to load details, history, symptoms and the weight plan. The
 * presenter answers through the MedicalRecordsView callbacks below, which read text back from
 * presenter getters and switch views between visible and gone. Taps inside both lists come back
 * through one shared ItemClickListener, which either opens an editing screen by item type or hands
 * the tapped record to ClickDispatcher. Every screen opened from here gets an "openedVia" extra of
 * "28".
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.selection.DiseaseListAdapter;
import controllers.marham.marhammed.adapters.selection.SymptomListAdapter;
import controllers.marham.marhammed.viewholders2.ProfileViews;
import controllers.marham.marhammed.contracts.MedicalRecordsView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.MedicalRecordPresenter;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;
import java.util.Objects;

/**
 * Patient profile screen. The presenter drives it through MedicalRecordsView callbacks, and each
 * callback shows, hides or fills the views its name says. Several come in pairs that undo each
 * other.
 */
public class PatientProfileActivity extends BaseActivity
        implements MedicalRecordsView {

    /**
     * Created in onCreate after setContentView. Every other method reaches the layout through it,
     * so none of them may run before onCreate.
     */
    private ProfileViews views;
    /**
     * Besides starting the loads, it is the source of the displayed values: callbacks such as
     * showPatientDetails and setWellnessGoalText take no arguments and pull name, email, weight
     * plan text and the rest from its getters.
     */
    private MedicalRecordPresenter presenter;
    /**
     * Replaced by a new adapter on each showRecords call with a non-empty list. It is not kept up
     * to date in any other way.
     */
    private DiseaseListAdapter diseasesAdapter;
    /**
     * Replaced on each showSymptoms call with a non-empty list, in the same way as the diseases
     * adapter.
     */
    private SymptomListAdapter symptomsAdapter;

    /**
     * Loads the semibold font from assets on each call and applies it to the detail texts and the
     * three add controls. It needs views to exist already.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getEmailText().setTypeface(typeface);
        views.getDobText().setTypeface(typeface);
        views.getGenderText().setTypeface(typeface);
        views.getMaritalStatusText().setTypeface(typeface);
        views.getNameText().setTypeface(typeface);
        views.getAddGoalsButton().setTypeface(typeface);
        views.getAddDiseasesButton().setTypeface(typeface);
        views.getAddSymptomsText().setTypeface(typeface);
    }

    /**
     * Runs the default back handling and then starts the dashboard, so leaving the profile lands
     * the user on the dashboard screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
    }

    /**
     * All four buttons open their editor with the same bundle. A view id that is not listed gets
     * only the base class handling.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("openedVia", "28");
        switch(view.getId()){
            case R.id.edit_profile_button:
                AppUtils.getInstance()
                        .startActivityWithBundle(this, PersonalInfoActivity.class, bundle);
                break;

            case R.id.add_diseases_button:
                AppUtils.getInstance()
                        .startActivityWithBundle(this, DiseasesSelfDiagnosisActivity.class, bundle);
                break;

            case R.id.add_goals_button:
                AppUtils.getInstance()
                        .startActivityWithBundle(this, WellnessGoalsActivity.class, bundle);
                break;

            case R.id.add_symptoms_text:
                AppUtils.getInstance()
                        .startActivityWithBundle(this, SymptomsSelfDiagnosisActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_profile);

        // The holder must be built after setContentView so the layout it reads from exists.
        views = new ProfileViews(this);

        // Initialize presenter
        presenter = new MedicalRecordPresenter(this, this);

        // Apply typeface
        applyTypeface();

        // The four loads are started one after another, and their results come back through the
        // view callbacks. Because of that, views and presenter must already be set before these
        // calls.
        presenter.loadPatientDetails();
        presenter.loadHistory();
        presenter.loadSymptoms();
        presenter.loadWeightPlan();
        setListeners();
        // Logs the screen-open analytics event with an empty parameter bundle.
        AppUtils.getInstance().sendEvent(this, "opened_profile_details_screen", new Bundle(), 2);

    }

    // MedicalRecordsView implementation
    @Override
    public void showWellnessGoal() {
        // Load existing data from presenter
        views.getWellnessGoalText().setText(presenter.getWeightPlanText());
        // Unlike setWellnessGoalText, this also makes the add-goals button visible again.
        views.getAddGoalsButton().setVisibility(View.VISIBLE);
        views.getWellnessGoalText().setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecords(List<UserMedicalData> records) {

        // An empty list builds no adapter and leaves any earlier adapter on the recycler view.
        // Showing the empty-state text is left to showNoDiseases.
        if(!records.isEmpty()){
            // Both adapters share the activity's single item listener, so list taps end up in
            // itemClickListener.
            diseasesAdapter = new DiseaseListAdapter(this, records, itemClickListener);
            views.getDiseasesRecyclerView().setAdapter(diseasesAdapter);
        }
    }

    @Override
    public void showSymptoms(List<UserMedicalData> newRecords) {
        // Same rule as showRecords: an empty list leaves the symptoms recycler view's current
        // adapter in place.
        if(!newRecords.isEmpty()){
            symptomsAdapter = new SymptomListAdapter(this, newRecords, itemClickListener);
            views.getSymptomsRecyclerView().setAdapter(symptomsAdapter);
        }
    }

    @Override
    public void hideName() {

        // Only the initial's text is cleared. The initial view itself stays visible, while the
        // full name view is hidden.
        views.getNameInitialText().setText("");
        views.getNameText().setVisibility(View.GONE);
    }

    /**
     * Undone by hideNoSymptoms, which shows the symptoms list and hides its empty text again.
     */
    @Override
    public void showNoSymptoms() {
        views.getSymptomsRecyclerView().setVisibility(View.GONE);
        views.getNoSymptomsText().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole diseases section. showDiseasesSection shows the same three views again.
     */
    @Override
    public void hideDiseasesSection() {
        views.getAddDiseasesButton().setVisibility(View.GONE);
        views.getDiseasesRecyclerView().setVisibility(View.GONE);
        views.getThirdLine().setVisibility(View.GONE);
    }

    /**
     * Undone by showPersonalInfoLoader, which brings the loader back and hides the initial and first line.
     */
    @Override
    public void hidePersonalInfoLoader() {

        views.getLoaderView().setVisibility(View.GONE);
        views.getNameInitialText().setVisibility(View.VISIBLE);
        views.getFirstLine().setVisibility(View.VISIBLE);
    }

    @Override
    public void showDiseasesSection() {
        // Shows the same three views that hideDiseasesSection hides.
        views.getAddDiseasesButton().setVisibility(View.VISIBLE);
        views.getDiseasesRecyclerView().setVisibility(View.VISIBLE);
        views.getThirdLine().setVisibility(View.VISIBLE);
    }

    /**
     * Undone by showNoDiseases, which swaps the diseases list for its empty text.
     */
    @Override
    public void hideNoDiseases() {
        views.getDiseasesRecyclerView().setVisibility(View.VISIBLE);
        views.getNoDiseasesText().setVisibility(View.GONE);
    }

    /**
     * Shows the symptoms section. hideSymptomsSection hides the same three views.
     */
    @Override
    public void showSymptomsSection() {

        views.getAddSymptomsText().setVisibility(View.VISIBLE);
        views.getSymptomsRecyclerView().setVisibility(View.VISIBLE);
        views.getSecondLine().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMaritalStatus() {
        // No method here makes this view visible again, and showPatientDetails only sets its text.
        // A hidden field therefore stays hidden for the life of the screen.
        views.getMaritalStatusText().setVisibility(View.GONE);
    }

    @Override
    public void hideDateOfBirth() {
        // Like hideMaritalStatus, this has no matching show call; later text updates land on a
        // gone view.
        views.getDobText().setVisibility(View.GONE);
    }

    @Override
    public void showNoDiseases() {

        views.getDiseasesRecyclerView().setVisibility(View.GONE);
        views.getNoDiseasesText().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        // Stays gone once hidden, because showPatientDetails sets the email text without touching
        // visibility.
        views.getEmailText().setVisibility(View.GONE);
    }

    @Override
    public void showPersonalInfoLoader() {

        views.getLoaderView().setVisibility(View.VISIBLE);
        views.getNameInitialText().setVisibility(View.GONE);
        views.getFirstLine().setVisibility(View.GONE);
    }

    /**
     * Hides the wellness-goal views that showWellnessGoal and setWellnessGoalText show.
     */
    @Override
    public void hideWellnessGoal() {
        views.getAddGoalsButton().setVisibility(View.GONE);
        views.getWellnessGoalText().setVisibility(View.GONE);
    }

    @Override
    public void hideNoSymptoms() {

        views.getSymptomsRecyclerView().setVisibility(View.VISIBLE);
        views.getNoSymptomsText().setVisibility(View.GONE);
    }

    @Override
    public void hideGender() {
        // Stays gone once hidden, because showPatientDetails sets the gender text without touching
        // visibility.
        views.getGenderText().setVisibility(View.GONE);
    }

    @Override
    public void setWellnessGoalText() {

        // Refreshes and shows only the goal text. The add-goals button keeps whatever visibility
        // it had.
        views.getWellnessGoalText().setText(presenter.getWeightPlanText());
        views.getWellnessGoalText().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSymptomsSection() {

        views.getAddSymptomsText().setVisibility(View.GONE);
        views.getSymptomsRecyclerView().setVisibility(View.GONE);
        views.getSecondLine().setVisibility(View.GONE);
    }

    @Override
    public void showPatientDetails() {

        // presenter.getName() is read three times here, so each read must return the same value
        // for the name and its initial to agree.
        views.getNameText().setText(presenter.getName());
        // A missing or empty name leaves the initial blank. The initial is upper-cased with the
        // default locale.
        String name = TextUtils.isEmpty(presenter.getName()) ? "" : String.valueOf(presenter.getName().charAt(0));
        views.getNameInitialText().setText(name.toUpperCase());
        views.getEmailText().setText(presenter.getEmail());
        views.getGenderText().setText(presenter.getGender());
        views.getDobText().setText(presenter.getDateOfBirth());
        views.getMaritalStatusText().setText(presenter.getMaritalStatus());

    }

    /**
     * All four controls send their taps to this activity's onClick, which tells them apart by view
     * id.
     */
    public void setListeners() {
        views.getEditProfileButton().setOnClickListener(this);
        views.getAddDiseasesButton().setOnClickListener(this);
        views.getAddSymptomsText().setOnClickListener(this);
        views.getAddGoalsButton().setOnClickListener(this);
    }

    /**
     * Both list adapters share this listener. Only the two-int overload and the record overload
     * act; the other two are empty.
     */
    private final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int textviewequiivalent) {

        }

        @Override
        public void onAdatviewItemClicked(int textviewequiivalent, int type) {
            Bundle bundle = new Bundle();
            bundle.putString("openedVia", "28");
            // Objects.equals boxes both ints, so this is a value comparison. Type 4 opens the
            // symptoms editor and type 3 the diseases editor; any other type does nothing.
            if(Objects.equals(type, 4)){
                AppUtils.getInstance().startActivityWithBundle(PatientProfileActivity.this,
                        SymptomsSelfDiagnosisActivity.class,
                        bundle);
            }

            if(Objects.equals(type, 3)){
                AppUtils.getInstance().startActivityWithBundle(PatientProfileActivity.this,
                        DiseasesSelfDiagnosisActivity.class,
                        bundle);
            }
        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int textviewequivalent) {
            // Here this is the anonymous listener, not the activity. The record and the int are
            // passed to the dispatcher unchanged.
            ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, textviewequivalent);
        }

        @Override
        public void onAdatviewItemClicked(int textviewequiivalent, int optionalNumber, String optionalStr) {

        }
    };
}
