package controllers.marham.marhammed.contracts;

public interface VerificationView extends BaseView {
    void showVerificationCode();
    String getVerificationCode();
    void resendCode();
    String getPhoneNumberField();

    /**
     * The email field's text, as getPhoneNumberField returns it.
     */
    default String getEmail() {
        return getPhoneNumberField();
    }

    /**
     * Flags the email field, as showVerificationCode does.
     */
    default void showEmailError() {
        showVerificationCode();
    }

    /**
     * Flags the phone field, as resendCode does.
     */
    default void showVerificationCodeError() {
        resendCode();
    }
}
