/*
 * Runs the second page of the body assessment quiz. The part one values arrive in a bundle built
 * by createArguments, which the presenter loads from the intent. The strategy radio group and the
 * three time-option texts store fixed labels in the presenter as they are chosen. The preferred
 * way is read from its text field only when the user presses next. Submission validates the three
 * answers and, if they pass, sends all nine values; otherwise a toast is shown. The presenter
 * drives the loading and heading callbacks and can open the BMI calculator with the part one
 * weight and height.
 */
package controllers.marham.marhammed.activities.novo;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.subscription.NovoTextView;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.presenters.novo.NovoQuizPart2Presenter;
import controllers.marham.marhammed.booking.WeightLossGoalScreen;
import controllers.marham.marhammed.utils.AppUtils;

public class NovoQuizPart2Activity extends BaseActivity implements NovoTextView {

    private NovoQuizPart2Presenter presenter;
    private WeightLossGoalScreen views;

    /**
     * Maps each radio id to a fixed label. Any other id, such as -1 when the group is cleared,
     * leaves the stored value unchanged.
     */
    private RadioGroup.OnCheckedChangeListener optionListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (R.id.healthy_diet_radio_button == checkedId) {
                presenter.setLoseWeight("Healthy Diet");
            } else if (R.id.exercise_radio_button == checkedId) {
                presenter.setLoseWeight("Exercise");
            } else if (R.id.safe_medication_radio_button == checkedId) {
                presenter.setLoseWeight("Weight Loss");
            } else if (R.id.all_of_above_radio_button == checkedId) {
                presenter.setLoseWeight("All Above");
            }
        }
    };

    /**
     * Packs the part one values as strings under fixed keys. NovoQuizPart1Activity calls it
     * positionally, so the caller controls which value goes under which key.
     */
    public static Bundle createArguments(Context context, String gender, String weight, String heightInFeet, String heightInInches) {
        Bundle bundle = new Bundle();
        bundle.putString("gender", gender);
        bundle.putString("weight", weight);
        bundle.putString("height_in_feet", heightInFeet);
        bundle.putString("height_in_inches", heightInInches);
        return bundle;
    }

    private void initPresenter() {
        presenter = new NovoQuizPart2Presenter(this, this);
        // Runs after initViews, so the views exist if loading from the intent triggers heading or
        // loading callbacks.
        presenter.loadFromIntent();
    }

    private void initViews() {
        views = new WeightLossGoalScreen(this);
        views.getHeading().setText(R.string.body_assessment_quiz);
        views.getShareButtonContainer().setVisibility(View.GONE);
        setListeners();
    }

    private void submitAnswers() {
        // The text field value is stored just before validation, while the time and strategy
        // answers were stored earlier by listeners; an unselected option reaches validation as
        // whatever the presenter holds.
        presenter.setPreferredWay(views.getWeightLossInputEditText().getText().toString());
        if (presenter.validateInputs(presenter.getPreferredWay(), presenter.getLoseWeightTime(), presenter.getLoseWeight())) {
            // Nine values in a fixed order: the user's name and phone, the part one gender, weight
            // and height, then the three answers from this page.
            presenter.submitQuiz(presenter.getUserName(), presenter.getUserPhone(), presenter.getGender(), presenter.getWeight(), presenter.getHeightFeet(), presenter.getHeightInches(), presenter.getPreferredWay(), presenter.getLoseWeightTime(), presenter.getLoseWeight());
        } else {
            Toast.makeText(this, "Please fill all required fields", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * For example, tapping three months stores "Three Months", paints that text blue with white
     * text, and paints one month and no rush grey with grey text.
     */
    private void selectOption(String timeOption, BodyText selected, BodyText otherOne, BodyText otherTwo) {
        presenter.setLoseWeightTime(timeOption);
        highlightOptions(selected, otherOne, otherTwo);
    }

    /**
     * All three are repainted on every tap, so only the latest choice stays highlighted, whatever
     * was picked before.
     */
    private void highlightOptions(BodyText selected, BodyText otherOne, BodyText otherTwo) {
        AppUtils.getInstance().setBackgroundCompat(this, selected, R.drawable.round_corners_blue_with_shade_10dp);
        AppUtils.getInstance().setBackgroundCompat(this, otherOne, R.drawable.rounded_corner_light_grey_10);
        AppUtils.getInstance().setBackgroundCompat(this, otherTwo, R.drawable.rounded_corner_light_grey_10);
        selected.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.white));
        otherOne.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.grey));
        otherTwo.setTextColor(AppUtils.getInstance().getColorCompat(this, R.color.grey));
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        // Strategy choices go through optionListener, while the time options are plain click
        // targets handled in onClick.
        views.getStrategyRadioGroup().setOnCheckedChangeListener(optionListener);
        views.getOneMonthText().setOnClickListener(this);
        views.getThreeMonthText().setOnClickListener(this);
        views.getNoRushText().setOnClickListener(this);
        views.getNextStepButton().setOnClickListener(this);
    }

    @Override
    public void setTimeHeading(SpannableString startSpannable) {
        views.getTimeNeededHeading().setText(startSpannable);
    }

    @Override
    public void openBmiCalculator() {
        // This callback starts the BMI calculator with the part 1 weight and height.
        Bundle result = NovoBMICalculatorActivity.buildResultBundle(presenter.getWeight(), presenter.getHeightFeet(), presenter.getHeightInches());
        AppUtils.getInstance().startActivityWithBundle(this, NovoBMICalculatorActivity.class, result);
    }

    @Override
    public void setWeightLossHeading(SpannableString endSpannable) {
        views.getWeightLossInputHeading().setText(endSpannable);
    }

    @Override
    public void resetTimeHeading() {
        // Resets the time heading that setTimeHeading sets.
        views.getTimeNeededHeading().setText(getResources().getString(R.string.how_much_time_you_have_got));
    }

    @Override
    public void resetWeightLossHeading() {
        // Resets the weight-loss heading that setWeightLossHeading sets.
        views.getWeightLossInputHeading().setText(getResources().getString(R.string.how_much_weight_do_you_want_to_lose));
    }

    @Override
    public void hideLoading() {
        // Loading state pair: hideLoading shows the content, showLoading shows the progress layout
        // instead.
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.VISIBLE);
    }

    /**
     * The opposite of hideLoading: the progress layout replaces the scroll view while the
     * presenter works.
     */
    @Override
    public void showLoading() {
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getScrollView().setVisibility(View.GONE);
    }

    @Override
    public void setStrategyHeading(SpannableString spannableString) {
        views.getWeightLossStrategyHeading().setText(spannableString);
    }

    @Override
    public void resetStrategyHeading() {
        // Resets the strategy heading that setStrategyHeading sets.
        views.getWeightLossStrategyHeading().setText(getResources().getString(R.string.how_would_you_prefer_to_lose_weight));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The back button uses the default back handling, which this class does not override.
        if (id == R.id.backBtn) {
            onBackPressed();
        } else if (R.id.one_month_text_view == id) {
            selectOption("One Month", views.getOneMonthText(), views.getThreeMonthText(), views.getNoRushText());
        } else if (R.id.three_month_text_view == id) {
            selectOption("Three Months", views.getThreeMonthText(), views.getOneMonthText(), views.getNoRushText());
        } else if (R.id.no_rush_text_view == id) {
            selectOption("No Rush", views.getNoRushText(), views.getOneMonthText(), views.getThreeMonthText());
        } else if (id == R.id.next_step_button) {
            submitAnswers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_quiz_part2);
        initViews();
        initPresenter();
        // The same event name goes to both the Facebook logger and the general analytics call.
        AppUtils.getInstance().logFacebookEvent(this, "novo_opened_quiz_screen_2");
        AppUtils.getInstance().sendEvent(this, "novo_opened_quiz_screen_2", null, 2);
    }
}
