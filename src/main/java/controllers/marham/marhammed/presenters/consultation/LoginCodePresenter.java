package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.views.callbacks.CodeVerificationView;

/**
 * The code-verification screen's presenter: LoginCodeVerificationPresenter under the names that
 * screen calls.
 */
public class LoginCodePresenter extends LoginCodeVerificationPresenter {

    public LoginCodePresenter(Context context, CodeVerificationView view, View viewDirectlyRegistered) {
        super(context, view, viewDirectlyRegistered);
    }

    /**
     * Reads the phone number, CNIC, appointment and payment method from the launching intent.
     */
    public void initialize() {
        readIntentExtras();
    }

    /**
     * Shows the phone number on the screen.
     */
    public void loadPhoneNumber() {
        onNoData();
    }

    public void setVerificationId(String verificationId) {
        showMessage(verificationId);
    }

    public void startTimer() {
        startCountdown();
    }

    public String getPaymentMethodId() {
        return getPaymentMethod();
    }

    public CountDownTimer getTimer() {
        return getCountDownTimer();
    }

    public ResponseCallback<ServerResponse> getPendingRequest() {
        return getApiCallback();
    }

    public void resendCodeViaSms(String phoneNumber) {
        requestVerificationCode(phoneNumber);
    }

    public void requestCodeViaCall() {
        requestCall();
    }

    public void verifyPin(String pin) {
        submitVerificationCode(pin);
    }
}
