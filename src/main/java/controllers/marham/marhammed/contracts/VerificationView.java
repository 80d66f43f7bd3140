/*
 * Phone and email input contract with a getter and an invalid-input error for each.
 */
package controllers.marham.marhammed.contracts;

public interface VerificationView extends BaseView {
    void showInvalidEmailError();
    String getPhoneInput();
    void showInvalidPhoneError();
    String getEmailInput();
}
