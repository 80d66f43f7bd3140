/*
 * Change-password screen that shows the account email and, on Done, lets ChangePasswordPresenter
 * validate the two password entries and then submit. The activity acts as the presenter's view: it
 * hands over the field text and shows each error the presenter reports on the matching field.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.presenters.ChangePasswordPresenter;
import controllers.marham.marhammed.contracts.ChangePasswordView;
import controllers.marham.marhammed.viewholders2.ChangePasswordViews;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {
    private ChangePasswordPresenter presenter;
    private ChangePasswordViews binding;

    //set up Listeners
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getDoneButton().setOnClickListener(this);
    }

    @Override
    public void setConfirmPasswordError(String error) {
        // Errors appear on the field itself through setError.
        binding.getConfirmPasswordField().setError(error);
    }

    @Override
    public void setPasswordError(String error) {
        binding.getPasswordField().setError(error);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String getConfirmPassword() {
        return binding.getConfirmPasswordField().getText().toString();
    }

    @Override
    public String getPassword() {
        return binding.getPasswordField().getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.backBtn):
                finish();
                break;
            case (R.id.change_password_activity_done_button):
                // changePassword runs only after validatePasswords returns true.
                if (presenter.validatePasswords())
                    presenter.changePassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setActivityView(this);
        presenter = new ChangePasswordPresenter(this, this);
        binding = new ChangePasswordViews(this);
        binding.getHeadingText().setText(getString(R.string.change_password));
        // The extras are read before getEmail fills the email field.
        presenter.readIntentExtras();
        setListeners();
        binding.getEmailField().setText(presenter.getEmail());
    }
}
