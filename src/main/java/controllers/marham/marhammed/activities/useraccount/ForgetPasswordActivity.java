/*
 * Lets the user choose email or phone as the channel for a password reset and hands that choice to
 * a ForgotPasswordPresenter. Touching a field enables it, greys out the other and sets the
 * presenter's verification type to 1 for email or 2 for phone. The done button calls
 * presenter.verify, which reads the input back through getEmailInput or getPhoneInput and reports
 * failures through showInvalidEmailError or showInvalidPhoneError. onCreate builds the presenter
 * and the view holder before setListeners, because the listener wiring reads the views.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.VerificationView;
import controllers.marham.marhammed.presenters.ForgotPasswordPresenter;
import controllers.marham.marhammed.viewholders2.ForgotPasswordViewHolder;

public class ForgetPasswordActivity extends BaseActivity implements VerificationView {
    private ForgotPasswordViewHolder views;
    private ForgotPasswordPresenter presenter;

    /**
     * With focus turned off, a tap no longer places the cursor or brings up the keyboard in this
     * field, and the grey background marks it as the inactive choice.
     */
    private void disableField(View field){
        field.setFocusable(false);
        field.setBackgroundResource(R.drawable.background_grey);
    }

    /**
     * Both focus flags are set back so that a field disabled earlier can again take a tap and text
     * input.
     */
    private void enableField(View field){
        field.setFocusable(true);
        field.setFocusableInTouchMode(true);
        field.setBackgroundResource(R.drawable.background_with_grey_boundry);
    }

    private  void onEmailFocused(){
        enableField(views.getEmailField());
        disableField(views.getPhoneField());
        presenter.setVerificationType(1);
    }

    private void onPhoneFocused(){
        enableField(views.getPhoneField());
        disableField(views.getEmailField());
        presenter.setVerificationType(2);
    }

    private void setListeners(){
        views.getDoneButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        // Touch listeners drive the switch because a field made unfocusable still reports touches,
        // and that touch is what re-enables it.
        views.getEmailField().setOnTouchListener(this);
        views.getPhoneField().setOnTouchListener(this);
    }

    @Override
    public void showInvalidEmailError() {
        // Clearing the other field's error leaves at most one error marker on the screen.
        views.getEmailField().setError(getString(R.string.invalid_email));
        views.getPhoneField().setError(null);
    }

    @Override
    public String getPhoneInput() {
        // The text is trimmed, so input made only of spaces reaches the presenter as an empty
        // string.
        return views.getPhoneField().getText().toString().trim();
    }

    /**
     * Mirror of showInvalidEmailError: flags the phone field and clears the email error.
     */
    @Override
    public void showInvalidPhoneError() {
        views.getPhoneField().setError(getString(R.string.invalid_phone_number));
        views.getEmailField().setError(null);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.forgot_password_activity_done_button:
                presenter.verify();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        presenter = new ForgotPasswordPresenter(this, this);
        views = new ForgotPasswordViewHolder(this);
        views.getHeadingText().setText(getString(R.string.change_password));
        setListeners();
    }

    @Override
    public String getEmailInput() {
        return views.getEmailField().getText().toString().trim();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.email_edittext:
                onEmailFocused();
                break;
            case R.id.phone_edittext:
                onPhoneFocused();
                break;
        }
        // Returning false leaves the touch unconsumed, so the EditText still gets its normal touch
        // handling after the type has been switched.
        return false;
    }
    @Override
    public void showSessionExpiryMessage() {
        // The base handling runs first, and then a short toast is shown.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
