/*
 * Contact form screen. The activity exposes the trimmed field values and the per-field error
 * setters to FeedbackPresenter, which validates the input and submits it. The OK button submits
 * only when validateInputs passes. The on-screen back button and the system back both go through
 * onBackPressed. onCreate must call readIntentExtras before any click can happen, because
 * onBackPressed reads the presenter's opened-via value.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.ContactFormView;
import controllers.marham.marhammed.presenters.FeedbackPresenter;
import controllers.marham.marhammed.viewholders2.ContactFormHolder;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * Contact form. Each validation error arrives as a string resource id.
 */
public class FeedbackActivity extends BaseActivity implements ContactFormView {
    private FeedbackPresenter presenter;
    private ContactFormHolder viewBinding;

    private void setListeners() {
        viewBinding.getBackButton().setOnClickListener(this);
        viewBinding.getOkButton().setOnClickListener(this);
    }

    @Override
    public String getMessage() {
        // Each getter trims its field, so input made only of spaces reaches the presenter as an
        // empty string.
        return viewBinding.getInfoField().getText().toString().trim();
    }

    @Override
    public void setPhoneError(int error) {
        // The error text is resolved with getString at display time, so it follows the current
        // locale.
        viewBinding.getPhoneField().setError(getString(error));
    }

    @Override
    public void setEmailError(int error) {
        viewBinding.getEmailField().setError(getString(error));
    }

    @Override
    public String getName() {
        return viewBinding.getNameInput().getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return viewBinding.getPhoneField().getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return viewBinding.getEmailField().getText().toString().trim();
    }

    @Override
    public void setNameError(int error) {
        viewBinding.getNameInput().setError(getString(error));
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification ("1"), the dashboard is started in a fresh task before
        // closing, so going back does not leave an empty stack.
        if (presenter.getOpenedViaNotification().equals("1")) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The return skips the plain finish below. That way finish runs exactly once on either
            // path.
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        int clickedId = v.getId();

        switch (clickedId) {

            case R.id.okbtn:
                // When validateInputs returns false, nothing is submitted and the user stays on
                // the form with the errors the presenter set.
                if (presenter.validateInputs()) {
                    presenter.submitFeedback();
                    break;
                }
                break;
            case R.id.backBtn:
                // The back button reuses onBackPressed, so the notification case applies to it as
                // well.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The presenter and the view holder are both created before readIntentExtras and before
        // the listeners, which use them.
        presenter = new FeedbackPresenter(this, this);
        viewBinding = new ContactFormHolder(this);
        viewBinding.getHeadingText().setText(getResources().getString(R.string.contact_us));
        presenter.readIntentExtras();
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        // The base class reacts to the expired session first. The toast is added on top of that.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMessageError(int error) {
        viewBinding.getInfoField().setError(getString(error));
    }
}
