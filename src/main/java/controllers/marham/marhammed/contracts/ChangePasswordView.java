/*
 * Password form contract: the presenter reads both entries and sets an error text on each.
 */
package controllers.marham.marhammed.contracts;

public interface ChangePasswordView extends BaseView {
    void setConfirmPasswordError(String error);
    void setPasswordError(String error);
    String getConfirmPassword();
    String getPassword();
}
