package controllers.marham.marhammed.contracts;

public interface ProfileFieldsView extends BaseView {
    void setYear(int year);
    void setMonth(int month);
    void setDay(int day);
    void setRelationId(int relationId);
    String getName();
    String getLastName();
    String getPhoneNumber();
    String getAddress();
    String getEmail();
    String getCity();
    String getEmailAddress();
}
