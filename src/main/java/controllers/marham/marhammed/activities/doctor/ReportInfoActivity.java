/*
 * Lets a user report incorrect details on a doctor's profile. onCreate creates the presenter and
 * view holder, sets the heading, has the presenter load the intent data, and only then shows the
 * doctor's name taken from it. Five checkboxes share one listener that stores each box's state in
 * the presenter as 1 or 0. Submit hands off to the presenter, and the ReportDoctorView methods
 * here give it the trimmed comment and phone number, a way to mark the phone number as invalid,
 * and a session-expiry message.
 */
package controllers.marham.marhammed.activities.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.ReportDoctorView;
import controllers.marham.marhammed.presenters.ReportInfoPresenter;
import controllers.marham.marhammed.viewholders2.DoctorReportViews;

public class ReportInfoActivity extends BaseActivity implements ReportDoctorView {
    private ReportInfoPresenter presenter;
    private DoctorReportViews binding;

    private void bindReportDetails() {
       binding.getDoctorNameText().setText(presenter.getDocName());
    }

    private void setListeners() {
        binding.getTimingsCheckBox().setOnCheckedChangeListener(checkedChangeListener);
        binding.getFeeCheckBox().setOnCheckedChangeListener(checkedChangeListener);
        binding.getAddressCheckBox().setOnCheckedChangeListener(checkedChangeListener);
        binding.getEducationCheckBox().setOnCheckedChangeListener(checkedChangeListener);
        binding.getExperienceCheckBox().setOnCheckedChangeListener(checkedChangeListener);
        binding.getBackButton().setOnClickListener(this);
        binding.getSubmitButton().setOnClickListener(this);
    }

    /**
     * The box is matched by id, not by the order listeners were set. Experience maps to option 4
     * and education to option 5, even though setListeners registers education first. isChecked()
     * gives the same value as the b argument.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (compoundButton.getId()) {
                case R.id.timingsCheckBox:
                    presenter.setOption1(compoundButton.isChecked() ? 1 : 0);
                    break;
                case R.id.feeCheckBox:
                    presenter.setOption2(compoundButton.isChecked() ? 1 : 0);
                    break;
                case R.id.addressCheckBox:
                    presenter.setOption3(compoundButton.isChecked() ? 1 : 0);
                    break;
                case R.id.experienceCheckBox:
                    presenter.setOption4(compoundButton.isChecked() ? 1 : 0);
                    break;
                case R.id.educationCheckBox:
                    presenter.setOption5(compoundButton.isChecked() ? 1 : 0);
                    break;
            }

        }
    };


    @Override
    public String getReportComment() {
        // The text is trimmed, so a comment of only spaces comes back as an empty string.
        return binding.getInfoEditText().getText().toString().trim();
    }

    @Override
    public void showPhoneNumberError() {
        // The error shows on the phone field itself, using a string resource.
        binding.getPhoneEditText().setError(getString(R.string.invalid_phone_number));
    }

    @Override
    public String getPhoneNumber() {
        return binding.getPhoneEditText().getText().toString().trim();
    }

    @Override
    public void onClick(View v) {

        // Back and submit are matched by their own view ids, and BaseActivity's onClick is not
        // called here.
        if (v.getId() == binding.getBackButton().getId()) {
            finish();
        } else if(v.getId() == binding.getSubmitButton().getId()){
            presenter.submitReport();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);

        presenter = new ReportInfoPresenter(ReportInfoActivity.this, ReportInfoActivity.this);
        binding = new DoctorReportViews(ReportInfoActivity.this);

        binding.getHeadingText().setText(getResources().getString(R.string.report_incorrect_information));
        // loadIntentData must run before bindReportDetails, because the name shown comes from the
        // presenter.
        presenter.loadIntentData();
        bindReportDetails();
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        // BaseActivity's handling runs first; a short toast then tells the user the session
        // expired.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
