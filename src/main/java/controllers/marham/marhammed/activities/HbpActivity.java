/*
 * Asks the blood pressure question on the medical history flow, which follows
 * DiseasesSelfDiagnosisActivity. onCreate hides the answers and asks PatientProfilePresenter to
 * fetch patient details. The presenter calls back through IntValueView: showCount fills the
 * completion bar and setViewsAfterCallingApi makes the screen usable again. An answer then opens
 * PregnancyActivity or SymptomsSelfDiagnosisActivity, depending on the presenter's demographics
 * check.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.contracts.profile.IntValueView;
import controllers.marham.marhammed.presenters.PatientProfilePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.CompletionViews;

public class HbpActivity extends BaseActivity implements IntValueView {

    private CompletionViews views;

    private PatientProfilePresenter presenter;

    private void applyTypeface() {
        Typeface semiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getButtonText().setTypeface(semiBold);
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getButtonText().setOnClickListener(this);
        views.getNotSureText().setOnClickListener(this);
        views.getYesText().setOnClickListener(this);
        views.getNoText().setOnClickListener(this);
    }

    /**
     * Callback the presenter runs after fetching. It reverses hideContent, so navigation returns
     * and the three answers become tappable.
     */
    @Override
    public void setViewsAfterCallingApi() {
        views.getBackButton().setVisibility(View.VISIBLE);
        views.getButtonText().setVisibility(View.VISIBLE);
        views.getProgressBarView().setVisibility(View.GONE);
        views.getYesText().setEnabled(true);
        views.getNotSureText().setEnabled(true);
        views.getNoText().setEnabled(true);
    }

    public void hideContent() {
        views.getBackButton().setVisibility(View.GONE);
        views.getButtonText().setVisibility(View.GONE);
        views.getProgressBarView().setVisibility(View.VISIBLE);
        views.getYesText().setEnabled(false);
        views.getNotSureText().setEnabled(false);
        views.getNoText().setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, DiseasesSelfDiagnosisActivity is started again with no
        // extras.
        AppUtils.getInstance().startActivityOf(this, DiseasesSelfDiagnosisActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every route out of this screen shares this bundle, which carries openedVia "29" to the
        // next screen.
        Bundle bundle = new Bundle();
        bundle.putString("openedVia", "29");
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
            // Not sure falls through to no, so both store "no" under the key "30", while yes
            // stores "yes". Every answer also carries hbp_symptom_ID 12.
            case R.id.not_sure:
            case R.id.no:
                bundle.putString("30", "no");
                bundle.putInt("hbp_symptom_ID", 12);
                // The presenter chooses the next screen: PregnancyActivity when the demographics
                // check passes, otherwise SymptomsSelfDiagnosisActivity.
                if(presenter.hasEligibleDemographics()){
                    AppUtils.getInstance().startActivityWithBundle(this, PregnancyActivity.class, bundle);
                } else {
                    AppUtils.getInstance().startActivityWithBundle(this, SymptomsSelfDiagnosisActivity.class, bundle);
                }
                break;
            case R.id.yes:
                bundle.putString("30", "yes");
                bundle.putInt("hbp_symptom_ID", 12);
                if(presenter.hasEligibleDemographics()){
                    AppUtils.getInstance().startActivityWithBundle(this, PregnancyActivity.class, bundle);
                } else {
                    AppUtils.getInstance().startActivityWithBundle(this, SymptomsSelfDiagnosisActivity.class, bundle);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hbp);
        presenter = new PatientProfilePresenter(this,this);
        views = new CompletionViews(this);
        views.getHeadingText().setText("Medical History");

        applyTypeface();
        // Content is hidden before fetchPatientDetails, so the answers cannot be tapped until
        // setViewsAfterCallingApi runs.
        hideContent();
        presenter.fetchPatientDetails();
        Bundle bundle = new Bundle();
        AppUtils.getInstance().sendEvent(this, "opened_blood_pressure_screen", bundle, 2);
        setListeners();
    }

    /**
     * For example, 40 sets the bar to 40 and the label to "40% Complete".
     */
    @Override
    public void showCount(int progress) {
        views.getProgressPercentage().setText(progress + "% Complete");
        views.getSimpleProgressBar().setProgress(progress);
    }
}
