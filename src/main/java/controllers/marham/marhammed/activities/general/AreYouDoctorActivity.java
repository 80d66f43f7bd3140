/*
 * Collects a doctor's form and hands validation and submission to AreYouDoctorPresenter. The
 * presenter reads the fields through the ProfileFieldsView getters and reports problems through
 * the error setters. The two yes/no radio groups push "1" or "0" into the presenter as soon as a
 * choice changes. The OK button submits only after validateForm returns true.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.DoctorFormHolder;
import controllers.marham.marhammed.contracts.ProfileFieldsView;
import controllers.marham.marhammed.presenters.AreYouDoctorPresenter;

public class AreYouDoctorActivity extends BaseActivity implements ProfileFieldsView, RadioGroup.OnCheckedChangeListener {

    private AreYouDoctorPresenter presenter;
    /**
     * Built after setContentView, so the form views exist before setListeners uses them.
     */
    private DoctorFormHolder binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_are_you_doctor);
        presenter = new AreYouDoctorPresenter(this, this);
        binding = new DoctorFormHolder(AreYouDoctorActivity.this);
        binding.getHeadingText().setText(getResources().getString(R.string.are_you_a_doctor));
        setListeners();
    }

    private void setListeners() {
        // The activity serves as the click listener and as the listener for both radio groups;
        // onClick and onCheckedChanged dispatch on view ids.
        binding.getBackButton().setOnClickListener(this);
        binding.getOkButton().setOnClickListener(this);
        binding.getGrowPracticeGroup().setOnCheckedChangeListener(this);
        binding.getManagePracticeGroup().setOnCheckedChangeListener(this);
    }


    /**
     * Each setter shows the given string resource as an error on the field it names, whatever its
     * parameter is called.
     */
    @Override
    public void setEmailError(int year) {
        binding.getEmailField().setError(getString(year));
    }

    @Override
    public void setPhoneError(int month) {
        binding.getPhoneField().setError(getString(month));

    }

    @Override
    public void setCityError(int day) {
        binding.getCityField().setError(getString(day));

    }

    @Override
    public void setNameError(int relationId) {
        binding.getNameField().setError(getString(relationId));
    }

    @Override
    public String getName() {
        // The getters return trimmed text except getPhoneInput, which returns the raw text with
        // any surrounding spaces.
        return binding.getNameField().getText().toString().trim();
    }

    @Override
    public String getPhoneInput() {
        return binding.getPhoneField().getText().toString();
    }

    @Override
    public String getCityInput() {
        return binding.getCityField().getText().toString().trim();
    }

    @Override
    public String getPmdcInput() {
        return binding.getPmdcField().getText().toString().trim();
    }

    @Override
    public String getInfoInput() {
        return binding.getInfoField().getText().toString().trim();
    }

    @Override
    public String getSpecialityInput() {
        return binding.getSpecialityField().getText().toString().trim();
    }

    @Override
    public String getEmailAddress() {
        return binding.getEmailField().getText().toString().trim();
    }

    @Override
    public void showSessionExpiryMessage() {
        // Runs the base handling first, then adds a short "Session Expired" toast.
        super.showSessionExpiryMessage();
        Toast.makeText(AreYouDoctorActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatches first on the group, then on the checked button. Grow-practice yes/no sets the
        // degree id to "1"/"0", and manage-practice yes/no sets the speciality id the same way. A
        // checkedId that matches neither button, such as -1 when a group is cleared, leaves the
        // presenter unchanged.
        switch (group.getId()) {
            case R.id.grow_pratice_radio_group:
                switch (checkedId) {
                    case R.id.grow_pratice_yes_radio_button:
                        presenter.setDegreeId("1");
                        break;
                    case R.id.grow_pratice_no_radio_button:
                        presenter.setDegreeId("0");
                        break;
                }
                break;
            case R.id.manage_practice_radio_group:
                switch (checkedId) {
                    case R.id.manage_pratice_yes_radio_button:
                        presenter.setSpecialityId("1");
                        break;
                    case R.id.manage_pratice_no_radio_button:
                        presenter.setSpecialityId("0");
                        break;
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                // Back only finishes the screen, discarding the entered fields.
                finish();
                break;
            case R.id.okbtn:
                // submitForm is reached only when validateForm returns true; otherwise nothing is
                // submitted and the form stays open.
                if (presenter.validateForm()) {
                    presenter.submitForm();
                }
                break;
        }
    }
}
