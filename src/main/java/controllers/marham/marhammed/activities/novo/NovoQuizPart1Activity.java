/*
 * Collects the first page of the body assessment quiz. The name and phone are prefilled from the
 * presenter, and the user picks a gender and enters weight and height in feet and inches. The
 * presenter validates the raw strings and can mark or restore field headings through the
 * SpannableString set and reset callbacks. When validation passes, the values are read back from
 * the presenter and passed to part two in a bundle. The back behaviour depends on the notification
 * id that the presenter reads from the launch extras.
 */
package controllers.marham.marhammed.activities.novo;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.contracts.subscription.NovoQuizFormView;
import controllers.marham.marhammed.presenters.novo.NovoQuizPresenter;
import controllers.marham.marhammed.booking.PatientDetailsScreen;
import controllers.marham.marhammed.utils.AppUtils;

public class NovoQuizPart1Activity extends BaseActivity implements NovoQuizFormView, View.OnClickListener {

    private NovoQuizPresenter presenter;
    private PatientDetailsScreen views;

    /**
     * Returns an empty string when neither radio button is checked, so validation sees a missing
     * gender rather than a default.
     */
    private String selectedGender() {
        if (views.getMaleRadioButton().isChecked()) {
            return "male";
        }
        if (views.getFemaleRadioButton().isChecked()) {
            return "female";
        }
        return "";
    }

    /**
     * This must run before initViews, which reads the user name and phone from the presenter.
     */
    private void initPresenter() {
        presenter = new NovoQuizPresenter(this, this);
        presenter.readNotificationExtra();
    }

    private void initViews() {
        views = new PatientDetailsScreen(this);
        views.getHeading().setText(R.string.body_assessment_quiz);
        views.getShareButtonContainer().setVisibility(View.GONE);
        views.getNameEditText().setText(presenter.getUserName());
        views.getPhoneEditText().setText(presenter.getPhoneNumber());
        setListeners();
    }

    private void validateAndProceed() {
        // Only raw text reaches validateFields; goToPart2 later takes its values from the
        // presenter's getters, not from the views.
        if (presenter.validateFields(selectedGender(), views.getWeightEditText().getText().toString(), views.getHeightFeetEditText().getText().toString(), views.getHeightInchesEditText().getText().toString())) {
            goToPart2();
        } else {
            Toast.makeText(this, "Please fill required fields", Toast.LENGTH_LONG).show();
        }
    }

    private void goToPart2() {
        // createArguments stores its four strings by position under gender, weight, height_in_feet
        // and height_in_inches, so this argument order decides which key each presenter value
        // lands in.
        Bundle bundle = NovoQuizPart2Activity.createArguments(this, presenter.getGender(), presenter.getWeight(), presenter.getSecondaryWeight(), presenter.getHeightValue());
        AppUtils.getInstance().startActivityWithBundle(this, NovoQuizPart2Activity.class, bundle);
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getNextStepButton().setOnClickListener(this);
    }

    @Override
    public void setHeightHeading(SpannableString startSpannable) {
        views.getHeightHeading().setText(startSpannable);
    }

    @Override
    public void setGenderHeading(SpannableString endSpannable) {
        views.getGenderHeading().setText(endSpannable);
    }

    @Override
    public void setWeightHeading(SpannableString noteSpannable) {
        // Reset to the default label by resetWeightHeading.
        views.getWeightHeading().setText(noteSpannable);
    }

    @Override
    public void resetWeightHeading() {
        // Restores the weight heading that setWeightHeading replaces.
        views.getWeightHeading().setText(getResources().getString(R.string.weight_kg));
    }

    @Override
    public void onBackPressed() {
        // With notification id "1", back restarts the dashboard as a fresh task before finishing;
        // any other id only finishes this screen.
        if (presenter.getNotificationId().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.backBtn) {
            // The on-screen back button goes through onBackPressed, so both paths share the
            // notification check.
            onBackPressed();
        } else if (id == R.id.next_step_button) {
            validateAndProceed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_part1);
        initPresenter();
        initViews();
        // Sent once per creation, after the views are filled in.
        AppUtils.getInstance().sendEvent(this, "novo_opened_quiz_screen_1", null, 2);
    }

    @Override
    public void resetGenderHeading() {
        // Restores the gender heading that setGenderHeading replaces.
        views.getGenderHeading().setText(getResources().getString(R.string.gender));
    }

    @Override
    public void resetHeightHeading() {
        // Restores the height heading that setHeightHeading replaces.
        views.getHeightHeading().setText(getResources().getString(R.string.height_simple));
    }
}
