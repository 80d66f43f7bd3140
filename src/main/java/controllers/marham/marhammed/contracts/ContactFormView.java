/*
 * Contact form contract: four getters read the fields, and four setters each take an int error for
 * one field.
 */
package controllers.marham.marhammed.contracts;

public interface ContactFormView extends BaseView {
    String getMessage();
    void setPhoneError(int error);
    void setEmailError(int error);
    String getName();
    String getPhone();
    String getEmail();
    void setNameError(int error);
    void setMessageError(int error);
}
