package controllers.marham.marhammed.contracts;

public interface ProfileEditView extends BaseView {
    String getEmailAddress();
    void setDayOfBirth(int day);
    void setMonthOfBirth(int month);
    String getName();
    String getFirstNameField();
    String getLastNameField();
    void setYearOfBirth(int year);
    void setGenderCode(int msg);
}
