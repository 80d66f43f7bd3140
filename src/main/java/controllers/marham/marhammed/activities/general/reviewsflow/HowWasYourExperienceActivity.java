/*
 * Asks the user about the consultation and forwards the answer to GiveUsYourReviewActivity. The
 * Yes and No radio buttons and the good and bad experience buttons all go through showNextScreen.
 * It sends review type "1" for Yes or good and "0" for No or bad, together with the appointment
 * and end-call status the presenter read from the intent in onCreate. Back leads to the dashboard
 * instead of the previous screen.
 */
package controllers.marham.marhammed.activities.general.reviewsflow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.MarkerListener;
import controllers.marham.marhammed.presenters.EndCallPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.ExperienceFeedbackScreen;

public class HowWasYourExperienceActivity extends BaseActivity implements MarkerListener {

    private ExperienceFeedbackScreen binding;

    private EndCallPresenter presenter;

    private void initBinding() {
        this.binding = new ExperienceFeedbackScreen(this);
    }

    private void initPresenter() {
        this.presenter = new EndCallPresenter(this, this);
    }

    private void setTypeface() {
        // Loads the semibold font from assets once and shares it across the five views.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getExperienceTopTextView().setTypeface(face);
        binding.getWereYouAbleTextView().setTypeface(face);
        binding.getMattersToUsTextView().setTypeface(face);
        binding.getYesRadioButton().setTypeface(face);
        binding.getNoRadioButton().setTypeface(face);
    }

    /**
     * Checks the first button and unchecks the second, so the pair stays exclusive even when the
     * click came from the good or bad button. For example, bad_experience_button checks No,
     * unchecks Yes and sends "0". This activity is not finished, so back from the review screen
     * returns here.
     */
    private void showNextScreen(RadioButton radioButton, RadioButton radioButton_2, String value) {
        radioButton.setChecked(true);
        radioButton_2.setChecked(false);
        Intent intent = new Intent(this, GiveUsYourReviewActivity.class);
        intent.putExtra(getResources().getString(R.string.review_type), value);
        intent.putExtra(Appointment.class.getCanonicalName(), presenter.getAppointment());
        intent.putExtra(getString(R.string.should_show_end_call_screen), presenter.getEndCallStatus());
        startActivity(intent);

    }

    private void setListeners() {
        binding.getGoodExperienceButton().setOnClickListener(this);
        binding.getBadExperienceButton().setOnClickListener(this);
        binding.getBackButton().setOnClickListener(this);
        binding.getYesRadioButton().setOnClickListener(this);
        binding.getNoRadioButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            case R.id.no_radio_button: {
                binding.getYesRadioButton().setChecked(false);
                showNextScreen(binding.getNoRadioButton(), binding.getYesRadioButton(), "0");
                break;
            }
            case R.id.yes_radio_button: {
                binding.getNoRadioButton().setChecked(false);
                showNextScreen(binding.getYesRadioButton(), binding.getNoRadioButton(), "1");
                break;
            }
            case R.id.backBtn: {
                onBackPressed();
                break;
            }
            case R.id.good_experience_button: {
                showNextScreen(binding.getYesRadioButton(), binding.getNoRadioButton(), "1");
                break;
            }
            case R.id.bad_experience_button: {
                showNextScreen(binding.getNoRadioButton(), binding.getYesRadioButton(), "0");
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dashboard is opened through AppUtils.
        super.onBackPressed();
        AppUtils.getInstance().startActivityAndFinishOld(this, DashboardRevampActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_was_your_experience);

        initBinding();
        initPresenter();
        // readIntentExtras must run before any click, since showNextScreen reads the appointment
        // and end-call status from the presenter.
        presenter.readIntentExtras();
        setTypeface();
        setListeners();
    }



}
