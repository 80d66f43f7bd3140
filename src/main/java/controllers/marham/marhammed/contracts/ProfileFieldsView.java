/*
 * Profile form contract: seven string getters read the inputs, and four setters take an int error
 * for email, phone, city and name.
 */
package controllers.marham.marhammed.contracts;

public interface ProfileFieldsView extends BaseView {
    void setEmailError(int year);
    void setPhoneError(int month);
    void setCityError(int day);
    void setNameError(int relationId);
    String getName();
    String getPhoneInput();
    String getCityInput();
    String getPmdcInput();
    String getInfoInput();
    String getSpecialityInput();
    String getEmailAddress();
}
