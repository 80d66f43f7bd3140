/*
 * Looks up the views of a weight loss goal form from the activity layout. These are an input for
 * the weight to lose, three duration texts (one month, three months, no rush), a strategy radio
 * group, a next-step button, and a progress layout alongside the scrolling content. The
 * constructor resolves each view once and the getters return the same references. Reading input,
 * choosing a duration and showing progress are left to callers.
 */
package controllers.marham.marhammed.booking;

import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class WeightLossGoalScreen extends BaseViews {

    private MyImageView backButton;

    private BodyText heading;

    private ConstraintLayout nextStepButton;

    private BodyText noRushText;

    private BodyText oneMonthText;

    private ScrollView scrollView;
    private RelativeLayout progressBarLayout;
    private ConstraintLayout shareButtonContainer;

    private BodyText threeMonthText;

    private BodyText timeNeededHeading;

    private BodyEditText weightLossInputEditText;

    private BodyText weightLossInputHeading;

    private BodyText weightLossStrategyHeading;

    /**
     * The strategy options are reached only through the RadioGroup, so the group's checked id, not
     * any single button field, tells which option is chosen.
     */
    private RadioGroup strategyRadioGroup;

    public WeightLossGoalScreen(BaseActivity baseActivity){
        super(baseActivity);
        backButton = baseActivity.findViewById(R.id.backBtn);
        this.heading = baseActivity.findViewById(R.id.heading_textview);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        // The scroll view is read from the id parent_layout, so that id must be a ScrollView or a
        // subclass in this layout, or the assignment throws ClassCastException.
        scrollView = baseActivity.findViewById(R.id.parent_layout);
        weightLossInputHeading = baseActivity.findViewById(R.id.weight_loss_input_heading_text_view);
        weightLossInputEditText = baseActivity.findViewById(R.id.weight_loss_input_edit_text);
        timeNeededHeading = baseActivity.findViewById(R.id.time_you_need_heading_text_view);
        // The three duration choices are plain text views, not radio buttons, so any single-choice
        // behaviour among them must be built by the caller.
        oneMonthText = baseActivity.findViewById(R.id.one_month_text_view);
        threeMonthText = baseActivity.findViewById(R.id.three_month_text_view);
        noRushText = baseActivity.findViewById(R.id.no_rush_text_view);
        weightLossStrategyHeading = baseActivity.findViewById(R.id.weight_loss_strategy_heading_text_view);
        strategyRadioGroup = baseActivity.findViewById(R.id.weight_loss_strategy_radio_group);
        nextStepButton = baseActivity.findViewById(R.id.next_step_button);
        // Found last, from progress_bar_layout. As with every lookup here, a missing id leaves the
        // field null rather than failing.
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeading() {
        return heading;
    }

    public ConstraintLayout getNextStepButton() {
        return nextStepButton;
    }

    public BodyText getNoRushText() {
        return noRushText;
    }

    public BodyText getOneMonthText() {
        return oneMonthText;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getThreeMonthText() {
        return threeMonthText;
    }

    public BodyText getTimeNeededHeading() {
        return timeNeededHeading;
    }

    public BodyEditText getWeightLossInputEditText() {
        return weightLossInputEditText;
    }

    public BodyText getWeightLossInputHeading() {
        return weightLossInputHeading;
    }

    public BodyText getWeightLossStrategyHeading() {
        return weightLossStrategyHeading;
    }

    public RadioGroup getStrategyRadioGroup() {
        return strategyRadioGroup;
    }

}
