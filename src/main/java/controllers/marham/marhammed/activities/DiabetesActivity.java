/*
 * Shows a yes, no or not-sure question on the medical history flow, with a profile completion bar
 * filled from stored data. onCreate builds the view holder, logs an opening event, styles the
 * button, fills the progress and wires every click to onClick. Yes, no and not sure all open
 * DiseasesSelfDiagnosisActivity with openedVia "29", the button goes to the dashboard, and back
 * returns to PersonalInfoActivity.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.FeedbackViews;

public class DiabetesActivity extends BaseActivity {

    private FeedbackViews views;

    /**
     * Fills the bar and label from the stored percentage, so a stored "75" gives "75% Complete".
     * Content is hidden first and shown again at the end of this same call, so the screen ends in
     * the shown state.
     */
    private void updateProgress() {
        hideContent();
        // The stored percentage must be a decimal integer string, because parseInt throws on
        // anything else.
        int progress = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));
        views.getProgressPercentage().setText(progress + "% Complete");
        views.getSimpleProgressBar().setProgress(progress);
        showContent();
    }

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

    public void showContent() {
        views.getBackButton().setVisibility(View.VISIBLE);
        views.getButtonText().setVisibility(View.VISIBLE);
        views.getProgressBarView().setVisibility(View.GONE);
        views.getYesText().setEnabled(true);
        views.getNotSureText().setEnabled(true);
        views.getNoText().setEnabled(true);
    }

    /**
     * Reverses showContent: hides navigation, shows the spinner and disables the three answers so
     * none can be chosen while it shows.
     */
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
        // After the default back handling, PersonalInfoActivity is started explicitly as the
        // previous step.
        super.onBackPressed();
        AppUtils.getInstance().startActivityOf(this, PersonalInfoActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        bundle.putString("openedVia", "29");
        bundle.putInt("id", 43);
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
            case R.id.not_sure:
            case R.id.no:
                // Not sure falls through to the no case, so both send isSelected "no"; only yes
                // sends a different value, and every answer also carries openedVia "29" and id 43.
                bundle.putString("isSelected", "no");
                AppUtils.getInstance().startActivityWithBundle(this, DiseasesSelfDiagnosisActivity.class, bundle);
                break;
            case R.id.yes:
                bundle.putString("isSelected", "yes");
                AppUtils.getInstance().startActivityWithBundle(this, DiseasesSelfDiagnosisActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diabetes);

        views = new FeedbackViews(this);
        views.getHeadingText().setText("Medical History");
        Bundle bundle = new Bundle();
        AppUtils.getInstance().sendEvent(this, "opened_diabetes_screen", bundle, 2);

        applyTypeface();
        updateProgress();
        setListeners();
    }
}
