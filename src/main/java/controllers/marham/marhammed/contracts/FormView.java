package controllers.marham.marhammed.contracts;

public interface FormView extends BaseView {
    void setEmailError(String error);
    void showLoginSuccess();
    String getEmail();
    void setPassword(String error);
    boolean isRememberMe();
    void showForgotPassword();
    boolean isValidInput();
    void submitForm();
    void setUserName(String error);
    String getPassword();
    void hideKeyboard();
    String getPhoneNumber();
    void setPhoneNumber(String error);
    String getCountryCode();
    void clearForm();
    void setCountryCode(String error);
    void setCheckedItem(int item, boolean enabled);
    int getSelectedIndex();

    /**
     * Called once the number is verified, before hideVerificationViews.
     */
    default void onPhoneNumberVerified() {
        showLoginSuccess();
    }

    default void hideVerificationViews() {
        clearForm();
    }

    /**
     * Shows the "code has been sent" message, as hideKeyboard does.
     */
    default void onVerificationCodeSent() {
        hideKeyboard();
    }

    /**
     * Called once the number is saved; it asks for a verification code, as submitForm does.
     */
    default void onPhoneNumberSaved() {
        submitForm();
    }

    /**
     * Puts the stored number in the number field's hint, as showForgotPassword does; the "code
     * sent" message reads it from there.
     */
    default void showVerificationCodeViews() {
        showForgotPassword();
    }
}
