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
}
