package controllers.marham.marhammed.contracts;

public interface AddressView extends BaseView {
    void setConfirmPasswordError(String error);
    void setPasswordError(String error);
    String getConfirmPassword();
    String getPassword();
}
