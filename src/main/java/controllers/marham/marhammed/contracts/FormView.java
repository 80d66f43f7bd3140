/*
 * Verification form contract: the presenter reads the number, email, code and insurance inputs and
 * both checks, then sets field errors and timer texts. setResendButtonsState switches one resend
 * button chosen by an int, and getNumberLength returns an int length.
 */
package controllers.marham.marhammed.contracts;

public interface FormView extends BaseView {
    void setTimerText(String error);
    void resetNumberField();
    String getVerificationCode();
    void setNumberFieldError(String error);
    boolean isInsuranceChecked();
    void enableNumberField();
    boolean isInternationalCountryCode();
    void sendVerificationCode();
    void setInsuranceCodeError(String error);
    String getNumberFieldText();
    void showCodeSentMessage();
    String getEmailFieldText();
    void setEmailFieldError(String error);
    String getInsuranceCode();
    void enableVerificationCodeField();
    void setTimerEndText(String error);
    void setResendButtonsState(int item, boolean enabled);
    int getNumberLength();
}
