package controllers.marham.marhammed.contracts;

public interface ProfileEditView extends BaseView {
    String getMessage();
    void setPhoneError(int day);
    void setEmailError(int month);
    String getName();
    String getPhone();
    String getEmail();
    void setNameError(int year);
    void setMessageError(int msg);
}
