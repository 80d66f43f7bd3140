/*
 * Asks whether the patient is pregnant and passes the answer on to the symptoms self-diagnosis
 * screen. onCreate shows the stored completion percentage, lets the presenter read its intent
 * data, and wires the answer choices. onClick builds a bundle with "openedVia" set to "29", copies
 * the presenter's symptom note and id when a note exists, and adds the answer. onCancel and onDone
 * form a busy and idle pair that lock and unlock the choices.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.viewholders2.ConfirmationHolder;
import controllers.marham.marhammed.contracts.profile.ToggleView;
import controllers.marham.marhammed.presenters.PregnancyPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class PregnancyActivity extends BaseActivity implements ToggleView {
    private ConfirmationHolder views;
    private PregnancyPresenter presenter;

    /**
     * Reads the stored percentage string and parses it. For example, "60" shows "60% Complete"
     * with the bar at 60.
     */
    private void updateProgress() {
        String completionPercentText = FileHelper.getInstance().getProfileCompletionPercentage(this);
        int completionPercent = Integer.parseInt(completionPercentText);
        views.getProgressPercentageText().setText(String.valueOf(completionPercent) + "% Complete");

        views.getSimpleProgressBar().setProgress(completionPercent);
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getButtonText().setTypeface(typeface);
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getButtonText().setOnClickListener(this);
        views.getNotSureText().setOnClickListener(this);
        views.getYesText().setOnClickListener(this);
        views.getNoText().setOnClickListener(this);

    }

    /**
     * Idle state: shows back and skip, hides the loader, and re-enables the three answers that
     * onCancel disabled.
     */
    @Override
    public void onDone() {
        views.getBackButton().setVisibility(View.VISIBLE);
        views.getButtonText().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getYesText().setEnabled(true);
        views.getNotSureText().setEnabled(true);
        views.getNoText().setEnabled(true);
    }

    @Override
    public void onCancel() {
        views.getBackButton().setVisibility(View.GONE);
        views.getButtonText().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getYesText().setEnabled(false);
        views.getNotSureText().setEnabled(false);
        views.getNoText().setEnabled(false);
    }
    /**
     * Runs the default back handling, then starts the high blood pressure screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.getInstance().startActivityOf(this, HbpActivity.class);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("openedVia", "29");
        // The note under key "30" and the symptom id are added only when the presenter has a note.
        if(presenter.getSymptomNote() != null){
            bundle.putString("30", presenter.getSymptomNote());
            bundle.putInt("hbp_symptom_ID", presenter.getSymptomId());
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.yes:
                bundle.putString("31", "yes");
                bundle.putInt("pregnancy_ID", 26);
                AppUtils.getInstance().startActivityWithBundle(this, SymptomsSelfDiagnosisActivity.class, bundle);
                break;
            case R.id.not_sure:
            // "Not sure" shares the no path and sends "no" under key "31". Both answers send a
            // pregnancy_ID of 26.
            case R.id.no:
                bundle.putString("31", "no");
                bundle.putInt("pregnancy_ID", 26);
                AppUtils.getInstance().startActivityWithBundle(this, SymptomsSelfDiagnosisActivity.class, bundle);
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy);

        presenter = new PregnancyPresenter(this, this);
        views = new ConfirmationHolder(this);
        views.getHeadingText().setText("Medical History");

        applyTypeface();
        updateProgress();
        // Intent data is loaded before the listeners are attached, so the note and id are ready by
        // the time onClick reads them.
        presenter.loadIntentData();
        setListeners();
        AppUtils.getInstance().sendEvent(this, "opened_pregnancy_screen", new Bundle(), 2);
    }
}
