/*
 * Phone code verification screen whose logic lives in NumberVerificationPresenter. The presenter
 * calls back into showInvalidCodeError, showCodeSentMessage and openAddPatient, and reads the
 * typed code through getVerificationCode. This class wires the done, retry and back buttons to
 * verifyCode, requestCode and finish. onCreate loads user data, then requests the first code, and
 * only then attaches the listeners.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AddPatientActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.contracts.NumberVerificationView;
import controllers.marham.marhammed.presenters.NumberVerificationPresenter;
import controllers.marham.marhammed.viewholders2.NumberVerificationViews;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * Requests a code when the screen opens and verifies the typed one. openAddPatient moves on to
 * AddPatientActivity with the presenter's user data.
 */
@Deprecated
public class NumberVerificationActivity extends BaseActivity implements NumberVerificationView {
    private NumberVerificationViews views;
    private NumberVerificationPresenter presenter;

    private void setListeners(){
        views.getBackButton().setOnClickListener(this);
        views.getDoneButton().setOnClickListener(this);
        views.getVerificationRetryButton().setOnClickListener(this);
    }

    @Override
    public void showInvalidCodeError() {
        // The message is fixed text shown on the code field, not a string resource.
        views.getVerificationCodeField().setError("Invalid Code");
    }

    @Override
    public String getVerificationCode() {
        // The code is trimmed, so stray spaces do not cause a mismatch when the presenter checks
        // it.
        return views.getVerificationCodeField().getText().toString().trim();
    }

    @Override
    public void showCodeSentMessage() {
        // The number shown comes from FileHelper's stored user phone number, since this screen has
        // no number field of its own.
        String phone = FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this);
        views.getSubHeadingText().setText("A four digit code has been sent to your number "+"["+ phone +"]" + ", " +"Please Check");
    }

    @Override
    public void openAddPatient() {
        Intent loginPageIntent = new Intent(this, AddPatientActivity.class);
        // The presenter's user data is passed under BookingDetails.TAG.
        loginPageIntent.putExtra(BookingDetails.TAG, presenter.getUserData());
        startActivity(loginPageIntent);
        // finish removes this screen from the back stack, so going back from AddPatientActivity
        // does not return to code entry.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.phone_number_verification_activity_done_button:
                presenter.verifyCode();
                break;
            case R.id.phone_number_verification_activity_retry_button:
                presenter.requestCode();
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_verification);
        presenter = new NumberVerificationPresenter(this, this);
        views = new NumberVerificationViews(this);
        // User data is loaded before the code request, and before openAddPatient reads it.
        presenter.loadUserData();
        presenter.requestCode();
        // Listeners are attached after the first requestCode call has been made.
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
