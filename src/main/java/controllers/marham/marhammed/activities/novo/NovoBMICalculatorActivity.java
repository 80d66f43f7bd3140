/*
 * Shows the user's BMI with a matching message and leads on to the subscription scheduler. The
 * presenter reads the measurements and user name, computes and formats the BMI, and picks a
 * category. The activity then chooses an image and highlighted text for that category. onCreate
 * creates the presenter before the views, because setupViews reads the user name from it.
 */
package controllers.marham.marhammed.activities.novo;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.booking.BmiResultScreen;
import controllers.marham.marhammed.contracts.subscription.NovoEmptyMarker;
import controllers.marham.marhammed.presenters.novo.BmiCalculatorPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FontHelper;

public class NovoBMICalculatorActivity extends BaseActivity implements NovoEmptyMarker, View.OnClickListener {

    /**
     * Packs the weight in pounds and the height in feet and inches as strings under fixed keys;
     * nothing is parsed or checked here.
     */
    public static Bundle buildResultBundle(String weightInLbs, String ft, String in) {
        Bundle args = new Bundle();
        args.putString("weight", weightInLbs);
        args.putString("height_in_feet", ft);
        args.putString("height_in_inches", in);
        return args;
    }

    private BmiCalculatorPresenter presenter;
    private BmiResultScreen binding;

    private void initPresenter() {
        presenter = new BmiCalculatorPresenter(this, this);
        presenter.readMeasurements();
    }

    private void setupViews() {

        binding = new BmiResultScreen(this);
        binding.getHeading().setText(R.string.weight_loss_clinic);
        binding.getShareButtonContainer().setVisibility(View.GONE);
        binding.getPatientName().setText(presenter.getUserName() + ", Your Body Mass Index (BMI) is");
        setListeners();
    }

    private void sendBmiAnalytics() {
        Bundle eventParams = new Bundle();
        eventParams.putString("bmi_value", presenter.formatValue(presenter.getBmi()));
        AppUtils.getInstance().sendEvent(this, "novo_opened_bmi_screen", eventParams, 2);
    }

    /**
     * Stores the calculated BMI on the presenter first, so the shown value, the gap figures and
     * the analytics all read the same number. bmiCategory of a fresh calculation picks the card: 2
     * above, 1 healthy, 0 below; any other value only shows a toast.
     */
    private void showBmiResult() {
        presenter.setBmi(presenter.calculateBmi());
        String bmiValue = presenter.formatValue(presenter.getBmi());
        binding.getBmiValue().setText(bmiValue);

        switch (presenter.bmiCategory(presenter.calculateBmi())) {
            case 2:
                // The red highlight starts at 12, the length of "You’re just ", and ends after the
                // gap text; a gap of "3.1" gives a span from 12 to 15. In the plan line, 30 to 41
                // covers "weight-loss", which follows a 30-character prefix.
                String bmiGain = presenter.formatGain(24.9, presenter.getBmi());
                String overWeightText = "You’re just " + bmiGain + " points above your ideal BMI";
                int overWeightSpanStartIndex = 12;
                int overWeightSpanEndIndex = bmiGain.length() + 12;
                showResultCard(R.drawable.over_weight_bmi, FontHelper.getInstance().styleHighlightedText(overWeightText, overWeightSpanStartIndex, overWeightSpanEndIndex, getResources().getColor(R.color.red)),
                        FontHelper.getInstance().styleHighlightedText("Subscribe to the most popular " + "weight-loss" + " plan for guaranteed results.", 30, 41, getResources().getColor(R.color.colorPrimary)));
                break;
            case 1:
                // The healthy case uses a plain description; only the plan line is highlighted,
                // where 30 to 47 covers the 17 characters of "weight-management".
                showHealthyResultCard(R.drawable.healthy_weight_bmi, "You’re doing great! Keep your health in check.",
                        FontHelper.getInstance().styleHighlightedText("Subscribe to the most popular " + "weight-management" + " plan for guaranteed results.", 30, 47, getResources().getColor(R.color.colorPrimary)));
                break;
            case 0:
                // Reuses the bmiGain local declared in case 2, now holding the gap to 18.5, with
                // the same span starting at 12.
                bmiGain = presenter.formatLoss(18.5, presenter.getBmi());
                String underWeightText = "You’re just " + bmiGain + " points below your ideal BMI";
                int underWeightSpanStartIndex = 12;
                int underWeightSpanEndIndex = bmiGain.length() + 12;
                showResultCard(R.drawable.under_weight_bmi, FontHelper.getInstance().styleHighlightedText(underWeightText, underWeightSpanStartIndex, underWeightSpanEndIndex, getResources().getColor(R.color.red)),
                        FontHelper.getInstance().styleHighlightedText("Subscribe to the most popular " + "weight-management" + " plan for guaranteed results.", 30, 47, getResources().getColor(R.color.colorPrimary)));
                break;
            default:
                Toast.makeText(this, "Could not calculate BMI", Toast.LENGTH_LONG).show();
                break;
        }
    }


    private void showResultCard(int bmiImage, SpannableString bmiDescription, SpannableString sub) {
        AppUtils.getInstance().setBackgroundCompat(this, binding.getBmiImage(), bmiImage);
        binding.getBmiDescription().setText(bmiDescription);
        binding.getGuidelineHeading().setText(sub);
    }

    /**
     * Does the same as showResultCard but takes an unstyled String description.
     */
    private void showHealthyResultCard(int bmiImage, String bmiDescription, SpannableString sub) {
        AppUtils.getInstance().setBackgroundCompat(this, binding.getBmiImage(), bmiImage);
        binding.getBmiDescription().setText(bmiDescription);
        binding.getGuidelineHeading().setText(sub);
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getStartQuizButtonContainer().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            // Opens the scheduler screen without extras.
            case R.id.start_quiz_button_container:
                AppUtils.getInstance().startActivityOf(this, BookNovoSubscriptionActivity.class);
                break;
        }
    }

    /**
     * sendBmiAnalytics runs after showBmiResult because it reads the BMI that showBmiResult
     * stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_bmicalculator);
        initPresenter();
        setupViews();
        showBmiResult();
        AppUtils.getInstance().logFacebookEvent(this, "novo_opened_bmi_screen");
        sendBmiAnalytics();

    }
}
