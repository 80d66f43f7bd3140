/*
 * Collects an email address, checks it through EmailVerificationPresenter and asks the presenter
 * to send a verification. The presenter gets this activity both as its context and as its
 * ProfileListener. Through that listener, setViewsBeforeCallingAPI and setViewsAfterCallingAPI
 * swap the progress bar and the form, and openOtpScreen hands over to the OTP screen. That screen
 * is started with request code 21. When it comes back with RESULT_OK, this screen also finishes
 * with RESULT_OK, so its own caller sees one successful step.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ProfileListener;
import controllers.marham.marhammed.presenters.EmailVerificationPresenter;
import controllers.marham.marhammed.viewholders2.EmailVerificationView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

public class EmailVerificationActivity extends BaseActivity implements ProfileListener {
    private EmailVerificationView viewBinding;
    private EmailVerificationPresenter presenter;

    private void initViewBinding() {
        viewBinding = new EmailVerificationView(this);
    }

    private void initPresenter() {
        presenter = new EmailVerificationPresenter(this, this);
    }

    private void setListeners() {
        // Both buttons are routed into onClick below, which picks the action by view id.
        viewBinding.getVerifyButton().setOnClickListener(this);
        viewBinding.getBackButton().setOnClickListener(this);
    }

    @Override
    public void openOtpScreen() {
            // The OTP screen gets the phone, name and opened-via values that loadExtras stored in
            // the presenter. It also gets the email exactly as it is now in the field, without
            // trimming.
            Bundle mBundle = new Bundle();
            mBundle.putString("verificationPhoneNumber", presenter.getVerificationPhone());
            mBundle.putString("name", presenter.getName());
            mBundle.putString("openedVia", presenter.getOpenedVia());
            mBundle.putString(Constants.EMAIL, viewBinding.getEmailField().getText().toString());
            // Request code 21 must match the check in onActivityResult. If only one of them
            // changes, a successful OTP no longer closes this screen.
            AppUtils.getInstance().startActivityForResultFrom(this, OTPActivityOfAppointmentBookingFlow.class, 21, mBundle);
    }

    @Override
    public void setViewsAfterCallingAPI() {
        // Reverses setViewsBeforeCallingAPI: the spinner is hidden and the form is shown again.
        viewBinding.getProgressBar().setVisibility(View.GONE);
        viewBinding.getParentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful OTP result closes this screen, so a cancelled OTP leaves the user here
        // to try again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                // The returned Intent is empty, so the caller learns only that verification
                // succeeded and gets no data.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this screen's own switch runs.
        super.onClick(v);
        int clickedId = v.getId();

        switch (clickedId) {

            case R.id.backBtn:
                finish();
                break;
            case R.id.verify_button:
                // The network is checked before the email. With no connection the field is never
                // validated and only "Check Connection" is shown.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    if (presenter.isValidEmail(viewBinding.getEmailField().getText().toString())) {
                        presenter.sendVerification(viewBinding.getEmailField().getText().toString(), "1");
                        // This break skips the error reporting below. The error and the "Check
                        // Field" toast are reached only when isValidEmail returns false.
                        break;
                    }
                    viewBinding.getEmailField().setError("Correct email required");
                    Toast.makeText(this, "Check Field", Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        initViewBinding();
        initPresenter();
        // Must run after initPresenter. The presenter getters read in openOtpScreen depend on
        // these extras.
        presenter.loadExtras();
        // The heading is always set to "Login", whatever extras were passed.
        viewBinding.getHeadingText().setText("Login");
        setListeners();
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // While the request is pending, the whole form is hidden behind the progress bar.
        // setViewsAfterCallingAPI undoes both changes.
        viewBinding.getProgressBar().setVisibility(View.VISIBLE);
        viewBinding.getParentLayout().setVisibility(View.GONE);
    }
}
