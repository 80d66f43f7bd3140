/*
 * Shows the user's medical-history entries as a list and lets them add entries from a bottom
 * sheet, remove them, or submit the list. onCreate builds the presenter and view holder, reads the
 * launch extras, shows the stored profile-completion percentage and asks the presenter to fetch
 * records. The MedicalDataFormView and UserMedicalDataListener methods are how loading state,
 * loaded records and removals reach the screen. The presenter's selected-data list is the shared
 * state: it feeds the adapter, and its emptiness decides which submit control is visible. The flow
 * code from getOpenedVia ("29" or "28") decides whether the completion-progress UI and dashboard
 * button appear, whether the main button reads Continue or Save, and which screen opens on back or
 * after submission.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.selection.SymptomListAdapter;
import controllers.marham.marhammed.contracts.profile.MedicalDataFormView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.bottomsheets2.ProfileCompletionBottomSheet;
import controllers.marham.marhammed.bottomsheets2.SymptomsBottomSheet;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.UserMedicalDataListener;
import controllers.marham.marhammed.presenters.SymptomsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.SymptomsSelfDiagnosisViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SymptomsSelfDiagnosisActivity extends BaseActivity implements MedicalDataFormView, UserMedicalDataListener {

    /**
     * Created first in onCreate. It holds both the selected entries and the full list offered in
     * the bottom sheet, so every list read in this class goes through it.
     */
    private SymptomsPresenter symptomsPresenter;
    /**
     * Cached completion percentage, parsed from the string FileHelper stores. It is rewritten by
     * updateProfileCompletion.
     */
    int profilePercent;
    private SymptomsSelfDiagnosisViews symptomsViewHolder;
    /**
     * Replaced every time showFormData receives a non-empty list. notifySymptomRemoved always
     * talks to the most recent one.
     */
    private SymptomListAdapter medicalDataAdapter;
    /**
     * Flow code from the presenter. "29" and "28" get their own branches, and openNextScreen
     * treats null the same as "29".
     */
    private String currentFlow;

    /**
     * Handed to each new SymptomListAdapter. Only the (position, type) overload with type 4
     * changes state; the (data, position) overload forwards to ClickDispatcher, and the other two
     * overloads do nothing.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position, int type) {

            // Type 4 removes the item at the given position
            if (Objects.equals(type, 4)) {
                try {
                    // Looks up the entry at the adapter position in the presenter's selected list
                    // and asks the presenter to remove it, then refreshes the empty state. For
                    // example, removing the only entry makes the list empty and swaps the continue
                    // button for the no-symptoms text.
                    symptomsPresenter.removeSelected(symptomsPresenter.getSelectedData().get(position));
                    setSymptomsEmpty(symptomsPresenter.getSelectedData().isEmpty());
                } catch (IndexOutOfBoundsException e) {
                    // An out-of-range position lands here, for example a second tap on a row
                    // already gone. The list is left as it is.
                    System.out.println("Disease already deleted");
                }
            }
        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int position) {
            ClickDispatcher.dispatchUserMedicalClick(this, data, position);
        }

        @Override
        public void onAdatviewItemClicked(int position, int type, String content) {
        }

        @Override
        public void onAdatviewItemClicked(int position) {

        }
    };

    /**
     * Flow "29" shows the percentage text, progress bar, credit text and an enabled dashboard
     * button, and labels the main button Continue. Flow "28" hides all of these and labels it
     * Save. Any other value, null included, keeps the layout defaults.
     */
    private void updateButtonsForFlow(String currentFlow) {
        if ("29".equals(currentFlow)) {
            symptomsViewHolder.getProgressPercentageText().setVisibility(View.VISIBLE);
            symptomsViewHolder.getCompletionProgressBar().setVisibility(View.VISIBLE);
            symptomsViewHolder.getCreditOnCompletionText().setVisibility(View.VISIBLE);
            symptomsViewHolder.getContinueSymptomsButton().setText("Continue");
            symptomsViewHolder.getButtonText().setVisibility(View.VISIBLE);
            symptomsViewHolder.getButtonText().setEnabled(true);
            symptomsViewHolder.getButtonText().setClickable(true);
        }
        if ("28".equals(currentFlow)) {
            symptomsViewHolder.getProgressPercentageText().setVisibility(View.GONE);
            symptomsViewHolder.getCompletionProgressBar().setVisibility(View.GONE);
            symptomsViewHolder.getCreditOnCompletionText().setVisibility(View.GONE);
            symptomsViewHolder.getContinueSymptomsButton().setText("Save");
            symptomsViewHolder.getButtonText().setVisibility(View.GONE);
            symptomsViewHolder.getButtonText().setEnabled(false);
            symptomsViewHolder.getButtonText().setClickable(false);
        }
    }


    private void applyButtonFont() {
        Typeface openSansSemiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        symptomsViewHolder.getButtonText().setTypeface(openSansSemiBold);
    }

    private void setListeners() {
        symptomsViewHolder.getBackButton().setOnClickListener(this);
        symptomsViewHolder.getButtonText().setOnClickListener(this);
        symptomsViewHolder.getContinueSymptomsButton().setOnClickListener(this);
        symptomsViewHolder.getNoSymptomsText().setOnClickListener(this);
        symptomsViewHolder.getEnterSymptomsEditText().setOnClickListener(this);
        symptomsViewHolder.getContinueButtonContainer().setOnClickListener(this);
    }

    /**
     * Exactly one submit control is shown at a time. An empty list shows the no-symptoms text, a
     * non-empty list shows the continue button and its container, and both submit record type 5 in
     * onClick.
     */
    @Override
    public void setSymptomsEmpty(boolean isEmpty) {

        if (isEmpty) {
            symptomsViewHolder.getContinueButtonContainer().setVisibility(View.GONE);
            symptomsViewHolder.getContinueSymptomsButton().setVisibility(View.GONE);
            symptomsViewHolder.getContinueSymptomsButton().setEnabled(false);
            symptomsViewHolder.getNoSymptomsText().setVisibility(View.VISIBLE);
            symptomsViewHolder.getNoSymptomsText().setEnabled(true);
            symptomsViewHolder.getNoSymptomsText().setClickable(true);
        } else {
            symptomsViewHolder.getContinueButtonContainer().setVisibility(View.VISIBLE);
            symptomsViewHolder.getContinueSymptomsButton().setVisibility(View.VISIBLE);
            symptomsViewHolder.getContinueSymptomsButton().setEnabled(true);
            symptomsViewHolder.getNoSymptomsText().setVisibility(View.GONE);
            symptomsViewHolder.getNoSymptomsText().setEnabled(false);
            symptomsViewHolder.getNoSymptomsText().setClickable(false);
        }

    }

    /**
     * Replaces the selected list with the loaded records. If the loaded list is empty, the
     * selected list simply stays cleared. The order matters: hideSymptomsLoading makes the
     * continue container visible unconditionally, so setSymptomsEmpty has to run after it to hide
     * the container again when there are no entries.
     */
    @Override
    public void onUserMedicalDataLoaded(List<UserMedicalData> userMedicalDataList) {
        symptomsPresenter.getSelectedData().size();
        symptomsPresenter.getSelectedData().clear();
        showSymptomsLoading();
        if (!userMedicalDataList.isEmpty()) {
            symptomsPresenter.getSelectedData().addAll(userMedicalDataList);
            // Passes the presenter's own list rather than the loaded list, so the adapter
            // positions line up with the indexes that removal uses.
            showFormData(symptomsPresenter.getSelectedData());
        } else {
            symptomsPresenter.getSelectedData().clear();
        }
        hideSymptomsLoading();
        setSymptomsEmpty(symptomsPresenter.getSelectedData().isEmpty());
    }

    @Override
    public void showProfileCompletionSheet() {
            ProfileCompletionBottomSheet profileCompletionBottomSheet = new ProfileCompletionBottomSheet();
            profileCompletionBottomSheet.show(getSupportFragmentManager(), "ProfileCompletionBottomScreen");

    }

    @Override
    public void hideSymptomsLoading() {
        symptomsViewHolder.getBackButton().setVisibility(View.VISIBLE);
        symptomsViewHolder.getProgressBarContainer().setVisibility(View.GONE);
        symptomsViewHolder.getSelectedSymptomsRecyclerView().setVisibility(View.VISIBLE);
        symptomsViewHolder.getEnterSymptomsEditText().setVisibility(View.VISIBLE);
        symptomsViewHolder.getContinueButtonContainer().setVisibility(View.VISIBLE);
    }


    @Override
    public void setProfileCompletionProgress(int progressPercent) {
        symptomsViewHolder.getCompletionProgressBar().setProgress(progressPercent);
        symptomsViewHolder.getProgressPercentageText().setText(progressPercent + "% Complete");

    }

    @Override
    public void showSymptomsLoading() {
        symptomsViewHolder.getBackButton().setVisibility(View.GONE);
        symptomsViewHolder.getProgressBarContainer().setVisibility(View.VISIBLE);
        symptomsViewHolder.getSelectedSymptomsRecyclerView().setVisibility(View.GONE);
        symptomsViewHolder.getEnterSymptomsEditText().setVisibility(View.GONE);
        symptomsViewHolder.getContinueButtonContainer().setVisibility(View.GONE);
        symptomsViewHolder.getNoSymptomsText().setVisibility(View.GONE);
    }

    /**
     * After the default back handling, flow "29" opens the pregnancy screen when the presenter
     * holds a pregnancy selection, and the HBP screen otherwise. Flow "28" opens the patient
     * profile. Other flows do only the default back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Objects.equals(currentFlow, "29")) {

            if (symptomsPresenter.getPregnancySelection() != null) {
                AppUtils.getInstance().startActivityOf(this, PregnancyActivity.class);
            } else {
                AppUtils.getInstance().startActivityOf(this, HbpActivity.class);
            }
        }
        if (Objects.equals(currentFlow, "28")) {
            AppUtils.getInstance().startActivityOf(this, PatientProfileActivity.class);
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.enter_symptoms_edit_text:
                SymptomsBottomSheet symptomsSheet = new SymptomsBottomSheet();
                Bundle bundleForMedicalData = new Bundle();
                // Copies the full medical-data list into an ArrayList because
                // putParcelableArrayList takes that type. The sheet reads it under the key
                // "all_items_array".
                bundleForMedicalData.putParcelableArrayList("all_items_array", new ArrayList<>(symptomsPresenter.getAllMedicalData()));
                symptomsSheet.setArguments(bundleForMedicalData);
                symptomsSheet.show(getSupportFragmentManager(), "SymptomsBottomSheetFragment");
                break;
            case R.id.continue_symptoms_button:
            case R.id.cl_continue_button:
            // All three submit views share one path, so submitting with no entries and submitting
            // with entries send the same record type.
            case R.id.no_symptoms:
                symptomsPresenter.submitRecordType(5);
                break;
            case R.id.button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;


        }
    }

    /**
     * The order is required. The view holder must exist before any view method runs, and
     * readIntentExtras must run before getOpenedVia, which supplies the flow used by
     * updateButtonsForFlow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_symptoms_self_diagnosis);
        symptomsPresenter = new SymptomsPresenter(this, this);

        symptomsViewHolder = new SymptomsSelfDiagnosisViews(this);
        symptomsViewHolder.getHeadingTextView().setText("Medical History");
        applyButtonFont();
        symptomsPresenter.readIntentExtras();
        // The stored percentage is a string. Integer.parseInt throws NumberFormatException if it
        // is not a plain integer.
        profilePercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(SymptomsSelfDiagnosisActivity.this));

        setProfileCompletionProgress(profilePercent);
        symptomsPresenter.fetchMedicalRecords();
        currentFlow = symptomsPresenter.getOpenedVia();
        updateButtonsForFlow(currentFlow);
        // Sets the initial submit control from whatever the selected list holds at this point,
        // before any loaded records arrive through onUserMedicalDataLoaded.
        setSymptomsEmpty(symptomsPresenter.getSelectedData().isEmpty());
        symptomsPresenter.setView(this);
        setListeners();

        Bundle bundle = new Bundle();

        AppUtils.getInstance().sendEvent(this, "opened_symptoms_screen", bundle, 2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the presenter once it is destroyed.
        symptomsPresenter.clearView();
    }

    /**
     * Returns true only when the new count is 100 and the cached value was below 100; in that case
     * it stores "100". In every other case it stores the count and re-reads it. For example:
     * cached 80 with count 100 returns true; cached 100 with count 100 stores 100 and returns
     * false; count 60 stores "60" and returns false.
     */
    @Override
    public boolean updateProfileCompletion(int progressCount) {
        if (progressCount == 100) {
            if (profilePercent < progressCount) {
                FileHelper.getInstance().setProfileCompletionPercentage(SymptomsSelfDiagnosisActivity.this, String.valueOf(progressCount));
                profilePercent = progressCount;
                return true;
            }

        }
        FileHelper.getInstance().setProfileCompletionPercentage(SymptomsSelfDiagnosisActivity.this, String.valueOf(progressCount));
        profilePercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(SymptomsSelfDiagnosisActivity.this));

        return false;
    }

    @Override
    public void openNextScreen(String requestID) {
        if (Objects.equals(currentFlow, "28")) {
            AppUtils.getInstance().startActivityOf(this, PatientProfileActivity.class);
            this.finish();

        }
        if(Objects.equals(currentFlow, "29")||Objects.equals(currentFlow, null)) {
            Bundle bundle=new Bundle();
            bundle.putString("openedVia","29");

                AppUtils.getInstance().startActivityOf(this, WellnessGoalsActivity.class);
                this.finish();
        }
    }

    @Override
    public void showFormData(List<UserMedicalData> data) {
        if (!data.isEmpty()) {
            medicalDataAdapter = new SymptomListAdapter(this, data, itemClickListener);
            symptomsViewHolder.getSelectedSymptomsRecyclerView().setAdapter(medicalDataAdapter);
        }
    }

    @Override
    public void notifySymptomRemoved(int position) {
        medicalDataAdapter.notifyItemRemoved(position);
    }


}
