/*
 * Collects a user's report that a hospital's listed timings, fee or address are wrong, plus
 * free-text remarks and a phone number, and hands them to ReportHospitalPresenter for validation
 * and submission. Checkbox changes are pushed into the presenter as soon as they happen. The two
 * text fields are copied into it only when submit is tapped. The presenter answers through
 * setPhoneError and showMessage. onCreate must let the presenter read the hospital extra before
 * the hospital name is shown, because that name is read from presenter.getHospital().
 */
package controllers.marham.marhammed.activities.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.hospital.ReportHospitalInfoHolder;
import controllers.marham.marhammed.presenters.hospital.ReportHospitalPresenter;
import controllers.marham.marhammed.t.hospitalViews.ReportHospitalView;

public class ReportHospitalInfoActivity extends BaseActivity implements ReportHospitalView, CompoundButton.OnCheckedChangeListener {

    private ReportHospitalInfoHolder reportHospitalBinding;
    private ReportHospitalPresenter reportHospitalPresenter;

    /**
     * The keyboard is hidden using the window token of whichever view is passed in; the back
     * button passes itself, which shares the window with the edit fields.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setListeners() {
        reportHospitalBinding.getInfoEdit().setOnTouchListener(this);
        reportHospitalBinding.getPhoneEdit().setOnTouchListener(this);

        // setting options listeners
        reportHospitalBinding.getTimingsCheckBox().setOnCheckedChangeListener(this);
        reportHospitalBinding.getFeeCheckBox().setOnCheckedChangeListener(this);
        reportHospitalBinding.getAddressCheckBox().setOnCheckedChangeListener(this);

        reportHospitalBinding.getSubmitButton().setOnClickListener(this);
        reportHospitalBinding.getBackButton().setOnClickListener(this);
    }

    @Override
    public void setPhoneError(String errorMessage) {
        reportHospitalBinding.getPhoneEdit().setError(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each checkbox maps to one presenter option, stored as 1 when checked and 0 when
        // unchecked, so ticking then unticking fee leaves option two at 0; ids outside the three
        // cases are ignored.
        int id = compoundButton.getId();

        switch (id) {
            case R.id.timingsCheckBox:
                reportHospitalPresenter.setOptionOne(compoundButton.isChecked() ? 1 : 0);
                break;

            case R.id.feeCheckBox:
                reportHospitalPresenter.setOptionTwo(compoundButton.isChecked() ? 1 : 0);
                break;

            case R.id.addressCheckBox:
                reportHospitalPresenter.setOptionThree(compoundButton.isChecked() ? 1 : 0);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.button_submit_report:
                // setting remarks in presenter model
                reportHospitalPresenter.setRemarks(reportHospitalBinding.getInfoEdit().getText().toString());

                // setting phone in presenter model
                reportHospitalPresenter.setPhoneNumber(reportHospitalBinding.getPhoneEdit().getText().toString());

                // submitReport runs only when validateInput returns true; otherwise nothing is
                // sent and any field error comes back through setPhoneError.
                if (reportHospitalPresenter.validateInput()) {
                    reportHospitalPresenter.submitReport();
                }
                break;

            case R.id.backBtn:
                // The keyboard is closed before finishing so it does not linger over the previous
                // screen.
                hideKeyboard(view);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_hospital_info);

        setActivityView(this);
        // The presenter is created before the view holder and the extra read, since
        // readHospitalExtra and the name lookup below both go through it.
        reportHospitalPresenter = new ReportHospitalPresenter(this, this);
        reportHospitalBinding = new ReportHospitalInfoHolder(this);
        // Must run before the hospital name is set below, which dereferences getHospital().
        reportHospitalPresenter.readHospitalExtra(this);

        setListeners();

        reportHospitalBinding.getHeadingText().setText(R.string.report_information);
        reportHospitalBinding.getHospitalName().setText(reportHospitalPresenter.getHospital().getHospitalName());
    }

    @Override
    public void showSessionExpiryMessage() {
        // Base handling runs first, then a short toast tells the user their session has expired.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
