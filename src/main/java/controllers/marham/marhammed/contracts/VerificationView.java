package controllers.marham.marhammed.contracts;

public interface VerificationView extends BaseView {
    void showVerificationCode();
    String getVerificationCode();
    void resendCode();
    String getPhoneNumberField();
}
