/*
 * Lets the user pick diseases for their medical history and submit them. A MedicalHistoryPresenter
 * holds the selected and full record lists and calls back into this activity through
 * MedicalDataView. onCreate shows the stored completion, asks the presenter for records, and
 * adapts the layout to the entry value: "29" shows progress and a Continue button, "28" hides them
 * and shows Save. Records arrive in showMedicalRecords, removals come through the adapter
 * listener, and submission ends in setDiagnosis, which picks the next screen from the same entry
 * value.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.selection.DiseaseListAdapter;
import controllers.marham.marhammed.contracts.EmptyStateView;
import controllers.marham.marhammed.contracts.medicalhistory.MedicalDataView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.bottomsheets2.DiseasesBottomSheet;
import controllers.marham.marhammed.bottomsheets2.ProfileCompletionBottomSheet;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.MedicalHistoryPresenter;
import controllers.marham.marhammed.viewholders2.DiseasesHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiseasesSelfDiagnosisActivity extends BaseActivity implements MedicalDataView, EmptyStateView {

    /**
     * Entry value taken from the presenter; it selects the layout, the back target and the next
     * screen after submission.
     */
    private String openedVia;

    private DiseasesHolder views;

    private DiseaseListAdapter adapter;

    private MedicalHistoryPresenter presenter;

    /**
     * Only "29" and "28" change anything here; null or any other value keeps the layout's default
     * visibility and text.
     */
    private void applyOpenedVia(String openedVia) {
        if ("29".equals(openedVia)) {
            views.getProgressPercentageText().setVisibility(View.VISIBLE);
            views.getCompletionProgressBar().setVisibility(View.VISIBLE);
            views.getCreditOnCompletionText().setVisibility(View.VISIBLE);
            views.getContinueButton().setText("Continue");
            views.getButtonText().setVisibility(View.VISIBLE);
            views.getButtonText().setEnabled(true);
            views.getButtonText().setClickable(true);
        }
        if ("28".equals(openedVia)) {
            views.getProgressPercentageText().setVisibility(View.GONE);
            views.getCompletionProgressBar().setVisibility(View.GONE);
            views.getCreditOnCompletionText().setVisibility(View.GONE);
            views.getContinueButton().setText("Save");
            views.getButtonText().setVisibility(View.GONE);
            views.getButtonText().setEnabled(false);
            views.getButtonText().setClickable(false);
        }
    }

    private void applyTypeface() {
        Typeface semiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getButtonText().setTypeface(semiBold);
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getButtonText().setOnClickListener(this);
        views.getContinueButton().setOnClickListener(this);
        views.getNoDiseasesText().setOnClickListener(this);
        views.getDiseasesEditText().setOnClickListener(this);
        views.getContinueButtonContainer().setOnClickListener(this);
    }

    /**
     * Keeps one submit path visible. With no diseases, the no-diseases text is shown and the
     * continue button hidden; otherwise it is the reverse. Both paths end in
     * submitMedicalHistory(4) in onClick.
     */
    @Override
    public void updateEmptyState(boolean noDiseases) {
        if (noDiseases) {
            views.getContinueButtonContainer().setVisibility(View.GONE);
            views.getContinueButton().setVisibility(View.GONE);
            views.getContinueButton().setEnabled(false);
            views.getNoDiseasesText().setVisibility(View.VISIBLE);
            views.getNoDiseasesText().setEnabled(true);
            views.getNoDiseasesText().setClickable(true);
        } else {
            views.getContinueButtonContainer().setVisibility(View.VISIBLE);
            views.getContinueButton().setVisibility(View.VISIBLE);
            views.getContinueButton().setEnabled(true);
            views.getNoDiseasesText().setVisibility(View.GONE);
            views.getNoDiseasesText().setEnabled(false);
            views.getNoDiseasesText().setClickable(false);
        }
    }

    /**
     * Replaces the presenter's selected list with the fetched records. The loading state from
     * onDelete is shown while this happens, and the list view is then restored.
     */
    @Override
    public void showMedicalRecords(List<UserMedicalData> medicalDatas) {
        presenter.getSelectedList().size();
        presenter.getSelectedList().clear();
        onDelete();
        if (!medicalDatas.isEmpty()) {
            presenter.getSelectedList().addAll(medicalDatas);
            showMedicalData(presenter.getSelectedList());
        } else {
            presenter.getSelectedList().clear();
        }
        // hideMedicalData always makes the continue container visible, so updateEmptyState has to
        // run after it for an empty list to hide the container again.
        hideMedicalData();
        updateEmptyState(presenter.getSelectedList().isEmpty());
    }

    @Override
    public  void clearMedicalData(){
        ProfileCompletionBottomSheet bottomSheet = new ProfileCompletionBottomSheet();
        bottomSheet.show(getSupportFragmentManager(), "ProfileCompletionBottomScreen");
    }

    /**
     * An empty list builds no adapter, so the list view keeps whatever adapter it already had, or
     * none.
     */
    @Override
    public void showMedicalData(List<UserMedicalData> selectedList) {
        if (!selectedList.isEmpty()) {
            adapter = new DiseaseListAdapter(this, selectedList, diseaseItemListener);
            views.getSelectedDiseasesList().setAdapter(adapter);
        }
    }

    /**
     * Undoes onDelete except for the no-diseases text, whose visibility is left to
     * updateEmptyState.
     */
    @Override
    public void hideMedicalData() {
        views.getBackButton().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getSelectedDiseasesList().setVisibility(View.VISIBLE);
        views.getDiseasesEditText().setVisibility(View.VISIBLE);
        views.getContinueButtonContainer().setVisibility(View.VISIBLE);
    }

    /**
     * For example, 60 sets the bar to 60 and the label to "60% Complete".
     */
    @Override
    public void setItemCount(int profileCompletionPercentage) {
        views.getCompletionProgressBar().setProgress(profileCompletionPercentage);
        views.getProgressPercentageText().setText(profileCompletionPercentage + "% Complete");
    }

    /**
     * Loading state: hides everything but the spinner layout, and hideMedicalData reverses it.
     */
    @Override
    public void onDelete() {
        views.getBackButton().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getSelectedDiseasesList().setVisibility(View.GONE);
        views.getDiseasesEditText().setVisibility(View.GONE);
        views.getContinueButtonContainer().setVisibility(View.GONE);
        views.getNoDiseasesText().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The back target depends on openedVia: "29" goes to DiabetesActivity and "28" to
        // PatientProfileActivity. Any other value gets only the default back handling.
        super.onBackPressed();
        if (Objects.equals(openedVia, "29")) {
            AppUtils.getInstance().startActivityOf(this, DiabetesActivity.class);
        }
        if (Objects.equals(openedVia, "28")) {
            AppUtils.getInstance().startActivityOf(this, PatientProfileActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
            // The button, its container and the no-diseases text share one call, so each of them
            // submits in the same way.
            case R.id.continue_diseases_button:
            case R.id.cl_continue_button:
            case R.id.no_diseases:
                presenter.submitMedicalHistory(4);
                break;
            // The bottom sheet receives a new ArrayList holding the presenter's full record list,
            // passed as parcelables under "all_items_array".
            case R.id.enter_diseases_edit_text:
                DiseasesBottomSheet diseasesBottomSheet = new DiseasesBottomSheet();
                Bundle args = new Bundle();
                args.putParcelableArrayList("all_items_array", new ArrayList<>(presenter.getAllRecords()));
                diseasesBottomSheet.setArguments(args);
                diseasesBottomSheet.show(getSupportFragmentManager(), "DiseasesBottomSheetFragment");
                break;
        }
    }

    /**
     * Last known completion percentage. It is set from storage in onCreate and updated by
     * isSelected, which compares against it to detect the first time the profile reaches 100.
     */
    int profileCompletionPercentage;

    /**
     * Adapter callback; only the record-click overload and the (position, value) overload do any
     * work.
     */
    private ItemClickListener diseaseItemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int value) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userSelectedCovidData, int position) {
            // Inside the anonymous class, this refers to the listener rather than the activity, so
            // the dispatcher receives this listener.
            ClickDispatcher.dispatchUserMedicalClick(this, userSelectedCovidData, position);
        }

        @Override
        public void onAdatviewItemClicked(int position, int value) {
            // 3 is the remove action for a selected disease
            if (Objects.equals(value, 3)) {
                // The position comes from the adapter and may no longer exist in the presenter's
                // list, for example after a fast second tap on the same row. That case is caught
                // and only logged.
                try {
                    presenter.deselectItem(presenter.getSelectedList().get(position));
                    updateEmptyState(presenter.getSelectedList().isEmpty());
                } catch (IndexOutOfBoundsException e) {
                    System.out.println("Disease already deleted");
                }
            }
        }

        @Override
        public void onAdatviewItemClicked(int position, int value, String medicalConditionType) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diseases_self_diagnosis);
        // The presenter must exist before readIntentExtras and fetchMedicalRecords are called, and
        // openedVia is read from it only after both have run.
        presenter = new MedicalHistoryPresenter(this, this);
        views = new DiseasesHolder(this);
        views.getHeadingText().setText("Medical History");

        applyTypeface();
        presenter.readIntentExtras();
        // The same parse rule applies here: the stored value must be a decimal integer string.
        profileCompletionPercentage = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));
        setItemCount(profileCompletionPercentage);
        presenter.fetchMedicalRecords();
        openedVia = presenter.getOpenedVia();
        applyOpenedVia(openedVia);
        // Sets the initial empty state from the selected list as it stands now; showMedicalRecords
        // recomputes it when records arrive.
        updateEmptyState(presenter.getSelectedList().isEmpty());
        presenter.setView(this);
        setListeners();

        Bundle bundle = new Bundle();
        AppUtils.getInstance().sendEvent(this, "opened_diseases_screen", bundle, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setView call in onCreate.
        presenter.clearView();
    }


    // Stores the new percentage; returns true only when the profile has just reached 100%
    @Override
    public boolean isSelected(int value) {
        // For example, a field of 80 and a value of 100 saves "100" and returns true. The field
        // becomes 100 on this branch, so a second call with 100 returns false. A value of 100
        // with the field already at 100 returns false.
        if (value == 100 && profileCompletionPercentage < value) {
            FileHelper.getInstance().setProfileCompletionPercentage(this, String.valueOf(value));
            profileCompletionPercentage = value;
            return true;
        } else {
            // Any value other than a first 100 is stored too, but here the field is reloaded from
            // storage instead of being assigned directly.
            FileHelper.getInstance().setProfileCompletionPercentage(this, String.valueOf(value));
            profileCompletionPercentage = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));
            return false;
        }
    }

    @Override
    public void setDiagnosis(String status) {
        // "28" returns to PatientProfileActivity, while "29" or null continue to HbpActivity with
        // openedVia "29". Both paths finish this screen, and any other value does nothing.
        if (Objects.equals(openedVia, "28")) {
            AppUtils.getInstance().startActivityOf(this, PatientProfileActivity.class);
            finish();
        }
        if (Objects.equals(openedVia, "29") || Objects.equals(openedVia, null)) {
            Bundle bundle = new Bundle();
            bundle.putString("openedVia", "29");
            AppUtils.getInstance().startActivityWithBundle(this, HbpActivity.class, bundle);
            finish();
        }
    }

    /**
     * The adapter is assigned only when showMedicalData receives a non-empty list, so this call
     * relies on that having happened first.
     */
    @Override
    public void setSelectedPosition(int position) {
        adapter.notifyItemRemoved(position);
    }
}
