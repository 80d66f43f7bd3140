/*
 * Lets the user pick one of four weight goals; each choice sends plan code 1 to 4 through the
 * presenter's fetchWeightPlan. onCreate reads the launch extras and shows the stored
 * profile-completion percentage. The presenter's openedVia value decides which progress and
 * navigation views are visible. setViewsBeforeCallingApi and setViewsAfterCallingApi lock the
 * options while a request runs and unlock them afterward. openPreviousScreen picks the next screen
 * from the code it is given.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.contracts.profile.WellnessGoalsView;
import controllers.marham.marhammed.bottomsheets2.ProfileCompletionBottomSheet;
import controllers.marham.marhammed.presenters.WeightPlanPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.CreditProgressViewHolder;

import java.util.Objects;

public class WellnessGoalsActivity extends BaseActivity implements WellnessGoalsView {

    /**
     * Created first in onCreate. Its getOpenedVia value is read both when the screen is built and
     * after each request.
     */
    private WeightPlanPresenter wellnessPresenter;
    private CreditProgressViewHolder wellnessViewHolder;
    /**
     * Cached completion percentage, parsed from the string FileHelper stores and rewritten by
     * updateProfileCompletion.
     */
    int profilePercent;

    private void applyButtonFont() {
        Typeface openSansSemiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        wellnessViewHolder.getButtonText().setTypeface(openSansSemiBold);
    }

    private void setListeners() {
        wellnessViewHolder.getBackButton().setOnClickListener(this);
        wellnessViewHolder.getButtonText().setOnClickListener(this);
        wellnessViewHolder.getLooseWeightText().setOnClickListener(this);
        wellnessViewHolder.getGainWeightText().setOnClickListener(this);
        wellnessViewHolder.getHealthyLifestyleText().setOnClickListener(this);
        wellnessViewHolder.getNoneText().setOnClickListener(this);
    }

    @Override
    public void openProfileCompletionSheet() {
        ProfileCompletionBottomSheet profileCompletionBottomSheet = new ProfileCompletionBottomSheet();
        profileCompletionBottomSheet.show(getSupportFragmentManager(), "ProfileCompletionBottomScreen");
    }

    @Override
    public void setViewsAfterCallingApi() {
        wellnessViewHolder.getBackButton().setVisibility(View.VISIBLE);
        if (!Objects.equals(wellnessPresenter.getOpenedVia(), "28")) {
            wellnessViewHolder.getButtonText().setVisibility(View.VISIBLE);
        }
        wellnessViewHolder.getProgressBarView().setVisibility(View.GONE);
        wellnessViewHolder.getHealthyLifestyleText().setEnabled(true);
        wellnessViewHolder.getLooseWeightText().setEnabled(true);
        wellnessViewHolder.getGainWeightText().setEnabled(true);
        wellnessViewHolder.getNoneText().setEnabled(true);

    }

    /**
     * For example, 60 shows "60% Complete" and sets the bar to 60.
     */
    public void setProgressPercent(int percent) {
        wellnessViewHolder.getProgressPercentageText().setText(percent + "% Complete");
        wellnessViewHolder.getCompletionProgressBar().setProgress(percent);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        wellnessViewHolder.getBackButton().setVisibility(View.GONE);
        wellnessViewHolder.getButtonText().setVisibility(View.GONE);
        wellnessViewHolder.getProgressBarView().setVisibility(View.VISIBLE);

        wellnessViewHolder.getHealthyLifestyleText().setEnabled(false);
        wellnessViewHolder.getLooseWeightText().setEnabled(false);
        wellnessViewHolder.getGainWeightText().setEnabled(false);
        wellnessViewHolder.getNoneText().setEnabled(false);
    }

    /**
     * "29" and "opened_via_dashboard" show the progress text, bar, credit text and back button.
     * "28" hides the progress views and the dashboard button. Any other value, null included,
     * keeps the layout defaults.
     */
    public void updateViewsForSource(String currentFlow) {
        if (Objects.equals(currentFlow, "29") || Objects.equals(currentFlow, "opened_via_dashboard")) {
            wellnessViewHolder.getProgressPercentageText().setVisibility(View.VISIBLE);
            wellnessViewHolder.getCompletionProgressBar().setVisibility(View.VISIBLE);
            wellnessViewHolder.getCreditOnCompletionText().setVisibility(View.VISIBLE);
            wellnessViewHolder.getBackButton().setVisibility(View.VISIBLE);

        }

        if (Objects.equals(currentFlow, "28")) {
            wellnessViewHolder.getProgressPercentageText().setVisibility(View.GONE);
            wellnessViewHolder.getCompletionProgressBar().setVisibility(View.GONE);
            wellnessViewHolder.getCreditOnCompletionText().setVisibility(View.GONE);
            wellnessViewHolder.getButtonText().setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Maps each option to its plan code: lose weight 1, gain weight 2, healthy lifestyle 3,
        // none 4.
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
            case R.id.loose_weight:
                wellnessPresenter.fetchWeightPlan(1);
                break;
            case R.id.gain_weight:
                wellnessPresenter.fetchWeightPlan(2);
                break;
            case R.id.healthy_lifestyle:
                wellnessPresenter.fetchWeightPlan(3);
                break;
            case R.id.none:
                wellnessPresenter.fetchWeightPlan(4);
                break;

        }
    }

    /**
     * readIntentExtras must run before getOpenedVia is passed to updateViewsForSource, otherwise
     * the visibility rules see no flow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wellness_goals);
        wellnessPresenter = new WeightPlanPresenter(this, this);

        wellnessViewHolder = new CreditProgressViewHolder(this);
        wellnessViewHolder.getHeadingText().setText("Medical History");
        applyButtonFont();
        Bundle bundle = new Bundle();
        AppUtils.getInstance().sendEvent(this, "opened_weight_screen", bundle, 2);
        wellnessPresenter.readIntentExtras();
        updateViewsForSource(wellnessPresenter.getOpenedVia());
        setListeners();

        // The stored percentage is a string. Integer.parseInt throws NumberFormatException if it
        // is not a plain integer.
        profilePercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));
        setProgressPercent(profilePercent);

    }

    /**
     * Returns true only when the new count is 100 and the cached value was below 100. Otherwise it
     * stores the count and re-reads it. For example, cached 90 with count 100 returns true, while
     * count 70 stores "70" and returns false.
     */
    @Override
    public boolean updateProfileCompletion(int progressCount) {
        if (progressCount == 100) {
            if (profilePercent < progressCount) {
                FileHelper.getInstance().setProfileCompletionPercentage(this, String.valueOf(progressCount));
                profilePercent = progressCount;
                return true;
            }

        }
        FileHelper.getInstance().setProfileCompletionPercentage(this, String.valueOf(progressCount));
        profilePercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));

        return false;
    }

    /**
     * "28" opens the patient profile. "29", "opened_via_dashboard" or null open the dashboard with
     * openedVia set to "29". Both branches finish this screen, and any other code does nothing.
     */
    @Override
    public void openPreviousScreen(String requestID) {
        if (Objects.equals(requestID, "28")) {
            AppUtils.getInstance().startActivityOf(this, PatientProfileActivity.class);
            this.finish();
        }
        if (Objects.equals(requestID, "29") || Objects.equals(requestID, "opened_via_dashboard") || Objects.equals(requestID, null)) {
            Bundle bundle = new Bundle();
            bundle.putString("openedVia", "29");
            AppUtils.getInstance().startActivityWithBundle(this, DashboardRevampActivity.class, bundle);
            this.finish();
        }
    }
}
