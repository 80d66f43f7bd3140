package controllers.marham.marhammed.contracts;

public interface CredentialsView extends BaseView {
    String getReportComment();
    void showPhoneNumberError();
    String getPhoneNumber();
}
